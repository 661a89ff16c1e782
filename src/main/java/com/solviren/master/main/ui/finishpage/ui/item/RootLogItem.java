/*
 * Summary card of the cleanup, showing cleaned memory as a size and a unit plus the count of
 * killed apps from the page's log bean; tapping it opens the log screen. It is shown only while
 * isAccess15Enabled is false, the opposite of AppListItem, and takes five spans.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.data.FinishPageLogBean;
import com.kingstudio.purify.R;

/**
 * Root log item
 *
 */
public class RootLogItem extends FinishPageItem {
    private final FinishPageLogBean logBean;
    private ViewGroup rootView;

    RootLogItem(Context context, FinishPageDetail viewBean, Handler handler) {
        super(context, viewBean, handler);
        logBean = viewBean.getLogBean();
    }

    @Override
    public boolean shouldShow(FinishPageItemInfo viewInfo, boolean backgroundLoaded) {
        return !AccessSettings.isAccess15Enabled(context);
    }

    @Override
    public int getSpanCount() {
        return 5;
    }

    @Override
    public View getView(Context context,
                        View convertView,
                        ViewGroup parent) {

        // A new view is inflated on every call and convertView is ignored, so the rootView field
        // always holds the latest one.
        rootView = (ViewGroup) inflater.inflate(R.layout.finish_page_list_root_log_item,
                parent, false);


        TextView cleanSize = (TextView) rootView.findViewById(R.id.root_log_item_memory_num);
        TextView cleanUnit = (TextView) rootView.findViewById(R.id.root_log_item_memory_unit);
        TextView killCount = (TextView) rootView.findViewById(R.id.root_log_item_kill_num);

        rootView.setOnClickListener(new LogcatClickListener(this, context));

        // The log bean is read once in the constructor, so these values come from the detail
        // passed in at construction.
        CalculateUtil.SizeAndUnit coffinAreaResult = logBean.getCleanSize();
        cleanSize.setText(coffinAreaResult.mSize);
        cleanUnit.setText(coffinAreaResult.mUnit);
        killCount.setText(String.valueOf(logBean.getAppsKilled()));

        return rootView;
    }

    /**
     * Type 11 is outside the shared guide slot, so acceptItem never rejects this card.
     */
    @Override
    public int getType() {
        return 11;
    }
}
