/*
 * Coordinates two language updates, one for the app rule cache and one for the menu element cache.
 * Each is tracked by its own volatile state: 0 not started, 1 running, 2 failed, 3 complete.
 * startWithListener builds a request for each side from the cached rule ids and hands it to a
 * CleanUpdateManager. The Lang callbacks write the side's state and call notifyResult, which folds
 * both states into one and tells the CleanCallback. finish promotes both cache files once both
 * sides are complete.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.stLang;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ElementRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ListRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.WupFileCache;

public class CleanController {
    /* 状态: 0 未开始, 1 进行中, 2 失败, 3 完成 */
    volatile int appState = 0, menuState = 0;

	CleanCallback listener;

	LangCallback menuCallback = new MenuLangCallback(this);
	LangCallback appCallback = new AppLangCallback(this);
	
	
	Context context;
	final String langId;
	
	CleanUpdateManager appCleaner, menuCleaner;
	
	public CleanController(Context base, String lang) {
		context = base;
		langId = lang;
	}

	public void start(CleanCallback callback) {
		startAppFlow();
		startMenuFlow();
		listener = callback;
	}

	/**
	 * Starts the app side first; a failure there returns false before the menu side is touched. If
	 * the menu side then fails, the listener is cleared, so the app fetch already sent reports to
	 * no one.
	 */
	public boolean startWithListener(CleanCallback callback) {
	    listener = callback;
	    if(!prepareApps(appCallback)) {
            listener = null;
            return false;
	    }
	    if(!prepareMenus(menuCallback)) {
	        listener = null;
	        return false;
	    }
	    return true;
	}

	/**
	 * Promotes the app and menu cache files only when both states are 3, and returns false either
	 * way.
	 */
	public boolean finish() {
		if(3 == appState
				&& 3 == menuState) {
            ListRuleCache appCache = new ListRuleCache(context, langId);
            appCache.promoteCacheFile();
            ElementRuleCache menuCache = new ElementRuleCache(context, langId);
            menuCache.promoteCacheFile();
		}
		return false;
	}

	/**
	 * The synchronized check turns a second call made while running into a no-op. Unlike
	 * prepareApps, this sends no request and only attaches appCallback to the manager.
	 */
	protected void startAppFlow() {
		synchronized(this) {
			if(1 == appState) {
				return;
			}
			appState = 1;
		}
		ListRuleCache appCache = new ListRuleCache(context, langId);
		if (appCleaner == null) {
		    appCleaner = new CleanUpdateManager(context, appCache);
		}
		appCleaner.setListener(appCallback);
	}
	
	protected void startMenuFlow() {
	    synchronized(this) {
            if(1 == menuState) {
                return;
            }
            menuState = 1;
        }
        ElementRuleCache menuCache = new ElementRuleCache(context, langId);
        if (menuCleaner == null) {
            menuCleaner = new CleanUpdateManager(context, menuCache);
        }
        menuCleaner.setListener(menuCallback);
	}
	
	protected boolean prepareApps(LangCallback callback) {
	    synchronized(this) {
	        if(1 == appState) {
	            return false;
	        }
	        appState = 1;
	    }
	    ListRuleCache appCache = new ListRuleCache(context, langId);
	    // Falls back to the bundled asset when no saved cache files can be restored.
	    if(!appCache.restoreFromFiles()) {
	        appCache.extractAssetToCache();
	    }
	    CSCleanLang request = buildLang(appCache, Arrays.asList("C1", "C2"), 2);
	    // No rule ids means no request, so the side is marked failed without notifying the
	    // listener.
	    if(request == null) {
	        appState = 2;
	        return false;
	    }
	    if (appCleaner == null) {
	        appCleaner = new CleanUpdateManager(context, appCache);
        }
	    appCleaner.fetchCleanLang(request, appCallback);
	    return true;
	}
	
	protected boolean prepareMenus(LangCallback callback) {
	    synchronized(this) {
            if(1 == menuState) {
                return false;
            }
            menuState = 1;
        }
        ElementRuleCache menuCache = new ElementRuleCache(context, langId);
        if(!menuCache.restoreFromFiles()) {
            menuCache.extractAssetToCache();
        }
        CSCleanLang request = buildLang(menuCache, Arrays.asList("D1", "D2"), 3);
        if(request == null) {
            menuState = 2;
            return false;
        }
        if (menuCleaner == null) {
            menuCleaner = new CleanUpdateManager(context, menuCache);
        }
        menuCleaner.fetchCleanLang(request, menuCallback);
        return true;
	}
	
	final CSCleanLang buildLang(WupFileCache cache, List categoryIds, int type) {
        // exists() is checked again after each recovery step, so the asset is extracted only when
        // restoring the files did not create the cache path.
        File confPath = new File(cache.getCachePath());
        if (!confPath.exists()) {
            cache.restoreFromFiles();
        }
        if (!confPath.exists()) {
            cache.extractAssetToCache();
        }
        cache.loadFromPath(cache.getCachePath(), false);
        List ruleIds = cache.getIds();
        if (ruleIds != null && ruleIds.size() > 0) {
        }
        
        CSCleanLang request = new CSCleanLang();
        request.langId = langId;
        request.type = type;
        List langs = null;
        // Builds the cross product of rule ids and categories: ids r1 and r2 with C1 and C2 give
        // four entries, r1/C1, r1/C2, r2/C1 and r2/C2. A null or empty id list yields a null
        // request.
        if (null != ruleIds && ruleIds.size() > 0) {
            langs = new ArrayList();
            for (String ruleId : (List<String>)ruleIds) {
                for (String category : (List<String>)categoryIds) {
                    stLang lang = new stLang();
                    lang.ruleId = ruleId;
                    lang.categoryId = category;
                    langs.add(lang);
                }
            }
            request.vecLang = (ArrayList)langs;
        } else {
            request = null;
        }
        return request;
	}
	
	/**
	 * Runs under the controller's lock, so reports are serialized. A combined state of 3 sends
	 * onFinished(0) and 2 sends onFailed(-1). States 0 and 1 send nothing and leave the report to
	 * a later callback.
	 */
	final void notifyResult() {
	    synchronized(this) {
	        switch(getState()) {
	        case 3:
	            if(listener != null) {
                    listener.onFinished(0);
	            }
	            break;
	        case 2:
	            if(listener != null) {
	                listener.onFailed(-1);
	            }
	            break;
	        }
	    }
	}
	
	/**
	 * If either side has not started the result is 0; otherwise any running side gives 1, and then
	 * any complete side gives 3. So app 3 with menu 2 reports 3, and only both failed gives 2.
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
            if(2 != appState && 2 == menuState) {
            }
            state = 2;
        }
        return state;
	}
}
