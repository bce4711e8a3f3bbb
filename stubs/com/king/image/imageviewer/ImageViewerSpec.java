package com.king.image.imageviewer;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Stand-in for the full-screen image viewer library: what the caller fills in before it starts
 * ImageViewerActivity (images, their loader, the theme and the screen orientation).
 */
public class ImageViewerSpec {

    public static final ImageViewerSpec INSTANCE = new ImageViewerSpec();

    public List<?> listData;
    public ImageLoader imageLoader;
    public int theme;
    public int orientation;
}
