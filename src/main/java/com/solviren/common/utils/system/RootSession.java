package com.solviren.common.utils.system;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * One long-lived shell process (sh or su). exec writes a command and reads its output up to an
 * end marker, so each call gets its own result.
 */
public class RootSession {
    private static final String END = "__rs_end__";
    private final Process process;
    private final DataOutputStream in;
    private final BufferedReader out;

    RootSession(Process process) {
        this.process = process;
        this.in = new DataOutputStream(process.getOutputStream());
        this.out = new BufferedReader(new InputStreamReader(process.getInputStream()));
    }

    public synchronized VTCmdResult exec(String command) throws IOException {
        in.writeBytes(command + " 2>/dev/null\n");
        in.writeBytes("echo \"" + END + " $?\"\n");
        in.flush();
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = out.readLine()) != null) {
            int i = line.indexOf(END);
            if (i >= 0) {
                if (i > 0)
                    sb.append(line, 0, i);
                int code = -1;
                try {
                    code = Integer.parseInt(line.substring(i + END.length()).trim());
                } catch (NumberFormatException e) {
                }
                return new VTCmdResult(code, sb.toString().trim(), null);
            }
            sb.append(line).append('\n');
        }
        throw new IOException("shell closed");
    }

    public void close() {
        try {
            in.writeBytes("exit\n");
            in.flush();
        } catch (IOException e) {
        }
        process.destroy();
    }
}
