/*
 * Handles the title bar's left button on a WebViewPage. It steps back in the page history while
 * there is one, and otherwise finishes the activity.
 */
package com.solviren.master.webview;

import android.view.View;
import android.widget.Toast;

import com.solviren.common.utils.pm.ToastUtil;
import com.kingstudio.purify.R;

class NavigateBackClickListener implements View.OnClickListener {

    final WebViewPage page;

    NavigateBackClickListener(WebViewPage webViewPage) {
        this.page = webViewPage;
    }

    @Override
    public void onClick(View view) {

        if (this.page.webView != null) {

            if (this.page.webView.canGoBack()) {

                this.page.webView.goBack();
                this.page.titleBar.showCloseMode();
            } else {
                this.page.getActivity().finish();
            }

        } else {
    
            // A null WebView, left that way by an initWebView that stopped early or by onDestroy,
            // only shows the data-error toast.
            ToastUtil.show(this.page.getString((long)R.string.BP_WebView_DataError), Toast.LENGTH_SHORT);

        }
    }
}
