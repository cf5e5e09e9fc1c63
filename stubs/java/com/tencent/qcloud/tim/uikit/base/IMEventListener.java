/*
 * Stand-in for Tencent's chat UI kit (com.tencent.qcloud.tim.uikit.base.IMEventListener): told of new messages;
 * subclasses override what they need.
 */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class IMEventListener {

    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
