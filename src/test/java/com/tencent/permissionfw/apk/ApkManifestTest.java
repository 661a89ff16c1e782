package com.tencent.permissionfw.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reads the binary manifest that aapt put into the build's resource package. */
@RunWith(RobolectricTestRunner.class)
public class ApkManifestTest {

    private static final File APK = new File("target/resources.ap_");

    @Test
    public void readsPackageVersionAndSdkFromBinaryManifest() throws Exception {
        ApkManifest fromFile = new ApkManifest(APK);
        assertEquals("com.kingstudio.purify", fromFile.getPackageName());
        assertEquals("1", fromFile.getVersionCode());
        assertEquals("1.0", fromFile.getVersionName());
        assertEquals("14", fromFile.getMinSdkVersion());
        assertEquals("34", fromFile.getTargetSdkVersion());

        FileInputStream in = new FileInputStream(APK);
        try {
            assertEquals("com.kingstudio.purify", new ApkManifest(in).getPackageName());
        } finally {
            in.close();
        }
    }

    @Test
    public void apkWithoutManifestIsRejected() throws Exception {
        File zip = File.createTempFile("nomanifest", ".apk");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("classes.dex"));
        out.write(1);
        out.close();
        try {
            new ApkManifest(zip);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof FileNotFoundException);
        }
    }
}
