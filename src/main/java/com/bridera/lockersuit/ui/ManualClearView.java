/*
 * Shows the manual clear page: a grid of entries backed by a ClearAdapter, a summary line with the
 * entry count, and a clear button that is enabled only while at least one entry is selected. The
 * constructor inflates the layout, disables the button, queues a scan message to scanHandler and
 * installs default back and clear listeners. onPageShown starts a ClearThread each time the page
 * is shown. The handlers, thread and listeners are all constructed with this view.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.ClearAdapter;
import com.bridera.lockersuit.ColorIds;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.ui.mainpage.MainPageCallback;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.utils.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class ManualClearView extends RelativeLayout implements MainPageListener {
	private ImageView backView;

	private GridView procGrid;
	Button clearButton;
	TextView mainTipView;
	TextView summaryView;
	/**
	 * A raw list expected to hold AppInfo; updateClearButton casts each element, so any other type
	 * throws.
	 */
	ArrayList clearItems = new ArrayList();
	ClearAdapter adapter;
	SettingsStore prefManager;
	private List whiteList = new ArrayList();
	MainPageCallback navigation;
	Handler clearHandler = new ManualClearHandler(this);

	Handler scanHandler = new ManualScanHandler(this);

	Context context;
	private AdapterView.OnItemClickListener itemClickListener = new ManualItemClickListener(this);

	public void setNavigation(MainPageCallback callback) {
		this.navigation = callback;
	}

	private void startClearing() {
		ClearThread clearThread = new ClearThread(this);
		clearThread.start();
	}
	String consumeQuickText;
	
	/**
	 * Stops at the first selected entry; with an empty list the button ends up disabled and takes
	 * the disable_btn color.
	 */
	final void updateClearButton() {
		boolean enable = false;
		int enableColor, disableColor;
		for (Object obj : this.clearItems) {
			if (((AppInfo) obj).selected) {
				enable = true;
				break;
			}
		}
		this.clearButton.setEnabled(enable);
		if (enable) {
			enableColor = context.getResources().getColor(ColorIds.white);
			clearButton.setTextColor(enableColor);
		} else {
			disableColor = context.getResources().getColor(ColorIds.disable_btn);
			clearButton.setTextColor(disableColor);
		}
	}

	public void setAdapter(ClearAdapter adapter) {
		this.adapter = adapter;
		this.procGrid.setAdapter(adapter);
		String allapp = context.getResources().getString(StringIds.manual_tip);
		// The adapter count is turned into a string and passed into the manual_tip format.
		String tip = String.format(allapp, adapter.getCount() + "");
		this.summaryView.setText(tip);
	}

	@Override
	public boolean handleBackPressed() {
		// Always false; the view does not consume the back press.
		return false;
	}

	@Override
	public void onPageEnter() {

	}

	@Override
	public void onPageShown() {
		// Starts a new ClearThread on every show, so showing the page twice runs two threads.
		startClearing();
	}

	@Override
	public void onPageLeave() {
	}

	public ManualClearView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflated with this view as root, so the views found below are its children.
		LayoutInflater.from(context).inflate(LayoutIds.manual_clear_layout, this, true);
		consumeQuickText = context.getResources().getString(StringIds.consume_quick);
		mainTipView = (TextView) findViewById(ViewIds.main_tip);
		mainTipView.setText("");
		backView = (ImageView) findViewById(ViewIds.manual_clear_back);
		summaryView = (TextView) findViewById(ViewIds.summury);
		procGrid = (GridView) findViewById(ViewIds.proc_detail);
		procGrid.setOnItemClickListener(this.itemClickListener);
		// The transparent selector removes the grid's default press highlight.
		procGrid.setSelector(new ColorDrawable(0));
		clearButton = (Button) findViewById(ViewIds.clear_button);
		// Stays disabled until updateClearButton finds a selected entry.
		clearButton.setEnabled(false);
		prefManager = SettingsStore.getInstance();
		// Scan message 1 goes to scanHandler after 15 ms.
		this.scanHandler.sendEmptyMessageDelayed(1, 15);
		this.adapter = new ClearAdapter(context);
		setAdapter(adapter);
		backView.setOnClickListener(new ManualBackClickListener(this));
		clearButton.setOnClickListener(new ManualClearClickListener(this));
	}

	public ManualClearView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ManualClearView(Context context) {
		this(context, null, 0);
	}

	/**
	 * Replaces the default back listener set in the constructor.
	 */
	public void setCloseClickListener(OnClickListener listener) {
		backView.setOnClickListener(listener);
	}

	public void setClearClickListener(OnClickListener listener) {
		clearButton.setOnClickListener(listener);
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller affect this view.
	 */
	public List getWhiteList() {
		return this.whiteList;
	}
}
