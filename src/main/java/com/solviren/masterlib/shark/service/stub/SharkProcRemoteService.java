package com.solviren.masterlib.shark.service.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service process's end of the shark channel: other processes bind to it and send their
 * cloud requests through SharkProcService.runProcess.
 */
public class SharkProcRemoteService extends Service {
    private static SharkProcServiceImpl instance;

    public static synchronized SharkProcService getInstance() {
        if (instance == null) {
            instance = new SharkProcServiceImpl();
        }
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getInstance().asBinder();
    }
}
