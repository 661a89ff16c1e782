package com.solviren.master.settings;

import com.solviren.kingmaster.settings.list.item.SeparatorSettingItem;

/**
 * The gap between the version and update rows and the agreement rows of the about page.
 */
class SpacerItem extends SeparatorSettingItem {
    final RelatedSettingPage page;

    SpacerItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }
}
