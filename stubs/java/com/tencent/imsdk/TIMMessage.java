/*
 * Stand-in for Tencent's IM SDK (com.tencent.imsdk.TIMMessage): one chat message, in the conversation it belongs
 * to. The chat-service stand-in is connected to no server, so no message ever arrives.
 */
package com.tencent.imsdk;

public class TIMMessage {

    private final TIMConversation conversation;

    TIMMessage(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
