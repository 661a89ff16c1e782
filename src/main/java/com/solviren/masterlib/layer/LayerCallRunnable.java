/*
 * Deferred call that carries a layer id, an animate flag and args. When run, it asks the owning
 * layer's host to switch to that layer. BaseLayer.postLayerCall creates it and posts it.
 */
package com.solviren.masterlib.layer;

class LayerCallRunnable
  implements Runnable
{
  final BaseLayer layer;
  final int layerType;
  final boolean animate;
  final Object[] args;

  LayerCallRunnable(BaseLayer layer, int layerType, boolean animate, Object[] args)
  {
    this.layer = layer;
    this.layerType = layerType;
    this.animate = animate;
    this.args = args;
  }

  @Override
  public void run()
  {
    this.layer.presenter.switchLayer(this.layerType, this.animate, this.args);
  }
}
