/*
 * Maps language-update events for the app rule set onto the controller's appState, then calls
 * notifyResult so the combined outcome of both rule sets can be reported. Errors and retries mark
 * the app side failed (2). A ready config leads to a request with categories C1 and C2 and type 2,
 * sent through appCleaner.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import java.util.Arrays;
import java.util.List;

import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.SCCleanLang;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ListRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.WupFileCache;

class AppLangCallback implements LangCallback {
    final CleanController owner;
    
    AppLangCallback(CleanController controller) {
        owner = controller;
    }

    @Override
    public void onError(int errorCode) {
        owner.appState = 2;
        owner.notifyResult();
    }

    @Override
    public void onRetry(int errorCode) {
        owner.appState = 2;
        owner.notifyResult();
    }
    
    @Override
    public void onConfigReady(boolean available, WupFileCache cache) {
        // An unavailable config counts as complete (3), not failed, so nothing is fetched.
        if (available) {
            List categoryIds = Arrays.asList("C1", "C2");
            CSCleanLang request = owner.buildLang(cache, categoryIds, 2);
            if (request == null) {
                owner.appState = 2;
                owner.notifyResult();
            } else {
                owner.appCleaner.startLangFetch(request);
            }
        } else {
            owner.appState = 3;
            owner.notifyResult();
        }
    }
    
    @Override
    public void onLangLoaded(int result, SCCleanLang respond) {
        // Only a zero result that comes with a response is applied; the response is merged into
        // the rules loaded from the cache path.
        if (result != 0 || respond == null) {
            owner.appState = 2;
        } else {
            ListRuleCache appCache = new ListRuleCache(owner.context, owner.langId);
            appCache.loadFromPath(appCache.getCachePath(), false);
            appCache.applyLanguage(respond);
            owner.appState = 3;
        }
        owner.notifyResult();
    }
    
}
