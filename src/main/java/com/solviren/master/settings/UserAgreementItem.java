/*
 * Row that opens UserAgreementActivity with an explicit intent built on the context passed to
 * onClick. ItemClickListener passes the page's activity as that context, so no new-task flag is
 * needed. Its title is the user agreement string.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.settings.list.item.SettingItem;
import com.kingstudio.purify.R;

class UserAgreementItem extends SettingItem {
    final RelatedSettingPage page;

    UserAgreementItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_user_agreement);
    }

    @Override
    public void onClick(Context context) {
        context.startActivity(new Intent(context, UserAgreementActivity.class));
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
