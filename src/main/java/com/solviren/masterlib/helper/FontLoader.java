/*
 * Supplies typefaces by style. Style 0 loads the Roboto Thin asset and keeps it behind a weak
 * reference; every other style, and a failed load, falls back to Typeface.DEFAULT.
 */
package com.solviren.masterlib.helper;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.solviren.common.app.KApplication;

import java.lang.ref.WeakReference;

/**
 * 字体加载的工具类
 */
public class FontLoader
{
	/**
	 * Weak, so the font is reused only while something else still holds it; after collection the
	 * next call reads the asset again.
	 */
	private static WeakReference<Typeface> typefaceRef;

	/**
	 * 根据style来得到需要的字形
	 * 
	 * @param style
	 * @return
	 */
	public static Typeface getTypeface(int style)
	{
		Typeface typeface = loadTypeface(style);
		if (typeface == null)
		{
			typeface = Typeface.DEFAULT;
		}

		return typeface;
	}

	/**
	 * 加载 typeface
	 * 
	 * @param type
	 * @return
	 */
	private static Typeface loadTypeface(int type)
	{
		Typeface face = null;
		switch (type)
		{
		case 0:
			if (typefaceRef != null && (face = (Typeface) typefaceRef.get()) != null)
			{
				return face;
			}

			face = null;

			try
			{
				AssetManager assets = KApplication.getAppContext().getAssets();
				face = Typeface.createFromAsset(assets, "fonts/Roboto-Thin.ttf");
			}
			catch (Exception e)
			{
			}
			// A missing or unreadable asset leaves face null, and getTypeface then substitutes the
			// default.
			if (face != null)
			{
				typefaceRef = new WeakReference<Typeface>(face);
				return face;
			}
			break;
		default:
			face = null;
		}

		return face;
	}
}
