package com.solviren.master.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import JceStruct.MMGRReport.CSReportInfo;

import QQPIM.SUI;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.toolbox.notifyclean.task.NotifyCleanTask;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * S8: web pages show the url they are given; the page's script calls the app through the JS bridge;
 * the cloud's notification icon opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static Intent page(Class<? extends Activity> cls, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("url", url).putExtra("title", "Offers");
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The page's script asks the bridge for a value, as it does through a confirm dialog. */
    private static String invoke(WebView webView, String pageUrl, String func) throws InterruptedException {
        return invoke(webView, pageUrl, func, "");
    }

    private static String invoke(WebView webView, String pageUrl, String func, String params) throws InterruptedException {
        ShadowWebView shadow = Shadows.shadowOf(webView);
        shadow.getWebViewClient().onPageStarted(webView, pageUrl, null);
        shadow.getWebChromeClient().onJsConfirm(webView, pageUrl,
                "#js_invoke#{\"sessionId\":\"s1\",\"callbackId\":3,\"funcName\":\"" + func + "\",\"paramStr\":\"" + params + "\"}", null);
        settle(200);
        return shadow.getLastLoadedUrl();
    }

    @Test
    public void bridgeAnswersWebPagesOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                page(WebViewActivity.class, "https://example.org/page")).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        assertEquals("https://example.org/page", Shadows.shadowOf(webView).getLastLoadedUrl());

        // A finished page gets the bridge's script, then its session through handleMessageFromTcs.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.org/page");
        settle(300);
        String init = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(init, init.startsWith("javascript:handleMessageFromTcs('sys:init'"));

        String answer = invoke(webView, "https://example.org/page", "appKey");
        assertTrue(answer, answer.startsWith("javascript:handleMessageFromTcs('onCallback'"));
        assertTrue(answer, answer.contains("\"ret\":\"KM\""));

        String refused = invoke(webView, "file:///data/local/page.html", "appKey");
        assertTrue(refused, refused.contains("access_control:not_allow"));

        // a page of another site, reached from the given one, gets no bridge
        String elsewhere = invoke(webView, "https://other.example.com/page", "appKey");
        assertTrue(elsewhere, elsewhere.contains("access_control:not_allow"));
    }

    @Test
    public void bridgeGivesTheVersionOfTheAskedPackage() throws Exception {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.example.maps";
        maps.versionName = "7.1";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                page(WebViewActivity.class, "https://example.org/page")).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);

        String version = invoke(webView, "https://example.org/page", "getPkgVersionName", "{\\\"pkgName\\\":\\\"com.example.maps\\\"}");
        assertTrue(version, version.contains("\"ret\":\"7.1\""));
    }

    @Test
    public void bridgeErrorsThatQuoteTheArgumentReachThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                page(WebViewActivity.class, "https://example.org/page")).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);

        // The quotes around the argument's name must not end the script's string literal.
        String error = invoke(webView, "https://example.org/page", "getPkgVersionName", "{\\\"pkgName\\\":\\\"\\\"}");
        assertTrue(error, error.contains("argument \\'pkgName\\' must not be null or empty"));
    }

    @Test
    public void cloudNotificationIconOpensTheOperationalPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotifyCleanManager.getInstance().setEnabled(true);
        SettingsStore.getInstance().setFloatingEnabled(true);
        String pic = "https://example.org/icon";
        NotificationIconCache.saveNotificationIcon(new NotificationIconEntity("Sale", 0, 0, "https://example.org/offer", pic, 0, 501L));
        File picture = new File(NotifyPicUtils.getPicPath(pic));
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", picture);
        Bundle collected = new Bundle();
        collected.putStringArrayList("normal", new ArrayList<String>(Arrays.asList("com.example.chat")));
        collected.putStringArrayList("ongoing", new ArrayList<String>());
        collected.putBoolean("change", true);
        AppContextHolder.startTask("NotifyCleanTask", NotifyCleanTask.class, collected);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && Shadows.shadowOf(nm).getNotification(5) == null; i++) {
            settle(10);
        }
        View card = Shadows.shadowOf(nm).getNotification(5).contentView.apply(app, new FrameLayout(app));
        card.findViewById(ViewResourceIds.nc_style_big_icon).performClick();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(OperationalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("taskId"));
    }

    @Test
    public void operationalPageReportsItsTaskAndHasMenu() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
        Activity activity = Robolectric.buildActivity(OperationalActivity.class,
                page(OperationalActivity.class, "https://example.org/offer").putExtra("taskId", "t42")).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_button).getVisibility());
        assertEquals("Offers", ((TextView) activity.findViewById(R.id.title_tv_close)).getText().toString());

        for (int i = 0; i < 1000 && NetworkRequester.getInstance().getLastRequest(4060) == null; i++) {
            settle(10);
        }
        SUI sui = (SUI) ((CSReportInfo) NetworkRequester.getInstance().getLastRequest(4060)).vecSUI.get(0);
        assertEquals(180292, sui.id);
    }
}
