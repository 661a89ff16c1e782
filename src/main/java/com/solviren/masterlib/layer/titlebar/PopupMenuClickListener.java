/*
 * Click handler for the title bar's right image button that shows the presenter's popup menu. The
 * first click that finds items builds a PopupMenu anchored to that button and stores it on the
 * presenter, and later clicks reuse it. If buildItems gives null or an empty list, nothing is
 * shown and the next click asks again.
 */
package com.solviren.masterlib.layer.titlebar;

import android.view.View;

import com.solviren.common.uilib.PopupMenu;

import java.util.List;

/**
 * ClickListener for popup menu of titlebar right button item.
 */
public class PopupMenuClickListener implements View.OnClickListener {

	final TitleBarPresenter owner;

    protected PopupMenuClickListener(TitleBarPresenter parent)
    {
        owner = parent;
    }

    @Override
    public void onClick(View v)
    {
        // 弹出菜单只在第一次点击时创建
		if(owner.popupMenu == null)
		{
            List list = owner.buildItems();

            if(list == null || list.isEmpty())
            {
                return;
            }

            owner.popupMenu = new PopupMenu(owner.context, owner.titleBar.getmRightImageView(), true);

            owner.popupMenu.setItems(list);
		}

        owner.popupMenu.show();

    }
}
