/*
 * Holds the mutable drawing state that a ParticleBall, its animator listeners and RenderThread all
 * read and write. It also builds the ring of particles, guarding the vector with the same lock the
 * render loop uses.
 */
package com.solviren.common.uilib;

import java.util.Random;
import java.util.Vector;

class ParticleState {

	Vector particles;
	long tick;
	float offsetX;
	float scale;
	float rotation;
	float speedFactor;
	float offsetY;
	float radius;
	float sizeScale;
	int fillAlpha;
	float shift;
	int alpha;
	int colorB;
	int colorG;
	float scaleY;
	float scaleX;
	int colorR;
	final ParticleBall ball;

	ParticleState(ParticleBall ball) {
		super();
		tick = 0L;
		offsetX = 0f;
		scale = 1f;
		rotation = 0f;
		speedFactor = 1f;
		offsetY = 0f;
		radius = 0f;
		sizeScale = 0f;
		scaleX = 1f;
		scaleY = 1f;
		shift = 0f;
		colorR = 0;
		colorG = 0;
		colorB = 0;
		fillAlpha = 255;
		alpha = 255;
		particles = new Vector();
		this.ball = ball;
	}

	public void generateParticles() {
		// Locks the ball's state vector, the lock RenderThread holds while stepping particles, so
		// the loop never sees a half-built list.
		synchronized(this.ball.state.particles) {
			this.particles.clear();
			Random random = new Random();
			// 30 particles spread evenly around the circle
			for(int index = 0; index < 30; ++index) {
				// Starting radius runs from 1.6 up to just under 2.5 orbit radii; e.g. nextInt 40
				// gives 0.5 * 0.9 + 1.6 = 2.05.
				float radius = (((float) random.nextInt(80)) / 80f) * this.ball.orbitRadius * 0.9f + this.ball.orbitRadius * 1.6f;
				float angle = ((float) Math.toRadians(((float) index) * 360f / 30f));
				// Starting distance lies between minDistance and minDistance plus 80 percent of
				// the span up to maxDistance.
				float scale = (((float) random.nextInt(80)) / 80f) * (this.ball.orbit.maxDistance - this.ball.orbit.minDistance) * 0.8f + this.ball.orbit.minDistance;
				// A larger divisor means slower rotation; adding up to 499 to speedBase varies the
				// speed per particle.
				float rotationSpeed = (float) (Math.PI / (this.ball.orbit.speedBase + random.nextInt(500)));
				this.particles.add(new Particle(this.ball, radius, angle, scale, rotationSpeed));
			}
		}
	}
}
