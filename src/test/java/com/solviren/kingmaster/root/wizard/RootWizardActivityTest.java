package com.solviren.kingmaster.root.wizard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.kingstudio.purify.R;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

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

    /** Serves 4 KiB at /tool.apk and 404 elsewhere, on the loopback interface. */
    private static HttpServer serveTool() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/tool.apk");
            byte[] body = new byte[found ? 4096 : 0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        return server;
    }

    private static String url(HttpServer server, String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadThenInstallBroadcastFinishesWizard() throws Exception {
        HttpServer server = serveTool();
        RootWizardPage page = openWizardWithToolAt(url(server, "/tool.apk"));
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
        server.stop(0);
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        HttpServer server = serveTool();
        RootWizardPage page = openWizardWithToolAt(url(server, "/missing.apk"));

        page.actionButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        waitWhileDownloading(page);

        assertEquals(RootWizardPage.STATUS.FAILED, page.status);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.root_wizard_download_fail_try),
                page.statusText.getText().toString());
        server.stop(0);
    }
}
