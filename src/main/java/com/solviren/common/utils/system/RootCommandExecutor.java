package com.solviren.common.utils.system;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs commands as root through the device's su. Root counts as granted once su has run "id"
 * and reported uid 0; without an su binary there is no root.
 */
public class RootCommandExecutor {
    /** Where Android devices keep su. */
    static String[] suPaths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sbin/su", "/vendor/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    private static RootCommandExecutor instance;

    private RootSession session;
    private Boolean granted;
    private Class strategy;

    public static synchronized RootCommandExecutor getInstance() {
        if (instance == null)
            instance = new RootCommandExecutor();
        return instance;
    }

    /** The su binary of the device, or null. */
    static String findSu() {
        for (String path : suPaths) {
            if (new File(path).exists())
                return path;
        }
        return null;
    }

    /** Whether the device has su at all. */
    public boolean isRooted() {
        return findSu() != null;
    }

    /**
     * Asks su for a root shell (once; later calls give the first answer unless force is set and
     * root was refused before).
     */
    public synchronized boolean requestRoot(boolean force) {
        if (granted != null && (granted || !force))
            return granted;
        granted = Boolean.FALSE;
        String su = findSu();
        if (su == null)
            return false;
        RootSession s = ShellFactory.open(su);
        if (s == null)
            return false;
        try {
            VTCmdResult r = s.exec("id");
            if (r.isSuccess() && r.stdout != null && r.stdout.contains("uid=0")) {
                session = s;
                granted = Boolean.TRUE;
                return true;
            }
        } catch (Throwable e) {
        }
        s.close();
        return false;
    }

    public boolean tryAcquireRoot(boolean force) {
        return requestRoot(force);
    }

    public boolean isRootGranted(boolean request) {
        return request ? requestRoot(false) : isRootGranted();
    }

    /** Whether root was granted, without asking. */
    public synchronized boolean isRootGranted() {
        return granted != null && granted;
    }

    public boolean hasRoot() {
        return isRootGranted();
    }

    public boolean hasRootShell() {
        return isRootGranted();
    }

    public boolean isRootAvailable() {
        return isRootGranted();
    }

    /** Keeps the class of the root check that settings use. */
    public void register(Class strategyClass) {
        strategy = strategyClass;
    }

    /** Runs the command in the root shell; a failed result without root. */
    public synchronized VTCmdResult execute(String command) {
        if (!requestRoot(false) || session == null)
            return new VTCmdResult(-1, null, "no root");
        try {
            return session.exec(command);
        } catch (Throwable e) {
            session.close();
            session = null;
            granted = null;
            return new VTCmdResult(-1, null, String.valueOf(e));
        }
    }

    public List<VTCmdResult> execute(List<String> commands) {
        List<VTCmdResult> results = new ArrayList<VTCmdResult>();
        if (commands != null) {
            for (String command : commands)
                results.add(execute(command));
        }
        return results;
    }
}
