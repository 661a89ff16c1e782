/*
 * A LinearLayout that inflates the video ad player layout into itself and offers small commands to
 * a controller: play a video file, show progress on a seek bar, switch to an end-card image, show
 * or hide a cover, and change the volume icon. It keeps no playback state of its own. Duration,
 * position and playing status are read straight from the VideoView, and click and MediaPlayer
 * callbacks go to listeners the caller supplies. playVideo and setVideoEndCard swap which of the
 * video and the main picture is visible.
 */
package com.bridera.lockersuit.videoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.StatsReporter;

public class VideoAdView extends LinearLayout {

    private static final String TAG = VideoAdView.class.getSimpleName();

    private VideoView videoView;

    private ImageView mainPic;
    private TextView detailText;
    private RelativeLayout tipsArea;
    private ImageView quitButton;
    private ImageView volumeIcon;
    private LinearLayout contentLayout;
    private SeekBar seekBar;
    private LinearLayout coverLayout;
    private LinearLayout playerLayout;

    private int topPadding;

    public VideoAdView(Context context) {
        this(context, null);
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, inflate returns the root, so contentLayout is this view itself
        // rather than a child; the LinearLayout cast relies on that.
        contentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.video_ad_player_layout, this, true);

        videoView = (VideoView) contentLayout.findViewById(IdRes.video_player);
        seekBar = (SeekBar) contentLayout.findViewById(IdRes.seek_bar);

        mainPic = (ImageView) contentLayout.findViewById(IdRes.main_pic);
        tipsArea = (RelativeLayout) contentLayout.findViewById(IdRes.tips_area);
        quitButton = (ImageView) contentLayout.findViewById(IdRes.quit_ad);
        volumeIcon = (ImageView) contentLayout.findViewById(IdRes.volume);
        detailText = (TextView) contentLayout.findViewById(IdRes.detail);
        playerLayout = (LinearLayout) contentLayout.findViewById(IdRes.video_player_layout);
        coverLayout = (LinearLayout) contentLayout.findViewById(IdRes.video_cover);

        // Padding the tips area by the status bar height keeps its controls below the status bar.
        topPadding = ScreenUtils.getStatusBarHeight(getContext());
        tipsArea.setPadding(0, topPadding, 0, 0);
    }

    /**
     * One listener serves the player area, the quit button and the volume icon, so it must tell
     * them apart by the clicked view.
     */
    public void setListener(OnClickListener listener) {
        playerLayout.setOnClickListener(listener);
        quitButton.setOnClickListener(listener);
        volumeIcon.setOnClickListener(listener);
    }

    /**
     * Progress is reset to 0 before the new max is set, and the thumb is removed so the bar only
     * displays progress. Later setProgress values must use the same unit as max.
     */
    public void setProgressMax(int max) {
        seekBar.setProgress(0);
        seekBar.setThumb(null);
        seekBar.setMax(max);
    }

    public void setProgress(int current) {
        seekBar.setProgress(current);
    }

    public void setVideoViewLayout(ViewGroup.LayoutParams lp) {
    }

    /**
     * mute true selects the volume-on drawable and false selects the mute drawable.
     */
    public void setVolumIcon(boolean mute) {
        volumeIcon.setImageResource(mute ? DrawableRes.locker_video_ad_volume_on : DrawableRes.locker_video_ad_mute);
    }

    public void setPlayerListeners(MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnPreparedListener l, MediaPlayer.OnErrorListener e) {
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnPreparedListener(l);
        videoView.setOnErrorListener(e);
    }

    /**
     * Decodes the whole file at full size on the calling thread. If it cannot be decoded, the
     * bitmap is null and the picture is cleared but still made visible. A stats event is reported
     * on every call.
     */
    public void setVideoEndCard(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mainPic.setVisibility(VISIBLE);
        mainPic.setImageBitmap(bitmap);
        StatsReporter.reportEvent(397557, null, true);
    }

    /**
     * INVISIBLE rather than GONE keeps the space these views take, so the layout around them does
     * not shift.
     */
    public void hidePlayer() {
        videoView.setVisibility(INVISIBLE);
        seekBar.setVisibility(INVISIBLE);
    }

    public void showCover() {
        coverLayout.setVisibility(VISIBLE);
    }

    public void hideCover() {
        coverLayout.setVisibility(GONE);
    }

    /**
     * The video and seek bar are shown before playback starts, and the end-card picture is hidden
     * afterwards, so only one of them is visible.
     */
    public void playVideo(String path) {
        videoView.setVisibility(VISIBLE);
        seekBar.setVisibility(VISIBLE);

        videoView.setVideoPath(path);
        videoView.start();

        mainPic.setVisibility(INVISIBLE);
        // the returned position is not used
        videoView.getCurrentPosition();
    }

    public void setMainPicVisible(boolean visible) {
        mainPic.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    public boolean isMainPicShown() {
        return mainPic.getVisibility() == View.VISIBLE;
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public int getCurrentPos() {
        return videoView.getCurrentPosition();
    }

    public View getDetailView() {
        return detailText;
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

}
