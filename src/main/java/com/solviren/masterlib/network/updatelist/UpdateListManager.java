package com.solviren.masterlib.network.updatelist;

import QQPIM.CommList;

import android.content.Context;
import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.masterlib.shark.softclear.SoftClearManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanlalin.module.network.shark.config.NetworkConfigCallback;
import newpackage.Protocol.MConfigUpdate.ClientConfInfo;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;
import newpackage.Protocol.MConfigUpdate.ServerConfInfo;

/**
 * The cloud lists the app reads, by list id: 40235 (notification-clean filters), 40419 (notification-center quick items), 40475
 * (result pages, modes and their cooling times) and 40476 (notification-center themes). A refresh asks the cloud which lists are newer, fetches
 * those from the urls it names, keeps each (JCE-encoded) in the files directory and announces it
 * with CLOUD_LIST_UPDATE (its id in "cloud_list_id").
 */
public class UpdateListManager {
    public static final String ACTION_CLOUD_LIST_UPDATE = "com.solviren.master.action.CLOUD_LIST_UPDATE";
    private static final int[] LIST_IDS = {40235, 40419, 40475, 40476};
    private static final UpdateListManager instance = new UpdateListManager();

    private final Map<Integer, CommList> lists = new HashMap<Integer, CommList>();

    UpdateListManager() {
    }

    public static UpdateListManager getInstance() {
        return instance;
    }

    private static File getFile(int listId) {
        return new File(KApplication.getAppContext().getFilesDir(), "cloud_list_" + listId + ".dat");
    }

    /** The list as last fetched, or null when there is none. */
    public synchronized CommList getCommList(int listId) {
        if (!lists.containsKey(listId)) {
            lists.put(listId, decode(readFile(getFile(listId))));
        }
        return lists.get(listId);
    }

    /** Asks the cloud for newer lists, off the calling thread. */
    public void refresh() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList vecInfo = new ArrayList();
                for (int listId : LIST_IDS) {
                    ClientConfInfo info = new ClientConfInfo();
                    info.fileId = listId;
                    info.timestamp = (int) (getFile(listId).lastModified() / 1000L);
                    info.md5Bin = new byte[0];
                    vecInfo.add(info);
                }
                SoftClearManager.getInstance().updateConfig(vecInfo, new NetworkConfigCallback() {
                    @Override
                    public void onConfigResult(boolean success, SCConfInfo result) {
                        if (success && result != null && result.vecConfInfo != null) {
                            for (Object info : result.vecConfInfo) {
                                fetch((ServerConfInfo) info);
                            }
                        }
                    }
                });
            }
        });
    }

    /** Downloads one list; a list that can't be had or read keeps its old copy. */
    void fetch(ServerConfInfo info) {
        byte[] data;
        try {
            data = readAll(new URL(info.url).openStream());
        } catch (Exception e) {
            return;
        }
        CommList list = decode(data);
        if (list == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(getFile(info.fileId));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (Exception e) {
        }
        synchronized (this) {
            lists.put(info.fileId, list);
        }
        Context context = KApplication.getAppContext();
        Intent intent = new Intent(ACTION_CLOUD_LIST_UPDATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("cloud_list_id", info.fileId);
        context.sendBroadcast(intent);
    }

    private static CommList decode(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            CommList list = new CommList();
            list.readFrom(new JceInputStream(data));
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] readFile(File file) {
        try {
            return file.exists() ? readAll(new FileInputStream(file)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
