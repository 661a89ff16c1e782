/*
 * Activity shell whose page is a TaskIdPage, and which forwards activity results to that page.
 */
package com.solviren.master.webview;

import android.content.Intent;
import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;

public class OperationalActivity extends BaseActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public BasePage createPage() {
        return new TaskIdPage(this);
    }

    protected void onActivityResult(int requestCode, int resultCode , Intent data) {

        // Any exception from the cast or from the page's handler is swallowed, so a failed
        // delivery gives no sign.
        try {
            ((TaskIdPage)getPage()).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }

    }
}
