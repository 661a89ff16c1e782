/*
 * AsyncTask that builds a FilteredCategory off the main thread and reports it through a
 * CleanCallbackWrapper. In the background it resets the source set's selection and collects cache
 * items from the CacheScanner, passing itself and the callback. It then attaches those items to a
 * new FilteredCategory. On the main thread a normal finish goes to notifyScanFinish and a cancel
 * to notifyScanCancel.
 */
package com.solviren.master.trash;

import android.os.AsyncTask;

import com.solviren.master.trash.list.FilteredCategory;

import java.util.List;

public class CleanTask extends AsyncTask<newpackage.tmsdk.fg.module.cleanV2.CleanResultSet, Void, FilteredCategory> {
    final CacheScanner model;
    private CleanCallbackWrapper callback;

    public CleanTask(CacheScanner model, CleanCallbackWrapper callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected FilteredCategory doInBackground(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet... params) {
        return cleanInBackground(params);
    }

    @Override
    protected void onPostExecute(FilteredCategory result) {
        deliverResult(result);
    }

    @Override
    protected void onCancelled(FilteredCategory result) {
        deliverCancel(result);
    }

    protected FilteredCategory cleanInBackground(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet[] params) {
        // Only the first parameter is used, so execute needs at least one result set or this index
        // throws.
        newpackage.tmsdk.fg.module.cleanV2.CleanResultSet sourceSet = params[0];
        CacheScanner.resetSelection(sourceSet);

        List items = model.collectCacheItems(this, callback);
        FilteredCategory result = new FilteredCategory(sourceSet);
        result.setItems(items);
        return result;
    }

    protected void deliverResult(FilteredCategory result) {
        callback.notifyScanFinish(result);
    }

    protected void deliverCancel(FilteredCategory result) {
        callback.notifyScanCancel(result);
    }
}
