package com.solviren.sdkuninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SoftwareUninstallActivityTest {

    private static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.name = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsUserAppsAndStartsTheUninstallOfTheChosenOne() throws Exception {
        install("com.example.game", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        SoftwareUninstallActivity activity = Robolectric.buildActivity(SoftwareUninstallActivity.class).setup().get();
        SoftwareUninstallPage page = (SoftwareUninstallPage) activity.getPage();
        for (int i = 0; i < 100 && page.adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = page.listView;
        assertEquals(1, page.adapter.getCount());
        LinearLayout row = (LinearLayout) page.adapter.getView(0, null, list);
        assertTrue(((TextView) row.getChildAt(1)).getText().length() > 0);
        row.getChildAt(2).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.game", started.getDataString());
    }
}
