/*
 * Click handler for the result layer. The back arrow, title name and finish button all post layer
 * call 1 with true and no extras. The log mark opens the logcat activity with an empty string
 * argument, and clicks on any other view id are ignored.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Intent;
import android.view.View;

import com.solviren.master.main.ui.KMLogcatActivity;
import com.kingstudio.purify.R;

class ResultClickListener implements View.OnClickListener {
    final ResultLayer layer;

    ResultClickListener(ResultLayer l) {
        this.layer = l;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.memory_layer_title_bar_back_array ||
                id == R.id.memory_layer_title_bar_name ||
                id == R.id.finish_page_btn) {
            layer.postLayerCall(1, true, new Object[0]);
        } else if (id == R.id.memory_layer_title_bar_log_mark) {
            Intent intent = KMLogcatActivity.newIntent(layer.getContext(), "");
            layer.getContext().startActivity(intent);
        }
    }
}
