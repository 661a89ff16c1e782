/*
 * Settles a container after a layer animation. It picks state 1 when the current offset is greater
 * than topOffset and 2 otherwise, reports that state through notifyStateChanged, redraws, and only
 * then clears the lock set when the animation started.
 */
package com.solviren.masterlib.layer.view;

class LayerRefreshTask implements Runnable
{

	final LayerAnimatorListener adapter;

    LayerRefreshTask(LayerAnimatorListener adapter)
    {
		this.adapter = adapter;
    }

    public void run()
    {
		float offset = adapter.container.currentOffset();
		// State 2 is the default, and because the test is strict an offset equal to topOffset also
		// keeps 2.
		adapter.container.state = 2;
		if(offset > adapter.container.topOffset)
		{
			adapter.container.state = 1;
		}
		adapter.container.notifyStateChanged(adapter.container.state);
		adapter.container.invalidate();
		adapter.container.locked = false;
    }

}
