/*
 * List adapter that draws the page's log entries, reading the page's logs list and label cache
 * directly. getView inflates or recycles a row that holds a LogItemHolder. bindIcons then fills
 * the eight-icon strip for action 5, and bindLogItem sets the time, the action text, and the one
 * or two app labels and icons for the other actions. The row background and time color follow each
 * entry's highlight flag, which onValueChanged and LoadCloudLogsThread set.
 */
package com.solviren.master.main.ui.page;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.uilib.IconListAdapter;
import com.solviren.master.main.puremode.service.log.PureModeLog;
import com.kingstudio.purify.R;

class LogAdapter extends IconListAdapter {
  final KMLogcatPage page;

  LogAdapter(KMLogcatPage kMLogcatPage) {
    this.page = kMLogcatPage;
  }

  @Override
  public int getCount() {
    return this.page.logs.size();
  }

  @Override
  public Object getItem(int position) {
    // Positions past the end of the list return null instead of throwing.
    return (position < this.page.logs.size()) ? this.page.logs.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  @SuppressLint({"InflateParams"})
  public View getView(int position, View convertView, ViewGroup parent) {
    PureModeLog log = null;
    if (position < this.page.logs.size()) {
      log = (PureModeLog) this.page.logs.get(position);
    }

    LogItemHolder holder;
    // New rows look up their child views once and keep them in a LogItemHolder stored as the
    // view's tag; recycled rows reuse that holder.
    if (convertView == null) {
      holder = new LogItemHolder(this.page);
      convertView =
          this.page.inflater.inflate(R.layout.km_logcat_item_view, this.page.listView,
              false);

      holder.timeText = ((TextView) convertView.findViewById(R.id.time_txt));
      holder.dealText = ((TextView) convertView.findViewById(R.id.deal_txt));
      holder.openAutoCleanView = convertView.findViewById(R.id.open_auto_clean);
      holder.notifyCleanView = convertView.findViewById(R.id.notify_clean);
      // Every row shares the page's single listener.
      holder.notifyCleanView.setOnClickListener(this.page.clickListener);
      holder.adCleanView = convertView.findViewById(R.id.ad_clean);

      holder.app1Text = ((TextView) convertView.findViewById(R.id.app1));
      holder.app2Text = ((TextView) convertView.findViewById(R.id.app2));

      holder.iconsContent = convertView.findViewById(R.id.icons_content);
      holder.icons[0] = ((ImageView) convertView.findViewById(R.id.icon1));
      holder.icons[1] = ((ImageView) convertView.findViewById(R.id.icon2));
      holder.icons[2] = ((ImageView) convertView.findViewById(R.id.icon3));
      holder.icons[3] = ((ImageView) convertView.findViewById(R.id.icon4));
      holder.icons[4] = ((ImageView) convertView.findViewById(R.id.icon5));
      holder.icons[5] = ((ImageView) convertView.findViewById(R.id.icon6));
      holder.icons[6] = ((ImageView) convertView.findViewById(R.id.icon7));
      holder.icons[7] = ((ImageView) convertView.findViewById(R.id.icon8));
      holder.moreText = ((TextView) convertView.findViewById(R.id.more_txt));

      convertView.setTag(holder);
    } else {
      holder = (LogItemHolder) convertView.getTag();
    }

    // The order matters. bindIcons first sets visibility across the whole strip; bindLogItem then
    // hides the first two icons and shows them again where its action needs them.
    bindIcons(log, holder);
    bindLogItem(log, holder);

    // Highlighted entries get a distinct background; every other entry gets a color taken from
    // resources.
    if ((log != null) && (log.isHighlighted()))
      convertView.setBackgroundColor(-1);
    else {
      convertView.setBackgroundColor(this.page.getColor(2131427501L));
    }

    return convertView;
  }

  /**
   * Does nothing for a null entry. Labels come only from appLabelCache, so a package that
   * getAppLabel never resolved shows no text.
   */
  private void bindLogItem(PureModeLog info, LogItemHolder holder) {
    if ((info == null) || (holder == null)) {
      return;
    }

    String timeText = info.getTimeText();
    timeText = TextUtils.isEmpty(timeText) ? "" : timeText;
    holder.timeText.setText(timeText);


    // The time text gets a different color only for a highlighted start entry.
    if ((info.isStart()) && (info.isHighlighted()))
      holder.timeText.setTextColor(-17920);
    else {
      holder.timeText.setTextColor(-6971731);
    }

    String[] pkgs = info.getPackages();
    int size = pkgs != null ? pkgs.length : 0;

    String pkgName1 = size > 0 ? (String) this.page.appLabelCache.get(pkgs[0]) : "";
    String pkgName2 = size > 1 ? (String) this.page.appLabelCache.get(pkgs[1]) : "";

    // Resets the parts shared by several actions before each case below shows what it needs.
    holder.iconsContent.setVisibility(View.GONE);
    holder.openAutoCleanView.setVisibility(View.GONE);
    holder.app1Text.setVisibility(View.GONE);
    holder.app2Text.setVisibility(View.GONE);
    holder.icons[0].setVisibility(View.GONE);
    holder.icons[1].setVisibility(View.GONE);

    int action = info.getAction();
    switch (action) {
      case 3:
        holder.dealText.setText(this.page.getString(2131165396L));
        holder.openAutoCleanView.setVisibility(View.VISIBLE);
        holder.notifyCleanView.setVisibility(View.GONE);
        holder.adCleanView.setVisibility(View.GONE);
        break;
      case 4:
        holder.dealText.setText(this.page.getString(2131165398L));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.app1Text.setVisibility(View.VISIBLE);
        holder.app1Text.setText(pkgName1);
        break;
      case 5:
        // Action 5 puts the package count in its text, and its icons come from bindIcons. The
        // first two icons are shown again here only if that many packages exist.
        holder.dealText.setText(this.page.formatString(R.string.logcat_deep_clean, new Object[] {Integer.valueOf(size)}));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.icons[0].setVisibility(size > 0 ? 0 : 8);
        holder.icons[1].setVisibility(size > 1 ? 0 : 8);
        break;
      case 6:
        holder.dealText.setText(this.page.getString(2131165418L));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.app1Text.setVisibility(View.VISIBLE);
        holder.app1Text.setText(pkgName1);
        break;
      case 7:
        holder.dealText.setText(this.page.getString(2131165413L));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.app1Text.setVisibility(View.VISIBLE);
        holder.app1Text.setText(pkgName1);
        break;
      case 8:
        holder.dealText.setText(this.page.getString(2131165414L));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.app1Text.setVisibility(View.VISIBLE);
        holder.app1Text.setText(pkgName1);
        break;
      case 9:
        holder.dealText.setText(this.page.getString(2131165417L));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.app1Text.setVisibility(View.VISIBLE);
        holder.app1Text.setText(pkgName1);
        break;
      case 10:
        holder.dealText.setText(this.page.getString(2131165419L));
        holder.iconsContent.setVisibility(View.VISIBLE);
        holder.app1Text.setVisibility(View.VISIBLE);
        holder.app2Text.setVisibility(View.VISIBLE);
        // Action 10 shows two labels, the first followed by a fixed resource string; a missing
        // first label becomes an empty string.
        holder.app1Text.setText((pkgName1 == null ? "" : pkgName1) + this.page.getString(2131165905L));
        holder.app2Text.setText(pkgName2);
    }

    // Single-app actions load the first package's icon into the first slot. Action 10 loads two
    // icons only when it has at least two packages. loadAppIcon makes each loaded icon visible.
    if ((action == 4) || (action == 6) || (action == 7) || (action == 8)
        || (action == 9)) {
      if (this.page.hasItems(pkgs))
        this.page.loadAppIcon(getLoader(), pkgs[0], holder.icons[0]);
    } else if ((action == 10)
        && (this.page.hasItems(pkgs))
        && (pkgs.length >= 2)) {
      this.page.loadAppIcon(getLoader(), pkgs[0], holder.icons[0]);
      this.page.loadAppIcon(getLoader(), pkgs[1], holder.icons[1]);
    }
  }

  /**
   * Fills the icon strip only for action 5, with one icon per package up to the eight slots, and
   * shows the more text when packages outnumber slots. For example, 11 packages give 8 icons plus
   * the more text, and 3 packages give 3 icons with 5 slots hidden. Any other action hides the
   * whole strip.
   */
  private void bindIcons(PureModeLog info, LogItemHolder holder) {
    if ((info == null) || (holder == null)) {
      return;
    }

    if (info.getAction() != 5) {
      for (int i = 0; i < holder.icons.length; i++) {
        holder.icons[i].setVisibility(View.GONE);
      }
      holder.moreText.setVisibility(View.GONE);
    } else {
      String[] pkgs = info.getPackages();
      if (this.page.hasItems(pkgs)) {
        int size = pkgs.length > holder.icons.length ? holder.icons.length : pkgs.length;
        for (int i = 0; i < holder.icons.length; i++) {
          if (i < size)
            this.page.loadAppIcon(getLoader(), pkgs[i], holder.icons[i]);
          else {
            holder.icons[i].setVisibility(View.GONE);
          }
        }

        if (pkgs.length > holder.icons.length)
          holder.moreText.setVisibility(View.VISIBLE);
        else
          holder.moreText.setVisibility(View.GONE);
      }
    }
  }
}
