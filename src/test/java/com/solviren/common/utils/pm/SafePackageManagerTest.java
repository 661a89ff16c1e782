package com.solviren.common.utils.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafePackageManagerTest {

    @Test
    public void answersForInstalledPackagesAndDefaultsOtherwise() throws Exception {
        PackageManager pm = SafePackageManager.getInstance();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        ApplicationInfo info = pm.getApplicationInfo(own, 0);
        assertEquals(own, info.packageName);
        assertNotNull(info.loadLabel(pm));
        assertNull(pm.getLaunchIntentForPackage("no.such.app"));
        try {
            pm.getPackageInfo("no.such.app", 0);
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
    }
}
