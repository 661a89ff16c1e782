/*
 * A WebActivity page. When launched with a non-empty "taskId" extra, it starts a ReportTask thread
 * with that id and the fixed task type 180292. Its menu setup adds a right-hand button using
 * MoreMenuClickListener and the template menu icon.
 */
package com.solviren.master.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kingstudio.purify.R;

import com.solviren.common.utils.pm.AppContext;

public class TaskIdPage
  extends WebActivity
{
  public TaskIdPage(Context context)
  {
    super(context);
    Intent intent = getActivity().getIntent();
    if (intent != null)
    {
      String taskId = intent.getStringExtra("taskId");
      if (!TextUtils.isEmpty(taskId)) {
        startTask(180292, new String[] { taskId });
      }
    }
  }
  
  @Override
  protected void setupMenu()
  {
    super.setupMenu();
    WebTitleBar titleBar = getTitleBar();
    // When getTitleBar returns null, the menu button is left unconfigured.
    if (titleBar != null)
    {
      titleBar.setRightButtonListener(new MoreMenuClickListener(this, titleBar));
      titleBar.setRightIcon(AppContext.get().getDrawable(R.drawable.template_menu));
    }
  }
  
  private void startTask(int taskType, String[] args)
  {
    new ReportTask(this, args, taskType).startThread();
  }
}
