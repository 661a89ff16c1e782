package com.solviren.kingmaster.toolbox.accessibility.ui;

/**
 * Once the accessibility service is on, has it grant the app notification access too.
 */
class EnableNotifyRunnable implements Runnable
{
	final OpenAccessibilityCallback owner;

	EnableNotifyRunnable( OpenAccessibilityCallback callback )
	{
		owner = callback;
	}

	@Override
	public void run( )
	{
		owner.owner.owner.startNotifyEnableTask( );
	}
}
