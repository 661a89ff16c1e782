package com.solviren.kingmaster.toolbox.processwall.log;

import android.text.TextUtils;

import com.solviren.common.app.KApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The records of the process wall's cleans, one map (package to entity) per clean, the newest
 * MAX_LOGS of them, kept in the file "procwall_log" of the app's files: one clean a line, its
 * entries "package:pss" separated by commas.
 */
public class ProcWallLogManager {
    static final int MAX_LOGS = 100;
    static final String FILE_NAME = "procwall_log";
    private static final ProcWallLogManager instance = new ProcWallLogManager();

    private List<Map<String, ProcWallLogEntity>> logs;

    public static ProcWallLogManager getInstance() {
        return instance;
    }

    private File file() {
        return new File(KApplication.getAppContext().getFilesDir(), FILE_NAME);
    }

    public synchronized List getLogList() {
        if (logs == null) {
            logs = new ArrayList<Map<String, ProcWallLogEntity>>();
            try {
                BufferedReader in = new BufferedReader(new FileReader(file()));
                try {
                    String line;
                    while ((line = in.readLine()) != null) {
                        Map<String, ProcWallLogEntity> map = new HashMap<String, ProcWallLogEntity>();
                        for (String entry : line.split(",")) {
                            int colon = entry.lastIndexOf(':');
                            if (colon > 0) {
                                String pkg = entry.substring(0, colon);
                                map.put(pkg, new ProcWallLogEntity(pkg, Long.parseLong(entry.substring(colon + 1))));
                            }
                        }
                        logs.add(map);
                    }
                } finally {
                    in.close();
                }
            } catch (Throwable e) {
            }
        }
        return new ArrayList<Map<String, ProcWallLogEntity>>(logs);
    }

    /** Adds the record of one clean; an empty one is not kept. */
    public synchronized void addLog(Map<String, ProcWallLogEntity> log) {
        if (log == null || log.isEmpty()) {
            return;
        }
        getLogList();
        logs.add(log);
        while (logs.size() > MAX_LOGS) {
            logs.remove(0);
        }
        try {
            FileWriter out = new FileWriter(file());
            try {
                for (Map<String, ProcWallLogEntity> map : logs) {
                    List<String> entries = new ArrayList<String>();
                    for (ProcWallLogEntity entity : map.values()) {
                        entries.add(entity.packageName + ":" + entity.totalPss);
                    }
                    out.write(TextUtils.join(",", entries));
                    out.write('\n');
                }
            } finally {
                out.close();
            }
        } catch (Throwable e) {
        }
    }
}
