// Stand-in for the vivo ad SDK: its log switch; the stand-in ads log nothing of their own to switch.
package com.vivo.mobilead.util;

public class VOpenLog {

    public static void setEnableLog(boolean enable) {
    }
}
