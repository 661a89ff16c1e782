package com.solviren.kingmaster.baseui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * A CommonDialog whose text line is replaced by a view that the subclass makes in createView.
 */
public abstract class CustomViewDialog extends CommonDialog {

    public CustomViewDialog(android.content.Context context) {
        super(context);
    }

    protected abstract View createView(ViewGroup parent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        View view = createView(parent);
        parent.addView(view, parent.indexOfChild(contentView) + 1);
        contentView.setVisibility(View.GONE);
    }
}
