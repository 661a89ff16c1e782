/*
 * Creates the particle set that ParticleRenderer animates. generateParticles refills the shared
 * Vector with 21 WavePoint objects spread evenly around a circle, each with a random size, start
 * angle and angular speed derived from the renderer's density and curve. It holds the lock on that
 * Vector, which the renderer's draw and update also take, so a refill never overlaps a frame. The
 * renderer reads speedScale and zoom.
 */
package com.solviren.masterlib.layer.view;

import java.util.Random;
import java.util.Vector;

class ParticleGenerator
{

    float speedScale;
    float zoom;
    final Vector particles;
    final ParticleRenderer ripple;

    ParticleGenerator(ParticleRenderer renderer)
    {
        ripple = renderer;
        speedScale = 1.0F;
        zoom = 1.0F;
        particles = new Vector();
    }

    public void generateParticles()
    {
        // When the renderer's constructor makes this call, particleSystem is already this
        // generator, so the lock is on the same Vector that is cleared below.
        synchronized(ripple.particleSystem.particles)
        {
            particles.clear();
            Random random = new Random();
            int count = 21;
            for(int j = 0; j < count; j++)
            {
                // nextInt(80) / 80 lies between 0 and 0.9875, so the size ranges from 1.6 to about
                // 2.49 times the density; the renderer draws it as the circle radius.
                float startPhase = (float)random.nextInt(80) / 80F * ripple.density * 0.9F + ripple.density * 1.6F;
                // The particles are spaced 360 / 21 ≈ 17.1 degrees apart.
                float angleOffset = (float)Math.toRadians((float)j * 360F / (float)count);
                // The start angle falls within the first 80% of the span from angleA toward
                // angleB.
                float angle = (float)random.nextInt(80) / 80F * (ripple.curve.angleB - ripple.curve.angleA) * 0.8F + ripple.curve.angleA;
                // π divided by curve.speed plus a random 0 to 499, so a larger random value gives
                // a slower particle.
                float angularSpeed = (float)(3.1415926535897931D / (double)((float)ripple.curve.speed + (float)random.nextInt(500)));
                particles.add(new WavePoint(ripple, startPhase, angleOffset, angle, angularSpeed));
            }

        }
    }
}
