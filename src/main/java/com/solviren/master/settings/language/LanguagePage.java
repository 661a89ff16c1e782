package com.solviren.master.settings.language;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.kingmaster.baseui.BaseListPage;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.kingmaster.settings.list.item.SettingItemAdapter;
import com.kingstudio.purify.R;

/**
 * One row per entry of the array "languages" (locale tags such as "zh_TW"); the current
 * language is checked.
 */
class LanguagePage extends BaseListPage implements AdapterView.OnItemClickListener {

    private final SettingItemAdapter adapter;

    LanguagePage(Context context) {
        super(context);
        adapter = new SettingItemAdapter(context);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return adapter;
    }

    @Override
    public TitleBarConfig createTemplate() {
        return new PageTitleBar(getContext(), getContext().getString(R.string.language));
    }

    @Override
    protected void initViews() {
        for (String tag : getContext().getResources().getStringArray(R.array.languages)) {
            adapter.addItem(new LanguageItem(this, tag));
        }
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.getItem(position).onClick(getActivity());
    }
}
