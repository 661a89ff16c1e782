package com.solviren.common.uilib.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    static class Page extends BasePage {
        final List<String> calls = new ArrayList<String>();
        View content;
        boolean handlesBack;

        Page(Context context, String title) {
            super(context, title);
        }

        @Override
        protected View createContentView() {
            calls.add("content");
            content = new TextView(getContext());
            return content;
        }

        TitleBarConfig bar;

        @Override
        protected TitleBarConfig createTitleBar() { bar = super.createTitleBar(); return bar; }
        @Override
        protected void initView() { calls.add("initView"); }
        @Override
        protected void onResume() { calls.add("resume"); }
        @Override
        protected void onDestroy() { super.onDestroy(); calls.add("destroy"); }
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
        @Override
        protected boolean onBackPressed() { return handlesBack; }
        @Override
        protected void handleMessage(Message msg) { calls.add("message " + msg.what); }
    }

    public static class Host extends BaseActivity {
        static String title;
        @Override
        public BasePage createPage() { return new Page(this, title); }
    }

    private ActivityController<Host> start(String title) {
        Host.title = title;
        return Robolectric.buildActivity(Host.class).setup();
    }

    @Test
    public void showsTitleBarWithTheContentInsideAndPassesTheLifecycleOn() {
        ActivityController<Host> controller = start("Settings");
        Host activity = controller.get();
        Page page = (Page) activity.getPage();

        TextView title = (TextView) activity.findViewById(R.id.template_title);
        assertEquals("Settings", title.getText().toString());
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.template_container);
        assertSame(page.content, container.getChildAt(0));
        assertSame(container, page.getContainer());
        page.bar.setVisible(false);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());

        activity.onActivityResult(1, 0, null);
        page.getHandler().sendEmptyMessage(7);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        assertEquals("[content, initView, resume, result 1, message 7, destroy]",
                page.calls.toString());
    }

    @Test
    public void withoutTitleTheContentIsTheWindowAndBackGoesToThePageFirst() {
        Host activity = start(null).get();
        Page page = (Page) activity.getPage();
        assertEquals(null, activity.findViewById(R.id.template_title));
        assertSame(activity.findViewById(android.R.id.content), page.content.getParent());

        page.handlesBack = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        page.handlesBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
