/*
 * Stand-in for Tencent's chat UI kit (com.tencent.qcloud.tim.uikit.TUIKit): a chat service that lets the code
 * run and sends nothing anywhere. As it is connected to no server, no message ever reaches an event listener.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    private static final TUIKitConfigs configs = new TUIKitConfigs();

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    /**
     * Does no setup or login, unlike TUIKit's init.
     */
    public static void init(Context context, int appId, TUIKitConfigs configs) {
    }

    public static void addIMEventListener(IMEventListener listener) {
    }
}
