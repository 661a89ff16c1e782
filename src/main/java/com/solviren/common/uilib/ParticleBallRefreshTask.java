/*
 * Runnable that forwards to the ball's refreshCallback, which must be non-null when it runs.
 */
package com.solviren.common.uilib;

class ParticleBallRefreshTask implements Runnable {

	final ParticleBall ball;

	ParticleBallRefreshTask(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void run() {
		this.ball.refreshCallback.onAction();
	}
}
