package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image viewer library: loads one item of the viewer's list into its view.
 */
public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, Object data);
}
