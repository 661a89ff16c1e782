// Stand-in for the TMS SDK's deep-scan engine (native in the SDK; no registry serves it): walks the files under the storage root for real.
package pelmelix.common.tcc;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Deep-scan engine: walks the files under a storage root and reports what the rules match to its
 * callback (a_2).
 *
 * Key rules come as records "0KEY:1FOLDER:...:8REGEX" separated by ';' (the form of
 * CleanKey.appendTo): a file whose lower-case name matches REGEX, under FOLDER when one is given
 * (relative to the root), is reported under KEY; the first matching rule wins. The walk also
 * reports each outermost folder that holds no file. Group rules are asked from the callback by
 * group tag and come as "F;" followed by records "0SERIAL:7A:1FOLDER[:2REGEX]...;" (the form of
 * the rule items' appendTo): each record with A = 1 whose FOLDER exists is reported whole, or, with
 * REGEX, as the files under it whose lower-case names match.
 */
public class DeepCleanEngine {

    private a_2 callback;

    private final File root;

    private volatile boolean cancelled;

    private int progress;

    DeepCleanEngine(a_2 callback, File root) {
        this.callback = callback;
        this.root = root;
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        callback = null;
    }

    /**
     * Runs the walk with the key rules (none for null: no walk, no empty folders), then each rule
     * group. Returns false only when the engine was released; a cancelled scan stops early and
     * returns true.
     */
    public boolean scan(String keyRules, String[] groups) {
        a_2 cb = callback;
        if (cb == null) {
            return false;
        }
        if (keyRules != null) {
            List<String[]> keys = parseRecords(keyRules);
            progress = 0;
            cb.a(root.getAbsolutePath(), 0);
            List<File> empty = new ArrayList<File>();
            walk(cb, root, keys, empty);
            for (File dir : empty) {
                if (cancelled) {
                    return true;
                }
                cb.a(dir.getAbsolutePath(), 0L);
            }
        }
        if (groups != null) {
            progress = 0;
            cb.a(root.getAbsolutePath(), 0);
            for (String tag : groups) {
                if (cancelled) {
                    return true;
                }
                cb.a(tag, ++progress);
                String rules = cb.b(tag);
                if (rules != null) {
                    scanGroup(cb, rules);
                }
            }
        }
        return true;
    }

    /** Returns the number of files under dir; empty child folders of a non-empty one go to empty. */
    private int walk(a_2 cb, File dir, List<String[]> keys, List<File> empty) {
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        cb.a(dir.getAbsolutePath(), ++progress);
        int files = 0;
        List<File> emptyChildren = new ArrayList<File>();
        for (File child : children) {
            if (cancelled) {
                return files + 1;
            }
            if (Files.isSymbolicLink(child.toPath())) {
                continue;
            }
            if (child.isDirectory()) {
                int n = walk(cb, child, keys, empty);
                if (n == 0) {
                    emptyChildren.add(child);
                }
                files += n;
            } else {
                files++;
                cb.a(new QFile(child.getAbsolutePath(), child.length(), child.lastModified()));
                String[] key = match(child, keys);
                if (key != null) {
                    cb.a(key[0], child.getAbsolutePath(), child.length());
                }
            }
        }
        if (files > 0 || dir.equals(root)) {
            empty.addAll(emptyChildren);
        }
        return files;
    }

    private String[] match(File file, List<String[]> keys) {
        String name = file.getName().toLowerCase();
        for (String[] key : keys) {
            String regex = key[8];
            if (regex == null || regex.length() == 0) {
                continue;
            }
            String folder = key[1];
            if (folder != null && folder.length() > 0
                    && !file.getAbsolutePath().startsWith(new File(root, folder).getAbsolutePath() + File.separator)) {
                continue;
            }
            if (Pattern.matches(regex, name)) {
                return key;
            }
        }
        return null;
    }

    private void scanGroup(a_2 cb, String rules) {
        int start = rules.indexOf(';');
        for (String[] record : parseRecords(rules.substring(start + 1))) {
            if (cancelled) {
                return;
            }
            if (!"1".equals(record[7]) || record[1] == null || record[1].length() == 0) {
                continue;
            }
            File dir = new File(root, record[1]);
            if (!dir.exists()) {
                continue;
            }
            String regex = record[2];
            if (regex == null || regex.length() == 0) {
                cb.a(record[0], root.getAbsolutePath() + File.separator, record[1], sizeOf(dir) * 1000L);
            } else {
                List<String> paths = new ArrayList<String>();
                long size = collect(dir, Pattern.compile(regex), paths);
                if (!paths.isEmpty()) {
                    cb.a(record[0], paths.toArray(new String[0]), size * 1000L);
                }
            }
        }
    }

    private long collect(File dir, Pattern pattern, List<String> paths) {
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    size += collect(child, pattern, paths);
                } else if (pattern.matcher(child.getName().toLowerCase()).matches()) {
                    paths.add(child.getAbsolutePath());
                    size += child.length();
                }
            }
        }
        return size;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Splits ';'-separated records "0ID:TVALUE:..." into arrays indexed by the one-digit tag T,
     * with the id at index 0.
     */
    private static List<String[]> parseRecords(String text) {
        List<String[]> records = new ArrayList<String[]>();
        if (text == null) {
            return records;
        }
        for (String record : text.split(";")) {
            if (record.length() < 2) {
                continue;
            }
            String[] fields = new String[10];
            String[] parts = record.split(":");
            fields[0] = parts[0].substring(1);
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].length() > 0 && Character.isDigit(parts[i].charAt(0))) {
                    fields[parts[i].charAt(0) - '0'] = parts[i].substring(1);
                }
            }
            records.add(fields);
        }
        return records;
    }
}
