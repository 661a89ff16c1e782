/*
 * Asks the system, through the root command executor, for the window policy dump and reports
 * whether its first mTopIsFullscreen entry is true. A failed command, empty output or missing
 * entry all give false, as does any other value after the equals sign.
 */
package com.solviren.masterlib.notifycenter.background;

import android.text.TextUtils;

import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.VTCmdResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FullscreenChecker {

    public static boolean isTopFullscreen() {
        String input;
        Matcher matcher;
        boolean result = false;
        VTCmdResult output = RootCommandExecutor.getInstance().execute("dumpsys window policy");
        if (output.isSuccess() && !TextUtils.isEmpty((CharSequence) (input = output.stdOut))) {
            matcher = Pattern.compile("mTopIsFullscreen=\\w+").matcher(input);
            if (matcher.find() && matcher.group().contains("mTopIsFullscreen=true")) {
                result = true;
            }
        }
        return result;
    }
}
