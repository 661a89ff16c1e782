package com.solviren.master.battery;

import android.content.Context;
import android.view.View;

import com.solviren.kingmaster.baseui.PageTitleBar;
import com.kingstudio.purify.R;

public class RepairTemplateDialog extends PageTitleBar
{

	public RepairTemplateDialog(Context paramContext, String title) {
		super(paramContext, title);
	}

	@Override
	protected View createView() {
		View localView = null;
		try {
			localView = getInflater().inflate(R.layout.battery_repair_template, null);
		} catch (Throwable te) {
			localView = new View(getContext());
		}

		return localView;

	}

}
