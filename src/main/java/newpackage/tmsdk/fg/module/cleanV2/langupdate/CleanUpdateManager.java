/*
 * Drives a two-step configuration update and a separate language fetch, both over a remote process
 * service. setListener builds a config request and sends it on a new thread. ConfInfoCallback then
 * passes the entry whose file id matches the data source's key to handleUpdateInfo, which
 * downloads the file and reports the result. fetchCleanLang and startLangFetch send a language
 * request the same way, and CleanLangCallback answers it. All outcomes go to the single listener
 * field, so a later call replaces the listener for replies still in flight.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.SCCleanLang;
import newpackage.Protocol.MConfigUpdate.CSConfInfo;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;
import newpackage.tmsdk.common.module.update.UpdateInfo;
import newpackage.tmsdk.common.module.update.UpdateManager;
import newpackage.tmsdk.common.network.NetworkState;
import newpackage.tmsdk.common.network.SignalUtil;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.WupFileCache;

public class CleanUpdateManager {
    /**
     * Each callback reads this when its result arrives, not when the request was sent.
     */
    LangCallback listener;
    Context context;

    private UpdateManager updateManager;
    /**
     * The shown code assigns it only in ConfInfoCallback, and only when a reply yields at least
     * one entry.
     */
    public ArrayList updateList = null;

    private String cacheDirPath = null;
    final WupFileCache langDataSource;

    public CleanUpdateManager(Context context, WupFileCache dataSource) {
        this.context = context;
        // Downloaded update files are saved under the app's cache directory, which is fixed here.
        this.cacheDirPath = this.context.getCacheDir().getAbsolutePath();
        this.updateManager = UpdateManager.getInstance();
        this.langDataSource = dataSource;
    }

    public void setListener(LangCallback lis) {
        this.listener = lis;
        // ConfigInfoBuilder derives the request from the data source, and updatetype is then set
        // to 1.
        CSConfInfo req = new ConfigInfoBuilder(this.langDataSource).buildConfInfo();

        req.updatetype = 1;
        SCConfInfo resp = new SCConfInfo();
        System.currentTimeMillis();
        // The service call runs on a new thread rather than the caller's.
        new Thread(new ConfInfoRunnable(this, req, resp)).start();
    }

    // access method
    void sendConfInfoRequest(CSConfInfo req, SCConfInfo resp) {
        // The two bundle keys are also passed to runProcess, and ConfInfoCallback reads the reply
        // under "key_sc_trash", so these names must stay in step.
        Bundle reqBundle = new Bundle();
        reqBundle.putSerializable("key_cs_trash", req);
        Bundle respBundle = new Bundle();
        respBundle.putSerializable("key_sc_trash", resp);
        try {
            com.solviren.masterlib.shark.service.stub.SharkProcService service = (com.solviren.masterlib.shark.service.stub.SharkProcService) com.solviren.masterlib.shark.service.stub.SharkProcClient.getInstance().getService();
            // If getService returns null, nothing is sent and no listener method is called.
            if (service != null) {
                service.runProcess(108, "key_cs_trash", "key_sc_trash", reqBundle, respBundle, new ConfInfoCallback(this));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // notifyResult turns -1 into onError(-1).
            notifyResult(-1);
        }
    }

    // access method
    void sendCleanLangRequest(CSCleanLang req, SCCleanLang resp) {
        Bundle reqBundle = new Bundle();
        reqBundle.putSerializable("key_cs_trash_get_lan", req);
        Bundle respBundle = new Bundle();
        respBundle.putSerializable("key_sc_trash_get_lan", resp);
        try {
            com.solviren.masterlib.shark.service.stub.SharkProcService procService = (com.solviren.masterlib.shark.service.stub.SharkProcService) com.solviren.masterlib.shark.service.stub.SharkProcClient.getInstance().getService();
            if (procService != null) {
                // Same pattern as the config request, but with the language keys and command 3557.
                // The reply goes to CleanLangCallback, which reports through onLangLoaded rather
                // than notifyResult.
                procService.runProcess(3557, "key_cs_trash_get_lan", "key_sc_trash_get_lan", reqBundle, respBundle, new CleanLangCallback(this));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            notifyResult(-1);
        }
    }

    public void fetchCleanLang(CSCleanLang req, LangCallback cb) {
        // Replaces the listener before the worker starts, so this caller receives onLangLoaded.
        this.listener = cb;
        System.currentTimeMillis();
        newpackage.com.pelmelix.common.SdkEnv.prepare();
        final SCCleanLang resp = new SCCleanLang();
        new Thread(new LangFetchRunnable(this, req, resp)).start();
    }


    /**
     * Sends the same kind of request as fetchCleanLang but keeps the current listener, so the
     * earlier caller receives the result.
     */
    protected void startLangFetch(CSCleanLang lang) {
        System.currentTimeMillis();
        newpackage.com.pelmelix.common.SdkEnv.prepare();
        final SCCleanLang result = new SCCleanLang();
        new Thread(new LangFetchRetryRunnable(this, lang, result)).start();
    }


    /**
     * A null entry triggers onRetry(-1) and returns false. A non-null entry is downloaded if it
     * has a URL, then stamped and reported whatever the download outcome, and the method returns
     * true.
     */
    boolean handleUpdateInfo(UpdateInfo updateInfo) {
        boolean done = false;
        if (updateInfo == null) {
            if (this.listener != null) {

                this.listener.onRetry(-1);
            }
        } else {
            if ((updateInfo != null) && (updateInfo.url != null))
                downloadUpdateFile(updateInfo);

            updateInfo.success = 0;
            // Network type, name and signal strength are read after downloadUpdateFile returns.
            updateInfo.downnetType = (byte) NetworkState.getInstance().getNetType();
            updateInfo.downNetName = NetworkState.getNetName();
            updateInfo.rssi = SignalUtil.getRssi(5);

            this.updateManager.report(updateInfo);

            done = true;
        }
        return done;
    }

    void notifyResult(int result) {

        if (this.listener != null) {
            // -207 is the one code turned into onConfigReady(false, ...); every other code,
            // including -1, goes to onError.
            if (-207 == result) {

                this.listener.onConfigReady(false, this.langDataSource);
            } else {
                this.listener.onError(result);
            }
        }
    }

    private void downloadUpdateFile(final UpdateInfo updateInfo) {
        newpackage.tmsdk.common.transfer.download.FileDownloader downloader = new newpackage.tmsdk.common.transfer.download.FileDownloader(this.context);
        downloader.setSaveDir(this.cacheDirPath);
        // The name comes from ConfInfoCallback: file id 12 becomes "12.datc".
        downloader.setFileName(updateInfo.fileName);


        downloader.setListener(new UpdateDownloadListener(this, updateInfo));
        int res;
        // the download is repeated as long as it returns -7
        do {

            res = downloader.download(null, updateInfo.url, false, null);

        } while (res == -7);

        // A non-zero result is stored in errorCode and passed to onRetry; zero leads to
        // onConfigReady(true, ...).
        if (res != 0) {
            updateInfo.errorCode = res;

            if (this.listener != null) {

                this.listener.onRetry(res);
            }
        } else if (this.listener != null) {
            this.listener.onConfigReady(true, langDataSource);
        }
    }
}
