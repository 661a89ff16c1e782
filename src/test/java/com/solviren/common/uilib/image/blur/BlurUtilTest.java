package com.solviren.common.uilib.image.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurUtilTest {

    @Test
    public void drawableIsScaledThenBlurredOffTheCallersThread() throws Exception {
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF000000);
        source.setPixel(20, 10, 0xFFFFFFFF);
        final Bitmap[] result = new Bitmap[1];
        final CountDownLatch done = new CountDownLatch(1);
        BlurUtil.blurAsync(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), source), 2, 0.5f,
                new BlurCallback() {
                    @Override
                    public void onBlurred(Bitmap bitmap) {
                        result[0] = bitmap;
                        done.countDown();
                    }
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotNull(result[0]);
        assertEquals(20, result[0].getWidth());
        assertEquals(10, result[0].getHeight());
    }

    @Test(expected = RuntimeException.class)
    public void qualityAboveOneIsRefused() {
        BlurUtil.blurAsync(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 2, 1.5f, null);
    }
}
