package com.yy.util.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * 把加载结果设置到视图的ImageListener：ImageView设为图片，其他视图设为背景。
 * 视图的tag为字符串地址时，只设置该地址的结果（列表复用时不会显示别的图）。
 */
public class ImageListeners {

    public static ImageLoader.ImageListener createImageListener(View view) {
        return createImageListener(view, null, null, false);
    }

    /**
     * @param defaultBitmap 加载中显示的图，可为null
     * @param errorBitmap   加载失败显示的图，可为null
     */
    public static ImageLoader.ImageListener createImageListener(View view, Bitmap defaultBitmap, Bitmap errorBitmap) {
        return createImageListener(view, defaultBitmap, errorBitmap, false);
    }

    /**
     * @param defaultResId 加载中显示的图片资源，0为不显示
     * @param errorResId   加载失败显示的图片资源，0为不显示
     */
    public static ImageLoader.ImageListener createImageListener(final View view, final int defaultResId,
                                                                final int errorResId) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (!matches(view, response)) {
                    return;
                }
                if (response.getBitmap() != null) {
                    setBitmap(view, response.getBitmap());
                } else if (defaultResId != 0) {
                    setResource(view, defaultResId);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorResId != 0) {
                    setResource(view, errorResId);
                }
            }
        };
    }

    /**
     * @param fadeIn 从网络取到时是否淡入
     */
    public static ImageLoader.ImageListener createImageListener(final View view, final Bitmap defaultBitmap,
                                                                final Bitmap errorBitmap, final boolean fadeIn) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (!matches(view, response)) {
                    return;
                }
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    setBitmap(view, bitmap);
                    if (fadeIn && !isImmediate) {
                        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                        animation.setDuration(300);
                        view.startAnimation(animation);
                    }
                } else if (defaultBitmap != null) {
                    setBitmap(view, defaultBitmap);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorBitmap != null) {
                    setBitmap(view, errorBitmap);
                }
            }
        };
    }

    public static ImageLoader.ImageListener createImageListenerWithDefaults(View view, Bitmap defaultBitmap,
                                                                            Bitmap errorBitmap) {
        return createImageListener(view, defaultBitmap, errorBitmap, false);
    }

    public static ImageLoader.ImageListener getImageListener(View view) {
        return createImageListener(view);
    }

    public static ImageLoader.ImageListener getImageListener(View view, Bitmap defaultBitmap, Bitmap errorBitmap) {
        return createImageListener(view, defaultBitmap, errorBitmap, false);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static void setBitmap(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    private static void setResource(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * 视图的tag是字符串地址时，结果须是该地址的
     */
    private static boolean matches(View view, ImageLoader.ImageContainer response) {
        if (view == null || response == null) {
            return false;
        }
        Object tag = view.getTag();
        return !(tag instanceof String) || objectsEqual(tag, response.getRequestUrl());
    }
}
