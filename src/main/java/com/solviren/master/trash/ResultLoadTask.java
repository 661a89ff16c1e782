/*
 * Calls finishView.selectAvailableItem() on a background thread and, back on the main thread,
 * renders finishView only when that returned true; otherwise the card stays unrendered.
 */
package com.solviren.master.trash;

import android.os.AsyncTask;

class ResultLoadTask extends AsyncTask<Void, Void, Boolean> {
    final TrashResultPage page;

    ResultLoadTask(TrashResultPage page) {
        this.page = page;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkCanFinish(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCheckResult(result);
    }

    protected Boolean checkCanFinish(Void... params) {
        return page.finishView.selectAvailableItem();
    }

    protected void onCheckResult(Boolean canFinish) {
        if (canFinish) {
            page.finishView.render();
        }
    }
}
