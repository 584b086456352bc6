package com.app.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Emoji and the animated elephant stickers of the chat, read from the app assets.
 * <p>
 * Emoji are the pictures in assets/emoji; the code of each one is its file name without the
 * extension in square brackets (emoji/smile.png is "[smile]"). Typed codes are shown as the
 * pictures by replaceWithEmoji. The emoji panel ends with a delete key, so getEmojiPaths and
 * getEmojiCodes both hold one more entry than there are emoji: the key's picture and a code that
 * never stands for a picture.
 * <p>
 * Elephant stickers are pairs of a still picture in assets/elephant_motionless and an animated
 * GIF of the same name in assets/elephant_motional. A sticker is sent as its text, the file name
 * in square brackets, and a message that is exactly such a text is shown as the GIF.
 */
public class EmojiManager {

    private static final String EMOJI_DIR = "emoji";
    private static final String EMOJI_DELETE_PATH = "emoji_delete.png";
    private static final String EMOJI_DELETE_CODE = "[删除]";
    private static final String ELEPHANT_MOTIONLESS_DIR = "elephant_motionless";
    private static final String ELEPHANT_MOTIONAL_DIR = "elephant_motional";

    private static EmojiManager instance;

    private final AssetManager assets;
    private final int emojiSize;
    private final ArrayList<String> emojiPaths = new ArrayList<String>();
    private final String[] emojiCodes;
    private final ArrayList<String> elephantMotionlessPaths = new ArrayList<String>();
    private final ArrayList<String> elephantMotionalPaths = new ArrayList<String>();
    private final String[] elephantTexts;
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(64);

    public static synchronized EmojiManager getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private EmojiManager(Context context) {
        assets = context.getAssets();
        emojiSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        ArrayList<String> codes = new ArrayList<String>();
        for (String file : list(EMOJI_DIR)) {
            emojiPaths.add(EMOJI_DIR + "/" + file);
            codes.add(toCode(file));
        }
        emojiPaths.add(EMOJI_DELETE_PATH);
        codes.add(EMOJI_DELETE_CODE);
        emojiCodes = codes.toArray(new String[codes.size()]);

        ArrayList<String> texts = new ArrayList<String>();
        for (String file : list(ELEPHANT_MOTIONLESS_DIR)) {
            String name = stripExtension(file);
            elephantMotionlessPaths.add(ELEPHANT_MOTIONLESS_DIR + "/" + file);
            elephantMotionalPaths.add(ELEPHANT_MOTIONAL_DIR + "/" + name + ".gif");
            texts.add(toCode(file));
        }
        elephantTexts = texts.toArray(new String[texts.size()]);
    }

    private String[] list(String dir) {
        try {
            String[] files = assets.list(dir);
            if (files != null) {
                Arrays.sort(files);
                return files;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    private static String stripExtension(String file) {
        int dot = file.lastIndexOf('.');
        return dot > 0 ? file.substring(0, dot) : file;
    }

    private static String toCode(String file) {
        return "[" + stripExtension(file) + "]";
    }

    /** Asset paths of the emoji pictures, the delete key last. */
    public ArrayList<String> getEmojiPaths() {
        return emojiPaths;
    }

    /** Codes in the order of getEmojiPaths. */
    public String[] getEmojiCodes() {
        return emojiCodes;
    }

    public ArrayList<String> getElephantMotionlessPaths() {
        return elephantMotionlessPaths;
    }

    public ArrayList<String> getElephantMotionalPaths() {
        return elephantMotionalPaths;
    }

    /** Texts of the elephant stickers, in the order of their paths. */
    public String[] getElephantTexts() {
        return elephantTexts;
    }

    public boolean isElephantText(String text) {
        return indexOfElephant(text) >= 0;
    }

    /** Asset path of the GIF for a sticker text, or null if the text is no sticker. */
    public String getElephantMotionalPath(String text) {
        int index = indexOfElephant(text);
        return index >= 0 ? elephantMotionalPaths.get(index) : null;
    }

    private int indexOfElephant(String text) {
        if (text == null) {
            return -1;
        }
        String trimmed = text.trim();
        for (int i = 0; i < elephantTexts.length; i++) {
            if (elephantTexts[i].equals(trimmed)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the text with every emoji code in it shown as its picture. Text without codes comes
     * back with the same characters; spans already in the text are kept.
     */
    public CharSequence replaceWithEmoji(CharSequence text) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String content = text.toString();
        // the delete key's code is the last one and stands for no picture
        int count = emojiCodes.length - 1;
        int start = content.indexOf('[');
        while (start >= 0) {
            int end = content.indexOf(']', start);
            if (end < 0) {
                break;
            }
            String code = content.substring(start, end + 1);
            int index = -1;
            for (int i = 0; i < count; i++) {
                if (emojiCodes[i].equals(code)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                Drawable drawable = loadDrawable(emojiPaths.get(index));
                if (drawable != null) {
                    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = content.indexOf('[', end + 1);
            } else {
                start = content.indexOf('[', start + 1);
            }
        }
        return builder;
    }

    private Drawable loadDrawable(String path) {
        Bitmap bitmap = bitmapCache.get(path);
        if (bitmap == null) {
            InputStream in = null;
            try {
                in = assets.open(path);
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            if (bitmap == null) {
                return null;
            }
            bitmapCache.put(path, bitmap);
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, emojiSize, emojiSize);
        return drawable;
    }
}
