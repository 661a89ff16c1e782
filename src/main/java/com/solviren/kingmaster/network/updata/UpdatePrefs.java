/*
 * Keeps the update flag and the update text in the "km_update" preferences store, under
 * "update_flag" and "update_content". Each call looks the store up again, and each setter calls
 * commit() on its own edit.
 */
package com.solviren.kingmaster.network.updata;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;
import com.kingstudio.purify.R;

/*
 * 包    名： com.solviren.kingmaster.network.updata
 * 功    能： 用来记录是否有升级信息
 */
public class UpdatePrefs {

    public static void setUpdateFlag(boolean hasUpdate) {
        FileStorage.getSharedPreferences(AppContextHolder.getContext(), "km_update").edit().putBoolean("update_flag", hasUpdate).commit();
    }

    public static boolean getUpdateFlag() {
        // Defaults to false when no flag has been stored.
        return FileStorage.getSharedPreferences(AppContextHolder.getContext(), "km_update").getBoolean("update_flag", false);
    }

    public static void setUpdateContent(String content) {
        FileStorage.getSharedPreferences(AppContextHolder.getContext(), "km_update").edit().putString("update_content", content).commit();
    }

    public static String getUpdateContent() {
        // Until a text is stored, the km_update_bar_content string resource is returned.
        return FileStorage.getSharedPreferences(AppContextHolder.getContext(), "km_update").getString("update_content", AppContextHolder.getContext().getString(R.string.km_update_bar_content));
    }
}
