/*
 * Declares one custom permission name as a string constant that code can refer to.
 */
package com.zennovik.qcdbp.nearme.gamecenter;

public final class Manifest {

    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.md.gsgcs.vivo.permission.KW_SDK_BROADCAST";
    }
}
