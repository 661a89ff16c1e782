package com.solviren.masterlib.notifycenter.theme.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.masterlib.LayoutResourceIds;
import com.kingstudio.purify.R;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Page of the theme editor. A picture chosen in the image picker is copied into the album
 * directory, and the editor is built again to list it.
 */
public class ThemeEditPage extends BasePage {
    private NotifyThemeContainer container;

    public ThemeEditPage(Activity activity) {
        super(activity, activity.getString(R.string.notify_theme_edit_title));
    }

    @Override
    protected View createContentView() {
        View view = getLayoutInflater().inflate(LayoutResourceIds.notify_center_theme_edit_page, null);
        container = (NotifyThemeContainer) view;
        container.setPage(this);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        container.resumeHostPage();
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && copyToAlbum(data.getData())) {
            getActivity().recreate();
        }
    }

    private boolean copyToAlbum(Uri uri) {
        File dir = new File(ThemeSettings.getAlbumDir());
        dir.mkdirs();
        File target = new File(dir, "album_" + System.currentTimeMillis() + ".png");
        try {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                if (out != null) {
                    out.close();
                }
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }
}
