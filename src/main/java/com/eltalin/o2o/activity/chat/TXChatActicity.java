/*
 * Shows one chat peer and publishes, through a static, which peer is in front. The value is set in
 * onResume and cleared in onPause, so it names a peer only while this screen is visible.
 */
package com.eltalin.o2o.activity.chat;

import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.baidushenghuo.R;
import com.eltalin.common.base.BaseActivity;

/**
 * The chat with one peer (extra "peer"). While it is open, CURRENT_CHATUSER names that peer, so no
 * notification is shown for that peer's messages.
 */
public class TXChatActicity extends BaseActivity {

    public static final String EXTRA_PEER = "peer";
    /**
     * Shared across the process; the empty string means no chat is in front.
     */
    public static String CURRENT_CHATUSER = "";

    private String peer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_chat);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Null when the intent has no "peer" extra.
        peer = getIntent().getStringExtra(EXTRA_PEER);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_chat_peer)).setText(peer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so a chat screen coming back to the front reclaims the value.
        CURRENT_CHATUSER = peer;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so messages from this peer notify again once the screen leaves the
        // front.
        CURRENT_CHATUSER = "";
    }
}
