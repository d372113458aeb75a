// Small working replacement for the maker's library com.sollario.utilities (not served): MD5 and SHA-1
// hashes as hex strings.
package com.sollario.utilities;

import com.sollario.reader_sdk.util.PSUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes used to name cached files.
 */
public class MiscUtils {

    /**
     * The MD5 of the text (as UTF-8) in uppercase hex, e.g. for a file name made from a URL.
     */
    public static String makeMd5(String text) {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The SHA-1 of the bytes in uppercase hex (40 characters).
     */
    public static String toSHA1(byte[] bytes) {
        return hex("SHA-1", bytes);
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            return PSUtils.bytesToHex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5 and SHA-1.
            throw new IllegalStateException(e);
        }
    }
}
