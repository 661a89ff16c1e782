/*
 * Inflates the edit screen layout into this view and wires its ECEditRecyclerView and confirm
 * button; setData passes the list straight to the recycler view. The layout must contain both ids,
 * since the constructor casts and uses the found views directly.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;

import java.util.List;

public class ECEditView extends RelativeLayout
{
	private ECEditRecyclerView recyclerView;
	private Button confirmButton;
	public ECEditView(Context context)
	{
		this(context, null);
	}

	public ECEditView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ECEditView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(LayoutIds.ec_edit_layout,this, true);
		recyclerView = (ECEditRecyclerView) findViewById(IdRes.ec_edit_recyclerview);
		confirmButton = (Button) findViewById(IdRes.ec_edit_confirm);
		confirmButton.setOnClickListener(new ECEditConfirmListener(this));
	}

	public void setData(List data)
	{
		recyclerView.setData(data);
	}
}
