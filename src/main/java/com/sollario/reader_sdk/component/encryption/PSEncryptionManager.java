package com.sollario.reader_sdk.component.encryption;

public class PSEncryptionManager implements IEncryptionManager
{
    @Override
    public String getKey(String editionId, String productId) {
        return editionId + " & " + productId;
    }

    @Override
    public byte[] decrypt(byte[] rawData, String key, String iv) {
        // No decryption is applied; the data is returned unchanged
        return rawData;
    }
}
