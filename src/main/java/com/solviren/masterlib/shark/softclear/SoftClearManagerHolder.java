/*
 * Holds the single SoftClearManager, built when this holder first initializes.
 */
package com.solviren.masterlib.shark.softclear;

class SoftClearManagerHolder {
    static final SoftClearManager instance = new SoftClearManager();
}
