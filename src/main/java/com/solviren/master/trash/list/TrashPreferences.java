/*
 * Process-wide holder for trash-cleaning preferences. It stores when the cleaning rules were last
 * updated and which language they were fetched in, both in the global preferences. It also keeps a
 * separate "trash_app_cache" preference file that maps each package name to the time it was last
 * marked. Each preference file has one editor, created in the constructor and reused by every
 * write.
 */
package com.solviren.master.trash.list;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

import java.util.List;
import java.util.Map;

/**
 * 
 * 垃圾清理相关的偏好设置
 *
 */
public class TrashPreferences {
	/**
	 * volatile makes the double-checked creation in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile TrashPreferences instance;

	private final SharedPreferences prefs;
	/**
	 * This editor is shared by every call, so writes from different threads go into the same
	 * pending edit until commit.
	 */
	private final SharedPreferences.Editor prefsEditor;
	private final SharedPreferences cachePrefs;
	private final SharedPreferences.Editor cacheEditor;


	private TrashPreferences() {
		prefs = GlobalPrefs.getPrefs();
		prefsEditor = prefs.edit();

		cachePrefs = FileStorage.getSharedPreferences(KApplication.getContext(),"trash_app_cache");
		cacheEditor = cachePrefs.edit();
	}


	/**
	 * The lock is taken only while the instance is still null; after that the call returns the
	 * field without synchronizing.
	 */
	public static TrashPreferences getInstance() {
		if(instance == null) {
			synchronized (TrashPreferences.class) {
				if(instance == null) {
					instance = new TrashPreferences();
				}
			}
		}

		return instance;
	}


	/**
	 * 获取垃圾清理规则的上次更新时间
	 * @return 毫秒时间值
	 */
	private long getRulesUpdateMillis() {
		return prefs.getLong("trash_rules_update_millis", 0);
	}


	/**
	 * 标识垃圾清理规则已经更新
	 */
	public void markRulesUpdated() {
		prefsEditor.putLong("trash_rules_update_millis", System.currentTimeMillis());
		prefsEditor.commit();
	}


	/**
	 * 垃圾清理规则是否过期
	 * 
	 * @return true 垃圾规则过期
	 */
	public boolean isRulesStale() {
		long lastUpdateMillis = getRulesUpdateMillis();

		// The absolute value also treats a clock set backwards as elapsed time. A time never
		// recorded reads as 0, so the rules count as stale until markRulesUpdated runs. The limit
		// is 14 × 86,400,000 = 1,209,600,000 ms.
		long timeInterval = Math.abs(
				System.currentTimeMillis() - lastUpdateMillis);

		//14 days
		return timeInterval > 14*24*3600*1000L;
	}


	public String getLanguage() {
		return prefs.getString("trash_language", "");
	}

	public void setLanguage(String lang) {
		prefsEditor.putString("trash_language", lang);
		prefsEditor.commit();
	}

	/**
	 * Returns the mapped system language when no language is stored or when the stored one differs
	 * from it. It returns null when the two already match. Example: stored "en" with system "zh"
	 * returns "zh".
	 */
	public String resolveLanguage() {
		String curLang = getLanguage();
		String sysLang = getSystemLanguage();

		String prefLang;
		if(TextUtils.isEmpty(curLang) || !TextUtils.equals(curLang, sysLang)) {
			prefLang = sysLang;
		}else{
			// same
			prefLang = null;
		}

		return prefLang;
	}

	/**
	 * Collapses the system language to one of three values: "zh" and "hi" pass through, and
	 * everything else, including null, becomes "en".
	 */
	private String getSystemLanguage() {
		String lang = LocaleManager.getInstance().getLanguage2();

		String prefLang;
		if(TextUtils.equals(lang, "zh")) {
			prefLang = "zh";
		}else if(TextUtils.equals(lang, "hi")) {
			prefLang = "hi";
		}else{
			prefLang = "en";
		}

		return prefLang;
	}


	/**
	 * Only items with check state 1 are stamped with the current time under their package name,
	 * and a repeated package keeps the latest stamp. The file is committed once, and only when at
	 * least one stamp was written. Null or empty input returns false.
	 */
	public boolean markAppsUsed(List items) {
		boolean marked = false;
		if(items != null && !items.isEmpty()) {
			for(Object item : items) {
				CleanItem cleanItem = (CleanItem) item;
				if(cleanItem.getCheckState() == 1) {
					String pkg = cleanItem.getPackageName();
					long now = System.currentTimeMillis();
					cacheEditor.putLong(pkg, now);
					marked = true;
				}
			}

			if(marked) {
				cacheEditor.commit();
			}
		}

		return marked;
	}

	public Map getAllCacheTimes() {
		return cachePrefs.getAll();
	}

	/**
	 * The map argument is expected to come from getAllCacheTimes, and its values must be Long for
	 * the cast below.
	 */
	public boolean isCacheExpired(Map cachePrefs, String pkg) {
		if(cachePrefs == null || cachePrefs.isEmpty()) {
			return true;
		}

		// A package that was never marked counts as expired.
		Long dateTime = (Long) cachePrefs.get(pkg);
		if(dateTime == null) {
			return true;
		}

		long now = System.currentTimeMillis();
		long interval = Math.abs(now - dateTime.longValue());
		// The window is 300,000 ms, which is five minutes; a stamp from three minutes ago is not
		// expired, and the absolute value treats a stamp from the future the same way.
		if(interval > 300000L) {
			return true;
		}

		return false;
	}
}
