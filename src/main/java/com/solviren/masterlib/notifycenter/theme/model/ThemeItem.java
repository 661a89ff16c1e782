/*
 * Bundles one theme's identity with the views and bitmap used to show it, so UI code and loaders
 * can pass a single object. ThemeItemState extends it with blur and alpha, and
 * BitmapCache.loadDrawableImage requires a non-empty name before it starts loading.
 */
package com.solviren.masterlib.notifycenter.theme.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Plain holder for a theme's name, type, views and bitmap. No setter checks its input, so nulls
 * and any int are stored as given.
 */
public class ThemeItem {

    private String name;

    private ImageView iconView;

    private int width;

    private int type;

    /**
     * Defaults to -1, unlike the other int fields, which default to 0; no constructor changes it.
     */
    private int selection = -1;

    private int index = 0;

    private ImageView previewView;

    private Bitmap bitmap;

    /**
     * Every field keeps its default: null references, 0 for ints, and -1 for selection.
     */
    public ThemeItem() {

    }

    /**
     * Leaves type at 0.
     */
    public ThemeItem(String name) {
        this.name = name;
    }

    public ThemeItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ImageView getPreviewView() {
        return previewView;
    }

    public void setPreviewView(ImageView previewView) {
        this.previewView = previewView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
