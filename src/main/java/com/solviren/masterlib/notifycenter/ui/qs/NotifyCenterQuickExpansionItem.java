package com.solviren.masterlib.notifycenter.ui.qs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

/**
 * The header's expand button: a tap expands or collapses the quick-settings card, and the arrow
 * turns to match.
 */
public class NotifyCenterQuickExpansionItem extends ImageView implements View.OnClickListener {
    public NotifyCenterQuickExpansionItem(Context context) {
        this(context, null);
    }

    public NotifyCenterQuickExpansionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NotifyCenterSuperLayout layout = NotifyCenterSuperLayout.getSelf();
        View card = layout == null ? null : layout.findViewById(ViewResourceIds.panel_shortcut);
        if (card instanceof NotifyCenterCardLayout) {
            NotifyCenterCardLayout cardLayout = (NotifyCenterCardLayout) card;
            cardLayout.toggle();
            setRotation(cardLayout.getCurrentStatus() == 1 ? 180f : 0f);
        }
    }
}
