/*
 * Events a language update reports back to its owner: whether a config is ready, a loaded language
 * response with its status, an error, or a retry.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import newpackage.Protocol.MClean.SCCleanLang;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.WupFileCache;

public interface LangCallback {
    public void onError(int errorCode);

    public void onLangLoaded(int status, SCCleanLang lang);

    public void onConfigReady(boolean status, WupFileCache cache);

    public void onRetry(int errorCode);
}
