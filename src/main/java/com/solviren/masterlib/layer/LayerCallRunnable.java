package com.solviren.masterlib.layer;

/**
 * Holds the switchLayer arguments so postLayerCall can defer the call. The presenter is read when
 * the runnable runs, not when it is posted.
 */
class LayerCallRunnable
  implements Runnable
{
  final BaseLayer layer;
  final int index;
  final boolean visible;
  final Object[] args;

  LayerCallRunnable(BaseLayer layer, int paramInt, boolean paramBoolean, Object[] args)
  {
    this.layer = layer;
    this.index = paramInt;
    this.visible = paramBoolean;
    this.args = args;
  }

  @Override
  public void run()
  {
    ((BaseLayer)this.layer).presenter.switchLayer(this.index, this.visible, this.args);
  }
}
