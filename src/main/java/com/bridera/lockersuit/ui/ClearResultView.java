/*
 * Builds a composite view by inflating its layout into itself and keeping references to a title, a
 * content area, four icons, a button and the context's package manager; all constructors chain to
 * the three-argument one, so this setup runs once whichever is called.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ViewIds;

public class ClearResultView extends LinearLayout {

	private Context context;
	private TextView titleView;
	private LinearLayout contentLayout;
	private ImageView firstIcon;
	private ImageView secondIcon;
	private ImageView thirdIcon;
	private ImageView fourthIcon;
	private Button actionButton;
	private PackageManager packageManager;

	public ClearResultView(Context context) {
		this(context, null);
	}

	public ClearResultView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors end here, so the package manager is fetched before initViews runs.
	 */
	public ClearResultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		packageManager = this.context.getPackageManager();

		initViews();
	}

	private void initViews() {
		// Attaching to this view makes the inflated children its own, so the findViewById lookups
		// below can find them and must come after this call.
		LayoutInflater.from(context).inflate(LayoutIds.clear_result_view, this, true);

		titleView = (TextView) findViewById(ViewIds.clear_result_title);
		contentLayout = (LinearLayout) findViewById(ViewIds.clear_result_content);
		firstIcon = (ImageView) findViewById(ViewIds.clear_result_icon_1);
		secondIcon = (ImageView) findViewById(ViewIds.clear_result_icon_2);
		thirdIcon = (ImageView) findViewById(ViewIds.clear_result_icon_3);
		fourthIcon = (ImageView) findViewById(ViewIds.clear_result_icon_4);
		actionButton = (Button) findViewById(ViewIds.clear_result_button);
	}

}
