/*
 * Title bar built from the webview_template layout. It has a left back icon, a left close icon, a
 * right button holding an icon or text, and two title views. Normal mode shows titleText;
 * showCloseMode reveals the close icon and closeTitle and hides titleText, and nothing here
 * switches back. initViews must run before any setter, since each setter uses the views it finds.
 */
package com.solviren.master.webview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.uilib.template.TitleBarConfig;
import com.kingstudio.purify.R;

public class WebTitleBar extends TitleBarConfig {
   protected ViewGroup leftButton;
   protected ViewGroup rightButton;
   protected ImageView leftIcon;
   protected ImageView leftCloseIcon;
   protected ImageView rightIcon;
   protected TextView rightText;
   protected TextView titleText;
   protected TextView closeTitle;

   public WebTitleBar(Context context, String title) {
      super(context, title);
   }

   @Override
   protected View createView() {
      try {
         return this.getLayoutInflater().inflate(R.layout.webview_template, (ViewGroup)null);
      } catch (Throwable ignored) {
         return new View(this.getContext());
      }
   }

   @Override
   protected ViewGroup getContentContainer() {
      return (ViewGroup)this.getRootView().findViewById(R.id.container);
   }

   @Override
   protected void initViews() {
      this.leftButton = (ViewGroup)this.getRootView().findViewById(R.id.left_button);
      this.leftIcon = (ImageView)this.getRootView().findViewById(R.id.left_iv);
      this.leftCloseIcon = (ImageView)this.getRootView().findViewById(R.id.left_iv_close);
      this.rightButton = (ViewGroup)this.getRootView().findViewById(R.id.right_button);
      // The right icon and text are looked up inside the right button rather than the whole root.
      this.rightIcon = (ImageView)this.rightButton.findViewById(R.id.right_iv);
      this.titleText = (TextView)this.getRootView().findViewById(android.support.v4.R.color.notification_material_background_media_default_color);
      this.closeTitle = (TextView)this.getRootView().findViewById(R.id.title_tv_close);
      this.rightText = (TextView)this.rightButton.findViewById(R.id.right_tv);
      this.titleText.setText(this.getTitle());
      // Both titles start with the same text; setTitle later changes only titleText, so the
      // close-mode title keeps the first one.
      this.closeTitle.setText(this.getTitle());
   }

   public void setTitle(String title) {
      this.titleText.setText(title);
   }

   public void setRightIcon(Drawable rightIcon) {
      // A null drawable is ignored; otherwise the right button shows the icon and hides its text.
      if(rightIcon != null) {
         this.rightIcon.setImageDrawable(rightIcon);
         this.rightButton.setVisibility(View.VISIBLE);
         this.rightText.setVisibility(View.GONE);
         this.rightIcon.setVisibility(View.VISIBLE);
      }

   }

   public void setRightButtonListener(View.OnClickListener listener) {
      this.rightButton.setOnClickListener(listener);
   }

   /**
    * The listener goes on the left icon, not the left button group, so only taps on the icon
    * count.
    */
   public void setLeftButtonListener(View.OnClickListener listener) {
      this.leftIcon.setOnClickListener(listener);
   }

   public void setCloseButtonListener(View.OnClickListener listener) {
      this.leftCloseIcon.setOnClickListener(listener);
   }

   public void setRightIconVisible(boolean visible) {
      if(visible) {
         this.rightIcon.setVisibility(View.VISIBLE);
      } else {
         // Hiding uses GONE, while onViewCreated starts the icon as INVISIBLE.
         this.rightIcon.setVisibility(View.GONE);
      }

   }

   public ImageView getRightIcon() {
      return this.rightIcon;
   }

   public void showCloseMode() {
      this.leftCloseIcon.setVisibility(View.VISIBLE);
      this.closeTitle.setVisibility(View.VISIBLE);
      this.titleText.setVisibility(View.GONE);
   }

   @Override
   protected void onViewCreated() {
      super.onViewCreated();
      // The right icon stays hidden until setRightIcon or setRightIconVisible shows it, and the
      // close icon finishes the activity through CloseClickListener.
      this.rightIcon.setVisibility(View.INVISIBLE);
      this.setCloseButtonListener(new CloseClickListener(this));
   }
}
