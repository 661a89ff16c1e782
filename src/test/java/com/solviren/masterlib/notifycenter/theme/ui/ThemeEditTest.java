package com.solviren.masterlib.notifycenter.theme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.WindowManager;

import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.ShadeTestState;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** N2: a picture of the theme folder, darkened with the seekbar, becomes the shade background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeEditTest {

    @Test
    public void chosenPictureIsAppliedAsShadeBackground() throws Exception {
        File dir = new File(ThemeSettings.getThemeDir());
        dir.mkdirs();
        File picture = new File(dir, "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        NotifyThemeEditActivity activity = Robolectric.buildActivity(NotifyThemeEditActivity.class).setup().get();
        NotifyThemeListView list = (NotifyThemeListView) activity.findViewById(ViewResourceIds.theme_listview);
        // wallpaper, the folder picture, then the "add" entry
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        ThemeSeekBar alpha = (ThemeSeekBar) activity.findViewById(ViewResourceIds.theme_seekbar_alpha)
                .findViewById(ViewResourceIds.theme_seekbar_progress);
        alpha.setProgress(50);
        activity.findViewById(ViewResourceIds.theme_yes).performClick();

        File background = new File(activity.getFilesDir(), "notify_bg_cache.png");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(background.exists());
        assertEquals(1, ThemeSettings.getThemeType());
        assertEquals(picture.getAbsolutePath(), ThemeSettings.getCurrentThemePath());

        // the shade started afterwards shows the picture, darkened to half
        ShadeTestState.reset();
        NotifyCenterManager.start();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NotifyCenterSuperLayout shade = NotifyCenterSuperLayout.getSelf();
        Bitmap shown = ((BitmapDrawable) shade.findViewById(ViewResourceIds.panel).getBackground()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.blue(pixel) > 60 && Color.blue(pixel) < 200 && Color.red(pixel) == 0);
        ((WindowManager) activity.getSystemService("window")).removeView(shade);
    }
}
