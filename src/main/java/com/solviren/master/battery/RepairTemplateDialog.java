/*
 * Title-bar page whose body is inflated from the battery repair template layout.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.view.View;

import com.solviren.kingmaster.baseui.PageTitleBar;
import com.kingstudio.purify.R;

public class RepairTemplateDialog extends PageTitleBar
{

	public RepairTemplateDialog(Context context, String title) {
		super(context, title);
	}

	@Override
	protected View createView() {
		View view = null;
		try {
			view = getInflater().inflate(R.layout.battery_repair_template, null);
		} catch (Throwable te) {
			view = new View(getContext());
		}

		return view;

	}

}
