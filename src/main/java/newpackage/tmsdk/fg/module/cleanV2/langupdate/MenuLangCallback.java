/*
 * Maps language-update events for the menu element rule set onto the controller's menuState, then
 * calls notifyResult to report the combined outcome of both rule sets. Errors and retries mark the
 * menu side failed (2). A ready config leads to a request with categories D1 and D2 and type 3,
 * sent through menuCleaner.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import java.util.Arrays;
import java.util.List;

import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.SCCleanLang;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ElementRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.WupFileCache;

class MenuLangCallback implements LangCallback {
    final CleanController owner;
    
    MenuLangCallback(CleanController controller) {
        owner = controller;
    }
    
    @Override
    public void onError(int errorCode) {
        owner.menuState = 2;
        owner.notifyResult();
    }

    @Override
    public void onRetry(int errorCode) {
        owner.menuState = 2;
        owner.notifyResult();
    }
    
    @Override
    public void onConfigReady(boolean available, WupFileCache cache) {
        // An unavailable config counts as complete (3) rather than failed, and no request is sent.
        if (available) {
            List categoryIds = Arrays.asList("D1", "D2");
            CSCleanLang request = owner.buildLang(cache, categoryIds, 3);
            if (request == null) {
                owner.menuState = 2;
                owner.notifyResult();
            } else {
                owner.menuCleaner.startLangFetch(request);
            }
        } else {
            owner.menuState = 3;
            owner.notifyResult();
        }
    }

    @Override
    public void onLangLoaded(int result, SCCleanLang respond) {
        // A nonzero result or a missing response fails the menu side; otherwise the response is
        // merged into the element rules loaded from the cache path.
        if (result != 0 || respond == null) {
            owner.menuState = 2;
        } else {
            ElementRuleCache menuCache = new ElementRuleCache(owner.context, owner.langId);
            menuCache.loadFromPath(menuCache.getCachePath(), false);
            menuCache.applyLanguage(respond);
            owner.menuState = 3;
            
            menuCache = new ElementRuleCache(owner.context, owner.langId);
        }
        owner.notifyResult();
    }
}
