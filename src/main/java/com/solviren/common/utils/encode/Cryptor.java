package com.solviren.common.utils.encode;

/**
 * Encrypts and decrypts with XXTEA: with the key a caller gives, or with the cryptor's own key.
 * Strings travel as hex text.
 */
public class Cryptor {
    private final StringCipher cipher;
    private final String key;

    Cryptor(StringCipher cipher, String key) {
        this.cipher = cipher;
        this.key = key;
    }

    public String encrypt(String password, String plainText) {
        return cipher.encryptToString(password, plainText);
    }

    public String decrypt(String password, String hexText) {
        return cipher.decryptToString(password, hexText);
    }

    /** Decrypts hex text with the cryptor's own key. */
    public String decrypt(String hexText) {
        return decrypt(key, hexText);
    }

    public String apply(String hexText) {
        return decrypt(hexText);
    }

    /** Decrypts data with the cryptor's own key. */
    public byte[] decrypt(byte[] data) {
        return cipher.decrypt(XxteaCipher.digestToBytes(key.getBytes()), data);
    }

    public byte[] encrypt(byte[] data) {
        return cipher.encrypt(XxteaCipher.digestToBytes(key.getBytes()), data);
    }
}
