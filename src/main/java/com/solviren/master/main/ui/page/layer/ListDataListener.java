/*
 * Receives kill and scene callbacks for the memory layer and writes their results into it. A
 * finished kill records its start time, updates the squeeze percent and sets isAnimating; the
 * layer then finishes at once for launch type 2 or when isPaused is already set, otherwise
 * ResumeTask finishes it when it runs. Loaded items are wrapped in a ScanStateBean and passed to
 * loadData, and onIndexDone replaces the launch type.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Intent;

import com.solviren.master.main.ui.finishpage.manager.MemorySqueezeManager;
import com.solviren.master.main.ui.page.TransitActivity;
import com.solviren.master.main.ui.page.layer.bean.ScanStateBean;
import com.solviren.master.main.ui.page.scenes.KillCallback;
import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.master.main.ui.page.scenes.SceneListener;

import java.util.List;

class ListDataListener implements KillCallback, SceneListener {
    final KmMemoryViewLayer layer;
    ListDataListener(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void onKillUpdate(int position) {

    }

    @Override
    public void onKillFinished(int position, long startTime) {
        layer.startTime = startTime;
        // For launch type 3 the percent uses the recorded start time and false; every other type
        // passes 0 and true instead.
        if (layer.launchType == 3) {
            MemorySqueezeManager.getInstance().updateSqueezePercent(layer.startTime, layer.memoryValue, false);
        }else {
            MemorySqueezeManager.getInstance().updateSqueezePercent(0, layer.memoryValue, true);
        }
        layer.isAnimating = true;
        if (layer.launchType == 2) {
            layer.finishWithResult();
            if (ScenesManager.getInstance().getController().getSceneType() == 2) {
                Intent startIntent = TransitActivity.newIntent(layer.getContext());
                layer.startActivitySafe(startIntent);
            }
        } else if (layer.isPaused) {
            layer.finishWithResult();
        }
    }

    @Override
    public void onLoadFinished(List list) {
        ScanStateBean stateBean = new ScanStateBean();
        stateBean.setItems(list);
        layer.loadData(layer.defaultType, new Object[]{stateBean});
    }

    @Override
    public void onIndexDone(int nNewIndex) {
        layer.launchType = nNewIndex;
    }
}
