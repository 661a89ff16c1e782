/*
 * List page for accessibility-related settings, backed by a single SettingItemAdapter. initView
 * adds the access-clean item, adds the notify-clean item on Jelly Bean MR2 or later, and appends a
 * blank item. It then routes clicks through SettingsItemClickListener and refreshes the list.
 * After another activity returns a result, the adapter is notified so the rows redraw with the
 * current state.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.baseui.BaseListPage;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.settings.list.item.SettingItemAdapter;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardPage;
import com.kingstudio.purify.R;

public class SettingsListPage extends BaseListPage
{
    SettingItemAdapter adapter = new SettingItemAdapter(getContext());

    public SettingsListPage(Context context)
    {
        super(context);
    }

    @Override
    protected BaseAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public TitleBarConfig createTitle()
    {
        return new PageTitleBar(getContext(), getResString(2131165763L));
    }

    @Override
    protected void initView()
    {
        super.initView();

        setupItems();

        // The blank item is added after setupItems, so it always sits last in the list.
        adapter.addItem(adapter.newBlankItem());
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new SettingsItemClickListener(this));
        listView.setDivider(AppContext.getResources().getDrawable(R.drawable.list_view_divider_shape));

        // A refresh is requested once all items and listeners are in place, with 0 passed as the
        // argument.
        refreshList(0L);
    }

    private void setupItems()
    {
        adapter.addItem(new AccessCleanItem(this));

        if (AccessWizardPage.isJellyBeanMr2OrLater()) {
            adapter.addItem(new NotifyCleanItem(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Notifying on every result lets rows show state changed by the activity that just closed.
        adapter.notifyDataSetChanged();
    }
}
