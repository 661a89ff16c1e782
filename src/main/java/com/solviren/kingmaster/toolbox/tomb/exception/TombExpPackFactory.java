package com.solviren.kingmaster.toolbox.tomb.exception;

import java.io.File;

import com.solviren.kingmaster.toolbox.tomb.crash.TombFiles;
import com.solviren.kingmaster.toolbox.tomb.store.TombRecord;

/** Reads a dropbox entry (through root) and packs its text into a BaseException. */
public final class TombExpPackFactory {

    private TombExpPackFactory() {
    }

    /**
     * A native tombstone gives the system_server trace, any other entry the head of its text.
     * Returns null when the file can't be read.
     */
    public static BaseException packException(TombRecord record) {
        File file = TombFiles.fetchTombFile(record);
        if (file == null) {
            return null;
        }
        String content;
        if ("SYSTEM_TOMBSTONE".equalsIgnoreCase(record.processName)) {
            content = TombFiles.readSystemServerTrace(file);
        } else {
            content = TombFiles.readTombHead(file, 0);
        }
        file.delete();
        if (content == null) {
            return null;
        }
        return new BaseException(record.processName, record.timestamp, content);
    }
}
