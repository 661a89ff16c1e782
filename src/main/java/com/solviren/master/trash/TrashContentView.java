/*
 * Builds and updates the junk page's view. It holds a gradient header with size, description, path
 * and progress, an expandable list that shows first the scan adapter and later the result adapter,
 * a clean button bound to the shared state, and a title bar. onItemScanned adds up sizes during
 * the scan and moves the progress bar, which stays at or below 95 until showScanResult sets it to
 * 100 and hides it. showList and showCleanResult decide which adapter the list holds. Clicks go to
 * the callback, so setCallback must run before any click arrives.
 */
package com.solviren.master.trash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.baseui.BaseUiItem;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil.SizeAndUnit;
import com.solviren.master.trash.list.FilteredCategory;
import com.solviren.master.trash.list.TrashCategoryMapper;
import com.solviren.master.trash.list.TrashCount;
import com.solviren.master.trash.list.TrashExpandableAdapter;
import com.solviren.master.trash.list.TrashGroup;
import com.solviren.master.trash.list.TrashProgressStore;
import com.solviren.master.trash.list.TrashScanAdapter;
import com.kingstudio.purify.R;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

import java.util.ArrayList;
import java.util.List;

public class TrashContentView extends BaseUiItem {
    /**
     * Lower bound for the progress value; it rises by 0.5 per item, up to 5, while sizes stay
     * below the stored uncleaned size.
     */
    private float progressStep = 0.0f;
    private TrashCount trashState;
    private Context context;
    private TrashGradientHead gradientHead;
    private TextView totalSizeView;
    private TextView totalUnitView;
    private TextView selectedTipView;
    ExpandableListView listView;
    private TrashButton cleanButton;
    private ViewGroup resultAnchor;
    private TextView descView;
    private TextView pathView;
    private ProgressBar progressBar;

    private IconLoader loader;
    private TrashScanAdapter scanAdapter;
    private TrashExpandableAdapter cleanAdapter;

    /**
     * Set when the header transition starts, so the transition runs only once per view.
     */
    private boolean headShown;
    /**
     * Running total of b for items whose i() is 1 and whose b() is non-zero; it is shown as the
     * header total during the scan.
     */
    private long cleanedSize;
    private float progressValue;

    private View titleBar;
    private View backContainer;
    private ImageView backArrow;
    private TextView titleName;
    /**
     * Running total of b over all items, compared with the stored uncleaned size to estimate
     * progress.
     */
    private long scannedSize;
    /**
     * Package-visible so the click listeners can forward to it; null until setCallback runs.
     */
    TrashContentCallback callback;

    public TrashContentView(TrashCount trashState) {
        this.trashState = trashState;
    }

    public void initView(Context context, ViewGroup container) {
        this.context = context;
        // Because attachToRoot is false, container only supplies layout params and the view is not
        // added to it.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.trash_content_layout, container, false);
        setContentView(contentView);

        listView = (ExpandableListView) findView(R.id.expandable_list_view);
        // Removes the default expand indicator.
        listView.setGroupIndicator(null);

        gradientHead = (TrashGradientHead) findView(R.id.trash_content_layout_head_container);
        resultAnchor = (ViewGroup) findView(R.id.trash_result_anchor);
        cleanButton = (TrashButton) findView(R.id.clean_btn);
        // The button reads the shared state here and again in updateCleanButton.
        cleanButton.bindState(trashState);
        totalSizeView = (TextView) findView(R.id.trash_content_layout_head_num);
        totalUnitView = (TextView) findView(R.id.trash_content_layout_head_unit);
        selectedTipView = (TextView) findView(R.id.trash_content_layout_head_selected_tip);
        descView = (TextView) findView(R.id.trash_content_layout_head_desc);
        pathView = (TextView) findView(R.id.trash_content_layout_head_trash_path);
        progressBar = (ProgressBar) findView(R.id.trash_content_layout_head_progress_bar);

        titleBar = findView(R.id.trash_content_layout_title_bar);
        backContainer = findView(R.id.memory_layer_title_bar_back_container);
        backArrow = (ImageView) findView(R.id.memory_layer_title_bar_back_array);
        titleName = (TextView) findView(R.id.memory_layer_title_bar_name);

        applyTitleColor(getColor(2131427668L));

        // The back arrow and the title name both report a back click.
        backArrow.setOnClickListener(new BackContainerClickListener(this));
        titleName.setOnClickListener(new BackArrowClickListener(this));
        cleanButton.setOnClickListener(new CleanButtonClickListener(this));

        scanAdapter = new TrashScanAdapter(getContext());
        cleanAdapter = new TrashExpandableAdapter(getContext());
        // getLoader returns whatever setLoader stored, so setLoader must run before initView, as
        // TrashCleanPageView does.
        cleanAdapter.setUiListener(getLoader());
    }

    public void resetView() {
        // Clears the header total and the progress floor, while cleanedSize, scannedSize and
        // progressValue keep their values.
        showTotalSize(0L);
        progressStep = 0.0f;
        pathView.setText(R.string.trash_content_layout_head_desc);
    }

