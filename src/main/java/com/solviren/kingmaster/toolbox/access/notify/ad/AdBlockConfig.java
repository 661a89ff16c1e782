package com.solviren.kingmaster.toolbox.access.notify.ad;

import com.solviren.servicebus.AdBlockService;
import com.solviren.servicebus.ServiceLocator;

/**
 * Whether the ad block is switched on, as the "adblock" service of the service bus tells; off
 * when no such service is registered.
 */
public class AdBlockConfig {
    private static final AdBlockConfig instance = new AdBlockConfig();

    public static AdBlockConfig getInstance() {
        return instance;
    }

    public boolean isAdBlockOpened() {
        try {
            AdBlockService service = (AdBlockService) ServiceLocator.getService("adblock", AdBlockService.class);
            return service != null && service.isEnabled();
        } catch (Throwable e) {
            return false;
        }
    }
}
