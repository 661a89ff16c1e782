/*
 * Holds the four coefficients of a cubic polynomial and evaluates it at t by Horner's rule.
 */
package com.solviren.master.main.ui.page;

public class CubicCurve {
    final KMLogcatCurve curve;
    float constantTerm;
    float linearTerm;
    float quadraticTerm;
    float cubicTerm;

    public CubicCurve(final KMLogcatCurve curve, float param1, float param2, float param3, float param4) {
        this.curve = curve;
        this.constantTerm = param1;
        this.linearTerm = param2;
        this.quadraticTerm = param3;
        this.cubicTerm = param4;
    }

    public float evaluate(float t) {
        // With terms 1, 2, 3, 4 and t=2: 2*4+3=11, then 11*2+2=24, then 24*2+1=49.
        return t * (t * (t * this.cubicTerm + this.quadraticTerm) + this.linearTerm) + this.constantTerm;
    }
}
