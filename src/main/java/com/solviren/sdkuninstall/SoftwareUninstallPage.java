package com.solviren.sdkuninstall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.utils.pm.SafePackageManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The list of user-installed apps, each with its uninstall button. It is loaded again each time
 * the page comes back, so an uninstalled app drops out.
 */
class SoftwareUninstallPage extends BasePage {
    static final String EXTRA_TITLE = "km_page_title";

    final AppAdapter adapter = new AppAdapter();
    ListView listView;

    SoftwareUninstallPage(Context context) {
        super(context, titleOf(context));
    }

    private static String titleOf(Context context) {
        Intent intent = context instanceof android.app.Activity ? ((android.app.Activity) context).getIntent() : null;
        String title = intent != null ? intent.getStringExtra(EXTRA_TITLE) : null;
        return title != null ? title : context.getString(R.string.uninstall_tittle);
    }

    @Override
    protected View createContentView() {
        listView = new ListView(getContext());
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<App> apps = loadApps();
                BackgroundRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setApps(apps);
                    }
                });
            }
        });
    }

    /** The installed apps that are not part of the system, but this one, by label. */
    List<App> loadApps() {
        PackageManager pm = SafePackageManager.getInstance();
        List<App> apps = new ArrayList<App>();
        List<ApplicationInfo> installed = pm.getInstalledApplications(0);
        if (installed != null) {
            for (ApplicationInfo info : installed) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(getContext().getPackageName()))
                    continue;
                App app = new App();
                app.packageName = info.packageName;
                CharSequence label = info.loadLabel(pm);
                app.label = label != null ? label.toString() : info.packageName;
                app.info = info;
                apps.add(app);
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(apps, new Comparator<App>() {
            @Override
            public int compare(App a, App b) {
                return collator.compare(a.label, b.label);
            }
        });
        return apps;
    }

    /** Opens the system's uninstall of the package. */
    void uninstall(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        getActivity().startActivity(intent);
    }

    static class App {
        String packageName;
        String label;
        ApplicationInfo info;
    }

    class AppAdapter extends BaseAdapter {
        private List<App> apps = new ArrayList<App>();

        void setApps(List<App> list) {
            apps = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public App getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(new ImageView(context), new LinearLayout.LayoutParams(96, 96));
                row.addView(new TextView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                Button button = new Button(context);
                button.setText(R.string.software_uninstall_button);
                row.addView(button);
            }
            final App app = getItem(position);
            ((ImageView) row.getChildAt(0)).setImageDrawable(app.info.loadIcon(SafePackageManager.getInstance()));
            ((TextView) row.getChildAt(1)).setText(app.label);
            row.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uninstall(app.packageName);
                }
            });
            return row;
        }
    }
}
