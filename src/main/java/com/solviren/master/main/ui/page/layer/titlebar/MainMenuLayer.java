/*
 * Listens for clicks and locale changes on the page's popup menu. Clicks go straight to the parent
 * listener. A locale change rebuilds the item list from the page so the labels follow the new
 * language.
 */
package com.solviren.master.main.ui.page.layer.titlebar;

import android.view.View;

import com.solviren.master.locale.LocaleChangeListener;
import com.solviren.masterlib.layer.titlebar.PopupMenuClickListener;

import java.util.List;
import java.util.Locale;

public class MainMenuLayer extends PopupMenuClickListener implements View.OnClickListener, LocaleChangeListener
{

	final MainPageLayer page;
    protected MainMenuLayer(MainPageLayer page)
	{
		super(page);
		this.page = page;
	}
    
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}
    
    @Override
	public void onLocaleChanged(Locale oldLocale, Locale newLocale)
	{
		// 重置菜单项，使之能用新的语言展示
		if (page.popupMenu != null)
		{
			List items = page.buildItems();

			// A null or empty rebuild leaves the current items in place rather than clearing the
			// menu.
			if (items != null && !items.isEmpty())
			{
				page.popupMenu.setItems(items);
			}
		}
	}

}
