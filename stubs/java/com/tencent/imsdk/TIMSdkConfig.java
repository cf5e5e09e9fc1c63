/*
 * Stand-in for Tencent's IM SDK (com.tencent.imsdk.TIMSdkConfig): the IM app id the chat service would log in to.
 */
package com.tencent.imsdk;

public class TIMSdkConfig {

    /**
     * Keeps no app id, unlike the SDK.
     */
    public TIMSdkConfig(int sdkAppId) {
    }
}
