/*
 * A tab label whose checked flag switches both its text colour and its background drawable between
 * the selected and unselected resources. Its own click handler is a TagViewClickListener holding
 * this view. The listener passed to setOnTagClickListener is kept in a package-visible field and
 * stays null until it is set.
 */
package com.bridera.lockersuit.eventcenter.news.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.bridera.lockersuit.ColorRes;
import com.bridera.lockersuit.DrawableRes;

public class NewsTagView extends TextView {
	
	private boolean checked = false;
	
	public NewsTagView(Context context) {
		this(context, null);
	}

	public NewsTagView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	OnTagClickListener onTagClickListener;
	
	public NewsTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Padding is in raw pixels.
		setPadding(20, 10, 20, 10);
		setGravity(Gravity.CENTER);
		// checked is still false at this point, so every new tag starts with the unselected look.
		updateAppearance();
		
		setOnClickListener(new TagViewClickListener(this));
	}
	
	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

	/**
	 * Redraws even when the value has not changed.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		updateAppearance();
	}
	
	private void updateAppearance() {
		if (checked) {
			setTextColor(getResources().getColor(ColorRes.news_tag_selected_color));
			setBackgroundResource(DrawableRes.locker_news_tag_selected);
		} else {
			setTextColor(getResources().getColor(ColorRes.news_tag_unselected_color));
			setBackgroundResource(DrawableRes.locker_news_tag_unselected);
		}
	}
}
