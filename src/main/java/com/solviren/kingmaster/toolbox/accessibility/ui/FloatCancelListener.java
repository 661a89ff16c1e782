package com.solviren.kingmaster.toolbox.accessibility.ui;

/**
 * Told when the user taps the cancel area of the purifying float.
 */
public interface FloatCancelListener
{
	void onCancelClick( );
}
