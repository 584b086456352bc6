package com.yy.util.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Volley图片加载器：带内存缓存，可按宽高缩小、加圆角，可按标签取消。
 * 几个同义的方法名（loadImage、load、display...）按调用处习惯保留。
 */
public class YYImageLoader extends ImageLoader {
    private final BitmapCache cache;
    private final Set<String> uncachedKeys = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, List<ImageContainer>> taggedRequests = new HashMap<String, List<ImageContainer>>();

    /**
     * @param cacheSizeKb 内存缓存大小（KB）
     */
    public YYImageLoader(RequestQueue queue, int cacheSizeKb) {
        this(queue, new BitmapCache(Math.max(1024, cacheSizeKb)));
    }

    private YYImageLoader(RequestQueue queue, BitmapCache cache) {
        super(queue, cache);
        this.cache = cache;
    }

    /**
     * 加载图片
     *
     * @param cacheInMemory 是否把解码后的图放入内存缓存（大图传false）
     */
    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, boolean cacheInMemory) {
        if (!cacheInMemory) {
            uncachedKeys.add(cacheKey(url, maxWidth, maxHeight));
        }
        return get(url, listener, maxWidth, maxHeight);
    }

    /**
     * 加载图片，radius大于0时加圆角（圆角图另行缓存）
     */
    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, boolean cacheInMemory,
                              float radius) {
        if (radius <= 0) {
            return get(url, listener, maxWidth, maxHeight, cacheInMemory);
        }
        return get(url, new RoundListener(listener, url, maxWidth, maxHeight, radius), maxWidth, maxHeight,
                cacheInMemory);
    }

    public ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, float radius) {
        return get(url, listener, maxWidth, maxHeight, true, radius);
    }

    public ImageContainer loadImage(String url, ImageListener listener) {
        return get(url, listener);
    }

    public ImageContainer loadImage(String url, ImageListener listener, int maxWidth, int maxHeight) {
        return get(url, listener, maxWidth, maxHeight);
    }

    public ImageContainer loadImage(String url, ImageListener listener, int maxWidth, int maxHeight,
                                    boolean cacheInMemory) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory);
    }

    public ImageContainer loadImage(String url, ImageListener listener, int maxWidth, int maxHeight,
                                    boolean cacheInMemory, float radius) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory, radius);
    }

    public ImageContainer loadImage(String url, ImageListener listener, int maxWidth, int maxHeight, float radius) {
        return get(url, listener, maxWidth, maxHeight, true, radius);
    }

    /**
     * 加载图片并记在标签下，cancelRequests(tag)可一并取消
     */
    public ImageContainer loadImage(String url, String tag, ImageListener listener, int maxWidth, int maxHeight) {
        ImageContainer container = get(url, listener, maxWidth, maxHeight);
        synchronized (taggedRequests) {
            List<ImageContainer> list = taggedRequests.get(tag);
            if (list == null) {
                list = new ArrayList<ImageContainer>();
                taggedRequests.put(tag, list);
            }
            list.add(container);
        }
        return container;
    }

    public void cancelRequests(String tag) {
        List<ImageContainer> list;
        synchronized (taggedRequests) {
            list = taggedRequests.remove(tag);
        }
        if (list != null) {
            for (ImageContainer container : list) {
                container.cancelRequest();
            }
        }
    }

    public ImageContainer load(String url, ImageListener listener, int maxWidth, int maxHeight) {
        return get(url, listener, maxWidth, maxHeight);
    }

    public ImageContainer load(String url, ImageListener listener, int maxWidth, int maxHeight, boolean cacheInMemory) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory);
    }

    public ImageContainer load(String url, ImageListener listener, int maxWidth, int maxHeight, boolean cacheInMemory,
                               float radius) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory, radius);
    }

    public ImageContainer fetch(String url, ImageListener listener, int maxWidth, int maxHeight) {
        return get(url, listener, maxWidth, maxHeight);
    }

    public ImageContainer fetch(String url, ImageListener listener, int maxWidth, int maxHeight, boolean cacheInMemory) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory);
    }

    public ImageContainer display(String url, ImageListener listener, int maxWidth, int maxHeight,
                                  boolean cacheInMemory) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory);
    }

    public ImageContainer displayImage(String url, ImageListener listener) {
        return get(url, listener);
    }

    public ImageContainer displayImage(String url, ImageListener listener, int maxWidth, int maxHeight,
                                       boolean cacheInMemory) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory);
    }

    public ImageContainer displayImage(String url, ImageListener listener, int maxWidth, int maxHeight, float radius) {
        return get(url, listener, maxWidth, maxHeight, true, radius);
    }

    public ImageContainer displayRounded(String url, ImageListener listener, int maxWidth, int maxHeight,
                                         boolean cacheInMemory, float radius) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory, radius);
    }

    public ImageContainer loadRounded(String url, ImageListener listener, int maxWidth, int maxHeight, float radius) {
        return get(url, listener, maxWidth, maxHeight, true, radius);
    }

    public ImageContainer loadImageWithRadius(String url, ImageListener listener, int maxWidth, int maxHeight,
                                              float radius) {
        return get(url, listener, maxWidth, maxHeight, true, radius);
    }

    public ImageContainer loadRoundImage(String url, ImageListener listener, int maxWidth, int maxHeight,
                                         boolean cacheInMemory, float radius) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory, radius);
    }

    public ImageContainer loadImageWithOption(String url, ImageListener listener, int maxWidth, int maxHeight,
                                              boolean cacheInMemory) {
        return get(url, listener, maxWidth, maxHeight, cacheInMemory);
    }

    /**
     * 内存缓存中的图，没有时为null
     */
    public Bitmap getCachedBitmap(String url, int maxWidth, int maxHeight) {
        return cache.getBitmap(cacheKey(url, maxWidth, maxHeight));
    }

    public Bitmap getCachedRoundBitmap(String url, int maxWidth, int maxHeight, float radius) {
        return cache.getBitmap(roundKey(url, maxWidth, maxHeight, radius));
    }

    /**
     * 清空内存缓存
     */
    public void clearCache() {
        cache.evictAll();
    }

    @Override
    protected void onGetImageSuccess(String cacheKey, Bitmap response) {
        super.onGetImageSuccess(cacheKey, response);
        if (uncachedKeys.remove(cacheKey)) {
            cache.remove(cacheKey);
        }
    }

    /**
     * 与ImageLoader.get(url, listener, w, h)所用的缓存键相同
     */
    private static String cacheKey(String url, int maxWidth, int maxHeight) {
        return "#W" + maxWidth + "#H" + maxHeight + "#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + url;
    }

    private static String roundKey(String url, int maxWidth, int maxHeight, float radius) {
        return "#R" + radius + cacheKey(url, maxWidth, maxHeight);
    }

    /**
     * 把结果换成圆角图再交给原监听器
     */
    private class RoundListener implements ImageListener {
        private final ImageListener listener;
        private final String key;
        private final float radius;

        RoundListener(ImageListener listener, String url, int maxWidth, int maxHeight, float radius) {
            this.listener = listener;
            this.key = roundKey(url, maxWidth, maxHeight, radius);
            this.radius = radius;
        }

        @Override
        public void onResponse(ImageContainer response, boolean isImmediate) {
            Bitmap bitmap = response.getBitmap();
            if (bitmap != null) {
                Bitmap rounded = cache.getBitmap(key);
                if (rounded == null) {
                    rounded = BitmapUtils.toRoundedCorners(bitmap, radius);
                    cache.putBitmap(key, rounded);
                }
                response = new ImageContainer(rounded, response.getRequestUrl(), null, null);
            }
            if (listener != null) {
                listener.onResponse(response, isImmediate);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        }
    }

    /**
     * 按字节数计算大小的内存缓存
     */
    static class BitmapCache extends LruCache<String, Bitmap> implements ImageCache {

        BitmapCache(int maxSizeKb) {
            super(maxSizeKb);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return Math.max(1, value.getByteCount() / 1024);
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
