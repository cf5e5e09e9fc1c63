/*
 * Shows a dialog docked at the bottom of the screen with one scrolling wheel for picking a string
 * from a list. show() finds the index of the default value, starts both the wheel and the
 * one-element holder at it, and lets each end-of-scroll event update the holder on the UI thread.
 * Confirm writes the held string into the given TextView, posts it on the default EventBus and
 * dismisses; cancel only dismisses. The context must be an Activity, because selection updates go
 * through runOnUiThread, and defValue must be non-null, because equals is called on it.
 */
package com.common.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltalin.common.bean.CommonEvent;
import com.eltalin.youxiangdj.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WheelViewDialog {

	public static void show(final Context context,
			final TextView textView, final String defValue,
			String title, final ArrayList<String> values) {
		int defaultIndex = 0;
		// One-element array so the listeners can write to it. It starts as the value the wheel
		// starts at ("" for an empty list) and follows each end of selection.
		final String[] selected = {""};
		// No break, so if the default appears twice the last index wins; with values ["a","b","a"]
		// and defValue "a", defaultIndex ends at 2, and with no match it stays 0.
		for(int i = 0;i < values.size();i++){
			final String value = values.get(i);
			if(defValue.equals(value)){
				defaultIndex = i;
			}
		}
		if(!values.isEmpty()){
			selected[0] = values.get(defaultIndex);
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		final Dialog dialog = new Dialog(context, R.style.todoDialogTheme);
		final View dateLayout = inflater.inflate(R.layout.view_single_wheel,
				null, false);
		dialog.setContentView(dateLayout);

		TextView mTitle = (TextView) dateLayout.findViewById(com.eltalin.common.R.id.tv_title);
		mTitle.setText(title);
		
		TextView confirm = (TextView) dateLayout.findViewById(R.id.tv_confirm);
		TextView cancel = (TextView) dateLayout.findViewById(R.id.tv_cancel);
		WheelView wheelView = (WheelView) dateLayout
				.findViewById(R.id.wheel_data);
		wheelView.setData(values);
		wheelView.setDefault(defaultIndex);
		wheelView
				.setOnSelectListener(new WheelView.OnSelectListener() {

					@Override
					public void endSelect(final int id, String text) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Ids outside the list are ignored, so the holder keeps its last
								// valid choice.
								if(id >= 0 && id < values.size()){
									selected[0] = values.get(id);
								}
							}
						});
					}

					@Override
					public void selecting(int id, String text) {

					}
				});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					// With an empty list, values.get(0) throws; the catch swallows it and the
					// dialog is still dismissed below without setting text or posting.
					if(TextUtils.isEmpty(defValue) && TextUtils.isEmpty(selected[0])){
						textView.setText(values.get(0));
						// The chosen text goes out as a CommonEvent with code 33 for any
						// subscriber, besides being written into the TextView.
						EventBus.getDefault().post(new CommonEvent(33,"" + values.get(0)));
					}else{
						textView.setText(selected[0]);
						EventBus.getDefault().post(new CommonEvent(33, selected[0]));
					}
				}catch(Exception e){

				}
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(dateLayout);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Full width plus bottom gravity makes the dialog span the screen as a bottom sheet.
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();
	}

}
