package com.solviren.common.utils.encode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptorTest {

    @Test
    public void storedNamesComeBackOnlyWithTheirKey() {
        Cryptor cryptor = CryptorFactory.getCryptor(CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD);
        String stored = cryptor.encrypt("k1", "com.example.app");
        assertNotEquals("com.example.app", stored);
        assertEquals("com.example.app", cryptor.decrypt("k1", stored));
        String other;
        try {
            other = cryptor.decrypt("k2", stored);
        } catch (RuntimeException e) {
            other = null;
        }
        assertNotEquals("com.example.app", other);
    }

    @Test
    public void commonCryptorRoundTripsData() {
        Cryptor cryptor = CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2);
        byte[] data = "function f() { return 1; }".getBytes();
        byte[] sealed = cryptor.encrypt(data.clone());
        assertFalse(java.util.Arrays.equals(data, sealed));
        assertArrayEquals(data, cryptor.decrypt(sealed));
    }
}
