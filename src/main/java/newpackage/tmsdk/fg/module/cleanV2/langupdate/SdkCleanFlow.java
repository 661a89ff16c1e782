/*
 * Sends two lists to a remote process in batches of at most 50: installed app package names, and
 * lowercased external storage directories. Each side scans its list, takes a batch and sends it
 * with the code 3556. Its report listener then merges the returned clean rules and sends the next
 * batch until the list is empty. Each app batch goes out on a new thread; menu batches go out on
 * the thread that calls for them. Both sides share the state fields, the selected-batch lists and
 * the busy and reported flags, and checkFinished folds these into one result for the
 * CleanCallback.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import newpackage.Protocol.MConfigUpdate.CSCleanSdk;
import newpackage.Protocol.MConfigUpdate.SCCleanSdk;
import newpackage.com.tmsdk.common.TmsServices;
import newpackage.meri.service.ServiceCallback;
import newpackage.tmsdk.common.module.sdknetpool.core.NetPool;
import newpackage.tmsdk.common.module.software.AppEntity;
import newpackage.tmsdk.fg.module.cleanV2.loader.AppEntityLoader;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;
import com.solviren.masterlib.shark.service.stub.SharkProcClient;
import com.solviren.masterlib.shark.service.stub.SharkProcService;

public class SdkCleanFlow {
    private String lineName = "AssemblyLine";
    /**
     * busy blocks a second start until checkFinished reports. reported is never reset, so the
     * auto-clean rule reset happens at most once per instance.
     */
    boolean busy = false, reported = false;
    
    CleanCallback listener;
    
    /** 应用管理的目录集合 */
    ArrayList appPaths, appSelected;
    /** 手机菜单中其他的目录集合 */
    ArrayList menuPaths, menuSelected;
    
    /* 状态: 0 未开始, 1 进行中, 2 失败, 3 完成 */
    volatile int appState = 0, menuState = 0;
    /* APP与menu里面其他type分别用自己的listener */
    ServiceCallback appListener = new AppLoadListener(this);
    ServiceCallback menuListener = new MenuLoadListener(this);
    
    private NetPool sdkPool = TmsServices.getNetPool();
    
    public final String langId;
    /**
     * When true, the first successful report that carries rules clears the existing rule set
     * before the new rules are added.
     */
    boolean autoClean;
    
    public SdkCleanFlow(String lang, boolean auto) {
        langId = lang;
        autoClean = auto;
    }
    
    /**
     * Returns false while a previous run is busy. The selected lists are created before scanning
     * because an empty scan calls checkFinished at once, and checkFinished reads their sizes.
     */
    public boolean start(CleanCallback callback) {
        synchronized(this) {
            if(busy) {
                return false;
            }
            busy = true;
        }
        listener = callback;
        appSelected = new ArrayList();
        menuSelected = new ArrayList();
        scanApps();
        scanMenus();
        return true;
    }
    
    protected void scanApps() {
        synchronized(this) {
            if(1 == appState) {
                return;
            }
            appState = 1;
        }
        AppEntityLoader loader = new AppEntityLoader();
        ArrayList entities = loader.loadApps();
        appPaths = new ArrayList();
        for(Object o : entities) {
            appPaths.add(((AppEntity)o).getPackageName());
        }
        // With no installed apps the side completes immediately, and checkFinished can report if
        // the menu side is already done.
        if(entities.size() > 0) {
            startAppClean();
        } else {
            appState = 3;
            if(appSelected != null) {
                appSelected.clear();
            }
            checkFinished();
        }
    }
    
    /**
     * The batch is taken from appPaths on the calling thread; only the sending happens on the new
     * thread. Returns true in every case.
     */
    final boolean startAppClean() {
        CSCleanSdk request = buildAppRequest();
        Thread task = new Thread(new SdkCleanTask(this, request));
        task.start();
        return true;
    }
    
    final void reportAppClean(CSCleanSdk request, SCCleanSdk respond) {
        Bundle reqBundle = new Bundle();
        reqBundle.putSerializable("key_cs_trash_report_app", request);
        Bundle rspBundle = new Bundle();
        rspBundle.putSerializable("key_sc_trash_report_app", respond);
        try {
            SharkProcService ipc = 
                (SharkProcService)SharkProcClient.getInstance().getService();
            // After runProcess the reply arrives through AppReportListener. Falling through means
            // there was no service or a RemoteException, and the app side is marked failed.
            if(ipc != null) {
                ipc.runProcess(
                    3556,
                    "key_cs_trash_report_app", "key_sc_trash_report_app", 
                    reqBundle, rspBundle, new AppReportListener(this));
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        appState = 2;
        if(appSelected != null) {
            appSelected.clear();
        }
        checkFinished();
    }

    protected void scanMenus() {
        synchronized(this) {
            if(1 == menuState) {
                return;
            }
            menuState = 1;
        }
        ExternalDirScanner scanner = new ExternalDirScanner();
        menuPaths = scanner.listCleanDirs();
        // listCleanDirs returns null when storage is unmounted or cannot be listed; both that and
        // an empty list complete the menu side at once.
        if(menuPaths != null && menuPaths.size() > 0) {
            startMenuClean();
        } else {
            menuState = 3;
            if(menuSelected != null) {
                menuSelected.clear();
            }
            checkFinished();
        }
    }
    
    /**
     * Sends the next menu batch on the current thread: the caller's for the first batch, and the
     * thread running MenuReportListener.onResult for later ones.
     */
    final void startMenuClean() {
        CSCleanSdk request = buildMenuRequest();
        SCCleanSdk respond = new SCCleanSdk();
        reportMenuClean(request, respond);
    }
    
    private void reportMenuClean(CSCleanSdk request, SCCleanSdk respond) {
        Bundle reqBundle = new Bundle();
        reqBundle.putSerializable("key_cs_trash_report_menu", request);
        Bundle rspBundle = new Bundle();
        rspBundle.putSerializable("key_sc_trash_report_menu", respond);
        try {
            SharkProcService ipc = 
                (SharkProcService)SharkProcClient.getInstance().getService();
            if(ipc != null) {
                ipc.runProcess(
                    3556,
                    "key_cs_trash_report_menu", "key_sc_trash_report_menu",
                    reqBundle, rspBundle, new MenuReportListener(this));
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        menuState = 2;
        if(menuSelected != null) {
            menuSelected.clear();
        }
        checkFinished();
    }
    
    /**
     * Takes the next batch from appPaths: the first 50 names when more than 50 remain, otherwise
     * all of them. Example: 120 names give batches of 50, 50 and 20, then a null request.
     * removeAll drops every equal entry, so a name listed twice leaves with its first batch.
     */
    private CSCleanSdk buildAppRequest() {
        CSCleanSdk request = new CSCleanSdk();
        if (appSelected != null) {
            appSelected.clear();
        }
        int count = appPaths.size();
        do {
            if (count > 50) {
                ArrayList paths = new ArrayList();
                for (int i = 0; i < 50; i++) {
                    paths.add(appPaths.get(i));
                }
                appSelected = paths;
                appPaths.removeAll(appSelected);
                break;
            }
            
            if (count <= 0) {
                request = null;
                break;
            }
            
            appSelected = (ArrayList) appPaths.clone();
            appPaths.removeAll(appSelected);
        } while(false);
        
        if (request != null) {
            request.langId = langId;
            request.vecSdDir = appSelected;
        }
        return request;
    }
    
    private CSCleanSdk buildMenuRequest() {
        CSCleanSdk request = new CSCleanSdk();
        request.langId = langId;
        // Unlike the app request, this one always sets type 1 and is never null; with no paths
        // left it carries the emptied previous selection.
        request.type = 1;
        
        int count = menuPaths.size();
        if(menuSelected != null) {
            menuSelected.clear();
        }
        if(count > 50) {
            ArrayList paths = new ArrayList();
            for(int i = 0; i < 50; i++) {
                paths.add(menuPaths.get(i));
            }
            menuSelected = paths;
            menuPaths.removeAll(menuSelected);
        } else if(count > 0){
            menuSelected = (ArrayList)menuPaths.clone();
            menuPaths.removeAll(menuSelected);
        }
        
        request.vecSdDir = menuSelected;
        return request;
    }
    
    /**
     * Adds the returned rules to the shared CleanConfig and returns true whenever vecClean is
     * present, even when it is empty; a null reply or a null list returns false.
     */
    boolean applyCleanResult(SCCleanSdk respond) {
        boolean status = false;
        do {
            if(respond == null 
                    || respond.vecClean == null) {
                break;
            }
            
            CleanConfig.getInstance().addRules(respond.vecClean);
            status = true;
        } while(false);
        
        return status;
    }
    
    /**
     * Runs under the flow's lock. Failure reports onFailed(-1) at once. Completion waits until
     * both selected lists are empty, which the listeners arrange after their last batch, and then
     * reports onFinished(0). Either report clears busy so start can run again.
     */
    final void checkFinished() {
        synchronized(this) {
            switch(getState()) {
            case 2:
                if(listener != null) {
                    listener.onFailed(-1);
                }
                busy = false;
                return;
            case 3:
                if(appSelected.size() == 0 && menuSelected.size() == 0) {
                    if(listener != null) {
                        listener.onFinished(0);
                    }
                    busy = false;
                }
                return;
            default:
                return;
            }
        }
    }
    
    /**
     * If either side has not started the result is 0; otherwise any running side gives 1, and then
     * any complete side gives 3. So app 3 with menu 2 reports completion, and only both failed
     * gives 2.
     */
    private int getState() {
        int state;
        if(0 == appState || 0 == menuState) {
            state = 0;
        } else if(1 == appState || 1 == menuState) {
            state = 1;
        } else if(3 == appState || 3 == menuState) {
            state = 3;
        } else {
            state = 2;
        }
        return state;
    }
}
