package com.solviren.kingmaster.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.kingstudio.purify.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** K9: a page is shared to the WeChat timeline; without WeChat the user is told so. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    private static void waitForShare() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shareToTimelineSendsWebpageToWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WXAPIFactory.setWXAppInstalled(true, 553779201);
        Robolectric.buildActivity(WXEntryActivity.class).setup();

        WeChatShare.getInstance().shareToTimeline(app, "Purify", "https://example.org/page");
        waitForShare();

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(1, req.scene);
        assertEquals("Purify", req.message.title);
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("180204", 0));
        // WeChat answers the app at <package>.wxapi.WXEntryActivity
        ActivityInfo answer = app.getPackageManager().resolveActivity(new Intent().setClassName(app.getPackageName(),
                app.getPackageName() + ".wxapi.WXEntryActivity"), 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), answer.targetActivity);
        assertEquals(true, answer.exported);
    }

    @Test
    public void shareToFriendsNeedsNoTimelineSupport() throws Exception {
        WXAPIFactory.setWXAppInstalled(true, 553779200);

        WeChatShare.getInstance().shareToFriends(RuntimeEnvironment.getApplication(), "Purify", "https://example.org/chat");
        waitForShare();

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(0, req.scene);
        assertEquals("https://example.org/chat", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void withoutWeChatNothingIsSentAndUserIsTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WXAPIFactory.setWXAppInstalled(false, 0);
        SendMessageToWX.Req before = (SendMessageToWX.Req) WXAPIFactory.getLastReq();

        WeChatShare.getInstance().shareToFriends(app, "Purify", "https://example.org/page");
        waitForShare();

        assertEquals(before, WXAPIFactory.getLastReq());
        assertEquals(app.getString(R.string.wx_share_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
