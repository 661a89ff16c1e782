/*
 * Helpers that build string keys from a record's id, tag and package, optionally with its post
 * time. Others pick an icon for a notification, test its flags and inflated views, choose which
 * RemoteViews to display, and turn a record into a NotificationBean. View checks inflate a
 * RemoteViews with the application context and walk the resulting tree depth-first. Group ids
 * handed out by createBean come from a static tag-to-id map and counter that persist across calls
 * until clear() resets them. Several methods catch Throwable and return null or false instead of
 * throwing.
 */
package com.solviren.masterlib.helper;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.beans.NotificationBeanBuilder;
import com.solviren.masterlib.notifyclean.util.NotificationViewParser;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerFactory;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.NotificationViewFactory;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyManager;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 关于通知的工具类
 */
public class NotificationUtils
{
	/**
	 * Orders NotificationRecord instances by their timestamped keys. compare casts both arguments,
	 * so any other element type throws ClassCastException.
	 */
	public static Comparator comparator;

	static
	{
		comparator = new NotificationRecordComparator();
	}

	/**
	 * 通过bean返回键值.
	 * 
	 * @param bean
	 * @return
	 */
	public static final String getKeyFromBean(NotificationBean bean)
	{
		String result = null;

		// A null bean, or a bean without a record, gives null.
		NotificationRecord notification = bean != null ? bean.getRecord() : null;

		return notification != null ? getKey(notification) : result;
	}

	/**
	 * 通过通知拿到键值存放表
	 * 
	 * @param notification
	 * @return
	 */
	public static final String getKey(NotificationRecord notification)
	{
		return notification == null ? null : buildKey(notification.id, notification.tag, notification.packageName);
	}

	/**
	 * 通过id, 与包名拿到键值
	 * 
	 * @param id
	 * @param tag
	 * @param packageName
	 * @return
	 */
	private static final String buildKey(int id, String tag, String packageName)
	{
		// Plain concatenation, so a null tag becomes the text null: id 5, tag null and package
		// com.a give 5;null;com.a.
		return id + ";" + tag + ";" + packageName;
	}

	/**
	 * 带时间戳的键值
	 * 
	 * @param bean
	 * @return
	 */
	public static final String getKeyWithTimeFromBean(NotificationBean bean)
	{
		String result = null;

		NotificationRecord notification = bean != null ? bean.getRecord() : null;

		return notification != null ? getKeyWithTime(notification) : result;
	}

	/**
	 * 求出带时间戳的键值
	 * 
	 * @param notification
	 * @return
	 */
	public static final String getKeyWithTime(NotificationRecord notification)
	{
		// Appends the post time so repeated posts with one id, tag and package get distinct keys,
		// e.g. 5;null;com.a;1000. A null record, or one with no notification, gives an empty
		// string rather than null.
		return notification == null || notification.notification == null ? "" : buildKey(notification.id, notification.tag, notification.packageName) + ";" + notification.notification.when;
	}

	/**
	 * 递归查找view中第一个图标的Bitmap
	 * 
	 * @param view
	 * @return
	 */
	public static final Bitmap findIconBitmap(View view)
	{
		Bitmap bitmap = null;
		if (view == null)
			return bitmap;
		// The search is depth-first in child order. An ImageView whose drawable cannot be
		// converted gives null, and the search moves on to the next sibling.
		if (view instanceof ImageView)
		{
			Drawable drawable = ((ImageView) view).getDrawable();
			if (drawable != null)
			{
				bitmap = BitmapUtils.drawableToBitmap(drawable);
			}
		}
		else if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			int count = group.getChildCount();
			for (int i = 0; i < count; i++)
			{
				bitmap = findIconBitmap(group.getChildAt(i));
				if (bitmap != null)
					return bitmap;
			}
		}

