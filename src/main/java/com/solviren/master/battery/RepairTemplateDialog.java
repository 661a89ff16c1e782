package com.solviren.master.battery;

import android.content.Context;
import android.view.View;

import com.solviren.common.uilib.template.TitleBarConfig;
import com.kingstudio.purify.R;

public class RepairTemplateDialog extends TitleBarConfig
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
