package com.solviren.kingmaster.toolbox.tomb.exception;

import java.nio.charset.Charset;

/**
 * A crash of another process read from the system dropbox: the process (dropbox tag), the time of
 * the entry and the head of its text. It is saved to a file and later handed to the crash report.
 */
public class BaseException extends Exception {
    private static final long serialVersionUID = 1L;

    public final String processName;
    public final long timestamp;
    private final String content;

    public BaseException(String processName, long timestamp, String content) {
        super(processName + "@" + timestamp);
        this.processName = processName;
        this.timestamp = timestamp;
        this.content = content;
    }

    /** Only an entry with some text is worth a report. */
    public boolean needReportStack() {
        return content != null && content.trim().length() > 0;
    }

    public byte[] getExtraBytes() {
        return content == null ? new byte[0] : content.getBytes(Charset.forName("UTF-8"));
    }
}
