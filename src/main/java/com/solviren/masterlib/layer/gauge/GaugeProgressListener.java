/*
 * An EffectRenderer that also accepts a progress value through setProgress.
 */
package com.solviren.masterlib.layer.gauge;

import com.solviren.common.uilib.effect.EffectRenderer;

/**
 * <p>
 *  可设置进度的效果渲染器.
 * </p>
 */
public abstract class GaugeProgressListener implements EffectRenderer
{
	public abstract void setProgress(float percent);
}
