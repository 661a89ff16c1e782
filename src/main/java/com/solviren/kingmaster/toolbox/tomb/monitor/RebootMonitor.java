/*
 * Starts a native monitor process when none named p_monitor is running. In that case it first
 * trims the reboot log directory to three files, then, with root, extracts the binary that matches
 * the API level. It launches the binary with the pid of system_server, the log directory and the
 * name p_monitor. With a root shell the binary is copied to /dev, run there and removed; otherwise
 * it runs in place from a plain sh session. Every failure inside ensureMonitorRunning is
 * swallowed.
 */
package com.solviren.kingmaster.toolbox.tomb.monitor;

import android.content.Context;
import android.os.Build;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.assets.AssetExtractor;
import com.solviren.common.utils.assets.AssetPaths;
import com.solviren.common.utils.assets.ExtractRequest;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.RootSession;
import com.solviren.common.utils.system.ShellFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RebootMonitor
{
    public static void ensureMonitorRunning(Context context)
    {
        try
        {
            int[] pids = getProcessPids(new String[] { "p_monitor" });
            // getProcessPids reports -1 for a missing process, so any value up to 0 means the
            // monitor is not running.
            if (pids[0] <= 0)
            {
                trimRebootLogs();
                if (RootCommandExecutor.getInstance().tryAcquireRoot(true)) {
                    deployMonitor(KApplication.getAppContext());
                }
            }
        }catch(Throwable e)
        {

        }
        return;
    }

    // Keeps at most three reboot logs.
    private static void trimRebootLogs()
    {
        File rebootDir = new File("/mnt/sdcard/KingMaster/reboot_log");
        if (rebootDir.exists())
        {
            List<File> rebootLogs = new ArrayList<File>(Arrays.asList(rebootDir.listFiles()));
            // Logs are removed in the order set by RebootLogComparator until three remain; for
            // example, five logs lose the first two. If the sort throws, files are removed in
            // listFiles order instead.
            if (rebootLogs.size() > 3)
            {
                try {
                    Collections.sort(rebootLogs, new RebootLogComparator());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                Iterator<File> it = rebootLogs.iterator();
                while (rebootLogs.size() > 3 && it.hasNext())
                {
                    File log = (File)it.next();
                    log.delete();
                    it.remove();
                }
            }
        }
    }

    private static void deployMonitor(Context context)
    {
        int versionApiLevel = Build.VERSION.SDK_INT;
        String fileName = "p_monitor2_x";
        // The choice depends only on the API level: SDK 21 and above gets p_monitor5_x, and SDK 20
        // or below gets p_monitor2_x.
        if (versionApiLevel > 20) {
            fileName = "p_monitor5_x";
        }
        String filePath = AssetPaths.getBinaryDir() + File.separator + fileName;
        File psFile = new File(filePath);
        // After an app version change, the existing binary is deleted before extraction.
        if (KApplication.isVersionChanged() && psFile.exists()) {
            psFile.delete();
        }
        ExtractRequest ioParams = new ExtractRequest(filePath, fileName, 1);
        ioParams.setMode("0755");
        AssetExtractor.extract(ioParams);
        File rootDir = new File("/mnt/sdcard/KingMaster/reboot_log");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // If system_server is not found, -1 is passed as the pid argument.
        int[] pids = getProcessPids(new String[] { "system_server" });

        String systemDir = "/dev/" + fileName;
        List cmdList = new ArrayList();
        // The command list runs in order: copy the binary to /dev, make it executable, launch it
        // with three quoted arguments, then remove the /dev copy.
        cmdList.add(String.format("cat %s > %s", new Object[] { filePath, systemDir }));
        cmdList.add(String.format("chmod %s %s", new Object[] { "755", systemDir }));
        cmdList.add(String.format("%s \"%s\" \"%s\" \"%s\"", new Object[] { systemDir, Integer.valueOf(pids[0]), "/mnt/sdcard/KingMaster/reboot_log", "p_monitor" }));
        cmdList.add(String.format("rm %s", new Object[] { systemDir }));
        String message;
        if (RootCommandExecutor.getInstance().hasRootShell()) {
            RootCommandExecutor.getInstance().execute(cmdList);
            if (ToastUtil.isEnabled())
            {
                message = "p_monitor run as rootShell permission";
                ToastUtil.show(message, 1);
            }
        }
        else
        {
            // Without a root shell the binary runs in place from a plain shell.
            message = String.format("%s \"%s\" \"%s\" \"%s\"", new Object[] { filePath, Integer.valueOf(pids[0]), "/mnt/sdcard/KingMaster/reboot_log", "p_monitor" });
            if (ToastUtil.isEnabled())
            {
                String shellMessage = "p_monitor run as shell permission";
                ToastUtil.show(shellMessage, 1);
            }
            // If no shell session can be opened, the binary is not launched, and any error from
            // exec is ignored.
            RootSession rootSession = ShellFactory.open("sh");
            if (rootSession != null) {
                try {
                    rootSession.exec(message);
                } catch (Exception ex) {

                }
            }

        }
    }

    // Returns the pid of each named process, or -1 when it is not running.
    private static int[] getProcessPids(String... processNames)
    {
        List<String> tempList = new ArrayList<String>();
        for (int i = 0; i < processNames.length; i++) {
            tempList.add(processNames[i]);
        }
        List<ProcessUtils.ProcessInfo> processInfos = ProcessUtils.findProcesses(tempList);
        int[] processGnames = new int[processNames.length];
        for (int j = 0; j < processNames.length; j++)
        {
            // Each name starts at -1. If several processes match a name (compared ignoring case),
            // the last match in the list wins.
            processGnames[j] = -1;
            for (int k= 0; k < processInfos.size(); k++) {
                if (processNames[j].equalsIgnoreCase(processInfos.get(k).name)) {
                    processGnames[j] = processInfos.get(k).pid;
                }
            }
        }
        return processGnames;
    }
}
