// Stand-in for the vivo ad SDK: where an ad's back button leads; the stand-in ads show no back
// button.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
