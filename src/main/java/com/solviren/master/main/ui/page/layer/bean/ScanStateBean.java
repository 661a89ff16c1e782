/*
 * Holds the state a scan view reads while a scan runs: whether it is running or allowed to start,
 * a progress value, a count and a raw list of items. It is a mutable holder with no checks, so
 * callers keep the fields consistent.
 */
package com.solviren.master.main.ui.page.layer.bean;

import java.util.List;

/**
 * 扫描时的状态需要赋值的bean
 * ClassName: ScanStateBean <br/>
 */
public class ScanStateBean {

	/**
	 * 扫描是否在进行
	 */
	private boolean running;

	/**
	 * 扫描详细显示的items
	 */
	private List items;

	/**
	 * 扫描显示进度
	 */
	private float progress;

	/**
	 * 扫描到的个数
	 */
	private int count;

	/**
	 * 该扫描是否可以启动
	 */
	private boolean enabled;

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	/**
	 * 扫描到的个数。
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @see #enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @see #enabled
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
