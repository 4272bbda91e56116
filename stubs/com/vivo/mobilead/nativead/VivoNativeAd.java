// Stand-in for the vivo ad SDK: the native ad type; the app keeps a field of it and loads none.
package com.vivo.mobilead.nativead;

public class VivoNativeAd {
}
