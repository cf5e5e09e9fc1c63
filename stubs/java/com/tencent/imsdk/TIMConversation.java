/*
 * Stand-in for Tencent's IM SDK (com.tencent.imsdk.TIMConversation): a chat with one peer (the other user's id).
 */
package com.tencent.imsdk;

public class TIMConversation {

    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }
}
