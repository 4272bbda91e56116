// Stand-in for the vivo union SDK: what its exit dialog tells the app.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
