/*
 * Holds the current SceneBase and creates scenes lazily by type. It forwards getType, getView,
 * update and setPoint to the current scene, and starts on the score scene.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.uilib.effect.EffectRenderer;

import java.util.HashMap;

public class SceneSwitcher
    implements SceneItem
{

    /**
     * Keyed by scene type; each scene is built once and then reused.
     */
    private final HashMap scenes = new HashMap();
    private SceneBase current;

    public SceneSwitcher()
    {
        setScene(1);
    }

    private SceneBase obtainScene(int type)
    {
        SceneBase scene = (SceneBase)scenes.get(type);
        if(scene == null)
        {
            switch(type)
            {
            // Unknown types produce no scene, so null is returned.
            default:
                break;

            case 1:
                scene = new ScoreScene();
                break;

            case 2:
                scene = new ProgressScene();
                break;

            case 3:
                scene = new MemoryScene();
                break;
            }
            if(scene != null && !scenes.containsKey(scene))
                scenes.put(type, scene);
        }
        return scene;
    }

    public void setScene(int type)
    {
        // A call with the current type keeps the same object. An unknown type clears current;
        // getType then returns 0, getView returns null, and update and setPoint do nothing.
        if(current == null || type != current.getType())
            current = obtainScene(type);
    }

    @Override
    public int getType()
    {
        return current == null ? 0 : current.getType();
    }

    public EffectRenderer getView()
    {
        return current == null ? null : current.getView();
    }

    @Override
    public void update(float percent, int info)
    {
        if(current != null)
            current.update(percent, info);
    }

    public void setPoint(float point)
    {
        if(current != null)
            current.setPoint(point);
    }
}
