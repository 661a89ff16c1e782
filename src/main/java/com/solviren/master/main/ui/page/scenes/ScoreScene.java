/*
 * Score scene, type 1: shows the score in a GlobalBall with a rating text chosen from four
 * buckets.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.uilib.effect.EffectRenderer;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.master.main.ui.page.ball.GlobalBall;
import com.kingstudio.purify.R;

public class ScoreScene extends SceneBase
{

    public ScoreScene()
    {
    }

    @Override
    public int getType()
    {
        return 1;
    }

    @Override
    public void update(float point, int info)
    {
        // Does nothing until getView has created the ball.
        if(view instanceof GlobalBall)
        {
            // The info argument is unused; only the score drives the value and the text.
            String desc = getScoreText(point);
            ((GlobalBall)view).setValueAndText(point, desc);
            ((GlobalBall)view).setFontGreyColor();
        }
    }

    @Override
    protected EffectRenderer createView()
    {
        return new GlobalBall();
    }

    /**
     * Buckets are: above 99 excellent, 90 to 99 good, 80 to under 90 bad, otherwise worst. For
     * example, 95 gives good and 50 gives worst.
     */
    private String getScoreText(float score)
    {
        if(score > 99F)
            return AppContext.get().getString(R.string.main_page_ball_global_desc_excellent);
        if(score >= 90F && score <= 99F)
            return AppContext.get().getString(R.string.main_page_ball_global_desc_good);
        if(score >= 80F && score < 90F)
            return AppContext.get().getString(R.string.main_page_ball_global_desc_bad);
        else
            return AppContext.get().getString(R.string.main_page_ball_global_desc_worst);
    }
}
