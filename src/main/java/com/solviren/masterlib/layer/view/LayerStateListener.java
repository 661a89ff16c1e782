/*
 * Callback interface whose single method receives an int level from whoever notifies it.
 */
package com.solviren.masterlib.layer.view;

public interface LayerStateListener
{

    public abstract void onLevelChanged(int level);
}
