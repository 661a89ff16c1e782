package com.solviren.master.main.puremode.service.log;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solviren.common.app.KApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the pure-mode log in the service process: the newest MAX_LOGS entries, in the file
 * "pure_mode_log" of the app's files, one entry a line. Other processes bind to it.
 */
public class PureModeLogService extends Service {
    static final int MAX_LOGS = 500;
    static final long RECENT_MS = 7L * 24 * 60 * 60 * 1000;
    static final String FILE_NAME = "pure_mode_log";

    private static LogStore instance;

    public static synchronized IPureModeLog getInstance() {
        if (instance == null) {
            instance = new LogStore(KApplication.getAppContext());
        }
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getInstance().asBinder();
    }

    static class LogStore extends PureModeLogStub {
        private final File file;
        private List<PureModeLog> logs;

        LogStore(Context context) {
            file = new File(context.getFilesDir(), FILE_NAME);
        }

        private List<PureModeLog> logs() {
            if (logs == null) {
                logs = new ArrayList<PureModeLog>();
                if (file.exists()) {
                    try {
                        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                        try {
                            String line;
                            while ((line = in.readLine()) != null) {
                                PureModeLog log = PureModeLog.fromLine(line);
                                if (log != null) {
                                    logs.add(log);
                                }
                            }
                        } finally {
                            in.close();
                        }
                    } catch (Throwable e) {
                    }
                }
            }
            return logs;
        }

        private void save() {
            try {
                Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                try {
                    for (PureModeLog log : logs()) {
                        out.write(log.toLine());
                        out.write('\n');
                    }
                } finally {
                    out.close();
                }
            } catch (Throwable e) {
            }
        }

        @Override
        public void addLog(PureModeLog log) {
            if (log != null) {
                addLogs(Arrays.asList(log));
            }
        }

        @Override
        public synchronized void addLogs(List added) {
            if (added == null || added.isEmpty()) {
                return;
            }
            List<PureModeLog> all = logs();
            for (Object log : added) {
                if (log != null) {
                    all.add((PureModeLog) log);
                }
            }
            while (all.size() > MAX_LOGS) {
                all.remove(0);
            }
            save();
        }

        @Override
        public synchronized List getAllLogs() {
            return new ArrayList<PureModeLog>(logs());
        }

        @Override
        public synchronized List getRecentLogs() {
            long from = System.currentTimeMillis() - RECENT_MS;
            List<PureModeLog> recent = new ArrayList<PureModeLog>();
            for (PureModeLog log : logs()) {
                if (log.getTime() >= from) {
                    recent.add(log);
                }
            }
            return recent;
        }

        @Override
        public synchronized List queryLogs(int type, String params) {
            List<PureModeLog> found = new ArrayList<PureModeLog>();
            for (PureModeLog log : logs()) {
                if (log.getType() == type && (params == null || Arrays.asList(log.getPackages()).contains(params))) {
                    found.add(log);
                }
            }
            return found;
        }
    }
}
