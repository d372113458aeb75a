/*
 * Declares deriving a key from edition and product ids, and decrypting bytes.
 */
package com.sollario.reader_sdk.component.encryption;

public interface IEncryptionManager
{
    String getKey(String editionId, String productId);
    byte[] decrypt(byte[] rawData, String key, String iv);
}
