package com.solviren.common.utils.system;

/**
 * The result of one shell command: its exit code and what it wrote to standard output (the same
 * text under each of the three names callers read).
 */
public class VTCmdResult {
    public final int exitCode;
    public final String stdout;
    public final String stdOut;
    public final String output;
    public final String stderr;

    public VTCmdResult(int exitCode, String stdout, String stderr) {
        this.exitCode = exitCode;
        this.stdout = stdout;
        this.stdOut = stdout;
        this.output = stdout;
        this.stderr = stderr;
    }

    public boolean isSuccess() {
        return exitCode == 0;
    }
}