		return bitmap;
	}

	/**
	 * 获得通知的 图标
	 * 
	 * @param packageName
	 * @param notification
	 * @return
	 */
	public static final Bitmap getNotificationIcon(String packageName, Notification notification)
	{
		// 将位图返回给调用者
		Bitmap bitmap = null;

		if (notification != null)
		{
			// The extras icon keys exist only from KitKat, so older releases go straight to the
			// inflated view. The large icon is preferred over the small one.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			{
				Bundle bundle = notification.extras;
				// 得到largeIcon
				bitmap = BitmapUtils.getLargeIcon(bundle);
				// 得到smallIcon
				if (bitmap == null)
					bitmap = BitmapUtils.getSmallIcon(bundle);
			}
			if (bitmap == null)
			{
				// 还拿不到, 直接从消息里拿.
				try
				{
					// Inflates the content view with this app's context and takes the first image
					// found in it. A null contentView or any inflation error is swallowed, and the
					// next fallback is used.
					View icon = notification.contentView.apply(AppContextHolder.getContext(), null);
					if (icon != null)
					{
						bitmap = findIconBitmap(icon);
					}
				}
				catch (Throwable e)
				{
				}
			}

			if (bitmap == null)
			{
				// The app icon is the last resort and may still be null, e.g. for an empty package
				// name. A null notification returns null without trying any source.
				bitmap = BitmapUtils.getAppIcon(packageName);
			}
		}
		return bitmap;
	}

	/**
	 * 判断是否是ongoing的通知
	 * 
	 * @param bean
	 * @return
	 */
	public static boolean isOngoingFromBean(NotificationBean bean)
	{
		return bean != null ? isOngoing(bean.getRecord()) : false;
	}

	/**
	 * 是否是常驻
	 * 
	 * @param notification
	 * @return
	 */
	public static boolean isOngoing(NotificationRecord notification)
	{
		boolean result = false;

		try
		{
			// && binds tighter than ||, so the test reads as (record present and ongoing) or
			// no-clear. A null record, or a record with a null notification, makes a dereference
			// throw, and the catch returns false.
			if (notification != null && (notification.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0 || (notification.notification.flags & Notification.FLAG_NO_CLEAR) != 0)
			{
				result = true;
			}
		}
		catch (Throwable e)
		{
			result = false;
		}
		return result;
	}

	/**
	 * 计算通知是否有效响应的交互view
	 * 
	 * @param notification
	 * @return
	 */
	public static final boolean hasInteractiveViews(Notification notification)
	{
		boolean result = false;
		try
		{
			RemoteViews views = notification.contentView;
			if (views != null)
			{
				View view = views.apply(AppContextHolder.getContext(), null);
				// Any exception, including a null notification or a failed inflation, gives false.
				result = hasInteractiveView(0, view);
			}
		}
		catch (Throwable e)
		{
			result = false;
		}
		return result;
	}

	/**
	 * 是否存在能够响应的view
	 * 
	 * @param count
	 * @param view
	 * @return 是否存在
	 */
	private static final boolean hasInteractiveView(int count, View view)
	{
		boolean result = false;
		if (view != null)
		{
			// Button and ImageButton count at once. ImageButton must be tested before ImageView,
			// which it extends, or it would fall into the image branch.
			if (view instanceof Button)
			{// 如果有按钮, 就直接返回true
				result = true;
			}
			else if (view instanceof ImageButton)
			{
				result = true;
			}
			else if (view instanceof ImageView)
			{// 有大图标
				count = ((ImageView) view).getDrawable() != null ? count + 1 : count;
				if (count >= 2)
				{
					result = true;
				}
			}
			else if (view instanceof ViewGroup)
			{
				ViewGroup group = (ViewGroup) view;
				int childCount = group.getChildCount();

				for (int i = 0; i < childCount; i++)
				{
					// Returns on the first interactive descendant, searching depth-first.
					if (hasInteractiveView(count, group.getChildAt(i)))
					{
						return true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 通过工厂拿到notification的view
	 * 
	 * @param notification
	 * @return
	 */
	public static final RemoteViews getNotificationView(Notification notification)
	{
		RemoteViews remoteViews = null;
		if (notification == null)
			return remoteViews;
		try
		{
			// The first choice is a view built by the handler registered with NotifyManager. A
			// missing handler or factory, a null view, or any exception moves on to the
			// notification's own views.
			NotifyManager manager = NotifyManager.getInstance();
			HandlerFactory service = manager.getHandler();
			if (service != null)
			{
				NotificationViewFactory factory = service.createViewFactory();
				remoteViews = factory != null ? factory.createView(notification) : null;
				if (remoteViews != null)
					return remoteViews;
			}
		}
		catch (Throwable e)
		{
			remoteViews = null;
		}

		try
		{
			// 如果工厂拿不到, 则从系统尝试拿
			remoteViews = notification.contentView;
			// 先检查contentView是否存在干货, 再检查bigContentView 是否存在干货.
			if (remoteViews != null && hasContentView(remoteViews.apply(AppContextHolder.getContext(), null)))
			{
				return remoteViews;
			}

			// bigContentView exists only from API 16, and it is used only when the normal view
			// shows no image or text.
			if (Build.VERSION.SDK_INT >= 16)
			{
				remoteViews = notification.bigContentView;
				if (remoteViews != null && hasContentView(remoteViews.apply(AppContextHolder.getContext(), null)))
				{
					return remoteViews;
				}
			}
		}
		catch (Throwable e)
		{
		}

		// When no view carries content, or after an exception, contentView is still returned; it
		// may be null or empty.
		remoteViews = notification.contentView;

		return remoteViews;
	}

	/**
	 * 是否有内容干货
	 * 
	 * @param view
	 * @return
	 */
	private static final boolean hasContentView(View view)
	{
		boolean result = false;

		if (view != null)
		{
			// Any ImageView with a drawable, or TextView with non-empty text, counts as content.
			// Buttons are TextViews, so a labelled button alone counts.
			if (view instanceof ImageView)
			{
				result = ((ImageView) view).getDrawable() != null ? true : false;
			}
			else if (view instanceof TextView)
			{
				result = !TextUtils.isEmpty(((TextView) view).getText()) ? true : false;
			}
			else if (view instanceof ViewGroup)
			{
				ViewGroup group = (ViewGroup) view;
				int childCount = group.getChildCount();
				for (int i = 0; i < childCount; i++)
				{
					if (hasContentView(group.getChildAt(i)))
					{
						return true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Maps a tag, null included, to the group id given out by createBean; entries persist across
	 * calls until clear().
	 */
	private static HashMap cache = new HashMap();

	public static final void clear()
	{
		// Resets the map and the counter together, so ids restart at 0 and a tag seen again after
		// clear may get a different id.
		cache.clear();
		counter = 0;
	}

	/**
	 * The next group id to hand out; only createBean increments it.
	 */
	private static int counter = 0;

	/**
	 * 转化成对应的bean
	 * 
	 * @param grouped
	 * @param context
	 * @param notificationRecord
	 * @return
	 */
	public static NotificationBean createBean(boolean grouped, Context context, NotificationRecord notificationRecord)
	{
		// A missing record or notification gives null.
		Notification notification = notificationRecord != null ? notificationRecord.notification : null;
		if (notification == null)
		{
			return null;
		}

		// With grouped false the group id is always 0. With grouped true, every record with the same tag
		// shares one id, e.g. tags a, b, a get 0, 1, 0. A null tag is a valid HashMap key and gets
		// an id too.
		int id = 0;
		if (grouped)
		{
			Integer cachedId = (Integer) cache.get(notificationRecord.tag);
			if (cachedId == null)
			{
				id = counter++;
				cache.put(notificationRecord.tag, Integer.valueOf(id));
			}
			else
			{
				id = cachedId.intValue();
			}
		}

		// Ongoing notifications, and all notifications before KitKat, skip the extras and are
		// parsed from their views.
		boolean ongoing = isOngoing(notificationRecord);
		if (!ongoing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// Any exception while reading the extras falls through to the view parsing below.
			try
			{
				String content;
				Bundle extras = notification.extras;
				// The title falls back to the big title. The text falls back to the info text,
				// then to the summary text.
				CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
				if (title == null)
					title = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);

				CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
				if (text == null)
					text = extras.getCharSequence(Notification.EXTRA_INFO_TEXT);

				if (text == null)
					text = extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);

				String titleText = title != null ? String.valueOf(title) : null;
				String textText = text != null ? String.valueOf(text) : null;

				// Proceeds only if the title or the text is non-empty; when both are empty, the
				// notification is parsed from its views.
				if (!(TextUtils.isEmpty(titleText) && TextUtils.isEmpty(textText)))
				{

					// With a title present, the text becomes the content. With no title but some
					// text, the text is promoted to title and a placeholder string becomes the
					// content: an empty title with text Hi gives title Hi plus the placeholder.
					if (!TextUtils.isEmpty(titleText) || TextUtils.isEmpty(textText))
					{
						content = textText;
					}
					else
					{
						// 没有标题时, 正文作为标题
						content = AppContext.getResources().getString(StringRes.notify_center_click_to_see);
						titleText = textText;
					}

					// Covers a title with no text, e.g. title Mail with null text gets the
					// placeholder as content.
					if (TextUtils.isEmpty(content))
					{
						content = AppContext.getResources().getString(StringRes.notify_center_click_to_see);
					}

					// Beans built here are unchecked, carry the post time and the group id, and
					// are marked not ongoing, since only non-ongoing records reach this point.
					return new NotificationBeanBuilder(notificationRecord.tag).setTitle(titleText).setContent(content).setTime(notificationRecord.notification.when).setRecord(notificationRecord).setChecked(false).setGroupId(id)
							.setOngoing(ongoing).build();
				}
			}
			catch (Throwable e)
			{
			}
		}

		// The group id computed above replaces whatever the parser set, so both paths give the
		// same grouping.
		NotificationBean entity = NotificationViewParser.parseNotification(false, context, notificationRecord);
		entity.setGroupId(id);

		return entity;
	}
}
