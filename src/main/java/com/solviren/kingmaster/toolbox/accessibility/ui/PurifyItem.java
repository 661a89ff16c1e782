package com.solviren.kingmaster.toolbox.accessibility.ui;

/**
 * One stopped app on the purifying view, drawn as a dot on the ring: it moves in towards the
 * ring in one cycle and away from it in the next.
 */
class PurifyItem
{
	/** Angle on the ring, in degrees. */
	final float angle;
	/** Distance outside the ring, in pixels. */
	float offset;
	/** 0 to 255. */
	int alpha;

	PurifyItem( float angle )
	{
		this.angle = angle;
	}

	/** f runs 0 to 1: from 60 px out, transparent, onto the ring, opaque. */
	void updateIn( float f )
	{
		offset = ( 1F - f ) * 60F;
		alpha = ( int ) ( f * 255F );
	}

	/** f runs 0 to 1: from the ring, opaque, into the ring's centre, transparent. */
	void updateOut( float f )
	{
		offset = -f * 60F;
		alpha = ( int ) ( ( 1F - f ) * 255F );
	}
}
