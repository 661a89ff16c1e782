/*
 * Runs the notification theme editor: a preview image, a list of background choices, alpha and
 * blur seek bars, and cancel and apply buttons. On inflation the list is built from the wallpaper,
 * the theme and album folders and the locally stored cloud themes, and each choice's list position
 * is saved in ThemeSettings. Seek bar moves update the preview effect. Apply loads the preview's
 * image with its mask through BitmapCache and saves the chosen type and path. setPage must be
 * called before cancel or the image picker is used, because both go through the page's activity.
 */
package com.solviren.masterlib.notifycenter.theme.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.common.framework.main.FrameworkController;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.theme.callback.ThemeApplyListener;
import com.solviren.masterlib.notifycenter.theme.manager.BitmapCache;
import com.solviren.masterlib.notifycenter.theme.manager.ThemeManager;
import com.solviren.masterlib.notifycenter.theme.model.CloudThemeItem;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItem;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItemState;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.util.ArrayList;
import java.util.List;

public class NotifyThemeContainer extends RelativeLayout
    implements View.OnClickListener, ThemeSeekListener
{
    private AdapterView.OnItemClickListener itemClickListener;
    private NotifyThemeListView listView;
    /**
     * Left package-visible so helper classes in this package, such as the click listener and apply
     * action built from this container, can reach the list and preview.
     */
    ThemeAdapter adapter;
    NotifyThemePreviewImageView previewImage;
    private Button cancelButton;
    private Button okButton;

    private ThemeSeekBar alphaSeekBar;

    private ThemeSeekBar blurSeekBar;

    /**
     * Replaced with a new dialog on each apply.
     */
    ThemeLoadingDialog loadingDialog;

	private BasePage page;
	/**
	 * Set only when the image picker is opened, so resumeHostPage does nothing until the host has
	 * been paused.
	 */
	private FrameworkController hostPageManager;

    public NotifyThemeContainer(Context context)
    {
        this(context, null);
    }

    public NotifyThemeContainer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NotifyThemeContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The listener is created before inflation but attached to the list only in initViews,
        // once the list view exists.
        itemClickListener = new ThemeItemClickListener(this);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Child views exist only after inflation, so view lookup cannot happen in the constructor.
        initViews();
    }

    private void initViews()
    {
    	/*背景预览图片*/
        previewImage = (NotifyThemePreviewImageView)findViewById(ViewResourceIds.theme_preview);
        /*主题列表*/
        listView = (NotifyThemeListView)findViewById(ViewResourceIds.theme_listview);
        adapter = new ThemeAdapter(getContext());
        // Building the list also rewrites every saved item position as a side effect.
        adapter.setItems(buildThemeList());
        listView.setAdapter(adapter);
        cancelButton = (Button)findViewById(ViewResourceIds.theme_cancel);
        cancelButton.setOnClickListener(this);
        okButton = (Button)findViewById(ViewResourceIds.theme_yes);
        okButton.setOnClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        // The preview starts on whatever item the adapter reports as selected.
        previewImage.setThemeItem(adapter.getThemeItem(adapter.getSelectedPosition()));
        
        //透明度通过SeekBar进行设置
        ViewGroup seekBarAlphaView = (ViewGroup)findViewById(ViewResourceIds.theme_seekbar_alpha);
        // Both seek bar groups reuse the same child ids, so each lookup is scoped to its own
        // group.
        alphaSeekBar = (ThemeSeekBar)seekBarAlphaView.findViewById(ViewResourceIds.theme_seekbar_progress);
        ((TextView)seekBarAlphaView.findViewById(ViewResourceIds.theme_seekbar_text)).setText(AppContext.get().getString(StringRes.notify_theme_seekbar_alpha_text));
        
        //模糊度通过SeekBar进行设置
        ViewGroup seekBarBlurView = (ViewGroup)findViewById(ViewResourceIds.theme_seekbar_blur);
        blurSeekBar = (ThemeSeekBar)seekBarBlurView.findViewById(ViewResourceIds.theme_seekbar_progress);
        ((TextView)seekBarBlurView.findViewById(ViewResourceIds.theme_seekbar_text)).setText(AppContext.get().getString(StringRes.notify_theme_seekbar_blur_text));
        
        alphaSeekBar.setIThemeSeekChange(this);
        // The type set here is the type passed back to onSeekChanged: 1 for alpha, 2 for blur.
        alphaSeekBar.setSeekBarType(1);
        blurSeekBar.setIThemeSeekChange(this);
        blurSeekBar.setSeekBarType(2);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == ViewResourceIds.theme_cancel)
        {
            exitTheme();
        } else
        if(id == ViewResourceIds.theme_yes){
            // ThemeApplyAction receives the start and finish callbacks of the apply.
            applyTheme(new ThemeApplyAction(this));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        try {
            // The seek bar overlays are drawn after the children so they appear on top. Any
            // exception during drawing is dropped.
            super.dispatchDraw(canvas);
            if(alphaSeekBar != null)
                alphaSeekBar.drawOverlay(canvas);
            if(blurSeekBar != null)
                blurSeekBar.drawOverlay(canvas);
        }
        catch (Exception e)
        {
        
        }
    }

    @Override
    public void onSeekChanged(int type, int value)
    {
        if(previewImage != null)
            previewImage.updateEffect(type, value);
        // Redraws so the seek bar overlays follow the new value.
        invalidate();
    }

    /**
     * Builds the list in a fixed order: wallpaper (type 0), theme folder images (1), local cloud
     * themes (3), album images (2), then the add-photo entry. With two theme images, one cloud
     * theme and one album image, the positions are 0; 1 and 2; 3; 4; and the add entry sits at 5.
     */
    private List buildThemeList()
    {
        List list;
        String wallpaperPath;
        List group;
        int position;
        list = new ArrayList();
        wallpaperPath = BitmapCache.getInstance().getWallpaperCachePath();
        list.add(new ThemeItem(wallpaperPath, 0));
        // The wallpaper is always saved at position 0.
        ThemeSettings.setItemPosition(wallpaperPath, 0);
        group = BitmapCache.getInstance().listImagePaths(ThemeSettings.getThemeDir());
        position = list.size();
        for(String path : (List<String>) group)
        {
            list.add(new ThemeItem(path, 1));
            ThemeSettings.setItemPosition(path, position);
            position++;
        }

        group = ThemeManager.getInstance().getLocalThemes();
        // Each group starts counting at the current list size, so positions run on from the group
        // before.
        position = list.size();
        for(CloudThemeItem cloudTheme : (List<CloudThemeItem>) group)
        {
            ThemeItem item = new ThemeItem(cloudTheme.getName(), 3);
            item.setSelection(cloudTheme.getId());
            item.setIndex(cloudTheme.getIndex());
            list.add(item);
            // Cloud themes are keyed by their id, not by a path.
            ThemeSettings.setItemPosition(String.valueOf(cloudTheme.getId()), position);
            position++;
        }

        group = BitmapCache.getInstance().listImagePaths(ThemeSettings.getAlbumDir());
        position = list.size();
        for(String path : (List<String>) group)
        {
            list.add(new ThemeItem(path, 2));
            ThemeSettings.setItemPosition(path, position);
            position++;
        }

        // The add-photo entry goes last and gets no saved position.
        list.add(new ThemeItem("photo_add"));
        return list;
    }

    public void setPage(BasePage page) {
        this.page = page;
    }

    public BasePage getPage() {
        return page;
    }

    private void exitTheme()
    {
        // The cache is cleared before the activity closes.
        BitmapCache.getInstance().clearCache();
        page.getActivity().finish();
    }

    private void applyTheme(ThemeApplyListener listener)
    {
        // Theme use is switched on before the image is loaded.
        ThemeSettings.setThemeEnabled(true);
        StatsReporter.report(180373);
        loadingDialog = new ThemeLoadingDialog(getContext());
        listener.onApplyStart();
        ThemeItemState state = previewImage.getInfo();
        Drawable drawable = previewImage.getMaskDrawable();
        // The image load runs through BitmapCache with ThemeApplyCallback, but setCurThemeType
        // below runs straight away, so the selection is saved without waiting for the load to
        // finish.
        BitmapCache.getInstance().loadDrawableImage(state, drawable, new ThemeApplyCallback(this, state, listener));
        setCurThemeType(state);
    }

    final void openImagePicker()
    {
        // The host is paused before the picker opens; resumeHostPage is the call that undoes this.
        pauseHostPage();
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        // The result comes back to the page's activity with request code 0.
        page.getActivity().startActivityForResult(intent, 0);
        StatsReporter.report(180372);
    }

    public ThemeAdapter getAdapter()
    {
        return adapter;
    }

    public NotifyThemePreviewImageView getPreview()
    {
        return previewImage;
    }

    private void pauseHostPage()
    {
        hostPageManager = FrameworkController.getInstance();
        if(hostPageManager != null)
            hostPageManager.pause();
    }

    public void resumeHostPage()
    {
        if(hostPageManager != null)
            hostPageManager.resume();
    }

    /**
     * Null items and unknown types save nothing. Types 0 to 2 save index -1 and the item's name as
     * the path. Type 3 saves its selection id as both the index and the path string, and also as
     * the selected path.
     */
    private void setCurThemeType(ThemeItem item)
    {
        if(item != null)
            switch(item.getType())
            {
            default:
                break;

            case 0:
                saveThemeSelection(0, -1, item.getName());
                StatsReporter.report(180374);
                break;

            case 1:
                saveThemeSelection(1, -1, item.getName());
                StatsReporter.report(180375);
                break;

            case 2:
                saveThemeSelection(2, -1, item.getName());
                StatsReporter.report(180376);
                break;

            case 3:
                saveThemeSelection(3, item.getSelection(), String.valueOf(item.getSelection()));
                ThemeSettings.setSelectedPath(String.valueOf(item.getSelection()));
                ThemeManager.getInstance().report(180415, new String[] {
                    String.valueOf(item.getSelection())
                });
                break;
            }
    }

    /**
     * Writes three separate commits, so each of the three values is stored on its own.
     */
    private void saveThemeSelection(int themeType, int cloudThemeId, String path)
    {
        ThemeSettings.setThemeType(themeType);
        ThemeSettings.setCurrentThemeIndex(cloudThemeId);
        ThemeSettings.setCurrentThemePath(path);
    }

}
