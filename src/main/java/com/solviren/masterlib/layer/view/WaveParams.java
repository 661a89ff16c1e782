/*
 * Holds one set of wave parameters for a ParticleRenderer; the four angles arrive as multiples of
 * pi and are stored in radians, so 0.5 becomes about 1.5708, while amplitude and speed are stored
 * unchanged.
 */
package com.solviren.masterlib.layer.view;

class WaveParams {
    float angleA;
    float angleB;
    float angleC;
    float angleD;
    float amplitude;
    float speed;
    final ParticleRenderer owner;

    public WaveParams(ParticleRenderer owner, float angleA, float angleB, float angleC, float angleD, float amplitude, float speed) {
        this.owner = owner;
        this.angleA = (float) (3.141592653589793d * angleA);
        this.angleB = (float) (3.141592653589793d * angleB);
        this.angleC = (float) (3.141592653589793d * angleC);
        this.angleD = (float) (3.141592653589793d * angleD);
        this.amplitude = amplitude;
        this.speed = speed;
    }


}
