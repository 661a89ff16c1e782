/*
 * Click handler for the result page's finish button; closes the host activity through
 * TrashResultPage.finishHost.
 */
package com.solviren.master.trash;

import android.view.View;

class ResultCloseListener implements View.OnClickListener {
    final TrashResultPage page;

    ResultCloseListener(TrashResultPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finishHost();
    }
}
