/*
 * Handles taps on the result layer's back container by posting layer call 1 with false and no
 * arguments.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.kingstudio.purify.R;

class BackClickListener implements View.OnClickListener {

    final  MemoryGreatResultLayer layer;

    BackClickListener(MemoryGreatResultLayer layer){
        this.layer = layer;
    }

    @Override
    public void onClick(View view) {
        // Taps on any other view are ignored.
        if (view.getId() == R.id.memory_layer_title_bar_back_container)
        {
            layer.postLayerCall(1, false, new Object[0]);
        }
    }
}
