/*
 * AsyncTask that asks the result layer's card controller, on a background thread, whether an item
 * is available. Back on the main thread it either shows and renders the guide item or hides it.
 * ResultLayer.loadGuide attaches the controller to guideItem before executing the task, so render
 * has a container to draw into.
 */
package com.solviren.master.main.ui.page.layer;

import android.os.AsyncTask;
import android.view.View;

class GuideLoadTask extends AsyncTask<Void, Void, Boolean> {
    final ResultLayer layer;

    GuideLoadTask(ResultLayer l) {
        this.layer = l;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return queryGuide(params);
    }

    @Override
    protected void onPostExecute(Boolean visible) {
        showGuide(visible);
    }

    protected Boolean queryGuide(Void... params) {
        return layer.cardController.selectAvailableItem();
    }

    protected void showGuide(Boolean visible) {
        if (visible.booleanValue()) {
            layer.guideItem.setVisibility(View.VISIBLE);
            layer.cardController.render();
            return;
        }
        // The not-available case uses INVISIBLE, so the guide item keeps its space in the layout.
        layer.guideItem.setVisibility(View.INVISIBLE);
    }
}
