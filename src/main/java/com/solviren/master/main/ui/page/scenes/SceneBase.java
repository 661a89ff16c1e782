/*
 * Base for scenes whose renderer is created lazily on the first getView call and afterwards
 * receives progress through setPoint.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.masterlib.layer.gauge.GaugeProgressListener;

public abstract class SceneBase
    implements SceneItem
{

    protected GaugeProgressListener view;

    public SceneBase()
    {
    }

    public EffectRenderer getView()
    {
        // The renderer returned by createView must also be a GaugeProgressListener, or this cast
        // fails.
        if(view == null)
            view = (GaugeProgressListener)createView();
        return view;
    }

    protected abstract EffectRenderer createView();

    public void setPoint(float point)
    {
        // Does nothing until getView has built the renderer.
        if(view != null)
            view.setProgress(point);
    }
}
