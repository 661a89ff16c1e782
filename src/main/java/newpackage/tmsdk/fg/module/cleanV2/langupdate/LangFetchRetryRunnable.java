/*
 * Worker task started by startLangFetch; run sends the stored language request and response object
 * through the manager, and CleanLangCallback reports to whichever listener the manager holds then.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.SCCleanLang;

class LangFetchRetryRunnable implements Runnable {
    final CleanUpdateManager manager;
    final CSCleanLang lang;
    final SCCleanLang langResult;

    LangFetchRetryRunnable(CleanUpdateManager cleanUpdateManager, CSCleanLang lang, SCCleanLang langResult) {
        this.manager = cleanUpdateManager;
        this.lang = lang;
        this.langResult = langResult;
    }

    @Override
    public void run() {
        manager.sendCleanLangRequest(this.lang, this.langResult);
    }
}
