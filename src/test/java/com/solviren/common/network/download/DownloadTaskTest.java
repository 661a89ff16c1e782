package com.solviren.common.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private static final byte[] BODY = "theme picture bytes".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/theme.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                OutputStream out = exchange.getResponseBody();
                out.write(BODY);
                out.close();
            }
            exchange.close();
        });
        server.start();
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static class Item extends DownloadItem {
        Item(String name, String url, String md5) {
            this.fileName = name;
            this.url = url;
            this.md5 = md5;
        }
    }

    static class Recorder implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        String succeeded;
        int failedWith = -1;

        @Override
        public void onSuccess(DownloadTask task) {
            succeeded = task.fileName;
            done.countDown();
        }

        @Override
        public void onFailure(DownloadTask task) {
            failedWith = task.errorCode;
            done.countDown();
        }
    }

    private Recorder run(DownloadItem item, File dir) throws Exception {
        Recorder recorder = new Recorder();
        new DownloadSession(RuntimeEnvironment.getApplication(), dir.getPath(), recorder).start(Arrays.asList(item));
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        return recorder;
    }

    @Test
    public void downloadsTheFileAndReportsFailures() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl");
        File good = new File(dir, "a.png");
        Recorder ok = run(new Item("a.png", base + "/theme.png", null), dir);
        assertEquals("a.png", ok.succeeded);
        assertTrue(Arrays.equals(BODY, Files.readAllBytes(good.toPath())));

        Recorder missing = run(new Item("c.png", base + "/none.png", null), dir);
        assertEquals(DownloadEvent.ERROR_HTTP, missing.failedWith);
        assertFalse(new File(dir, "c.png").exists());
    }

    @Test
    public void callbackGetsTheOutcomeUnderItsOwnNames() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final float[] progress = new float[1];
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onDownloadSucceeded(DownloadEvent event) {
                progress[0] = event.progress;
                done.countDown();
            }
        };
        Downloader downloader = new Downloader(RuntimeEnvironment.getApplication(), new Item("t.apk", base + "/theme.png", null));
        downloader.setSaveDir(RuntimeEnvironment.getApplication().getFilesDir().getPath());
        downloader.setCallback(callback);
        downloader.start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1f, progress[0], 0f);
    }
}
