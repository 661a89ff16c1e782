/*
 * Lists candidate clean directories on external storage as lowercased paths relative to the
 * storage root. Ordinary top-level folders are reported as themselves. Folders whose lowercased
 * name is in a fixed table are expanded one level into their own subfolders.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExternalDirScanner {
    /**
     * Eleven names map to null, meaning their direct children are listed. android maps to /data,
     * so its children are listed from android/data instead.
     */
    private Map getSpecialDirs() {
        Map dirs = new HashMap();
        dirs.put("tencent", null);
        dirs.put("baidu", null);
        dirs.put("sina", null);
        dirs.put("alibaba", null);
        dirs.put("gameloft", null);
        dirs.put("netease", null);
        dirs.put("dcim", null);
        dirs.put("snda", null);
        dirs.put("hjapp", null);
        dirs.put("ifeng", null);
        dirs.put("pictures", null);
        dirs.put("android", "/data");
        return dirs;
    }

    protected ArrayList listCleanDirs() {
        ArrayList dirs = null;
        // Only the unmounted state is excluded; any other state goes on to list the root, and null
        // is returned when the root cannot be listed.
        if (!"unmounted".equals(Environment.getExternalStorageState())) {
            File root = Environment.getExternalStorageDirectory();
            File[] subs = root.listFiles();
            ArrayList paths = new ArrayList();
            if (subs != null) {
                String name = null, suffix = null;
                Map special = getSpecialDirs();
                for (File sub : subs) {
                    // Plain files at the top level are skipped; only directories contribute.
                    if (sub.isDirectory()) {
                        name = sub.getName().toLowerCase();
                        if (special.containsKey(name)) {
                            suffix = (String)special.get(name);
                            String path = sub.getAbsolutePath();
                            if (suffix != null) {
                                path += suffix;
                            }
                            // Example: a folder named Android gives the path <root>/Android/data
                            // and the key android/data, so its child Foo becomes
                            // /android/data/foo.
                            String key = suffix == null ? name : name + suffix;
                            List sd = collectSubDirs(path, key);
                            if (sd != null) {
                                paths.addAll(sd);
                            }
                        } else {
                            paths.add("/" + name);
                        }
                    }
                }
                dirs = paths;
            }
        }
        return dirs;
    }

    private List collectSubDirs(String path, String key) {
        List paths = null;
        do {
            if (path == null) {
                break;
            }
            
            File root = new File(path);
            File[] subs = root.listFiles();
            // A missing or unreadable folder returns null, which the caller skips, so that special
            // folder adds nothing.
            if (subs == null) {
                break;
            }
            
            paths = new ArrayList();
            for (File f : subs) {
                if (f.isDirectory()) {
                    paths.add("/" + key + "/" + f.getName().toLowerCase());
                }
            }
        } while(false);
        
        return paths;
    }
}
