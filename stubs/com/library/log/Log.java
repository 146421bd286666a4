// Stand-in for com.library.log.Log (not served): a switch that turns the app's debug logging on or off.
package com.library.log;

public class Log {
    private static boolean enabled = false;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
