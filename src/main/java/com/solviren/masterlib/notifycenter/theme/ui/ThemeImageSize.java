package com.solviren.masterlib.notifycenter.theme.ui;

/**
 * Size a theme picture is decoded at; screens of middle height keep the default.
 */
class ThemeImageSize {
    private int width = 1024;
    private int height = 576;

    int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }

    int getHeight() {
        return height;
    }

    void setHeight(int height) {
        this.height = height;
    }
}
