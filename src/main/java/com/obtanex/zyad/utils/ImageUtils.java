/*
 * Loads network images into image views through Glide, with disk caching on, in three shapes: as
 * is, center-cropped, and cut to a circle. The circle comes from CircleTransform. Glide calls its
 * transform with the decoded bitmap and uses its getId in the cache key, so cached circles are not
 * confused with plain copies.
 */
package com.obtanex.zyad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * <p>描述：用 Glide 加载网络图片（带磁盘缓存）
 */
public class ImageUtils {

    /** 封面等普通图片 */
    public static void loadImageCache(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** 轮播图，铺满裁剪 */
    public static void loadImageCachelunbo(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to fill the view and trims the overflow, so slides of any
        // shape cover it fully.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
    }

    /** 圆形头像 */
    public static void loadImageWithCircle(Context context, String url, ImageView imageView) {
        // Same caching, with the result passed through CircleTransform before display.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CircleTransform(context)).into(imageView);
    }

    /** 取中间的正方形，裁成圆 */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Side of the largest centred square; for example, a 300x200 image gives size 200.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            // The offsets centre that square: (300-200)/2 = 50 across and (200-200)/2 = 0 down, so
            // columns 50 to 249 are kept.
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap of that size if one exists, otherwise allocates a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // With the square as the shader, only the shape drawn takes its pixels, so only the
            // circle is painted.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The radius is half the side; for size 200 the circle has radius 100 and is centred
            // at (100, 100).
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in the cache key. It is the same for every instance, because the
            // transform has no settings.
            return getClass().getName();
        }
    }
}
