/*
 * Computes one point's screen position on a curve around the owner renderer's centre:
 * updatePosition turns the point's angle into a signed radius and a direction, and the constructor
 * runs it once.
 */
package com.solviren.masterlib.layer.view;

class WavePoint {
    float angularSpeed;
    float angle;
    float time;
    float posX;
    float posY;
    float angleOffset; // 角度偏移
    float length;
    float startPhase;  // 初始相位
    final ParticleRenderer owner;

    public WavePoint(ParticleRenderer owner, float startPhase, float angleOffset, float angle, float angularSpeed) {
        this.owner = owner;
        time = 0.0F;
        this.angle = 0.0F;
        this.angularSpeed = 0.003926991F;
        length = 129.0F;
        // 开始赋值
        this.startPhase = startPhase;
        this.angleOffset = angleOffset;
        this.angle = angle;
        this.angularSpeed = angularSpeed;
        // 更新位置
        updatePosition();
    }

    public int getLength() {
        return (int) length;
    }

    public void updatePosition() {
        // 先获取角度值
        float f = angle;
        // 计算半径长度。半径值是根据角度的正弦函数值变化，而变大或者变小。
        float r = (float) Math.sin(owner.curve.amplitude * f + 3.141592653589793d) * owner.radius * 1.6F;
        // 半径值乘以角度向量，再加上平移量。这样就可以得到XY对应的偏移长度。
        float x = r * (float) Math.cos(angleOffset + f) + owner.centerX;
        // With angle 0 the radius is sin(pi), about 0, so the point sits on the centre; a negative
        // radius puts it on the opposite side of the direction angle plus angleOffset.
        float y = r * (float) Math.sin(f + angleOffset) + owner.centerY;

        // 赋值
        posX = x;
        posY = y;
    }

}
