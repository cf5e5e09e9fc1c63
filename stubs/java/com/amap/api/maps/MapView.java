/*
 * Stand-in for AMap's 3D map SDK (com.amap.api.maps.MapView): a plain empty FrameLayout where the map would be
 * drawn. It draws and fetches no map tiles.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
