package com.bridera.lockersuit.ui;

import java.util.ArrayList;

/**
 * What the clean ball draws now: its arc, pulse, turn, wedges, text and particles.
 */
class BallState {
	final OneKeyClearBallView view;
	final ArrayList<Particle> particles = new ArrayList<Particle>();
	final ArrayList<Particle> fadedParticles = new ArrayList<Particle>();
	boolean pulseGrowing;
	float pulseOffset;
	float sectorScale;
	int textAlpha;
	int outlineAlpha;
	float sweepAngle;
	boolean particlesVisible;
	float startAngle = 90f;
	float rotation;
	float arcStart = 90f;

	BallState(OneKeyClearBallView view) {
		this.view = view;
	}
}
