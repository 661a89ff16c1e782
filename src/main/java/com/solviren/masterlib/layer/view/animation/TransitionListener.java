/*
 * Callbacks from BaseLayerAnimation: onStart when the animator starts, onUpdate on each frame, and
 * onEnd before release.
 */
package com.solviren.masterlib.layer.view.animation;

public interface TransitionListener {
    /*
    * 动画结束
    * */
    void onEnd();

    /*
   * 动画开始
   * */
    void onStart(BaseLayerAnimation transition);

    /*
   * 动画值变化
   * */
    void onUpdate();

}
