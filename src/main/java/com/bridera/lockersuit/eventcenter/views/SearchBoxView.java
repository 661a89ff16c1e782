/*
 * Search box overlay that inflates its layout, focuses its edit text and asks for the soft
 * keyboard through an ECShowKeyboardEvent. Icon clicks, focus changes and editor actions are
 * handled by listener objects given this view. Releasing back, a touch reaching this layout, and
 * detaching each post an ECHideKeyboardEvent carrying the edit text. Back and touch also dismiss
 * the view from the page host. Keyboard display therefore depends on a subscriber, such as
 * ECMainView, being registered on the EventBus.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.eventcenter.model.ECHideKeyboardEvent;
import com.bridera.lockersuit.eventcenter.model.ECShowKeyboardEvent;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

import org.greenrobot.eventbus.EventBus;

public class SearchBoxView extends RelativeLayout {

    public SearchBoxView(Context context) {
        this(context, null);
    }

    public SearchBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    ImageView searchIcon = null;
    EditText searchEdit = null;

    public SearchBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.seach_box_view_layout, this, true);
        try {
            // If the theme lookup fails, the error is logged and the layout keeps its default
            // background.
            setBackgroundDrawable(MainPageManager.getInstance().getLockerTheme().getCurrentLockerBg());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        searchEdit = (EditText) findViewById(ViewIds.ec_search_box_edit_text);
        searchIcon = (ImageView) findViewById(ViewIds.ec_search_box_icon);
        searchIcon.setOnClickListener(new SearchIconClickListener(this));
        searchEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Both focus requests are made so the edit text holds focus whether or not the window is
        // in touch mode.
        searchEdit.requestFocus();
        searchEdit.requestFocusFromTouch();

        // Posted from the constructor, so the keyboard is requested as soon as the box is created.
        EventBus.getDefault().post(new ECShowKeyboardEvent());

        searchEdit.setOnEditorActionListener(new EditorActionListener(this));
        // Being clickable makes this layout consume the touches that reach it, so onTouchEvent
        // sees them and can dismiss the box.
        setClickable(true);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Pre-IME dispatch sees back before an open keyboard consumes it; only the release acts,
        // and returning true stops further handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            EventBus.getDefault().post(new ECHideKeyboardEvent(searchEdit));
            MainPageManager.getInstance().getPageHost().dismissView();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().post(new ECHideKeyboardEvent(searchEdit));
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // This runs for every motion event that reaches the layout, not only taps, so dismissal
        // can be requested more than once per gesture.
        EventBus.getDefault().post(new ECHideKeyboardEvent(searchEdit));
        MainPageManager.getInstance().getPageHost().dismissView();

        return super.onTouchEvent(event);
    }
}
