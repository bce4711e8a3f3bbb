/*
 * Adapts the image viewer's loader callback to Glide: whatever object the viewer hands over is
 * passed unchanged to Glide, which loads it asynchronously into the given ImageView.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.loader.ImageLoader;

/**
 * Loads the image viewer's items (image URLs) with Glide.
 */
public class ViewerImageLoader implements ImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView, Object data) {
        Glide.with(context).load(data).into(imageView);
    }
}
