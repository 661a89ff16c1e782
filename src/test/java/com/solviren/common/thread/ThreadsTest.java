package com.solviren.common.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {

    @Test
    public void managedThreadRunsOnItsOwnThreadWithTheStartArguments() throws Exception {
        final CountDownLatch done = new CountDownLatch(3);
        final List<Object> seen = new ArrayList<Object>();
        final Thread[] ran = new Thread[1];
        ManagedThread task = new ManagedThread() {
            @Override
            public void run(ThreadArgs args) {
                ran[0] = Thread.currentThread();
                synchronized (seen) {
                    seen.add(args.getArgs());
                }
                done.countDown();
            }
        };
        task.startThread(true, Arrays.asList("a", "b"));
        task.startThread();
        task.startThread(Arrays.asList("c"));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran[0]);
        assertTrue(seen.contains(Arrays.<Object>asList(true, Arrays.asList("a", "b"))));
        assertTrue(seen.contains(new ArrayList<Object>()));
        assertTrue(seen.contains(Arrays.asList("c")));
    }

    @Test
    public void plainRunIsCalledAndRunningEnds() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        ManagedThread task = new ManagedThread() {
            @Override
            public void run() {
                started.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
            }
        };
        task.startThread();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        assertTrue(task.isRunning());
        release.countDown();
        for (int i = 0; i < 100 && task.isRunning(); i++)
            Thread.sleep(20);
        assertFalse(task.isRunning());
    }

    @Test
    public void backgroundRunnerRunsPostedWorkOnTheMainThreadInOrder() {
        final List<String> order = new ArrayList<String>();
        BackgroundRunner.postDelayed(new Note(order, "late"), 100);
        BackgroundRunner.post(new Note(order, "one"));
        BackgroundRunner.execute(new Note(order, "two"));
        Runnable removed = new Note(order, "removed");
        BackgroundRunner.post(removed);
        BackgroundRunner.removeCallbacks(removed);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("one", "two"), order);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("one", "two", "late"), order);
    }

    static class Note implements Runnable {
        final List<String> order;
        final String name;

        Note(List<String> order, String name) {
            this.order = order;
            this.name = name;
        }

        @Override
        public void run() {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            order.add(name);
        }
    }
}
