package com.solviren.master.trash;

import android.content.Context;
import android.content.Intent;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

/**
 * Trash clean screen: hosts the page that scans junk, lists it, cleans the chosen items and shows
 * the result. The entry extra says where it was opened from (1 home card or shortcut, 2 the
 * notification entrance, 3 a finish card).
 */
public class TrashActivity extends BaseActivity {

    @Override
    public BasePage createPage() {
        return new TrashCleanPageView(this, null);
    }

    public static Intent createIntent(Context context, int entry) {
        Intent intent = new Intent(context, TrashActivity.class);
        intent.putExtra("entry", entry);
        return intent;
    }
}
