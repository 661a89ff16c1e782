package com.bridera.lockersuit.ui;

/**
 * A dot that circles the clean ball, a phase behind the one before it.
 */
class Particle {
	final OneKeyClearBallView view;
	final float phase;
	float x;
	float y;
	boolean visible;

	Particle(OneKeyClearBallView view, float phase) {
		this.view = view;
		this.phase = phase;
	}

	/** Places the dot on the ball's rim for the spin's value (one turn per 1). */
	void update(float value) {
		double angle = 2 * Math.PI * (value - phase);
		float radius = view.ballDiameter * 0.55f;
		x = (float) (view.centerX + radius * Math.cos(angle));
		y = (float) (view.centerY + radius * Math.sin(angle));
		visible = value >= phase;
	}
}
