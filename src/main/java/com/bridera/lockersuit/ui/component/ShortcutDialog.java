package com.bridera.lockersuit.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks whether to put the weather shortcut on the home screen: a message with a left and a right
 * button; a button without a listener just closes the dialog.
 */
public class ShortcutDialog extends Dialog {
	private final TextView message;
	private final Button left;
	private final Button right;

	public ShortcutDialog(Context context) {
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
		setButtonListener(null, null);
	}

	public void setMessage(int textId) {
		message.setText(textId);
	}

	public void setButtonTexts(int leftText, int rightText) {
		left.setText(leftText);
		right.setText(rightText);
	}

	public void setButtonListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		left.setOnClickListener(leftListener != null ? leftListener : close);
		right.setOnClickListener(rightListener != null ? rightListener : close);
	}
}
