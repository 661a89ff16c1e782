package com.solviren.masterlib.notifycenter.theme.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.solviren.masterlib.notifycenter.background.BitmapBlur;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItem;
import com.solviren.masterlib.notifycenter.theme.model.ThemeItemState;

/**
 * Preview of the shade background: the chosen picture with the seekbars' darkening (alpha, type
 * 1) and blur (type 2) applied, as the applied theme will look.
 */
public class NotifyThemePreviewImageView extends NotifyThemeImageView {
    private int alpha;
    private int blur;
    private Bitmap original;

    public NotifyThemePreviewImageView(Context context) {
        this(context, null);
    }

    public NotifyThemePreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        showEffect();
    }

    public void updateEffect(int type, int value) {
        if (type == 1) {
            alpha = value;
        } else if (type == 2) {
            blur = value;
        }
        showEffect();
    }

    private void showEffect() {
        Bitmap shown = original;
        if (original != null && blur / 4 >= 1) {
            Bitmap blurred = BitmapBlur.blur(original, Math.max(1, blur / 4), false);
            if (blurred != null) {
                shown = blurred;
            }
        }
        super.setImageBitmap(shown);
        setColorFilter(Color.argb(alpha * 255 / 100, 0, 0, 0));
    }

    /** The chosen item with the darkening alpha and the blur radius. */
    public ThemeItemState getInfo() {
        if (item == null) {
            return null;
        }
        ThemeItemState state = new ThemeItemState();
        state.setName(item.getName());
        state.setType(item.getType());
        state.setSelection(item.getSelection());
        state.setIndex(item.getIndex());
        state.setBitmap(item.getBitmap());
        state.setAlpha(alpha);
        state.setBlur(blur / 4);
        return state;
    }

    /** Nothing is laid over the picture but the darkening. */
    public Drawable getMaskDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public ThemeItem getThemeItem() {
        return item;
    }
}
