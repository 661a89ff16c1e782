/*
 * Observer that RelatedSettingPage.checkUpdate registers with SafeUpdateManager. It keeps the page
 * and whether the check was started by a row tap.
 */
package com.solviren.master.settings;

import com.solviren.kingmaster.network.updata.UpdateObserver;

class UpdateCheckCallback implements UpdateObserver {
    final RelatedSettingPage page;
    final boolean userInitiated;

    UpdateCheckCallback(RelatedSettingPage relatedSettingPage, boolean userInitiated) {
        this.page = relatedSettingPage;
        this.userInitiated = userInitiated;
    }
}
