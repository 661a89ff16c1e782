/*
 * Connects a MainTitleBarContainer to a title, a popup menu on the right image button and a
 * separate right operation button. attach has to run first: it stores the container, sets the
 * title and installs both click listeners. Subclasses supply the menu through getItemNames and
 * fillItem, which buildItems pairs by index. They handle the operation button in onRightOperClick,
 * which RightButtonClickGuard calls only when at least one second has passed since the last
 * accepted click.
 */
package com.solviren.masterlib.layer.titlebar;

import android.content.Context;
import android.view.View;

import com.solviren.common.uilib.PopupMenu;
import com.solviren.common.uilib.PopupMenuItem;
import com.solviren.masterlib.layer.page.ActivityHost;
import com.solviren.masterlib.layer.view.MainTitleBarContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称: TitleBarPresenter
 * 功能描述:　绑定MainTitleBarContainer的标题、右侧按钮与弹出菜单
 */
public abstract class TitleBarPresenter
{
    MainTitleBarContainer titleBar;

    Context context;
    public PopupMenu popupMenu = null;

    private ActivityHost data;

    private String title;

    public TitleBarPresenter(Context context, String title, ActivityHost data)
    {
        this.context = context;
        this.title = title;
        this.data = data;
    }

    public void attach(MainTitleBarContainer titleBar)
    {
        this.titleBar = titleBar;

        //with title
        bindTitle(title);
    }

    private void bindTitle(String title)
    {
        titleBar.setTitle(title);
        PopupMenuClickListener clickListener_PopupMenu = createRightClickListener();
        titleBar.setRightOnClickListener(clickListener_PopupMenu);

        bindRightOperButton();
    }

    private long lastClickTime = 0;
    protected void bindRightOperButton()
    {
        titleBar.setRightOperEventOnClickListener(new RightButtonClickGuard(this));
    }

    protected boolean checkClickInterval()
    {
        long time = System.currentTimeMillis();
        //防止重复点击
        if (Math.abs(time - lastClickTime) < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    public Context getContext() {
        return context;
    }

    public ActivityHost getData() {
        return data;
    }

    protected MainTitleBarContainer getTitleBar() {
        return titleBar;
    }

    //由此可定制本模板按钮与其他操作按钮之间的对应关系
    public List buildItems()
    {
        List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

        List<String> names = getItemNames();

        // A null name list yields null, which PopupMenuClickListener treats as having no menu; an
        // empty name list gives an empty item list.
        if(names == null)
        {
            return null;
        }

        PopupMenuItem titleContent;

        for(int i = 0; i < names.size(); ++i)
        {
            titleContent = new PopupMenuItem(names.get(i));

            // fillItem receives the index the name came from, so the third name is filled with
            // position 2.
            fillItem(titleContent, i);

            items.add(titleContent);
        }

        return items;

    }

    /**
     * 响应最右边按钮的操作项。
     */
    protected abstract void onRightOperClick(View v);

    /**
     * 由子类实现。以下返回的值，必须与填充时的序号保持对应。
     */

    protected abstract List getItemNames();

    public abstract void fillItem(PopupMenuItem item, int itemPosition);

    protected PopupMenuClickListener createRightClickListener()
    {
        return new PopupMenuClickListener(this);
    }

}
