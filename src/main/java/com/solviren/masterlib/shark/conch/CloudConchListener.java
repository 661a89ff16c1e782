package com.solviren.masterlib.shark.conch;

import MConch.Conch;
import MConch.ConchTask;

import QQPIM.SwitchSet;

import android.content.Intent;

import com.bridera.lockersuit.bg.CloudInstrService;
import com.qq.taf.jce.JceStruct;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.master.webview.NotificationIconCache;
import com.solviren.masterlib.shark.conch.broadcast.SwitchBroadcaster;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;
import com.solviren.masterlib.shark.conch.notify.NotifySender;
import com.solviren.masterlib.shark.conch.setting.SwitchSettings;
import com.solviren.masterlib.shark.conch.splash.SplashManager;

import java.util.ArrayList;
import java.util.List;

import lanlalin.module.network.shark.conch.ConchRequestManager;
import lanlalin.module.network.shark.conch.callback.ConchResultListener;
import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

/**
 * Acts on the cloud's pushes for the app's own content: splash screens (kept by SplashManager),
 * the notification center's icon, notifications to post, feature switches (handed to every
 * registered listener; this one keeps them in SwitchSettings and announces them by
 * SwitchBroadcaster), and the lock screen's instructions (carried out by CloudInstrService).
 */
public class CloudConchListener implements ConchTaskListenerBase, ConchResultListener {
    /** params: task id, picture url, click url, seconds shown, language, begin, end (s), hours between shows */
    public static final int CMD_SPLASH_ADD = 1630;
    /** params: task id */
    public static final int CMD_SPLASH_REMOVE = 1631;
    /** params: title, begin, end (s), click url, picture url, expiration; the task's id is the icon's */
    public static final int CMD_NOTIFY_ICON = 1632;
    /** params: title, content, url */
    public static final int CMD_NOTIFICATION = 1633;
    /** params: switch id, 1 for on */
    public static final int CMD_SWITCH = 1634;
    /** params: the lock screen's instruction (an action of CloudInstrService), then its own params */
    public static final int CMD_LOCKER = 1635;

    @Override
    public void onReceiveConchTask(ConchTask conchTask, int result, int ret, int errCode, JceStruct jceStruct) {
        ConchRequestManager.getInstance().handleConchTask(conchTask, result, jceStruct, this);
    }

    @Override
    public void onReceiveSwitchSet(SwitchSet switchSet) {
        if (switchSet == null) {
            return;
        }
        boolean open = switchSet.isopen == 1;
        SwitchSettings.setSwitch(switchSet.switchid, open);
        SwitchBroadcaster.sendSwitchChange(switchSet.switchid, open);
    }

    @Override
    public void onConchReceived(long taskId, long taskSeqno, Conch conch, List params) {
        // A conch with missing or malformed parameters is dropped.
        try {
            switch (conch.cmdId) {
                case CMD_SPLASH_ADD:
                    SplashScreenEntity entity = new SplashScreenEntity();
                    entity.taskID = Long.parseLong((String) params.get(0));
                    entity.conchSeqno = conch.conchSeqno;
                    entity.picDownloadUrl = (String) params.get(1);
                    entity.clickJumpUrl = (String) params.get(2);
                    entity.showDuration = Integer.parseInt((String) params.get(3));
                    entity.language = Integer.parseInt((String) params.get(4));
                    entity.beginTime = Long.parseLong((String) params.get(5));
                    entity.endTime = Long.parseLong((String) params.get(6));
                    entity.timeInterval = Integer.parseInt((String) params.get(7));
                    SplashManager.getInstance().addEntity(entity);
                    break;
                case CMD_SPLASH_REMOVE:
                    SplashManager.getInstance().removeEntity(Long.parseLong((String) params.get(0)));
                    break;
                case CMD_NOTIFY_ICON:
                    NotificationIconCache.saveNotificationIcon(new NotificationIconEntity((String) params.get(0),
                            Long.parseLong((String) params.get(1)), Long.parseLong((String) params.get(2)),
                            (String) params.get(3), (String) params.get(4), Integer.parseInt((String) params.get(5)), taskId));
                    break;
                case CMD_NOTIFICATION:
                    NotifySender.getInstance().sendNotification((String) params.get(0), (String) params.get(1), (String) params.get(2));
                    break;
                case CMD_SWITCH:
                    SwitchSet switchSet = new SwitchSet();
                    switchSet.switchid = Integer.parseInt((String) params.get(0));
                    switchSet.isopen = Integer.parseInt((String) params.get(1));
                    ConchRequestManager.getInstance().dispatchSwitchSet(switchSet);
                    break;
                case CMD_LOCKER:
                    Intent instr = new Intent((String) params.get(0)).setClass(AppContextHolder.getContext(), CloudInstrService.class);
                    instr.putStringArrayListExtra("conch_params_key", new ArrayList<String>(params.subList(1, params.size())));
                    AppContextHolder.getContext().startService(instr);
                    break;
            }
        } catch (RuntimeException e) {
        }
    }
}
