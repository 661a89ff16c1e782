/*
 * A page that shows a list of purify-mode log entries next to a curve inside a horizontal
 * scroller. createContentView wires up the views and LogAdapter. Each onResume starts
 * LoadCloudLogsThread, which filters the logs off the UI thread and posts its results to the
 * page's handler. The state shared across these classes is the logs list that LogAdapter renders
 * and the appLabelCache that getAppLabel fills and the adapter reads directly. Taps on curve
 * points come back through onValueChanged, which moves the list highlight and scrolls to it, and
 * horizontal scrolling is passed on to the curve.
 */
package com.solviren.master.main.ui.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.HorizontalScrollViewEx;
import com.solviren.common.uilib.template.HorizontalScrollViewListener;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.solviren.master.main.puremode.service.log.PureModeLog;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class KMLogcatPage extends BasePage implements ValueChangeListener, HorizontalScrollViewListener {
  KMLogcatCurve curve;
  ListView listView;
  HorizontalScrollViewEx scrollView;
  View dataLoadingView;
  View curveView;
  View curveTitleView;
  View noDataView;
  View notCurveDataView;
  View curveLoadingView;

  LayoutInflater inflater;

  /**
   * Entries rendered by LogAdapter; onValueChanged matches them by timestamp and onDestroy empties
   * the list.
   */
  List logs = new ArrayList();
  LogAdapter adapter;
  /**
   * Maps a package name to its shortened app label. Only getAppLabel writes to it, so LogAdapter
   * can show a name only after getAppLabel has resolved that package.
   */
  Hashtable appLabelCache = new Hashtable();

  /**
   * Receives the messages that LoadCloudLogsThread posts with its results.
   */
  LogHandler handler = new LogHandler(this);

  PageTitleBar titleBar = null;

  /**
   * A single listener shared by the notify-clean view of every list row.
   */
  NotifyCleanClickListener clickListener = new NotifyCleanClickListener(this);

  /**
   * Started again on each onResume.
   */
  private ManagedThread loadThread = new LoadCloudLogsThread(this);

  public KMLogcatPage(Context context) {
    super(context);
    initInflater(context);
  }

  @Override
  protected void setData(Object data) {}

  private void initInflater(Context context) {
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public TitleBarConfig createTitleBar() {
    // refreshViews, which createContentView calls, dereferences titleBar, so this method must run
    // before the content view is built.
    this.titleBar =
        new PageTitleBar(getContext(), AppContext.get().getString(R.string.logcat_auto_purify_record));
    this.titleBar.setBackClickListener(new FinishClickListener(this));


    return this.titleBar;
  }

  @Override
  @SuppressLint({"InflateParams"})
  protected View createContentView() {
    View contentView = getLayoutInflater().inflate(R.layout.km_logcat_page, null);

    // The curve reports tapped points back to this page through onValueChanged.
    this.curve = ((KMLogcatCurve) contentView.findViewById(R.id.km_logcat_page));
    this.curve.setIClickPointListener(this);

    this.dataLoadingView = contentView.findViewById(R.id.data_loading);

    this.curveView = contentView.findViewById(R.id.curve_view);
    this.curveTitleView = contentView.findViewById(R.id.curve_title);
    this.noDataView = contentView.findViewById(R.id.no_data);
    this.notCurveDataView = contentView.findViewById(R.id.not_curve_data);

    this.curveLoadingView = contentView.findViewById(R.id.curve_loading);

    this.scrollView = ((HorizontalScrollViewEx) contentView.findViewById(R.id.km_logcat_scroll));
    // Scroll changes come back through onScrollChanged so the curve can follow the scroller.
    this.scrollView.setHorizontalScrollViewListener(this);

    this.listView = ((ListView) contentView.findViewById(R.id.km_logcat_listview));
    this.adapter = new LogAdapter(this);
    // The adapter loads row icons through the page's icon loader.
    this.adapter.setLoader(getIconLoader());
    this.listView.setAdapter(this.adapter);


    refreshViews();

    return contentView;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Reloads the logs every time the page returns to the foreground.
    this.loadThread.startThread();
  }

  /**
   * If the loader, the package name or the icon view is missing, the method only hides the icon
   * (when there is one). Otherwise it shows the icon and loads it, using the default drawable as a
   * placeholder.
   */
  void loadAppIcon(IconLoader iconLoader, String pkgName, ImageView icon) {
    if ((iconLoader == null) || (TextUtils.isEmpty(pkgName)) || (icon == null)) {
      if (icon != null) {
        icon.setVisibility(View.GONE);
      }
      return;
    }

    icon.setVisibility(View.VISIBLE);
    iconLoader.loadIcon(pkgName, icon, AppContext.get().getDrawable(R.drawable.default_icon));
  }

  /**
   * Resolves a package's display label, first from appLabelCache and then from the package
   * manager. It returns an empty string rather than null when nothing is found.
   */
  String getAppLabel(String pkgName) {
    String pkgLabel;
    if (TextUtils.isEmpty(pkgName)) {
      pkgLabel = "";
    } else {
      pkgLabel = (String) this.appLabelCache.get(pkgName);
      if (TextUtils.isEmpty(pkgLabel)) {
        try {
          // A package whose enabled setting is 2 gets no label lookup. Any exception from these
          // calls is swallowed and leaves the label empty.
          int state = SafePackageManager.getInstance().getApplicationEnabledSetting(pkgName);
          if (state != 2) {
            ApplicationInfo appInfo =
                SafePackageManager.getInstance().getApplicationInfo(pkgName, 0);
            pkgLabel = SafePackageManager.getInstance().getApplicationLabel(appInfo).toString();
          }
        } catch (Exception e) {
        }
        // Only non-empty labels are cached, so a failed lookup is retried on the next call. The
        // cache stores the truncateLabel form, while this call returns the label exactly as read.
        if (!TextUtils.isEmpty(pkgLabel)) {
          try {
            this.appLabelCache.put(pkgName, truncateLabel(pkgLabel));
          } catch (Throwable t) {
          }
        }

        if (pkgLabel == null) {
          pkgLabel = "";
        }
      }
    }

    return pkgLabel;
  }

  boolean hasItems(String[] items) {
    return (items != null) && (items.length > 0);
  }

  /**
   * Highlights the log whose timestamp equals start and clears the highlight on the one equal to
   * stop. The scan ends as soon as both have been found.
   */
  @Override
  public void onValueChanged(long start, long stop) {
    int changeCount = 0;

    int pureTime = -1;
    for (int i = 0; i < this.logs.size(); i++) {
      PureModeLog log = (PureModeLog) this.logs.get(i);
      if (log == null) continue;
      if (log.getTimestamp() == start) {
        log.setHighlighted(true);
        changeCount++;

        pureTime = i;
      } else if (log.getTimestamp() == stop) {
        log.setHighlighted(false);
        changeCount++;
      }

      if (changeCount >= 2) {
        break;
      }
    }

    // Rows are redrawn only if a highlight actually changed.
    if (changeCount > 0) {
      this.adapter.notifyDataSetChanged();
    }

    if (pureTime != -1) {
      int firstVisible = this.listView.getFirstVisiblePosition();
      int lastVisible = this.listView.getLastVisiblePosition();
      int num = lastVisible - firstVisible;
      // The threshold is one and a half screens of rows: with rows 10 to 20 visible, num is 10 and
      // threld is 15.
      int threld = (int) (num * 1.5F);
      int rawOffset = pureTime - firstVisible;
      // Jump close to the target first when it is far away, then scroll smoothly.
      if (Math.abs(rawOffset) > threld) {
        // Example: target 40 with rows 10 to 20 visible gives rawOffset 30, which is above 15, so
        // the list jumps to row 25. That leaves it 15 rows short of the target on the side it came
        // from.
        this.listView.setSelection(pureTime + threld * (rawOffset <= 0 ? 1 : -1));
      }

      // For a target below the first visible row, the scroll goal is pushed past it by the visible
      // span minus 2, bringing the rows after the target into view. With rows 10 to 20 visible and
      // target 40, the goal is 48. A target at or above the first visible row is scrolled to
      // directly.
      int nextPos = pureTime > firstVisible ? pureTime + lastVisible - firstVisible - 2
          : pureTime;
      this.listView.smoothScrollToPosition(nextPos);
    }
  }

  @Override
  public void onScrollChanged(HorizontalScrollViewEx view, Canvas unuse) {
    this.curve.setParentScrollX(this.scrollView.getScrollX());
  }

  // Cuts the label to a width of 22, counting CJK characters twice, and appends "..." when cut.
  private static String truncateLabel(String text) {
    if (!TextUtils.isEmpty(text)) {
      StringBuffer lines = new StringBuffer();
      int len = 0;
      char[] chars = text.toCharArray();
      int size = chars.length;
      for (int i = 0; i < size; i++) {
        char c = chars[i];
        if (isCjk(c))
          len += 2;
        else {
          len++;
        }

        // Example: twelve CJK characters reach a width of 24 at the twelfth, so eleven are kept
        // and "..." is appended. A ten-letter Latin label is returned unchanged.
        if (len <= 22)
          lines.append(c);
        else {
          break;
        }
      }

      // Comparing against the input shows whether anything was cut.
      if (!lines.toString().equals(text)) {
        lines.append("...");
      }

      return lines.toString();
    }

    return text;
  }

  /**
   * Besides CJK ideographs, characters in general punctuation, CJK symbols and punctuation, and
   * halfwidth/fullwidth forms also count as double width in truncateLabel.
   */
  public static boolean isCjk(char ch) {
    Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);

    return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
        || (block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
        || (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
        || (block == Character.UnicodeBlock.GENERAL_PUNCTUATION)
        || (block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
        || (block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
  }

  private void refreshViews() {
    // 8 is View.GONE, so this hides the title bar's right-hand control.
    this.titleBar.setRightVisibility(8);

    if (this.adapter != null)
      this.adapter.notifyDataSetChanged();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the curve data, the label cache and the log list when the page is destroyed.
    this.curve.clear();
    this.appLabelCache.clear();
    this.logs.clear();
  }
}
