/*
 * Shows a city's weather as a list of detail rows under a header, with a city label, two setting
 * buttons and an optional ad row, while subclasses supply openSettings, openCitySetting and
 * openAd. The host drives onStart, onResume, onPause and onDestroy. onStart registers with the
 * shared WeatherLoader and builds the rows, bindWeather refreshes them and can start an AdLoader
 * load, and loader callbacks reach the WeatherHandler as messages. The items list, read by
 * DetailAdapter, is changed by binding, ad insertion and row removal.
 */
package com.bridera.lockersuit.weatherInfo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.weather.DataLoaderFactory;
import com.bridera.weather.WeatherLoader;
import com.bridera.weather.listener.BatteryStatusListener;
import com.bridera.lockersuit.DimenRes;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.bg.weather.model.CityWeather;
import com.bridera.lockersuit.bg.weather.model.WeatherData;
import com.bridera.lockersuit.ui.AdListener;
import com.bridera.lockersuit.ui.AdLoader;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.AppSettings;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.StatsReporter;
import com.bridera.lockersuit.weatherInfo.items.AdItem;
import com.bridera.lockersuit.weatherInfo.items.DfItem;
import com.bridera.lockersuit.weatherInfo.items.HeaderItem;
import com.bridera.lockersuit.weatherInfo.items.HumidityItem;
import com.bridera.lockersuit.weatherInfo.items.VisibilityItem;
import com.bridera.lockersuit.weatherInfo.items.WindItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WeatherDetailViewBase extends FrameLayout {

	private ListView detailListView;
	private TextView cityView;
	private ImageView settingIcon;
	WeatherLoader weatherManager;
	Context context;
	/**
	 * Raw list of DetailItem rows read by DetailAdapter: the four detail rows built by the first
	 * bindWeather, then at most one ad row appended by adListener.
	 */
	List items = new ArrayList();
	DetailAdapter adapter;
	/**
	 * Set by onDestroy; the city setting click returns early once it is true.
	 */
	boolean destroyed = false;
	private HeaderItem headerItem;
	int contentHeight = 0;
	private long resumeTime;
	AdLoader adLoader;

	public WeatherDetailViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		// Field initializers run after super() and before initView, so weatherListener, adListener
		// and handler already exist when initView registers or uses them.
		initView(context);
	}

	public WeatherDetailViewBase(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public WeatherDetailViewBase(final Context context) {
		super(context);
		initView(context);
	}

	private void initView(final Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(LayoutIds.weather_info_detail, this);
		// getDimension returns pixels as a float and the cast truncates, e.g. 120.75 becomes 120.
		contentHeight = (int)context.getResources().getDimension(DimenRes.weahter_deatil_content_height);
		weatherManager = DataLoaderFactory.getInstance(context);
		weatherManager.addListener(weatherListener);

		int width = ScreenUtils.getWidth(context);
		adLoader = new AdLoader(this.context, width, GlobalConfig.getAdMobUnit().adUnitId, GlobalConfig.getMopubAdUnit(context).adUnitId, "Weather", LayoutIds.weather_info_ad_item, adListener);
		cityView = (TextView)findViewById(IdRes.city_tv);
		findViewById(IdRes.city_setting_icon).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Clicks are ignored after onDestroy and while no row holds data.
				if (destroyed || !hasActiveItem()) {
					return;
				}
				openCitySetting();
			}
		});
		settingIcon = (ImageView)findViewById(IdRes.setting_icon);
		settingIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openSettings();
			}
		});

	}

	// Ads are shown only in mode 2 when not disabled or opted out and the view count threshold is reached.
	private boolean shouldShowAd() {
		if (AppSettings.getInstance(GlobalConfig.getContext()).isEnabled() || MainPageManager.getInstance().getMode() != 2) {
			return false;
		}
		PreferenceHelper.getInstance();
		if (PreferenceHelper.isOptedIn()) {
			return false;
		}
		// Period 0 needs a count of 2 and any other period below 4 needs 5: period 0 with count 3
		// gives true, period 2 with count 4 gives false, period 5 with any count gives false.
		int type = AppSettings.getInstance(GlobalConfig.getContext()).getPeriod();
		if (type == 0 && AppSettings.getInstance(GlobalConfig.getContext()).getCount() >= 2) {
			return true;
		} else if (type < 4 && AppSettings.getInstance(GlobalConfig.getContext()).getCount() >= 5) {
			return true;
		}
		return false;
	}

	/**
	 * Forwards loader results to handler as message 1 for WeatherData and message 2 for
	 * WeatherError; any other container type is dropped.
	 */
	private BatteryStatusListener weatherListener = new BatteryStatusListener() {

		@Override
		public void onUpdateBatteryStatus(final IDataContainer data) {
			if (data instanceof WeatherData) {
				handler.sendMessage(handler.obtainMessage(1, data));
			} else if (data instanceof WeatherError) {
				handler.sendMessage(handler.obtainMessage(2, data));
			}
		}

	};

	Handler handler = new WeatherHandler(this);
	private AdListener adListener = new AdListener() {

		@Override
		public void onAdClicked() {
			openAd();
		}

		@Override
		public void onAdLoaded(final boolean success) {
			// A failed load removes any ad row already shown rather than leaving it in the list.
			if (!success) {
				if (hasAdItem()) {
					removeAdItem();
				}
				return;
			}
			if (shouldShowAd()) {
				// Only when some row holds data is the view count reset, the ad row appended and
				// the stat reported; hasAdItem keeps a second ad row from being added.
				if (hasActiveItem()) {
					AppSettings.getInstance(context).resetCount();
					if (!hasAdItem()) {
						items.add(new DetailItem(WeatherDetailViewBase.this, "", new AdItem()));
						adapter.notifyDataSetChanged();
					}
					StatsReporter.report(397530, (String[])null, false);
				}
			} else if (hasAdItem()) {
				removeAdItem();
			}
		}

	};

	private long lastUpdateTime = 0;

	private BatteryStatusListener startListener;

	/**
	 * The first call, whatever data and isManual are, finds the list, builds four rows and the
	 * header from data (null when called from onStart) and sets the adapter; only later calls
	 * rebind and, when isManual, record the time and start an ad load.
	 */
	void bindWeather(final CityWeather data, final boolean isManual) {
		if (detailListView == null) {
			detailListView = (ListView)findViewById(IdRes.detail_listView);
			items.add(new DetailItem(this, getContext().getResources().getString(StringIds.title_df), new DfItem(data)));
			items.add(new DetailItem(this, getContext().getResources().getString(StringIds.title_humidity), new HumidityItem(data)));
			items.add(new DetailItem(this, GlobalConfig.getContext().getResources().getString(StringIds.weather_detail_visibility_title),
					new VisibilityItem(data)));
			items.add(new DetailItem(this, GlobalConfig.getContext().getResources().getString(StringIds.title_wind), new WindItem(data)));
			adapter = new DetailAdapter(this);
			headerItem = new HeaderItem(data);
			// The header is added before setAdapter, which older ListView versions require.
			detailListView.addHeaderView(headerItem.getView());
			detailListView.setAdapter(adapter);
		} else {
			if (data != null) {
				// Every row, the ad row included, is rebound; null data leaves the rows and the
				// header as they were.
				for (Iterator iterator = items.iterator(); iterator.hasNext();) {
					DetailItem detailItem = (DetailItem)iterator.next();
					detailItem.detail.bind(data);
				}
				headerItem.bind(data);
			}
			if (isManual) {
				lastUpdateTime = System.currentTimeMillis();
				adLoader.load();
				StatsReporter.report(397538, null, false);
			}
		}
		if (data != null) {
			cityView.setText(data.getCity());
		}

	}

	/**
	 * True once any row reports data; this gates the city setting click, ad insertion and the
	 * reload in onResume.
	 */
	private boolean hasActiveItem() {
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			DetailItem detailItem = (DetailItem)iterator.next();
			if (detailItem.detail.hasData()) {
				return true;
			}
		}
		return false;
	}

	public abstract void openSettings();

	public abstract void openCitySetting();

	public abstract void openAd();

	/** Loads the chosen city's weather again; the rows follow when it comes. */
	public void refreshWeather() {
		weatherManager.load(null);
	}

	public void onResume() {
		resumeTime = System.currentTimeMillis();
		// With no data yet this calls bindWeather with isManual true, which after the first build
		// rebinds nothing but starts an ad load.
		if (!hasActiveItem()) {
			bindWeather(null, true);
		}

		StatsReporter.report(397516, null, false);
		StatsReporter.report(397532, null, false);
		if (MainPageManager.getInstance().getMode() == 1) {
			StatsReporter.report(397579, null, false);
		}
		handler.sendEmptyMessage(3);
	}

	public void onPause() {
		// Reports the visible span as resume and pause timestamps; resumeTime is zeroed below so
		// onDestroy does not report the same span again.
		StatsReporter.report(397559, new String[] {resumeTime + "", System.currentTimeMillis() + "", "1" }, false);
		lastUpdateTime = System.currentTimeMillis();
		if (System.currentTimeMillis() - lastUpdateTime > 2 * 60 * 1000) {
			removeDismissedItem();
		}
		resumeTime = 0;
	}

	/**
	 * Needs a prior bindWeather, because headerItem is created only there; rows are emptied by
	 * binding null but stay in the list.
	 */
	public void clearData() {
		cityView.setText("");
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			DetailItem detailItem = (DetailItem)iterator.next();
			detailItem.detail.bind(null);
		}
		headerItem.bind(null);
	}

	/**
	 * Removes only the first ad row found and notifies the adapter once; break ends the walk right
	 * after iterator.remove.
	 */
	final void removeAdItem() {
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			DetailItem detailItem = (DetailItem)iterator.next();
			if (detailItem.detail instanceof AdItem) {
				iterator.remove();
				adapter.notifyDataSetChanged();
				break;
			}
		}

	}

	final boolean hasAdItem() {
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			DetailItem detailItem = (DetailItem)iterator.next();
			if (detailItem.detail instanceof AdItem) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the first row whose detail reports data, so at most one row per call.
	 */
	final void removeDismissedItem() {
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			DetailItem detailItem = (DetailItem)iterator.next();
			if (detailItem.detail.hasData()) {
				iterator.remove();
				adapter.notifyDataSetChanged();
				break;
			}
		}

	}

	public void onStart() {
		weatherManager.start();
		// On the first start this builds the empty rows; later it does nothing, as data is null
		// and isManual is false.
		bindWeather(null, false);
		// A listener from an earlier onStart is removed before the new empty one is added, so
		// repeated starts keep exactly one startListener registered.
		if (startListener != null) {
			weatherManager.removeListener(startListener);
		}
		startListener = new BatteryStatusListener() {

			@Override
			public void onUpdateBatteryStatus(final IDataContainer data) {
			}
		};
		weatherManager.addListener(startListener);
	}

	public void onDestroy() {
		// A positive resumeTime means onPause did not run after the last onResume, so the span is
		// reported here.
		if (resumeTime > 0) {
			StatsReporter.report(397559, new String[] {resumeTime + "", System.currentTimeMillis() + "", "1" }, false);
		}
		destroyed = true;
		// Dropping queued messages keeps WeatherHandler from acting on this view after destroy.
		handler.removeCallbacksAndMessages(null);
		adLoader.destroy();
		weatherManager.removeListener(weatherListener);
		if (startListener != null) {
			weatherManager.removeListener(startListener);
		}
	}

}
