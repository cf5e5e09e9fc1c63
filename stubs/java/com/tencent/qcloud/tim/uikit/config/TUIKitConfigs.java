/*
 * Stand-in for Tencent's chat UI kit (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs): the settings handed to
 * TUIKit.init, which the stand-in, connected to no server, does not use.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {

    /**
     * These setters keep nothing, unlike TUIKit's, which store the settings.
     */
    public TUIKitConfigs setSdkConfig(TIMSdkConfig sdkConfig) {
        return this;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        return this;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        return this;
    }
}
