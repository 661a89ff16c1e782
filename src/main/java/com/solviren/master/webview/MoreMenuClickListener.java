/*
 * Builds a new popup menu under the title bar's right icon on each tap. It fills the menu from the
 * oper_menu string array and wires a MenuItemClickListener that holds the intent's "url" extra.
 */
package com.solviren.master.webview;

import android.view.View;

import com.solviren.common.uilib.PopupMenuWindow;
import com.solviren.common.utils.pm.AppContext;
import com.kingstudio.purify.R;

import java.util.Arrays;
import java.util.List;

class MoreMenuClickListener implements View.OnClickListener {
   final TaskIdPage host;
   final WebTitleBar titleBar;

   MoreMenuClickListener(TaskIdPage host, WebTitleBar titleBar) {
      this.host = host;
      this.titleBar = titleBar;
   }

   @Override
   public void onClick(View v) {
      PopupMenuWindow menu = new PopupMenuWindow(this.host.getContext(), this.titleBar.getRightIcon());
      List values = Arrays.asList(AppContext.getResources().getStringArray(R.array.oper_menu));
      // The url is read at tap time and may be null; menu row 2 checks for that.
      String url = this.host.getActivity().getIntent().getStringExtra("url");
      menu.setItems(values);
      menu.setOnItemClickListener(new MenuItemClickListener(this, url, menu));
      menu.show();
   }
}
