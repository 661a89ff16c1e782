/*
 * Worker task started by fetchCleanLang; run passes the request and the response object to
 * sendCleanLangRequest, and the outcome later arrives through the manager listener's onLangLoaded.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.SCCleanLang;

class LangFetchRunnable implements Runnable {
    final CleanUpdateManager manager;
    final CSCleanLang lang;
    final SCCleanLang langResult;

    LangFetchRunnable(CleanUpdateManager cleanUpdateManager, CSCleanLang request, SCCleanLang langResult) {
        this.manager = cleanUpdateManager;
        this.lang = request;
        this.langResult = langResult;
    }

    @Override
    public void run() {
        manager.sendCleanLangRequest(this.lang, this.langResult);
    }
}
