package com.solviren.kingmaster.toolbox.accessibility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.kingstudio.purify.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessListener;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The accessibility clean settings: an app checked on the page is kept running by a clean. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class AccessCleanSettingActivityTest {

    @Test
    public void checkedAppIsStoredAsKeptAndListenersHear() throws Exception {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.chat";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);
        final List<Object> heard = new ArrayList<Object>();
        AccessListener listener = new AccessListener() {
            @Override
            public void onAccessChanged(List packages, boolean kept) {
                heard.add(packages);
                heard.add(kept);
            }
        };
        ProcessAccessManager.getInstance().addListener(listener);

        AccessCleanSettingActivity activity = Robolectric.buildActivity(AccessCleanSettingActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.access_list);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.access_item_check).performClick();
        activity.findViewById(R.id.access_action).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ProcessAccessManager.getInstance().removeListener(listener);

        assertEquals(ProcessAccessManager.CONFIG_KEEP, ProcessAccessManager.getInstance().getAllConfig().get("com.example.chat"));
        assertEquals("[com.example.chat]", heard.get(0).toString());
        assertEquals(true, heard.get(1));
        assertTrue(activity.isFinishing());
    }
}
