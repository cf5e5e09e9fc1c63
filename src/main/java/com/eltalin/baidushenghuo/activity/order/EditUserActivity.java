/*
 * Prefills the name and phone fields from the intent extras and, on OK, posts the edited texts on
 * the default EventBus and closes.
 */
package com.eltalin.baidushenghuo.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.common.utils.GetTextUtil;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.youxiangdj.R;

import de.greenrobot.event.EventBus;

/**
 * Edits the buyer's name and phone of an order (extras "name", "phone"); OK hands them back by
 * CommonEvent 32 (value name, otherValue phone) and closes.
 */
public class EditUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        final EditText etName = (EditText) findViewById(R.id.et_name);
        final EditText etPhone = (EditText) findViewById(R.id.et_phone);
        etName.setText(getIntent().getStringExtra("name"));
        etPhone.setText(getIntent().getStringExtra("phone"));
        // Only OK posts the event; leaving by the back key sends nothing, so the receiver keeps
        // the old values.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers tell this event apart by its code 32.
                CommonEvent event = new CommonEvent(32);
                event.setValue(GetTextUtil.getTextViewText(etName));
                event.setOtherValue(GetTextUtil.getTextViewText(etPhone));
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }
}
