package com.solviren.kingmaster.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.common.utils.system.root.helper.RootHelper;

/**
 * A page that is one list under a title bar. The subclass gives the adapter (createAdapter or
 * getAdapter), the title (createTemplate or createTitle) and may give its own content view
 * (createView) with the list's id (getContainerId). initViews runs once the list has its adapter.
 */
public abstract class BaseListPage extends BasePage {

    protected ListView listView;
    private BaseAdapter adapter;
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshPage();
        }
    };

    public BaseListPage(Context context) {
        super(context);
    }

    protected BaseAdapter createAdapter() {
        return getAdapter();
    }

    protected BaseAdapter getAdapter() {
        return null;
    }

    public TitleBarConfig createTemplate() {
        return createTitle();
    }

    public TitleBarConfig createTitle() {
        return null;
    }

    /** The page's root check; none by default. */
    protected RootHelper createRootHelper() {
        return null;
    }

    @Override
    protected RootCheckCallback createRootCheckCallback() {
        return createRootHelper();
    }

    @Override
    protected TitleBarConfig createTitleBar() {
        return createTemplate();
    }

    protected View createView() {
        return new ListView(getContext());
    }

    /** The id of the list inside createView's view; 0 when that view is the list itself. */
    protected int getContainerId() {
        return 0;
    }

    @Override
    protected View createContentView() {
        View view = createView();
        int id = getContainerId();
        listView = (ListView) (id == 0 ? view : view.findViewById(id));
        return view;
    }

    @Override
    protected void initView() {
        adapter = createAdapter();
        listView.setAdapter(adapter);
        initViews();
    }

    protected void initViews() {
    }

    /** Redraws the rows, which read their state again. */
    public void refreshPage() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshDelayed(long delayMillis) {
        getHandler().removeCallbacks(refreshTask);
        getHandler().postDelayed(refreshTask, delayMillis);
    }

    public void refreshList(long delayMillis) {
        refreshDelayed(delayMillis);
    }

    public String getText(long resId) {
        return getString(resId);
    }

    public String getResString(long resId) {
        return getString(resId);
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    /** Hooks for pages hosted in a tabbed main screen; a plain list page does nothing. */
    public void backToMain(int index) {
    }

    public void onPageChanged(int index) {
    }

    public void onTabChanged(int index) {
    }
}
