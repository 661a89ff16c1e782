/*
 * Reads the device's hardware platform name through reflection. getHardwarePlatform keeps
 * Build.HARDWARE when it contains "mt" in any case, and otherwise falls back to the
 * ro.board.platform system property. getSystemProperty calls SystemProperties.get by reflection.
 * Failures are printed and yield "UNKNOW".
 */
package dualsim.data;

import android.os.Build;

import com.tencent.dualsim.util.VersionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PlatformUtils {

    public static String getHardwarePlatform() {

        String platform = "UNKNOW";

        // At SDK version 8 or below nothing is read and "UNKNOW" is returned.
        if (VersionUtil.getSdkVersion() > 8) {
            try {
                Class<?> clsBuild = Class.forName("android.os.Build");
                // The instance only reaches the class. HARDWARE is static, so the object passed to
                // get is ignored.
                Build build = (Build) clsBuild.newInstance();
                Field ff = build.getClass().getField("HARDWARE");
                platform = (String) ff.get(platform);
                // A value such as "mt6765" is kept, while null or "qcom" falls back to the
                // property.
                if (platform == null || !platform.toLowerCase().contains("mt")) {
                    platform = getSystemProperty("ro.board.platform", "unknown");
                }
            } catch (Throwable e) {
                // A failure before the field is read leaves platform as "UNKNOW".
                e.printStackTrace();
            }
        }
        return platform;
    }

    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method getMethod = clz.getDeclaredMethod("get", new Class<?>[]{String.class, String.class});
            // get is static, so the Class passed as receiver is ignored.
            String value = (String) getMethod.invoke(clz, new Object[]{property, defaultValue});
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
            // On reflection failure this returns "UNKNOW", not defaultValue.
            return "UNKNOW";
        }
    }
}
