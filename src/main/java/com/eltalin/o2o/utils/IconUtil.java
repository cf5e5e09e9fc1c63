/*
 * Picks a drawable id from a language code.
 */
package com.eltalin.o2o.utils;

import com.eltalin.youxiangdj.R;

/**
 * Icons that depend on the app language.
 */
public class IconUtil {

    /** The "closed" overlay of a shop image: the English one for "en", else the Chinese one. */
    public static int getOffDutyIcon(String lang) {
        // Only an exact "en" matches. "EN", "en-US" and null all get the default icon.
        return "en".equals(lang) ? R.drawable.icon_off_duty_en : R.drawable.icon_off_duty;
    }
}
