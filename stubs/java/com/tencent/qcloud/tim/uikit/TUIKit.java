/*
 * Stand-in for Tencent's chat UI kit (com.tencent.qcloud.tim.uikit.TUIKit): a chat service that lets the code
 * run and sends nothing anywhere. init records the app id and settings; event listeners are kept, but as the
 * stand-in is connected to no server no message ever reaches them.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static int sdkAppId;

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static void init(Context context, int appId, TUIKitConfigs configs) {
        sdkAppId = appId;
    }

    public static void addIMEventListener(IMEventListener listener) {
        listeners.add(listener);
    }
}
