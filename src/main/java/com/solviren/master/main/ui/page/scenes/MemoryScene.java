/*
 * Memory scene, type 3: shows the given percent in a MemoryBall, with a text built from the
 * currently available memory.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.master.main.ui.page.ball.MemoryBall;
import com.kingstudio.purify.R;

public class MemoryScene extends SceneBase
{

    public MemoryScene()
    {
    }

    @Override
    public int getType()
    {
        return 3;
    }

    @Override
    public void update(float percent, int info)
    {
        // Does nothing until getView has created the ball.
        if(view instanceof MemoryBall)
        {
            // Read fresh on each update rather than taken from the arguments; info is unused here.
            long availMemory = MemoryUtil.getAvailMemory();
            CalculateUtil.SizeAndUnit sizeAndUnit = CalculateUtil.toSizeAndUnit(availMemory);
            // The resource string takes the formatted size and unit as its only argument.
            String desc = AppContext.get().getString(R.string.main_page_ball_memory_desc, new Object[] {
                sizeAndUnit.toString()
            });
            ((MemoryBall)view).setValueAndDesc(percent, desc);
        }
    }

    @Override
    protected EffectRenderer createView()
    {
        return new MemoryBall();
    }
}
