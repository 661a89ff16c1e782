package com.solviren.common.utils.ui;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class IconLoaderTest {

    private static void settle(ImageView view, Drawable until) throws InterruptedException {
        for (int i = 0; i < 100 && view.getDrawable() != until; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheDefaultThenTheAppIconAndSparesARowReboundMeanwhile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Drawable appIcon = new ColorDrawable(0xFF0000FF);
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon("com.example.game", appIcon);
        IconLoader loader = new IconLoader(app);
        Drawable fallback = new ColorDrawable(0xFF00FF00);

        ImageView view = new ImageView(app);
        loader.load("com.example.game", view, fallback);
        assertSame(fallback, view.getDrawable());
        settle(view, appIcon);
        assertSame(appIcon, view.getDrawable());

        Drawable otherIcon = new ColorDrawable(0xFFFF0000);
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon("com.example.other", otherIcon);
        ImageView row = new ImageView(app);
        loader.loadIcon("com.example.other", row, fallback);
        loader.loadIcon("com.example.game", row, null);
        assertSame(appIcon, row.getDrawable());
        settle(row, otherIcon);
        assertSame(appIcon, row.getDrawable());
    }
}
