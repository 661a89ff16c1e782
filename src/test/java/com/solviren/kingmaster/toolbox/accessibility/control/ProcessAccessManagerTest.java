package com.solviren.kingmaster.toolbox.accessibility.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solviren.common.app.KApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class ProcessAccessManagerTest {

    private static void install(String name, boolean system) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = name;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = name;
        pkg.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);
    }

    private static ActivityManager.RunningAppProcessInfo process(String name) {
        return new ActivityManager.RunningAppProcessInfo(name, 1, new String[] {name});
    }

    /** Running user apps get their setting (clean when never set) with the running bit; system apps and this app none. */
    @Test
    public void accessStatesMarkRunningUserAppsWithTheirSetting() {
        Context context = RuntimeEnvironment.getApplication();
        install("com.example.kept", false);
        install("com.example.game", false);
        install("com.example.sys", true);
        List<ActivityManager.RunningAppProcessInfo> procs = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        procs.add(process("com.example.kept"));
        procs.add(process("com.example.game"));
        procs.add(process("com.example.sys"));
        procs.add(process(context.getPackageName()));
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(procs);
        Map<String, Integer> config = new HashMap<String, Integer>();
        config.put("com.example.kept", ProcessAccessManager.CONFIG_KEEP);
        config.put("com.example.idle", ProcessAccessManager.CONFIG_KEEP);
        ProcessAccessManager.getInstance().setConfig(config);

        Map states = ProcessAccessManager.getInstance().getAccessStates(context);

        assertEquals(0x101, states.get("com.example.kept"));
        assertEquals(0x102, states.get("com.example.game"));
        assertEquals(1, states.get("com.example.idle"));
        assertFalse(states.containsKey("com.example.sys"));
        assertFalse(states.containsKey(context.getPackageName()));
    }

    /** Only settings that change are stored and told; an app never set counts as cleaned. */
    @Test
    public void unchangedSettingsAreNotTold() {
        final List<String> heard = new ArrayList<String>();
        AccessListener listener = new AccessListener() {
            @Override
            public void onAccessChanged(List packages, boolean kept) {
                heard.add(packages + "=" + kept);
            }
        };
        ProcessAccessManager.getInstance().addListener(listener);
        Map<String, Integer> config = new HashMap<String, Integer>();
        config.put("com.example.a", ProcessAccessManager.CONFIG_CLEAN);
        ProcessAccessManager.getInstance().setConfig(config);
        config.put("com.example.a", ProcessAccessManager.CONFIG_KEEP);
        ProcessAccessManager.getInstance().setConfig(config);
        ProcessAccessManager.getInstance().setConfig(config);
        config.put("com.example.a", ProcessAccessManager.CONFIG_CLEAN);
        ProcessAccessManager.getInstance().setConfig(config);
        ProcessAccessManager.getInstance().removeListener(listener);

        assertEquals("[[com.example.a]=true, [com.example.a]=false]", heard.toString());
    }
}
