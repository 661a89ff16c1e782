/*
 * Keeps a process-wide map of issuer strings backed by the file ncissuer.dat. Two maps are held:
 * persistedIssuers mirrors the file with encrypted keys and values, and issuers holds the
 * decrypted pairs for callers. putIssuer writes to both in memory, and nothing reaches the file
 * until saveAsync hands persistedIssuers to a background IssuerSaveTask.
 */
package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.encode.CryptorFactory;

import java.util.HashMap;
import java.util.Map;

public class IssuerCache {

    private static IssuerCache instance = null;
    /**
     * Encrypted form of the entries; package-private so IssuerSaveTask can write it out.
     */
    HashMap persistedIssuers;

    private HashMap issuers;

    public static synchronized IssuerCache getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (IssuerCache.class) {
                if (instance != null) {
                    return instance;
                } else {
                    instance = new IssuerCache();
                    return instance;
                }
            }
        }
    }

    private IssuerCache() {
        loadIssuers();
    }

    /**
     * Replaces persistedIssuers with the file contents, or with an empty map when the read returns
     * null, then decrypts each pair into issuers. issuers is created once and only added to here,
     * so entries already in it stay. A pair that throws or decrypts to null is skipped.
     */
    private void loadIssuers() {
        persistedIssuers = (HashMap) NotifyFileStore.readObject(KApplication.getAppContext(),
                "ncissuer.dat");

        if (persistedIssuers == null) {
            persistedIssuers = new HashMap();
        }
        if (issuers == null) {
            issuers = new HashMap();
        }

        for (Map.Entry<String, String> entry : ((HashMap<String, String>) persistedIssuers)
                .entrySet()) {
            try {
                String key = CryptorFactory
                        .getCryptor(
                                CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                        .decrypt("PLACEHOLDER_ISSUER_KEY", entry.getKey());
                String value = CryptorFactory
                        .getCryptor(
                                CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                        .decrypt("PLACEHOLDER_ISSUER_KEY", entry.getValue());
                if (key != null && value != null) {
                    issuers.put(key, value);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Rereads the file before returning, so pairs saved by saveAsync appear; the returned map is
     * the internal field itself.
     */
    public HashMap getIssuers() {
        loadIssuers();
        return issuers;
    }

    /**
     * The plain pair goes into issuers at once; if encryption throws, the encrypted copy is left
     * out and the pair lives only in memory.
     */
    public void putIssuer(String key, String value) {
        issuers.put(key, value);
        try {
            String key_encode = CryptorFactory
                    .getCryptor(
                            CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                    .encrypt("PLACEHOLDER_ISSUER_KEY", key.toString());
            String value_encode = CryptorFactory
                    .getCryptor(
                            CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                    .encrypt("PLACEHOLDER_ISSUER_KEY", value.toString());
            persistedIssuers.put(key_encode, value_encode);
        } catch (Throwable e) {
        }
    }

    public void saveAsync() {
        new IssuerSaveTask(this).startThread();
    }
}
