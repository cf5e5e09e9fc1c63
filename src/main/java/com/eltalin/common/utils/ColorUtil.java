/*
 * Decides whether a colour is light or dark.
 */
package com.eltalin.common.utils;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * True when the colour is light, so dark text reads on it (perceived brightness above half).
     */
    public static boolean isLightRGB(int color) {
        // Alpha is ignored. Pure red gives 0.299×255 ≈ 76 < 128 (dark); white gives 255 (light).
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness >= 128;
    }
}
