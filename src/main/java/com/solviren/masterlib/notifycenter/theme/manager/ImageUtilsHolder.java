/*
 * Holds the one ImageUtils that getInstance returns, built when this class initializes.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

class ImageUtilsHolder {
    static final ImageUtils instance = new ImageUtils();
}
