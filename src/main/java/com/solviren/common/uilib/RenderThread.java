/*
 * Runs a background loop that steps the ball's animation about every 12 ms. Each pass advances the
 * shared tick and derives rotation from it. It moves each particle outward while adjusting its
 * alpha, then posts an invalidate. destroy only sets flags that the loop checks at the top of a
 * pass, so the thread ends within one pass.
 */
package com.solviren.common.uilib;

import java.util.Vector;

class RenderThread extends Thread {

	final ParticleBall ball;
	private boolean clearRequested;
	private boolean paused;
	private volatile boolean stopped;

	RenderThread(ParticleBall ball) {
		super();
		this.paused = false;
		this.stopped = false;
		this.clearRequested = false;
		this.ball = ball;
	}

	@Override
	public void run() {
		while(true) {
			// The clear runs before the stop check, so destroy empties the particle list on the
			// final pass.
			if(this.clearRequested) {
				synchronized(this.ball.state.particles) {
					this.ball.state.particles.clear();
				}
			}

			if(this.stopped) {
				break;
			}

			try {
				// An interrupt only cuts the sleep short; it does not end the loop.
				Thread.sleep(12L);
			}
			catch(InterruptedException ignored) {
			}

			++this.ball.state.tick;
			// Wraps tick to zero well before a long could overflow.
			if(this.ball.state.tick >= 10000000000000000L) {
				this.ball.state.tick = 0L;
			}

			if(this.ball.rotating) {
				// Rotation is one degree per pass, taken from tick modulo 360 and converted to
				// radians.
				this.ball.state.rotation = ((float) Math.toRadians(this.ball.state.tick % 360L));
			}

			if(!this.ball.particlesFrozen) {
				synchronized(this.ball.state.particles) {
					for(Particle particle : (Vector<Particle>) this.ball.state.particles) {
						if(particle != null) {
							// Fades in by 1.5 per pass and stops once alpha reaches about 129.
							if(particle.alpha < 129f) {
								particle.alpha += 1.5f;
							}

							// Particles move twice as fast past the acceleration point
							if(particle.distance < this.ball.orbit.accelerateDistance) {
								particle.distance += particle.speed * this.ball.state.speedFactor;
							}
							else {
								particle.distance += particle.speed * this.ball.state.speedFactor * 2f;
							}

							// Past maxDistance the particle restarts at minDistance, dimmed to 24.
							if(particle.distance > this.ball.orbit.maxDistance) {
								particle.distance = this.ball.orbit.minDistance;
								particle.alpha = 24f;
							}

							if(particle.distance > this.ball.orbit.fadeDistance) {
								// Beyond fadeDistance, alpha falls linearly from 129 down to 24 at
								// maxDistance; halfway gives 0.5 * 105 + 24 = 76.5.
								particle.alpha = (this.ball.orbit.maxDistance - particle.distance) / (this.ball.orbit.maxDistance - this.ball.orbit.fadeDistance) * 105f + 24f;
							}

							particle.move();
						}
					}
				}
			}

			this.ball.postInvalidate();
		}
	}

	public void destroy() {
		this.clearRequested = true;
		this.stopped = true;
	}
}