    void onItemScanned(CleanItem item) {
        // Only items whose i() is 1 and whose b() is non-zero add to the header total.
        if (item.i() == 1) {
            if (item.b() != 0) {
                cleanedSize += item.b;
                // The first non-zero total starts the header transition.
                if (cleanedSize != 0 && !headShown) {
                    gradientHead.startTransition();
                    headShown = true;
                }

                showTotalSize(cleanedSize);
            }
        }

        scannedSize += item.b;
        long unCleanSize = TrashProgressStore.getUnCleanSize();
        // When the stored size is larger, progress is the scanned share but never below the floor:
        // 300 of 1000 gives 30, while 2 of 1000 with a floor of 1.5 gives 1.5. A stored size of 0
        // never reaches the division.
        if (unCleanSize > scannedSize) {
            progressStep = Math.min(progressStep + 0.5f, 5.0f);
            progressValue = Math.max(100.0f * scannedSize / unCleanSize, progressStep);
        } else {
            // Once the scanned total reaches the stored size, progress grows by 0.25 per item.
            progressValue += 0.25f;
        }

        // Capped at 95, so only showScanResult shows 100.
        progressValue = progressValue > 95.0f ? 95.0f : progressValue;
        progressBar.setProgress((int) progressValue);
    }

    void setHeadDesc(String desc) {
        pathView.setText(desc);
    }

    void showScanResult(FilteredCategory category) {
        // The header shows the selected total, and the description shows the overall total.
        showTotalSize(category.sumMatching(FilteredCategory.FILTER_SELECTED_ALL));
        CalculateUtil.SizeAndUnit size = CalculateUtil
                .toSizeAndUnit(category.sumMatching(FilteredCategory.FILTER_ALL));
        descView.setText(context.getString(R.string.trash_head_total_desc, size.toString()));
        progressBar.setProgress(100);
        progressBar.setVisibility(View.INVISIBLE);
        selectedTipView.setVisibility(View.VISIBLE);
        pathView.setVisibility(View.INVISIBLE);
    }

    void updateCleanButton(FilteredCategory category) {
        long selectedSize = category.sumMatching(FilteredCategory.FILTER_SELECTED_ALL);
        // The state is 5 when nothing is selected and 2 otherwise. The button is rebound and given
        // a size only when something is selected.
        int state = selectedSize == 0 ? 5 : 2;
        trashState.setCount(state);
        if (selectedSize > 0) {
            cleanButton.bindState(trashState);
            cleanButton.setCleanSize(selectedSize);
        }
    }

    private void showTotalSize(long size) {
        CalculateUtil.SizeAndUnit unit = CalculateUtil.toSizeAndUnit(size);
        totalSizeView.setText(unit.mSize);
        totalUnitView.setText(unit.mUnit);
    }

    void showList() {
        cleanButton.setVisibility(View.VISIBLE);
        // A short scan has already ended on its result rows, which stay.
        if (listView.getExpandableListAdapter() == cleanAdapter) {
            return;
        }
        listView.setAdapter(scanAdapter);
        // The rows are animated in on the list's next draw.
        listView.getViewTreeObserver().addOnPreDrawListener(new ListPreDrawListener(this));
    }

    final void animateListIn() {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (child != null) {
                Animation anim = AnimationUtils.loadAnimation(context,
                        R.anim.trash_scanning_list_item_in);
                // Rows start 100 ms apart, so the fourth row starts at 300 ms.
                anim.setStartOffset(i * 100);
                child.startAnimation(anim);
            }
        }
    }

    void animateListOut() {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (child != null) {
                Animation anim = AnimationUtils.loadAnimation(context,
                        R.anim.trash_cleaning_list_item_out);
                // Rows leave 500 ms apart, which matches the 500 ms per row that startClean
                // allows.
                anim.setStartOffset(i * 500L);
                child.startAnimation(anim);
            }
        }
    }

    void showCleanResult(FilteredCategory category, List groups) {
        List types = new ArrayList();
        for (Object obj : groups) {
            TrashGroup group = (TrashGroup) obj;
            // One type per group, in group order, for the category mapper.
            types.add(group.getType());
        }

        TrashCategoryMapper mapper = new TrashCategoryMapper(types);
        cleanAdapter.setData(groups, mapper);
        // Registered before the notify below, so the header and the clean button refresh at once
        // as well as on later changes.
        cleanAdapter.registerDataSetObserver(new ScanResultDataObserver(this, category));
        listView.setAdapter(cleanAdapter);
        cleanAdapter.notifyDataSetChanged();
    }

    void applyTitleColor(int color) {
        // Makes the title bar background transparent and tints the arrow and the title text with
        // the given color.
        titleBar.setBackgroundResource(R.color.transparent);
        backArrow.setColorFilter(color);
        titleName.setText(R.string.trash_content_title);
        titleName.setTextColor(color);
    }

    public void expandFirstGroup() {
        // Does nothing on an empty list.
        if (listView.getCount() > 0) {
            listView.expandGroup(0);
        }
    }

    public int getGroupCount() {
        // Returns the list's row count, or 0 before initView has created the list.
        return listView != null ? listView.getCount() : 0;
    }

    public Context getContext() {
        return context;
    }

    public void setLoader(IconLoader loader) {
        this.loader = loader;
    }

    public IconLoader getLoader() {
        return loader;
    }

    public void setCallback(TrashContentCallback callback) {
        this.callback = callback;
    }

    public ViewGroup getResultAnchor() {
        return resultAnchor;
    }
}
