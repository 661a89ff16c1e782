/*
 * Power scene, type 2: once getView has created the PowerBall, update passes the percent and the
 * info value to it as value and mode.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.master.main.ui.page.ball.PowerBall;

public class ProgressScene extends SceneBase
{

    public ProgressScene()
    {
    }

    @Override
    public int getType()
    {
        return 2;
    }

    @Override
    public void update(float percent, int info)
    {
        if(view instanceof PowerBall)
            ((PowerBall)view).setValueAndMode(percent, info);
    }

    @Override
    protected EffectRenderer createView()
    {
        return new PowerBall();
    }
}
