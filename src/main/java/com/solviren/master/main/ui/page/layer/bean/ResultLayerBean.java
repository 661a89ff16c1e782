/*
 * Holds the values a result page displays: float and long gain figures, a raw List of killed apps,
 * and int type and scene ids. Nothing is validated, so unset numbers read as zero and the app list
 * reads as null.
 */
package com.solviren.master.main.ui.page.layer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 结果页面展示数据的Bean类
 * ClassName: ResultLayerBean <br/>
 */
public class ResultLayerBean implements Serializable{
	private float mCleanPromoted;
	/**
     * 加速已杀应用
     */
	private List mKilledAppList;
	/**
     * long 值
     */
	private long mMemoryPromoted;
	/**
	 * 杀死进程类型
	 */
	private int mKilledType;
	private float mBatteryPromoted;
	/**
	 * 杀进程场景ID
	 */
	private int mKillScenesId;
	/**
	 * Unlike the private fields, this one is protected, so subclasses and classes in the same
	 * package can reach it without the getter.
	 */
	protected long mBatteryTimePromoted;
	public void setCleanPromoted(float cleanPromoted) {
		mCleanPromoted = cleanPromoted;
	}
	
	/**
	 * Returns the stored List reference itself, so changes a caller makes to it show up in this
	 * bean.
	 */
	public List getKilledAppList() {
		return mKilledAppList;
	}
	public void setKilledAppList(List killedAppList) {
		mKilledAppList = killedAppList;
	}
	public long getMemoryPromoted()
	{
		return mMemoryPromoted;
	}
	public void setMemoryPromoted(long mMemoryPromoted) {
		this.mMemoryPromoted = mMemoryPromoted;
	}
	public int getKilledType()
	{
		return mKilledType;
	}
	public void setKilledType(int mKilledType) {
		this.mKilledType = mKilledType;
	}
	public void setBatteryPromoted(float batteryPromoted) {
		mBatteryPromoted = batteryPromoted;
	}
	
	public int getKillScenesId() {
		return mKillScenesId;
	}
	public void setKillScenesId(int killScenesId) {
		mKillScenesId = killScenesId;
	}
	public long getBatteryTimePromoted() {
		return mBatteryTimePromoted;
	}
	public void setBatteryTimePromoted(long batteryTimePromoted) {
		mBatteryTimePromoted = batteryTimePromoted;
	}
		

}
