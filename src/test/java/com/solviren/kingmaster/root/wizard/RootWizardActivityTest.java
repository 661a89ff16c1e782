package com.solviren.kingmaster.root.wizard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.kingstudio.purify.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** K7: the wizard downloads the root tool, and the tool's install finishes it. */
@RunWith(RobolectricTestRunner.class)
public class RootWizardActivityTest {

    private RootWizardPage openWizardWithToolAt(String url) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("km_url_config", 0).edit().putString("com.solviren.kinguser", url).commit();
        RootWizardActivity activity = Robolectric.buildActivity(RootWizardActivity.class).setup().get();
        return (RootWizardPage) activity.getPage();
    }

    private static void waitWhileDownloading(RootWizardPage page) throws InterruptedException {
        for (int i = 0; i < 250 && page.status == RootWizardPage.STATUS.DOWNLOADING; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadThenInstallBroadcastFinishesWizard() throws Exception {
        File tool = File.createTempFile("kinguser", ".apk");
        FileOutputStream out = new FileOutputStream(tool);
        out.write(new byte[4096]);
        out.close();
        RootWizardPage page = openWizardWithToolAt(tool.toURI().toString());
        Application app = RuntimeEnvironment.getApplication();

        page.actionButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        waitWhileDownloading(page);

        assertEquals(RootWizardPage.STATUS.NONE, page.status);
        assertEquals(app.getString(R.string.root_wizard_installing), page.statusText.getText().toString());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.solviren.kinguser")));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RootWizardPage.STATUS.FINISH, page.status);
        assertEquals(app.getString(R.string.root_wizard_open_now), page.statusText.getText().toString());
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "no-such-tool.apk");
        RootWizardPage page = openWizardWithToolAt(missing.toURI().toString());

        page.actionButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        waitWhileDownloading(page);

        assertEquals(RootWizardPage.STATUS.FAILED, page.status);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.root_wizard_download_fail_try),
                page.statusText.getText().toString());
    }
}
