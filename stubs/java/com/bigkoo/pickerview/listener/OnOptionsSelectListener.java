/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which no registry serves:
 * told the chosen option indexes when the picker's confirm button is tapped.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options2 and options3 are 0: the app's pickers have one column. v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
