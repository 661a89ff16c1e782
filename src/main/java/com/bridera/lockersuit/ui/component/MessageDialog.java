package com.bridera.lockersuit.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a left and a right button; a button without a listener just closes the dialog.
 */
public class MessageDialog extends Dialog {
	private final TextView message;
	private final Button left;
	private final Button right;

	public MessageDialog(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		message = new TextView(context);
		left = new Button(context);
		right = new Button(context);
		layout.addView(message);
		layout.addView(left);
		layout.addView(right);
		setContentView(layout);
		setButtonListeners(null, null);
	}

	public void setMessage(int textId) {
		message.setText(textId);
	}

	public void setButtonTexts(int leftText, int rightText) {
		left.setText(leftText);
		right.setText(rightText);
	}

	public void setButtonListeners(View.OnClickListener leftListener, View.OnClickListener rightListener) {
		left.setOnClickListener(leftListener != null ? leftListener : v -> dismiss());
		right.setOnClickListener(rightListener != null ? rightListener : v -> dismiss());
	}
}
