/*
 * Common face of a scene and SceneSwitcher: a type code plus a value update.
 */
package com.solviren.master.main.ui.page.scenes;

public interface SceneItem {

    public abstract int getType();

    public abstract void update(float power, int mode);

}
