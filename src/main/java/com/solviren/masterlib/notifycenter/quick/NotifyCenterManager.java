/*
 * Keeps one process-wide list of quick-toggle notify items and builds it from cloud items.
 * Constructing it registers QuickInstallReceiver for package added, package removed and cloud list
 * update broadcasts. The first setListener call that finds no items starts ManagerLoadTask, which
 * calls processItems and then restoreItems on its own thread before firing onItemsLoaded. Later
 * calls that find items fire the callback at once. Package tasks queue cloud items through addItem
 * and items through dropItem, and rebuild applies both queues. All lists live in a shared
 * NotifyItemStore, and saveItems and loadSavedItems persist the item order under the app files
 * directory.
 */
package com.solviren.masterlib.notifycenter.quick;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.broadcast.BroadcastRegistry;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.ui.AsyncImageLoader;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.masterlib.notifycenter.controller.NotifyCenterController;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.ShellNotifySource;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItemComparator;
import com.solviren.masterlib.notifycenter.notifydex.handlers.AirplaneModeHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.AppShortcutHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.BluetoothHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.BrightnessHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.FlashlightHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.GpsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.MobileDataQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.NullQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.RingerQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.RotationQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.SpeedUpQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.SystemSettingsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.handlers.WifiQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.IconCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NotifyCenterManager {
    /**
     * 外部交互
     * */
    Context context;
    /**
     * Fired by setListener when items already exist, or by ManagerLoadTask, which reads this field
     * directly, after a load.
     */
    OnItemsLoadedListener listener;
    /**
     * Cleared by reload and set by QuickInstallReceiver on a cloud list update that does not
     * trigger a reload.
     */
    private boolean collapsed;
    /**
     * One ShellNotifySource shared by every handler this manager creates.
     */
    private HandlerRegistry dataProvider;
    /**
     * Built once in the constructor, so each start from setListener uses this same thread object.
     */
    private ManagedThread loadThread;
    private NotifyItemStore store;

    /**
     * Lazily created singleton; only the context from the first getInstance call is ever kept.
     */
    private static NotifyCenterManager instance;
    /**
     * Built on the first loadIcon call with that call's callback, then reused for all later calls.
     */
    private AsyncImageLoader imageLoader;

    //外部调用的方法
    public static NotifyCenterManager getInstance(Context context){
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
        if(NotifyCenterManager.instance == null){
            synchronized(NotifyCenterManager.class){
                if(NotifyCenterManager.instance == null){
                    NotifyCenterManager.instance = new NotifyCenterManager(context);
                }
            }
        }
        return NotifyCenterManager.instance;
    }

    private NotifyCenterManager(Context context){
        this.collapsed = false;
        this.loadThread = new ManagerLoadTask(this);
        this.context = context;
        this.store = new NotifyItemStore(this);
        this.dataProvider = new ShellNotifySource();
        // 内部行为
        //注册系统广播
        BroadcastRegistry.register(0,QuickInstallReceiver.class,
                //程序安装
                "android.intent.action.PACKAGE_ADDED",
                //程序卸载
                "android.intent.action.PACKAGE_REMOVED",
                //云端更新
                "com.solviren.master.action.CLOUD_LIST_UPDATE"
        );
    }

	/**
	 * Type 1 returns at most the first 12 items, type 2 returns all items, and any other type
	 * returns the first 5 only when there are more than 5; every other path returns null. Example:
	 * with 8 items, type 1 gives 8, type 2 gives 8 and type 0 gives 5; with 3 items, type 0 gives
	 * null. The trimmed results are subList views backed by the store's list.
	 */
	public List getItemsByType(int type) {
		if (hasNoItems()) {
			// Passing the current listener again starts the load thread because the list is empty;
			// the data then arrives through onItemsLoaded.
			setListener(listener);
		} else {

			switch (type) {
			case 1:
				return getItems().size() > 12 ? getItems().subList(0, 12) : getItems();
			case 2:
				return getItems();
			default:
				List items = getItems();
				if (items != null && items.size() > 5) {
					return items.subList(0, 5);
				}
				break;
			}
		}
		return null;
	}

    /**
     * Synchronized on the manager so that the empty check, the listener assignment and the thread
     * start happen as one step.
     */
    public synchronized void setListener(OnItemsLoadedListener listener) {
        // Checked before the listener is stored: with items present the new listener is called at
        // once on the caller's thread, and with none the load thread calls it when it finishes.
        boolean hasNoLock = hasNoItems();
        this.listener = listener;
        if(!hasNoLock){
            if(this.listener!=null){
                this.listener.onItemsLoaded();
            }
        }else {
            loadThread.startThread();
        }
    }

    /**
     * Reorders the stored items so that those named by the saved keys come first, in saved order,
     * followed by the rest in their current order. Example: items A, B, C with saved keys C, A
     * become C, A, B. Keys with no item in itemsByKey are skipped. Nothing changes when there is
     * no saved list or it is empty.
     */
    final void restoreItems() {
        ArrayList savedKeys = loadSavedItems();
        if (savedKeys != null && !savedKeys.isEmpty()) {
            ArrayList ordered = new ArrayList();
            String key;
            NotifyItem item;
            for (Iterator iterator = savedKeys.iterator(); iterator.hasNext();) {
                key = (String) iterator.next();
                item = (NotifyItem) this.store.itemsByKey.get(key);
                if (item != null) {
                    ordered.add(item);
                    // Each matched item is taken out of the store here so that the addAll below
                    // does not add it a second time.
                    removeItem(item);
                }
            }

            // getItems now holds only the unmatched items, and they keep their relative order
            // after the saved ones.
            ordered.addAll(getItems());
            // The store is emptied and then refilled one item at a time in the new order.
            clearItems();
            int count = ordered.size();
            for (int j = 0; j < count; j++) {
                storeItem((NotifyItem) ordered.get(j));
            }
        }
    }

    /**
     * Null and empty both count as no items, and either one makes setListener start a load.
     */
    private boolean hasNoItems() {
        return getItems() == null || getItems().isEmpty();
    }

    public void setCollapsed(boolean collapsed){
        this.collapsed = collapsed;
    }

    public boolean isCollapsed(){
        return this.collapsed;
    }

    /**
     * Empties the store first, so the setListener call finds no items and restarts loading with
     * the existing listener; collapsed is reset afterwards.
     */
    public void reload(){
        clearAll();
        setListener(listener);
        setCollapsed(false);
    }

    /**
     * Sorts the list in place with CloudItemComparator, then turns each cloud item into a notify
     * item according to its data type. Type 1 is skipped, type 2 goes through bindItem, type 3
     * gets a NullQuickHandler and is stored, and type 4 becomes an app shortcut. Any other type
     * creates an item that is never stored. A null or empty list does nothing.
     */
    void processItems(List list){
        if (list == null || list.isEmpty())
            return;

        Collections.sort(list, new CloudItemComparator());
        Iterator iterator=list.iterator();
        // The loop ends only through the return below, once the iterator is exhausted.
        do {
            if (!iterator.hasNext())
                return;

            CloudItem cloudItem =(CloudItem)iterator.next();
            NotifyItem notifyItem=null;

            if(cloudItem.getDataType() == 1){
                // nothing
            }else {
                notifyItem = new NotifyItem();
                switch (cloudItem.getDataType()) {
                    case 2: //bindItem
                        bindItem(notifyItem, cloudItem);
                        break;

                    case 3: //setCloudItem NullQuickHandler
                        notifyItem.setCloudItem(cloudItem);
                        notifyItem.setHandler(new NullQuickHandler(context, dataProvider, notifyItem));
                        storeItem(notifyItem);
                        break;

                    case 4:{ //setCloudItem AppShortcutHandler
                        notifyItem.setCloudItem(cloudItem);
                        notifyItem.setHandler(new AppShortcutHandler(context, dataProvider, notifyItem));
                        // The store's removeCloudItem is called before either branch below runs.
                        removeCloudItem(cloudItem);
                        boolean hasRoot = RootCommandExecutor.getInstance().hasRoot();
                        // Starts as true, so a NameNotFoundException leaves the shortcut out of
                        // the visible items.
                        boolean needsUpdate = true;
                        try {
                            needsUpdate = needsUpdate(cloudItem,hasRoot);
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        // The item is shown now only when needsUpdate reports the target app as
                        // installed and in range.
                        if(!needsUpdate){
                            storeItem(notifyItem);
                        }else {
                            // kept for the install of its app (see PackageAddedTask)
                            store.addWaitingRecord(cloudItem);
                        }
                        break;
                    }
                }
            }

        } while (true);
    }

    /**
     * Picks the handler by the cloud item's unique id and stores the item. The cloud item is
     * attached even when nothing is stored, as happens for the calculator id and for any id not
     * listed here.
     */
    private void bindItem(NotifyItem notifyItem, CloudItem cloudItem){
        notifyItem.setCloudItem(cloudItem);

        switch (cloudItem.getUniId()) {
            case "com.quick.wifi": //setHandler WifiQuickHandler
                notifyItem.setHandler(new WifiQuickHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.rotation": //setHandler RotationQuickHandler
                notifyItem.setHandler(new RotationQuickHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.mobile.data": //setHandler MobileDataQuickHandler
                notifyItem.setHandler(new MobileDataQuickHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.gps": //setHandler GpsQuickHandler
                notifyItem.setHandler(new GpsQuickHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.km": //setHandler SpeedUpQuickHandler
                notifyItem.setHandler(new SpeedUpQuickHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.blue.tooth": //setHandler BluetoothHandler
                notifyItem.setHandler(new BluetoothHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.air.plane": //setHandler AirplaneModeHandler
                notifyItem.setHandler(new AirplaneModeHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.ringer": //setHandler RingerQuickHandler
                notifyItem.setHandler(new RingerQuickHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.auto.brightness": //setHandler BrightnessHandler
                notifyItem.setHandler(new BrightnessHandler(context, dataProvider, notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.system.setting": //setHandler SystemSettingsQuickHandler
                notifyItem.setHandler(new SystemSettingsQuickHandler(context,dataProvider,notifyItem));
                storeItem(notifyItem);
                break;
            case "com.quick.flash.light"://setHandler FlashlightHandler
                notifyItem.setHandler(new FlashlightHandler(context, dataProvider, notifyItem));
                // The handler is built first, but the item is stored only on devices that report
                // the camera flash feature.
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    storeItem(notifyItem);
                }
                break;
            case "com.quick.calculator":
                break;
        }
    }

    /**
     * Returns false, meaning the shortcut can be shown now, when all of these hold: the app is
     * installed, the item's language equals the current locale index, open style 0 is not blocked
     * by missing root, and the installed version code is in range. The range is min to max
     * inclusive, or just at least min when max is -1. Example: with min 10, max -1 and installed
     * 12 it returns false; with min 10, max 11 and installed 12 it returns true.
     */
    private boolean needsUpdate(CloudItem cloudItem,boolean hasRoot)throws PackageManager.NameNotFoundException{
        boolean result=true;
        String packageName=cloudItem.getPkgName();
        ApplicationInfo appInfo = SafePackageManager.getInstance().getApplicationInfo(packageName,0);
        // A missing app or a language mismatch skips every check below and leaves the result true.
        if(appInfo != null && cloudItem.getLanguage() == LocaleUtils.getLanguageIndex()){
            boolean blockedWithoutRoot;
            // Open style 0 needs root, so without root the item is treated as not ready.
            if(cloudItem.getOpenStyle() == 0 && !hasRoot)
                blockedWithoutRoot=true;
            else
                blockedWithoutRoot=false;
            if(blockedWithoutRoot)
                result=true;
            else {
                PackageInfo packageInfo = SafePackageManager.getInstance().getPackageInfo(packageName,0);
                // If application info was found but package info comes back null, the method
                // returns false and the shortcut is shown.
                if(packageInfo == null){
                    result=false;
                }else {
                    int appVersionCode = packageInfo.versionCode;
                    int maxVersion = cloudItem.getMaxVercode();
                    int minVersion = cloudItem.getMinVercode();
                    // A max of -1 means there is no upper bound, so only the minimum is checked.
                    if(maxVersion == -1 ){
                        if(appVersionCode<minVersion)
                            result=true;
                        else
                            result=false;
                    }else if(appVersionCode<minVersion || appVersionCode>maxVersion)
                        result=true;
                    else
                        result=false;
                }
            }
        }
        return result;
    }


    /**
     * Builds an app-shortcut item with state 1 for a cloud item whose app has just been installed;
     * used only by rebuild.
     */
    private NotifyItem createItem(CloudItem cloudItem)
    {
        NotifyItem notifyItem = new NotifyItem();
        notifyItem.setState(1);
        notifyItem.setCloudItem(cloudItem);
        notifyItem.setHandler(new AppShortcutHandler(context, dataProvider, notifyItem));
        return notifyItem;
    }

    /**
     * Applies the queued changes. Each pending cloud item becomes a new shortcut item and is
     * stored, then each pending removal is removed from the store, and each queue is cleared after
     * use. The controller is refreshed only when showNotify is true and at least one queue was
     * non-empty.
     */
    public void rebuild(boolean showNotify)
    {
        boolean changed = false;
        List list = getPendingInfos();
        if(list != null && !list.isEmpty())
        {
            NotifyItem notifyItem;
            // storeItem sits in the for-update, so it runs after each body and stores every
            // created item.
            for(Iterator iterator = list.iterator(); iterator.hasNext(); storeItem(notifyItem))
            {
                CloudItem cloudItem = (CloudItem)iterator.next();
                notifyItem = createItem(cloudItem);
                changed = true;
            }

            clearPendingInfos();
        }
        list = getPendingItems();
        if(list != null && !list.isEmpty())
        {
            // The removal happens in the for-update; the body only records that something changed.
            for(Iterator iterator = list.iterator(); iterator.hasNext(); removeItem((NotifyItem)iterator.next()))
            {
                changed = true;
            }

            clearPendingItems();
        }

        if(showNotify && changed)
            NotifyCenterController.getInstance().refresh();
    }

    /**
     * Calls onToggle(true) on the handler of every stored item; items without a handler are
     * skipped.
     */
    public void pauseDragging(){
        List list = getItems();
        if(list!=null && !list.isEmpty()){
            int size=list.size();
            for(int j=0;j<size;j++){
                NotifyItem notifyItem = (NotifyItem)list.get(j);
                if(notifyItem.getHandler()!=null)
                    notifyItem.getHandler().onToggle(true);
            }
        }
    }

    private void clearAll()
    {
        store.clearAll();
    }

    private void storeItem(NotifyItem notifyItem)
    {
        store.addItem(notifyItem);
    }

    private void clearItems()
    {
        store.clearItems();
    }

    /*
     * CloudItem
    */
    public List getInfos()
    {
        // Returns the store's list object itself; PackageAddedTask scans it on a worker thread.
        return store.waitingRecords;
    }

    /*
     * NotifyItems
     * */
    public List getItems()
    {
        // Returns the same list object as getItemsInternal; PackageRemovedTask iterates it on a
        // worker thread.
        return store.items;
    }

    private List getItemsInternal()
    {
        return store.items;
    }

    private void removeCloudItem(CloudItem cloudItem)
    {
        store.removeCloudItem(cloudItem);
    }

    private void removeItem(NotifyItem notifyItem)
    {
        store.removeItem(notifyItem);
    }

    public void addItem(CloudItem cloudItem)
    {
        // Only queues the cloud item; it becomes a visible item when rebuild runs.
        store.addPendingRecord(cloudItem);
    }

    private List getPendingInfos()
    {
        return store.pendingRecords;
    }

    private void clearPendingInfos()
    {
        store.clearPendingRecords();
    }

    public void dropItem(NotifyItem notifyItem)
    {
        // Only queues the item for removal; rebuild applies the queue.
        store.addPendingRemoval(notifyItem);
    }

    private List getPendingItems()
    {
        return store.pendingRemovals;
    }

    private void clearPendingItems()
    {
        store.clearPendingRemovals();
    }

    /**
     * Writes the handler type of every item that has a handler, in current list order, to the
     * notify_quick file inside the k_notify_quick directory. restoreItems later looks these
     * strings up in itemsByKey. Nothing is written when there are no items, when the directory
     * cannot be created, or when no item has a handler.
     */
    public void saveItems() {
        List items = getItemsInternal();
        if (items != null && !items.isEmpty()) {
            String filePath = context.getFilesDir() + File.separator + "k_notify_quick";
            File file = new File(filePath);
            // The old directory is deleted first; File.mkdirs returns false for a directory that
            // already exists, so without this step nothing would be written.
            if (file.exists())
                FileUtils.deletePath(file.getAbsolutePath());

            if (file.mkdirs()) {
                ArrayList strTypes;
                int size = items.size();
                strTypes = new ArrayList(size);
                NotifyItem notifyItem;
                for (int i = 0; i < size; i++) {
                    notifyItem = (NotifyItem) items.get(i);
                    if (notifyItem != null && notifyItem.getHandler() != null)
                        strTypes.add(notifyItem.getHandler().getType());
                }

                if (!strTypes.isEmpty()) {
                    filePath = filePath + File.separator + "notify_quick";
                    FileStorage.open(filePath).write(strTypes);
                }
            }
        }
    }

    public ArrayList loadSavedItems()
    {
        // obj first holds the directory and is then reused to hold the result.
        Object obj = new File(context.getFilesDir() + File.separator + "k_notify_quick");
        if(((File) (obj)).exists())
        {
            File files[] = ((File) (obj)).listFiles();
            // Reset so that it means nothing has been read yet; if no file is read, null is
            // returned.
            obj = null;
            if(files != null)
            {
                for(int i = 0; i < files.length; i++)
                    try
                    {
                        // Each readable plain file overwrites obj, so the last one read wins;
                        // saveItems writes only one file there, and files that fail to read are
                        // skipped.
                        if(!files[i].isDirectory())
                            obj = (ArrayList)FileStorage.open(files[i].getAbsolutePath()).read();
                    }
                    catch(Exception exception) { }

            }
            return ((ArrayList) (obj));
        } else
        {
            return null;
        }
    }

    /**
     * The cache key is boxed to an Integer, and the shared loader runs with 5 threads and caching
     * turned on.
     */
    public void loadIcon(String url, ImageView imageView, int cacheKey, IconCallback callback, Bitmap placeholder)
    {
        if(imageLoader == null)
            imageLoader = new QuickImageLoader(this,5,true,callback);
        imageLoader.load(url, imageView, Integer.valueOf(cacheKey), placeholder);
    }
}
