/*
 * Stand-in for youth Banner's ImageLoader (com.youth.banner, not served): shows one image path in the ImageView that
 * createImageView makes; the app's subclass does the loading.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
