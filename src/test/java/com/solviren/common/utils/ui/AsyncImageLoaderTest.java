package com.solviren.common.utils.ui;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageLoaderTest {

    static class Loader extends AsyncImageLoader {
        final List<Object> loaded = new ArrayList<Object>();
        final List<String> bound = new ArrayList<String>();

        Loader() {
            super(2, true);
        }

        @Override
        public Object loadValue(Object key) {
            synchronized (loaded) {
                loaded.add(key);
            }
            return "missing".equals(key) ? null : "icon of " + key;
        }

        @Override
        public void bindValue(View view, Object value) {
            bound.add((String) value);
        }

        @Override
        public int sizeOf(Object value) {
            return 1;
        }
    }

    private static void settle(Loader loader, int bindings) throws InterruptedException {
        for (int i = 0; i < 100 && loader.bound.size() < bindings; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsOnceThenBindsFromTheCacheAndNeverBindsAFailure() throws Exception {
        Loader loader = new Loader();
        View view = new View(RuntimeEnvironment.getApplication());
        loader.display("a.png", view, 1);
        settle(loader, 1);
        assertEquals("[icon of a.png]", loader.bound.toString());

        loader.load("a.png", view, 1, null);
        assertEquals("[icon of a.png, icon of a.png]", loader.bound.toString());
        assertEquals(1, loader.loaded.size());

        loader.display("missing", view, 2);
        loader.display("b.png", new View(view.getContext()), 3);
        settle(loader, 3);
        assertEquals("[icon of a.png, icon of a.png, icon of b.png]", loader.bound.toString());
    }
}
