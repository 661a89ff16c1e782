package com.solviren.common.utils.encode;

/**
 * Hands out the cryptors: TYPE_COMMON ones carry the app's own key, TYPE_WITH_KEY ones take the
 * key on each call.
 */
public final class CryptorFactory {
    /** The app's own key of the common cryptor. */
    private static final String COMMON_KEY = "com.solviren.common";

    public enum TYPE_COMMON {
        XXTEA2
    }

    public enum TYPE_WITH_KEY {
        XXTEA_OLD
    }

    private CryptorFactory() {
    }

    public static Cryptor getCryptor(TYPE_COMMON type) {
        return new Cryptor(XxteaCipher.getInstance(), COMMON_KEY);
    }

    public static Cryptor getCryptor(TYPE_WITH_KEY type) {
        return new Cryptor(XxteaCipher.getInstance(), COMMON_KEY);
    }
}
