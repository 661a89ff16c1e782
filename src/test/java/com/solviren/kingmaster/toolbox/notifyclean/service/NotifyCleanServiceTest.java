package com.solviren.kingmaster.toolbox.notifyclean.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K3: the clean service hands out each app's notification action; no root service runs here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyCleanServiceTest {
    private INotifyCleanLocalService service;

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void bind() {
        install("com.example.chat");
        install("com.example.bank");
        ProcessCleanHelper.addPackage("com.example.bank");
        IBinder binder = Robolectric.buildService(NotifyCleanService.class).create().get()
                .onBind(new Intent(RuntimeEnvironment.getApplication(), NotifyCleanService.class));
        service = NotifyCleanLocalServiceStub.asInterface(binder);
    }

    @Test
    public void appsAreCleanedButThoseTheWallKeeps() throws Exception {
        Map actions = service.getNotificationMap();
        assertEquals(Integer.valueOf(1), actions.get("com.example.chat"));
        assertFalse(actions.containsKey("com.example.bank"));
        // the root tool's service is absent: no remote binder, nothing blocked
        assertNull(service.getBinder());
        assertFalse(service.isBlocked());
    }

    @Test
    public void theUsersActionComesBeforeTheLists() throws Exception {
        NotifyCleanFilterManager.getInstance().setAction("com.example.chat", 2);
        assertEquals(Integer.valueOf(2), service.getNotificationMap().get("com.example.chat"));
    }
}
