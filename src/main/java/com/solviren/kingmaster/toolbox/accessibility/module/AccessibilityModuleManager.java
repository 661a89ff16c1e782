package com.solviren.kingmaster.toolbox.accessibility.module;

/**
 * Hands out the modules that work through the app's accessibility service.
 */
public class AccessibilityModuleManager {
    private static final AccessibilityModuleManager instance = new AccessibilityModuleManager();
    private final ProWallModule proWallModule = new ProWallModule();

    public static AccessibilityModuleManager getInstance() {
        return instance;
    }

    public ProWallModule getProWallModule() {
        return proWallModule;
    }
}
