/*
 * Told the old and new scene types when updateScene changes the scene.
 */
package com.solviren.master.main.ui.page.scenes;

public interface SceneChangeListener
{

    public abstract void onSceneChanged(int fromScene, int toScene);
}
