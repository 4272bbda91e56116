// Stand-in for the vivo ad SDK: the error an ad's listener gets when no ad comes.
package com.vivo.mobilead.model;

public class VivoAdError {

    private final int errorCode;

    private final String errorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
