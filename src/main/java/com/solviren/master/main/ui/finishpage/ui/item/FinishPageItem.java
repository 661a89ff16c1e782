package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.kingmaster.baseui.BaseUiItem;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;

/**
 * This is the base for every finish page row. getType identifies the row kind for the chooser and
 * for handler messages.
 */
public abstract class FinishPageItem extends BaseUiItem
{
	protected FinishPageDetail viewBean;			// 底层数据结构, can be modified by subclass
	protected Context context;						// 上下文
	protected Handler handler;						// 处理对象
	private boolean following;						// whether a guide item comes before this item
	LayoutInflater inflater;

	FinishPageItem(Context context, FinishPageDetail finishPageItemViewBean, Handler handler)
	{
		this.context = context;
		// One inflater is created per item and shared with the adapters in this package.
		this.inflater = LayoutInflater.from(context);
		this.viewBean = finishPageItemViewBean;
		this.handler = handler;
	}

	// Check is the item available
	public boolean isAvailable(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		// By default an item is always available. Guide items override this with their own check.
		return true;
	}

	// 获取该项内容视图
	public abstract View getView(Context context, View convertView, ViewGroup parent);

	// 是否应该显示该项
	public abstract boolean shouldShow(FinishPageItemInfo viewInfo, boolean backgroundLoaded);

	// 获取占用的 Span 个数
	public abstract int getSpanCount();

	public int getSubType()
	{
		return 0;
	}

	// 获取显示项的类型
	public abstract int getType();

	// Release
	public void release()
	{
	}

	// Sends message 1 with this item's type and sub type; the arguments are not used
	protected void reportShow(int type, int subState)
	{
		Message msg = handler.obtainMessage(1);
		msg.arg1 = this.getType();
		msg.arg2 = this.getSubType();
		handler.sendMessage(msg);
	}

	protected void notifyRemove()
	{
		// Message 4 has no arguments. The handler must not be null, as with reportShow.
		Message msg = handler.obtainMessage(4);
		handler.sendMessage(msg);
	}

	public void setFollowing(boolean following)
	{
		this.following = following;
	}

}
