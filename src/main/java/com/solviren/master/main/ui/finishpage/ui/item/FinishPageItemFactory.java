/*
 * Builds ready-made lists of guide items with a null viewBean, for use outside
 * FinishPageItemChooser.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class
 */
public class FinishPageItemFactory
{

	/**
	 * Returns the super booster guide, then the notification guide, in that order; each call makes
	 * new instances.
	 */
	public static List createGuideItems(Context context, Handler handler)
	{
		List items = new ArrayList();
		SuperBoosterGuideItem boosterGuide = new SuperBoosterGuideItem(context, null, handler);
		NotificationGuideItem notificationGuide = new NotificationGuideItem(context, null, handler);
		items.add(boosterGuide);
		items.add(notificationGuide);
		return items;
	}

	/**
	 * Same as createGuideItems, with a TrashItem between the two guides.
	 */
	public static List createExtendedItems(Context context, Handler handler)
	{
		List items = new ArrayList();
		SuperBoosterGuideItem boosterGuide = new SuperBoosterGuideItem(context, null, handler);
		TrashItem trashGuide = new TrashItem(context, null, handler);
		NotificationGuideItem notificationGuide = new NotificationGuideItem(context, null, handler);
		items.add(boosterGuide);
		items.add(trashGuide);
		items.add(notificationGuide);
		return items;
	}

}
