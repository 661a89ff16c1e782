package com.bridera.lockersuit.bg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.PreferenceHelper;

import java.util.List;

/**
 * 处理云指令接收
 *
 */
public class CloudInstrService extends Service {
    private static final String LOG_TAG = CloudInstrService.class
            .getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            LockerLog.warn(LOG_TAG, "CloudInstrService intent null: ");
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        LockerLog.info(LOG_TAG, "intent:" + intent.getAction());
        // Every action needs at least one parameter. The first is parsed as an int before any
        // branch runs; a non-numeric first value is logged and counts as 0.
        List<String> conchParams = intent.getStringArrayListExtra("conch_params_key");
        if (conchParams != null) {
            if (conchParams.size() > 0) {
                int paramNum = 0;
                try {
                    paramNum = Integer.parseInt(conchParams.get(0));
                } catch (NumberFormatException e) {
                    LockerLog.warn(LOG_TAG, "non-numeric first param: " + conchParams.get(0));
                }
                if (action.equals("start_all_time_locker")) {
                    // "1" enables the all-time locker; any other number disables it.
                    PreferenceHelper.getInstance().setAllTimeLockerEnabled(paramNum == 1);
                } else if (action.equals("create_weather_shortcut")) {
                    // 创建天气快捷方式
                    CommonUtils.createWeatherShortcut(this);
                } else if (action.equals("create_news_shortcut")) {
                    // 创建信息快捷方式 TODO
                } else if (action.equals("reset_all_time_guide")) {
                    CloudCmdProvider.putCloudBoolean(
                            CloudCmdProvider.RESET_ALL_TIME_GUIDE,
                            paramNum == 1);
                } else if (action.equals("open_news")) {    //控制是否显示信息流，绑定信息源
                    // open_news takes two parameters, the switch value and the news source. With
                    // only one, no news source is stored.
                    String newsSwitch = String.valueOf(paramNum);
                    String newsSource = conchParams.size() > 1 ? conchParams.get(1) : null;
                    boolean cloudSwitchOn = Integer.parseInt(newsSwitch) == 1;
                    // The stored switch defaults to "0", so an unset switch counts as off.
                    boolean localSwitchOn = Integer.parseInt(CloudCmdProvider.getCloudString(CloudCmdProvider.CLOUD_NEWS_SWITCH, "0")) == 1;
                    if (cloudSwitchOn) {
                        // Set whenever the cloud sends "on", even if the local switch is already
                        // on.
                        CloudCmdProvider.putCloudBoolean(CloudCmdProvider.HAS_RECEIVE_NEWS_FROM_CLOUD, true); //标记过有接收到信息流开关
                    }
                    // Only a change of state rewrites the stored switch and starts
                    // LockerBGService. The news source below is stored on every open_news that
                    // carries one.
                    if (cloudSwitchOn != localSwitchOn) {
                        CloudCmdProvider.putCloudValue(CloudCmdProvider.CLOUD_NEWS_SWITCH, newsSwitch); //记录信息流开关
                        Intent serviceIntent = new Intent("com.bridera.lockersuit.bg.news_update_in_background");
                        serviceIntent.setClassName(this, LockerBGService.class.getName());
                        serviceIntent.putExtra("ifUpdate", cloudSwitchOn);
                        startService(serviceIntent);
                    }

                    if (newsSource != null) {
                        CloudCmdProvider.putCloudValue(CloudCmdProvider.CLOUD_BING_NEWS_KEY, newsSource);//记录信息流key值
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
