/*
 * Shows the notification-center list. It turns the current notification records into a sectioned
 * list of beans, keeps visible rows in step with record updates, and animates batches of rows out
 * before rebuilding the list. Background tasks (RefreshTask, LoadRecordsTask and
 * SettingChangedTask) start from construction, inflation, offset changes and pop-menu actions, and
 * registerToService registers a service callback. The adapter and this layout share recordLock as
 * the monitor around reads and replacements of adapter items. Atomic flags such as animating,
 * firstStart and scrollIdle decide when refreshes and animations may run.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solviren.common.animation.util.ItemAnimations;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCenterCallback;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.helper.NotificationIconCache;
import com.solviren.masterlib.helper.NotificationUtils;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.adapter.NotifyCenterAdapter;
import com.solviren.masterlib.notifycenter.service.NotifyCenterAlphaService;
import com.solviren.masterlib.notifycenter.service.NotifyCenterDealListener;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;
import com.solviren.masterlib.notifycenter.ui.OffsetListener;
import com.solviren.masterlib.notifycenter.ui.example.NListView;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.beans.NotificationBeanBuilder;
import com.solviren.masterlib.notifyclean.ui.NCListView;
import com.solviren.masterlib.notifyclean.ui.adapter.NCListAdapter;
import com.solviren.masterlib.notifyclean.util.NotificationViewParser;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotifyCenterListLayout extends LinearLayout implements OffsetListener {
   NListView listView;
   NotifyCenterAdapter adapter;
   NotifyCenterDealListener dealListener;

   private StateCheckable scrollListener;
   RecordHandler recordHandler = new RecordHandler(this);
   /**
    * Raw records the list is built from. getRecords filters them into new lists, so sorting for
    * display never reorders this list.
    */
   volatile List records = new ArrayList();
   /**
    * Used only as a lock object and handed to the adapter, so this layout and the adapter
    * synchronize on the same monitor; clearRecords also empties it.
    */
   final List recordLock = new ArrayList();
   protected volatile boolean loading = false;
   /**
    * Row times show as 24-hour hours and minutes, for example 14:05, whatever the device locale.
    */
   private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
   volatile AtomicBoolean refreshing = new AtomicBoolean(false);
   /**
    * A (0, 0) offset arms this flag. The next other offset consumes it with getAndSet, so
    * refreshThread starts only once per arming.
    */
   private AtomicBoolean firstStart = new AtomicBoolean(true);
   /**
    * Set atomically when a removal animation begins, so overlapping batches are refused; it is
    * also checked before offset-driven redraws.
    */
   AtomicBoolean animating = new AtomicBoolean(false);
   final AtomicBoolean clickPending = new AtomicBoolean(false);
   final AtomicBoolean needReload = new AtomicBoolean(false);
   final AtomicBoolean dataLoaded = new AtomicBoolean(false);
   AtomicBoolean scrollIdle = new AtomicBoolean(true);
   volatile AtomicBoolean paused = new AtomicBoolean(false);
   public volatile AtomicBoolean scrolling = new AtomicBoolean(false);
   private final NotifyCenterCallback serviceCallback = new ServiceCallback(this);

   ManagedThread refreshThread = new LoadRecordsTask(this);

   public NotifyCenterListLayout(Context context) {
      super(context);
      init();
   }

   public NotifyCenterListLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public NotifyCenterListLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init();
   }

   private void init() {
      (new RefreshTask(this)).startThread();
      // The offset listener is added only if the super layout exists at construction time;
      // otherwise this layout gets no offset callbacks.
      NotifyCenterSuperLayout providerView = NotifyCenterSuperLayout.getSelf();
      if (providerView != null) {
         providerView.addOffsetListener(this);
      }
   }

   public void registerToService() {
      this.dealListener = NotifyCenterAlphaService.getDealListener();
      // If the service has no listener, nothing is registered. A failing registration is
      // swallowed, and dealListener still keeps the returned instance.
      if (this.dealListener != null) {
         try {
            this.dealListener.registerCallback(this.serviceCallback.asBinder());
         } catch (Throwable ignored) {
         }
      }
   }

   public NotifyCenterDealListener getINotifyCenterDealListener() {
      return this.dealListener;
   }

   public boolean hasRecords() {
      // Any item counts, including the header beans that getSortMyRecords inserts, so a list
      // holding only headers still reports true.
      boolean result = false;
      if (this.adapter != null) {
         synchronized(this.recordLock) {
            if (this.adapter.getItems().size() > 0) {
               result = true;
            }
         }
      }

      return result;
   }

   public NListView getNotificationList() {
      return this.listView;
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      this.listView = (NListView)this.findViewById(ViewResourceIds.notification_list);
      // The list view must be found before initListView wires it, and the record loader starts
      // only after the adapter exists.
      this.initListView();
      this.refreshThread.startThread();
   }

   private void initListView() {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      View popView = inflater.inflate(LayoutResourceIds.nc_listview_pop, this.listView, false);
      this.listView.setPopView(popView);
      this.listView.setPopTitle(StringRes.notify_center_setting_type_collect, 0);
      popView.findViewById(ViewResourceIds.nc_ignore).setOnClickListener(new AllowClickListener(this));
      popView.findViewById(ViewResourceIds.nc_reject).setOnClickListener(new RejectClickListener(this));
      // The adapter and the list's pop listener share one swipe helper, so onOffsetChanged can
      // reset a revealed row through the adapter.
      SwipeDismissHelper helper = new SwipeDismissHelper(this.getContext(), false, this.listView, true);
      // The adapter receives recordLock, so its own item access uses the same monitor as this
      // layout.
      this.adapter = new NotifyCenterAdapter(this.getContext(), this.recordLock, helper);
      this.adapter.setListLayout(this);
      helper.setAdapter(this.adapter);
      helper.setSelectionListener(new RecordsChangedCallback(this));
      helper.setRemoveListener(new ItemActionCallback(this));
      this.listView.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
      this.listView.setPopIsOpenListener(new ListStateAdapter(this, helper));
      this.adapter.setClickCallback(new ItemClickDelayListener(this));
      this.adapter.setLongClickCallback(new ItemRemoveListener(this));
      this.adapter.setTrashCallback(new AdapterListener(this));
   }

   @Override
   public void onOffsetChanged(int top, float vecper) {
      // An offset of (0, 0) clears scrollIdle and re-arms firstStart. A swiped-open row is put
      // back instead of redrawing the whole list.
      if (top == 0 && vecper == 0.0F) {
         this.scrollIdle.set(false);
         this.firstStart.set(true);
         SwipeDismissHelper swipeDismissHelper = null;
         if (this.adapter != null) {
            swipeDismissHelper = this.adapter.getSwipeHelper();
         }

         if (swipeDismissHelper != null && swipeDismissHelper.isRevealed()) {
            swipeDismissHelper.resetPosition();
         } else if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
         }
      } else if (top == 0 && vecper == 1.0F) {
         // On (0, 1) a finish broadcast is sent. The list redraws only when no removal animation
         // or swipe is running, so a row in motion is not rebuilt under it.
         if (!this.scrollIdle.get()) {
            this.scrollIdle.set(true);
         }

         this.getContext().sendBroadcast(new Intent("com.solviren.masterlib.notifycenter.ui.notification_FINISH_NOTIFY_BOX"));
         if (!this.animating.get() && this.adapter != null && this.adapter.getSwipeHelper() != null && !this.adapter.getSwipeHelper().isSwiping()) {
            this.adapter.notifyDataSetChanged();
         }
      } else {
         // Any other offset marks the list idle, and the first such offset after re-arming starts
         // the record loader.
         this.scrollIdle.set(true);
         if (this.firstStart.getAndSet(false)) {
            this.refreshThread.startThread();
         }
      }

   }

   void removeVisibleItems(NCListAdapter adapter, NCListView listView) {
      if (adapter != null && !adapter.isEmpty()) {
         ArrayList animateItems = new ArrayList();
         ArrayList animateChildren = new ArrayList();
         int first = listView.getFirstVisiblePosition();
         int last = listView.getLastVisiblePosition();
         // count is a span, so the loop checks count + 1 children. With first 3 and last 7 it
         // checks children 0 to 4, which are adapter positions 3 to 7.
         int count = last - first;

         // visible rows of non-ongoing notifications get animated out
         for (int i = 0; i <= count; ++i) {
            if (listView.getChildAt(i) != null) {
               int index = first + i;
               NotificationBean bean = null;

               // An index the adapter no longer has is treated as no bean, and its child is
               // skipped.
               try {
                  bean = (NotificationBean)adapter.getItem(index);
               } catch (Throwable ignored) {
               }

               if (bean != null && !bean.isOngoing()) {
                  animateChildren.add(i);
               }
            }
         }

         // animateItems gathers every non-ongoing bean in the whole list, not only the visible
         // ones, while animateChildren holds child indices of visible rows.
         try {
            synchronized(this.recordLock) {
               ArrayList beans = (ArrayList)adapter.getItems();
               if (beans != null) {
                  for (NotificationBean _bean : (ArrayList<NotificationBean>)beans) {
                     if (_bean != null && !_bean.isOngoing()) {
                        animateItems.add(_bean);
                     }
                  }
               }
            }
         } catch (Throwable ignored) {
         }

         this.animateItemsOut(animateItems, animateChildren, listView, true, (Runnable)null);
      }

   }

   private void removeMatchingItems(NotificationBean removeItem) {
      if (removeItem != null) {
         // The removed item's ongoing flag picks which section gets cleared.
         boolean isFolder = NotificationUtils.isOngoingFromBean(removeItem);
         NotificationBean _sameBean = null;
         synchronized(this.recordLock) {
            // Nothing is animated unless findBean returns an item for that section from the
            // current adapter items.
            _sameBean = NotifyCleanHelper.findBean(this.adapter.getItems(), isFolder);
         }

         if (_sameBean != null) {
            ArrayList animateItems = new ArrayList();
            ArrayList animateChildren = new ArrayList();
            int first = this.listView.getFirstVisiblePosition();
            int last = this.listView.getLastVisiblePosition();
            int count = last - first;

            for (int i = 0; i <= count; ++i) {
               if (this.listView.getChildAt(i) != null) {
                  NotificationBean bean = null;

                  try {
                     bean = this.adapter.getBean(first + i);
                  } catch (Throwable ignored) {
                  }

                  // A row matches when it is in the same section and clearable. A row with an
                  // empty title matches only in the non-ongoing section.
                  if (bean != null && bean.isOngoing() == isFolder && bean.isClearable()) {
                     if (!TextUtils.isEmpty(bean.getTitle())) {
                        animateChildren.add(i);
                     } else if (!isFolder) {
                        animateChildren.add(i);
                     }
                  }
               }
            }

            // The item list uses the same rule as the visible rows, so the animated children and
            // the removed beans correspond.
            try {
               synchronized(this.recordLock) {
                  ArrayList beans = (ArrayList)this.adapter.getItems();
                  for (NotificationBean _bean : (ArrayList<NotificationBean>)beans) {
                     if (_bean != null && _bean.isOngoing() == isFolder && _bean.isClearable()) {
                        if (!TextUtils.isEmpty(_bean.getTitle())) {
                           animateItems.add(_bean);
                        } else if (!isFolder) {
                           animateItems.add(_bean);
                        }
                     }
                  }
               }
            } catch (Throwable ignored) {
            }

            this.animateItemsOut(animateItems, animateChildren, this.listView, true, (Runnable)null);
         }
      }

   }

   final void animateItemsOut(ArrayList list, ArrayList animateChildren, NCListView listView, final boolean removeSelf, final Runnable completedListener) {
      // Nothing happens if either list is empty, or if animating was already set, because
      // getAndSet refuses a second batch.
      if (!list.isEmpty() && !animateChildren.isEmpty() && !this.animating.getAndSet(true)) {
         // loading is set and the list is disabled while rows fade, so taps don't reach it;
         // onBeanRemoved sets loading back to false.
         this.loading = true;
         listView.setEnabled(false);

         // staggered animation; only the last row gets the listener that finishes the removal
         for (int i = 0; i < animateChildren.size(); ++i) {
            // Each row starts 50 ms after the previous one and runs for 100 ms. With three rows,
            // the last starts at 100 ms and ends near 200 ms.
            if (i == animateChildren.size() - 1) {
               ItemAnimations.animateOut(listView.getChildAt((Integer)animateChildren.get(i)), 100, i * 50,
                     new RemoveAnimationEndListener(this, listView, list, removeSelf, animateChildren, completedListener));
            } else {
               ItemAnimations.animateOut(listView.getChildAt((Integer)animateChildren.get(i)), 100, i * 50, null);
            }
         }
      }
   }

   /**
    * Each setting change runs on its own new task thread.
    */
   private void startLoadTask(String pkgName, int moduleAction) {
      (new SettingChangedTask(this, pkgName, moduleAction)).startThread();
   }

   /**
    * Saves the pop menu's choice (1 allow, 2 reject) for the app of the record with this key.
    */
   final void reportAction(String key, int action) {
      // The first bean with the key wins. The scan runs under recordLock, so the items can't be
      // replaced in the middle of the loop.
      if (!TextUtils.isEmpty(key) && this.adapter != null) {
         synchronized(this.recordLock) {
            for (Object item : this.adapter.getItems()) {
               NotificationBean bean = (NotificationBean)item;
               if (bean != null && TextUtils.equals(key, bean.getKey())) {
                  this.startLoadTask(bean.getPackageName(), action);
                  return;
               }
            }
         }
      }
   }

   /**
    * After rows left the list, its sections are built again from the records that remain, so an
    * emptied section loses its header.
    */
   final void onBeanRemoved(NotificationBean bean) {
      this.loading = false;
      if (this.adapter != null) {
         // The rebuild runs outside the lock; only the swap of adapter items is synchronized.
         List sorted = this.getSortMyRecords();
         synchronized(this.recordLock) {
            this.adapter.setItems(sorted);
         }
      }
   }

   final void closePopView() {
      NotifyCenterManager.show();
   }

   boolean isRecordsChanged(List oldRecords, List newRecords) {
      // If either list is null, or the sizes differ, the records count as changed.
      boolean changed = true;
      if (oldRecords != null && newRecords != null) {
         if (oldRecords.size() == newRecords.size()) {
            // Both lists are sorted in place, so callers see their own lists reordered. Equal-size
            // lists are then compared position by position.
            Collections.sort(oldRecords, NotificationUtils.comparator);
            Collections.sort(newRecords, NotificationUtils.comparator);
            changed = false;
            int index = 0;

            while(true) {
               if (index >= oldRecords.size()) {
                  changed = false;
                  break;
               }

               // The keys include the time, so the same notification reposted at a new time counts
               // as a change. Two empty lists count as unchanged.
               String oldKey = NotificationUtils.getKeyWithTime((NotificationRecord)oldRecords.get(index));
               String newKey = NotificationUtils.getKeyWithTime((NotificationRecord)newRecords.get(index));
               if (!TextUtils.equals(oldKey, newKey)) {
                  changed = true;
                  break;
               }

               ++index;
            }
         }
      } else {
         changed = true;
      }

      return changed;
   }

   // Refreshes the first list entry that belongs to the given record, including its visible row.
   void updateRecord(NotificationRecord record) {
      // While the scroll listener reports busy, ongoing records are skipped; non-ongoing records
      // are still applied.
      if (record != null && (this.scrollListener == null || !this.scrollListener.isBusy() || !NotificationUtils.isOngoing(record))) {
         List list = this.adapter.getItems();
         for (NotificationBean bean : (List<NotificationBean>)list) {
            NotificationRecord data = null;
            if (bean != null) {
               data = bean.getRecord();
            }

            // A bean matches on package name, id and tag, the same identity that isSameRecord
            // uses.
            if (data == null || !TextUtils.equals(record.packageName, data.packageName) || record.id != data.id || !TextUtils.equals(record.tag, data.tag)) {
               continue;
            }

            bean.setRecord(record);
            NotificationIconCache cache = this.adapter.getIconCache();
            // Custom-view beans keep their remote views. Standard beans take title, content and
            // time from a freshly built bean, and their cached icon is dropped so it loads again.
            if (!bean.isCustomView()) {
               NotificationBean _bean = NotificationUtils.createBean(false, this.getContext(), record);
               if (_bean != null) {
                  bean.setTitle(_bean.getTitle());
                  bean.setContent(_bean.getContent());
                  bean.setTime(_bean.getTime());
               }

               if (cache != null) {
                  String key = NotificationUtils.getKeyFromBean(bean);
                  cache.remove(key);
               }
            }

            // The list index becomes a child index relative to the first visible row. A negative
            // value means the row is above the window, and nothing more is updated.
            int index = list.indexOf(bean);
            int first = this.listView.getFirstVisiblePosition();
            int last = this.listView.getLastVisiblePosition();
            index -= first;
            if (index < 0 || index > last) {
               return;
            }

            try {
               ViewGroup itemView = (ViewGroup)this.listView.getChildAt(index);
               if (itemView == null) {
                  return;
               }

               // Rows of view type 1 host remote views inside item_bg; other rows have their text
               // views and icon set directly.
               if (bean.getViewType() == 1) {
                  ViewGroup bgLayout = (ViewGroup)itemView.findViewById(ViewResourceIds.item_bg);
                  RemoteViews remoteViews = NotificationUtils.getNotificationView(bean.getRecord().notification);
                  if (remoteViews != null) {
                     bean.setRemoteViews(remoteViews);
                     View view = remoteViews.apply(this.getContext(), itemView);
                     if (view != null) {
                        NotifyCleanHelper.adjustView(view);
                        // the row is not swapped while the list is busy
                        if (this.scrollListener == null || !this.scrollListener.isBusy()) {
                           bgLayout.removeAllViews();
                           bgLayout.addView(view);
                        }
                     }
                  }
                  return;
               }

               ((TextView)itemView.findViewById(ViewResourceIds.pd_r_title)).setText(bean.getTitle());
               ((TextView)itemView.findViewById(ViewResourceIds.pd_r_time)).setText(this.timeFormat.format(new Date(bean.getTime())).toString());
               ((TextView)itemView.findViewById(ViewResourceIds.pd_r_content)).setText(bean.getContent());
               // The icon is looked up with the time-bearing key. A missing or recycled bitmap
               // leaves the current image in place.
               String key = NotificationUtils.getKeyWithTimeFromBean(bean);
               if (cache != null && !TextUtils.isEmpty(key)) {
                  ImageView iconImgView = (ImageView)itemView.findViewById(ViewResourceIds.icon);
                  Bitmap iconBitmap = cache.loadIcon(bean.getRecord().notification, bean.getPackageName(), key, new IconLoadCallback(this));
                  if (iconBitmap != null && !iconBitmap.isRecycled()) {
                     iconImgView.setImageBitmap(iconBitmap);
                  }
               }
            } catch (Throwable ignored) {
            }
            // Only the first matching bean is handled, whether or not its row was visible.
            return;
         }
      }

   }

   public boolean isScrollBusy() {
      // Busy if the scroll listener says so; otherwise the scrolling flag decides.
      return this.scrollListener != null && this.scrollListener.isBusy() ? true : this.scrolling.get();
   }

   /**
    * Builds the display order: an optional ongoing header (type 0) with custom rows (type 1), then
    * a normal header, normal rows (type 2 standard or type 1 custom), and a closing type-3 item
    * with no title.
    */
   final List getSortMyRecords() {
      ArrayList data = new ArrayList();
      List ongoingDatas = this.getRecords(true);
      List unOngoingDatas = this.getRecords(false);
      // With no records at all, the result is empty and has no headers.
      if (!ongoingDatas.isEmpty() || !unOngoingDatas.isEmpty()) {
         if (ongoingDatas.size() > 0) {
            Collections.sort(ongoingDatas, NotificationBean.COMPARATOR);
            data.add(0, (new NotificationBeanBuilder()).setTitle(this.getContext().getString(StringRes.notify_center_function_notification)).setHeader(true).setOngoing(true).setViewType(0).build());
         }

         NotificationViewParser.resolveResourceIds();

         for (NotificationRecord record : (List<NotificationRecord>)ongoingDatas) {
            // Records from this app's own package with id 5 are not listed.
            if (record != null && !this.isOwnRecord(record)) {
               RemoteViews view = NotificationUtils.getNotificationView(record.notification);
               if (view != null) {
                  data.add((new NotificationBeanBuilder(record.packageName)).setOngoing(NotificationUtils.isOngoing(record)).setCustomView(true).setRemoteViews(view).setRecord(record).setViewType(1).build());
               }
            }
         }

         // only the header is left, so the ongoing section is dropped
         if (data.size() == 1) {
            data.clear();
         }

         // Suppose no ongoing rows remain and three normal records all build. The result is then
         // the normal header, three rows and the closing item: five items.
         if (unOngoingDatas.size() > 0) {
            Collections.sort(unOngoingDatas, NotificationBean.COMPARATOR);
            data.add((new NotificationBeanBuilder()).setTitle(this.getContext().getString(StringRes.notify_center_normal_notification)).setHeader(true).setOngoing(false).setViewType(0).build());
         }

         for (NotificationRecord record : (List<NotificationRecord>)unOngoingDatas) {
            if (record != null) {
               NotificationBean bean;
               // Records with interactive views, and id 10 from the named package, are shown
               // through their remote views. Others become standard beans and are skipped if
               // createBean returns null.
               if (!NotificationUtils.hasInteractiveViews(record.notification) && (record.id != 10 || !TextUtils.equals(record.packageName, "com.kingstudio.purify"))) {
                  bean = NotificationUtils.createBean(false, this.getContext(), record);
                  if (bean == null) {
                     continue;
                  }

                  // A standard bean that reports a custom view still gets type 1.
                  bean.setViewType(bean.isCustomView() ? 1 : 2);
               } else {
                  RemoteViews view = NotificationUtils.getNotificationView(record.notification);
                  if (view == null) {
                     continue;
                  }

                  bean = (new NotificationBeanBuilder(record.packageName)).setOngoing(NotificationUtils.isOngoing(record)).setCustomView(true).setRemoteViews(view).setRecord(record).setViewType(1).build();
               }

               data.add(bean);
            }
         }

         // The closing type-3 item is added whenever normal records existed, even if none of them
         // produced a row.
         if (unOngoingDatas.size() > 0) {
            data.add((new NotificationBeanBuilder()).setTitle((String)null).setHeader(true).setOngoing(false).setViewType(3).build());
         }
      }

      return data;
   }

   final boolean isOwnRecord(NotificationRecord record) {
      return record != null && TextUtils.equals(record.packageName, this.getContext().getPackageName()) && record.id == 5;
   }

   private List getRecords(boolean ongoing) {
      ArrayList result;
      // Each call returns a new list, so callers may sort it without touching records.
      if (this.records != null && !this.records.isEmpty()) {
         result = new ArrayList();
         for (NotificationRecord record : (List<NotificationRecord>)this.records) {
            if (NotificationUtils.isOngoing(record)) {
               if (ongoing) {
                  result.add(record);
               }
            } else if (!ongoing) {
               result.add(record);
            }
         }
      } else {
         result = new ArrayList();
      }

      return result;
   }

   static boolean isSameRecord(NotificationRecord record1, NotificationRecord record2) {
      // Two records are the same when package name, id and tag all match. A null on either side is
      // never the same.
      return record1 != null && record2 != null && TextUtils.equals(record1.packageName, record2.packageName) && record1.id == record2.id && TextUtils.equals(record1.tag, record2.tag);
   }

   public void setOnScrollState(StateCheckable listener) {
      this.scrollListener = listener;
   }

   public void clearRecords() {
      // Both the record list and the shared lock list are emptied and the adapter is released.
      // dealListener is dropped, so registerToService must fetch it again.
      this.records.clear();
      this.recordLock.clear();
      this.adapter.release();
      this.dealListener = null;
   }
}
