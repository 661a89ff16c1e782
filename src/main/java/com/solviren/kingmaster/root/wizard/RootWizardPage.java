package com.solviren.kingmaster.root.wizard;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.kingmaster.root.wizard.download.KingUserDownloader;
import com.solviren.masterlib.StringRes;

/**
 * Offers the root tool: one line of status and one button. The button downloads the tool, and
 * once it is installed, opens it. Download progress comes as message 1 with the percent in arg1.
 */
public class RootWizardPage extends BasePage {

    enum STATUS {
        NONE, DOWNLOADING, FAILED, FINISH
    }

    STATUS status = STATUS.NONE;
    TextView statusText;
    Button actionButton;
    final DownloadListener downloadListener = new DownloadListener(this);
    private PackageInstalledReceiver installedReceiver;

    public RootWizardPage(Context context) {
        super(context, context.getString(R.string.root_wizard_hint_title));
    }

    @Override
    protected View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.root_wizard_page, null);
        statusText = (TextView) view.findViewById(R.id.root_wizard_status);
        actionButton = (Button) view.findViewById(R.id.root_wizard_button);
        return view;
    }

    @Override
    protected void initView() {
        actionButton.setOnClickListener(new DownloadStarter(this));
        if (KingUserDownloader.getInstance().isInstalled()) {
            status = STATUS.FINISH;
            statusText.setText(getString((long) StringRes.root_wizard_open_now));
        } else {
            statusText.setText(getString((long) StringRes.root_wizard_prompt));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        installedReceiver = new PackageInstalledReceiver();
        installedReceiver.page = this;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        getContext().registerReceiver(installedReceiver, filter);
    }

    @Override
    protected void handleMessage(Message msg) {
        if (msg.what == 1 && status == STATUS.DOWNLOADING) {
            statusText.setText(getString((long) StringRes.downloading) + " " + msg.arg1 + "%");
        }
    }

    @Override
    protected void onDestroy() {
        if (installedReceiver != null) {
            getContext().unregisterReceiver(installedReceiver);
            installedReceiver = null;
        }
        super.onDestroy();
    }
}
