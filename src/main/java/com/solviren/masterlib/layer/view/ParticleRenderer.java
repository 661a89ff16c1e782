/*
 * Draws and advances a ring of particles centered at (radius, radius) in its own coordinates;
 * MagicBallLayer moves that point onto the view center. The constructor sets up the curve
 * parameters and then the ParticleGenerator, which fills the particle list at once. update moves
 * each particle's angle and length along the curve, and draw paints each one as a filled circle
 * whose alpha comes from the point. draw, update and generateParticles all lock the particle
 * Vector.
 */
package com.solviren.masterlib.layer.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solviren.common.utils.pm.AppContext;

import java.util.Iterator;

public class ParticleRenderer
{

    private boolean stopped;
    WaveParams curve;
    private boolean enabled;
    float density;
    private Paint paint;
    private float ripplePhase;
    final ParticleGenerator particleSystem;
    private static final int rippleColor;
    float radius;
    float centerX;
    float centerY;

    public ParticleRenderer(float radius)
    {
        stopped = false;
        enabled = true;
        ripplePhase = 0.0F;
        density = AppContext.getResources().getDisplayMetrics().density;
        curve = new WaveParams(this, 0.9F, 1.11F, 1.05F, 1.07F, 1.6666666F, 500F);
        particleSystem = new ParticleGenerator(this);
        particleSystem.generateParticles();
        this.radius = radius;
        centerX = radius;
        centerY = radius;
        paint = new Paint(1);
        paint.setColor(rippleColor);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setStrokeWidth(density / 2.0F);
    }

    public void draw(Canvas canvas)
    {

        // A zoom at or below zero hides everything; any zoom other than 1 scales about the center
        // and is undone after drawing.
        if(!enabled || particleSystem.zoom <= 0.0F)
        {
            return;
        }
        boolean zoomed = particleSystem.zoom != 1.0F;
        if(zoomed)
        {
            canvas.save();
            canvas.scale(particleSystem.zoom, particleSystem.zoom, centerX, centerY);
        }
        synchronized(particleSystem.particles)
        {
            for(Iterator iterator = particleSystem.particles.iterator(); iterator.hasNext();)
            {
                WavePoint point = (WavePoint)iterator.next();
                paint.setAlpha(point.getLength());
                canvas.drawCircle(point.posX, point.posY, point.startPhase, paint);
            }

        }
        if(zoomed)
        {
            canvas.restore();
        }
    }

    public void update()
    {
        if(stopped || !enabled){
            return;
        }
        synchronized(particleSystem.particles)
        {
            for(Iterator iterator = particleSystem.particles.iterator(); iterator.hasNext();)
            {
                WavePoint point = (WavePoint)iterator.next();
                if(point == null)
                  continue;
                // Length climbs by 1.5 per update and stops once it reaches 129; starting from the
                // reset value of 24, that takes 70 updates.
                if(point.length < 129F)
                  point.length = point.length + 1.5F;
                // Past angleC the particle moves at double speed.
                if(point.angle < curve.angleC)
                {
                  point.angle = point.angle + point.angularSpeed * particleSystem.speedScale;
                } else
                {
                  point.angle = point.angle + point.angularSpeed * particleSystem.speedScale * 2.0F;
                }
                // Passing angleB restarts the particle at angleA with length 24.
                if(point.angle > curve.angleB)
                {
                  point.angle = curve.angleA;
                  point.length = 24F;
                }
                // Between angleD and angleB the length falls linearly from 129 to 24; halfway
                // between them it is 24 + 52.5 = 76.5.
                if(point.angle > curve.angleD)
                    point.length = 24F + 105F * ((float)(curve.angleB - point.angle) / (curve.angleB - curve.angleD));
                point.updatePosition();
            }
        }
    }

    static 
    {
        // The paint color is parsed once, when the class is initialized.
        rippleColor = Color.parseColor("#ffa8cfff");
    }

}
