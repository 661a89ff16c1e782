/*
 * List adapter for the notification center with four row types taken from
 * NotificationBean.getType(): 0 is a title row, 1 is rendered from the notification's RemoteViews,
 * 2 shows title, time, content and icon, and 3 is a trash row. The same List is passed to the
 * superclass and kept as items, and a positions map from bean to index supplies item ids; add,
 * remove, setItems and clear update both, and rebuildIndex renumbers the map. Clicks, long clicks
 * and trash taps go through small listener classes to callbacks set by the owner, while swipe
 * handling comes from SwipeDismissHelper. Icons come from NotificationIconCache, and
 * ImageLoadCallback patches rows when late icons arrive.
 */
package com.solviren.masterlib.notifycenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solviren.common.animation.util.AnimationUtils;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.helper.NotificationIconCache;
import com.solviren.masterlib.helper.NotificationUtils;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.notifyclean.ui.WrapperLayoutEx;
import com.solviren.masterlib.notifyclean.ui.adapter.NCListAdapter;
import com.solviren.masterlib.notifycenter.service.NotifyCenterDealListener;
import com.solviren.masterlib.notifycenter.ui.notification.NotifyCenterListLayout;
import com.solviren.masterlib.notifycenter.ui.notification.SwipeDismissHelper;
import com.solviren.masterlib.notifycenter.ui.notification.TrashIcon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NotifyCenterAdapter extends NCListAdapter {
    private Context context;
    ItemClickCallback clickCallback;
    ItemLongClickCallback longClickCallback;
    /**
     * Maps each bean to an index for getItemId. Only rebuildIndex and setItems renumber it, so
     * after removeItem the other entries keep their old numbers; for example, removing index 0 of
     * three beans leaves the rest at 1 and 2 until rebuildIndex runs.
     */
    private HashMap positions;
    private List items;
    private NotificationIconCache iconCache;
    private LayoutInflater inflater;
    NotifyCenterListLayout listLayout;
    SwipeDismissHelper swipeHelper;
    /**
     * 24-hour "HH:mm" in Locale.US, so 14:05 local time renders as "14:05". SimpleDateFormat is
     * not thread-safe, and here it is used only while binding rows.
     */
    SimpleDateFormat timeFormat;
    TrashActionCallback trashCallback;

    /**
     * The overrides route through addItem and removeItem so the positions map stays in step; an
     * object that is not a NotificationBean throws ClassCastException here.
     */
    @Override
    public void add(Object object) {
        addItem((NotificationBean) object);
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public void remove(Object object) {
        removeItem((NotificationBean) object);
    }

    /**
     * Indexes the initial list in order; a bean that appears twice keeps the later index, because
     * the map is keyed by the bean.
     */
    public NotifyCenterAdapter(Context context, List list, SwipeDismissHelper swipeDismissHelper) {
        super(context, 0, list);
        this.positions = new HashMap();
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        this.context = context;
        this.items = list;
        this.swipeHelper = swipeDismissHelper;
        this.inflater = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            this.positions.put(list.get(i), Integer.valueOf(i));
        }
        this.iconCache = new NotificationIconCache();
    }

    public void setListLayout(NotifyCenterListLayout notifyCenterListLayout) {
        this.listLayout = notifyCenterListLayout;
    }

    public NotificationIconCache getIconCache() {
        return this.iconCache;
    }

    public void setClickCallback(ItemClickCallback itemClickCallback) {
        this.clickCallback = itemClickCallback;
    }

    public void setLongClickCallback(ItemLongClickCallback itemLongClickCallback) {
        this.longClickCallback = itemLongClickCallback;
    }

    public void setTrashCallback(TrashActionCallback trashActionCallback) {
        this.trashCallback = trashActionCallback;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    public void removeItem(NotificationBean notificationBean) {
        if (notificationBean != null) {
            super.remove(notificationBean);
            this.positions.remove(notificationBean);
        }
    }

    public void addItem(NotificationBean notificationBean) {
        if (notificationBean != null) {
            super.add(notificationBean);
            // Assumes super.add appended to the shared items list, so with three items before the
            // call the new bean is recorded at 3.
            this.positions.put(notificationBean, Integer.valueOf(this.items.size() - 1));
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Resets a revealed swipe row before the rows are rebound, because the revealed row may
        // now hold different data.
        if (this.swipeHelper != null && this.swipeHelper.isRevealed()) {
            this.swipeHelper.resetPosition();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public void rebuildIndex() {
        this.positions.clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.positions.put(this.items.get(i), Integer.valueOf(i));
        }
    }

    /**
     * A null list clears everything without notifying. Otherwise the new elements are copied into
     * the existing items list rather than adopted, and observers are notified once.
     */
    public void setItems(List list) {
        super.clear();
        this.positions.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                this.positions.put(list.get(i), Integer.valueOf(i));
                this.items.add(list.get(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        super.clear();
        this.positions.clear();
    }

    /**
     * Returns -1 for a position with no bean; otherwise the mapped index, falling back to the
     * position when the bean is not in the map.
     */
    @Override
    public long getItemId(int position) {
        NotificationBean bean = getBean(position);
        if (bean == null) {
            return -1;
        }
        Integer num = (Integer) this.positions.get(bean);
        if (num != null) {
            return num.intValue();
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        NotificationBean bean = getBean(position);
        // -1 equals Adapter.IGNORE_ITEM_VIEW_TYPE, so a missing bean's view is not recycled.
        return bean != null ? bean.getType() : -1;
    }

    /**
     * Bean types must stay within 0 to 3 to match this count and the cases in getView.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns null for any bad index or a non-bean element, because every exception from the
     * lookup and cast is swallowed.
     */
    public NotificationBean getBean(int position) {
        NotificationBean notificationBean = null;
        try {
            notificationBean = (NotificationBean) this.items.get(position);
        } catch (Throwable th) {
        }
        return notificationBean;
    }

    public SwipeDismissHelper getSwipeHelper() {
        return this.swipeHelper;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NotificationBean bean = getBean(position);
        if (bean == null) {
            // A blank View with no ViewHolder tag; its type is -1, so the list widget never passes
            // it back for reuse.
            return new View(getContext());
        }
        int itemViewType = getItemViewType(position);
        View keepView;
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder(this);
            switch (itemViewType) {
                case 0:
                    keepView = this.inflater.inflate(LayoutResourceIds.notify_list_item_title, null);
                    viewHolder.title = (TextView) keepView.findViewById(ViewResourceIds.title);
                    break;
                case 1:
                    keepView = this.inflater.inflate(LayoutResourceIds.notify_center_keepview, null);
                    viewHolder.itemBg = (ViewGroup) keepView.findViewById(ViewResourceIds.item_bg);
                    break;
                case 2:
                    keepView = this.inflater.inflate(LayoutResourceIds.notify_center_list_item_content, null);
                    viewHolder.title = (TextView) keepView.findViewById(ViewResourceIds.pd_r_title);
                    viewHolder.time = (TextView) keepView.findViewById(ViewResourceIds.pd_r_time);
                    viewHolder.content = (TextView) keepView.findViewById(ViewResourceIds.pd_r_content);
                    viewHolder.icon = (ImageView) keepView.findViewById(ViewResourceIds.icon);
                    break;
                case 3:
                    keepView = this.inflater.inflate(LayoutResourceIds.notify_center_trash_layout, null);
                    viewHolder.trashIcon = (TrashIcon) keepView.findViewById(ViewResourceIds.trash_icon);
                    break;
                default:
                    // An unknown type gets a plain View whose holder fields are all null, so
                    // bindView sets nothing on it.
                    keepView = new View(getContext());
                    break;
            }
            keepView.setTag(viewHolder);
        } else {
            keepView = view;
            // The list widget reuses a view only for a row of the same type, so the tagged holder
            // matches this layout.
            viewHolder = (ViewHolder) view.getTag();
        }
        bindView(keepView, bean, viewHolder, itemViewType, position);
        return keepView;
    }

    /**
     * Types 0 and 3 clear listeners a recycled row may still carry; types 1 and 2 get click and
     * swipe handling.
     */
    private void bindView(View view, NotificationBean notificationBean, ViewHolder viewHolder, int viewType, int position) {
        if (view != null && notificationBean != null && viewHolder != null) {
            switch (viewType) {
                case 0:
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                    if (viewHolder.title != null) {
                        viewHolder.title.setText(notificationBean.getTitle());
                    }
                    break;
                case 1:
                    bindClickListeners(view, notificationBean, position);
                    if (viewHolder.itemBg != null) {
                        try {
                            AnimationUtils.clearAnimation(view);
                            viewHolder.itemBg.removeAllViews();
                            RemoteViews remoteViews = notificationBean.getRemoteViews();
                            if (remoteViews != null) {
                                // The row is the parent used for applying the RemoteViews. Any
                                // failure while applying is swallowed, leaving the cleared
                                // background empty.
                                View apply = remoteViews.apply(this.context, (ViewGroup) view);
                                if (apply != null) {
                                    NotifyCleanHelper.prepareView(apply);
                                    NotifyCleanHelper.finishView(apply);
                                    viewHolder.itemBg.addView(apply);
                                }
                            }
                        } catch (Throwable th) {
                        }
                    }
                    break;
                case 2:
                    bindClickListeners(view, notificationBean, position);
                    if (viewHolder.title != null && viewHolder.time != null && viewHolder.content != null && viewHolder.icon != null) {
                        AnimationUtils.clearAnimation(view);
                        viewHolder.title.setText(notificationBean.getTitle());
                        // The bean's time is treated as epoch milliseconds.
                        viewHolder.time.setText(this.timeFormat.format(new Date(notificationBean.getTime())).toString());
                        viewHolder.content.setText(getBean(position).getContent());
                        String keyWithTimeFromBean = NotificationUtils.getKeyWithTimeFromBean(notificationBean);
                        // Tags the icon view with its key so ImageLoadCallback can find this row
                        // once a late icon arrives.
                        viewHolder.icon.setTag(keyWithTimeFromBean);
                        Bitmap loadIcon = this.iconCache.loadIcon(notificationBean.getRecord().notification, notificationBean.getPackageName(), keyWithTimeFromBean, new ImageLoadCallback(this));
                        // A null or recycled result leaves the previous image in place, so a
                        // reused row can show an old icon until the callback replaces it.
                        if (loadIcon != null && !loadIcon.isRecycled()) {
                            viewHolder.icon.setImageBitmap(loadIcon);
                        }
                    }
                    break;
                case 3:
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                    if (viewHolder.trashIcon != null) {
                        viewHolder.trashIcon.setIconClickListener(new TrashIconCallback(this));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds click and long-click listeners carrying the current position, so a recycled row
     * reports its new position. Swipe is disabled when there is no helper or when the notification
     * belongs to this app's own package; the touch listeners are then set to null so a recycled
     * row loses any swipe handling from its earlier use.
     */
    private void bindClickListeners(View view, NotificationBean notificationBean, int position) {
        if (view != null && notificationBean != null) {
            view.setClickable(true);
            view.setOnClickListener(new ItemClickListener(this, position));
            view.setOnLongClickListener(new ItemLongClickListener(this, position));
            if (this.swipeHelper == null || TextUtils.equals(notificationBean.getPackageName(), getContext().getPackageName())) {
                view.setOnTouchListener(null);
                if (view instanceof WrapperLayoutEx) {
                    ((WrapperLayoutEx) view).setOnTouchDownListener(null);
                    return;
                }
                return;
            }
            view.setOnTouchListener(this.swipeHelper.getTouchListener());
            if (view instanceof WrapperLayoutEx) {
                ((WrapperLayoutEx) view).setOnTouchDownListener(new ItemTouchDownListener(this, view, view, notificationBean));
            }
        }
    }

    /**
     * Rebinds a row from the live record list, and skips the work while the list layout reports a
     * busy scroll. It marks listLayout.scrolling as true before looking up records, and all
     * exceptions are swallowed.
     */
    final void refreshRecord(View view, NotificationBean notificationBean) {
        NotificationRecord notificationRecord = null;
        try {
            if (view != null && notificationBean != null && this.listLayout != null && !this.listLayout.isScrollBusy()) {
                this.listLayout.scrolling.set(true);
                NotifyCenterDealListener iNotifyCenterDealListener = this.listLayout.getINotifyCenterDealListener();
                List records = iNotifyCenterDealListener != null ? iNotifyCenterDealListener.getRecords() : null;
                if (records != null) {
                    for (Object next : records) {
                        // Matches on NotificationUtils.getKey, and the first record with the
                        // bean's key wins.
                        if (next != null && TextUtils.equals(NotificationUtils.getKey((NotificationRecord) next), NotificationUtils.getKey(notificationBean.getRecord()))) {
                            notificationRecord = (NotificationRecord) next;
                            break;
                        }
                    }
                    // With no live record for this key, the row is removed and the list is
                    // refreshed instead of being rebound.
                    if (notificationRecord == null) {
                        removeItem(notificationBean);
                        notifyDataSetChanged();
                        return;
                    }
                    ViewGroup viewGroup = (ViewGroup) view;
                    // Only type 1 rows are re-rendered here; the other types keep their bound
                    // content.
                    if (notificationBean.getType() == 1) {
                        ViewGroup itemBg = (ViewGroup) viewGroup.findViewById(ViewResourceIds.item_bg);
                        RemoteViews notificationView = NotificationUtils.getNotificationView(notificationRecord.notification);
                        if (notificationView != null) {
                            // Stores the fresh RemoteViews on the bean so a later bindView of this
                            // row renders the new view.
                            notificationBean.setRemoteViews(notificationView);
                            View apply = notificationView.apply(getContext(), viewGroup);
                            if (apply != null) {
                                NotifyCleanHelper.prepareView(apply);
                                itemBg.removeAllViews();
                                itemBg.addView(apply);
                                itemBg.invalidate();
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void release() {
        super.release();
        if (this.swipeHelper != null) {
            this.swipeHelper.destroy();
        }
        if (this.listLayout != null) {
            this.listLayout = null;
        }
        this.iconCache.clear();
    }
}
