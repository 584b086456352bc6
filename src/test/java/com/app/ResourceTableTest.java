package com.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource table that aapt2 builds from src/main/res must give every name that the code uses
 * the number com.app.AppResourceIds gives it (res/values/public.xml pins them), and the resource
 * apk that Robolectric loads must resolve those numbers to the same names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    /** AppResourceIds nested class -> R nested class holding the same type. */
    private static final String[][] TYPES = {
            {"Anims", "anim"}, {"Arrays", "array"}, {"Ids", "bool"}, {"ColorIds", "color"},
            {"Dimen", "dimen"}, {"Drawable2", "drawable"}, {"Id", "id"}, {"Layout", "layout"},
            {"StringResourceIds", "string"}, {"StyleIds", "style"}};

    @Test
    public void pinnedNameReadThroughROrAppResourceIdsIsTheSameResource() {
        assertEquals(R.layout.about_layout, AppResourceIds.Layout.about_layout);
        assertEquals(R.id.about_version, AppResourceIds.Id.about_version);
        assertEquals(R.string.app_new_name, AppResourceIds.StringResourceIds.app_new_name);
        assertEquals(R.anim.zoom_enter, AppResourceIds.Anims.zoom_enter);
        assertEquals(R.bool.sp_switch, AppResourceIds.Ids.sp_switch);

        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("about_layout", res.getResourceEntryName(AppResourceIds.Layout.about_layout));
        assertEquals("layout", res.getResourceTypeName(AppResourceIds.Layout.about_layout));
        assertEquals(res.getString(R.string.app_new_name),
                res.getString(AppResourceIds.StringResourceIds.app_new_name));
        assertEquals(AppResourceIds.Id.about_version,
                res.getIdentifier("about_version", "id", "com.renmevo.yyhl"));
    }

    /** The attribute arrays that custom views read their attributes with. */
    @Test
    public void styleableArraysTheViewsReadMatch() {
        assertArrayEquals(AppResourceIds.styleable.TimelyPhotographView, R.styleable.TimelyPhotographView);
        assertEquals(AppResourceIds.styleable.TimelyPhotographView_photograph_height,
                R.styleable.TimelyPhotographView_photograph_height);
        assertEquals(AppResourceIds.styleable.TimelyPhotographView_photograph_width,
                R.styleable.TimelyPhotographView_photograph_width);
        assertArrayEquals(AppResourceIds.styleable.RoundAngleImageView, R.styleable.RoundAngleImageView);
        assertEquals(AppResourceIds.styleable.RoundAngleImageView_roundWidth,
                R.styleable.RoundAngleImageView_roundWidth);
    }

    /** Every name that exists in both tables has one number, and the apk names it so. */
    @Test
    public void everySharedNameHasOneNumber() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String[] t : TYPES) {
            Class<?> ids = Class.forName("com.app.AppResourceIds$" + t[0]);
            Class<?> r = Class.forName("com.app.R$" + t[1]);
            for (Field rf : r.getFields()) {
                if (!Modifier.isStatic(rf.getModifiers()) || rf.getType() != int.class) {
                    continue;
                }
                Field af;
                try {
                    af = ids.getField(rf.getName());
                } catch (NoSuchFieldException notNumbered) {
                    continue;
                }
                String what = t[1] + "/" + rf.getName();
                assertEquals(what, af.getInt(null), rf.getInt(null));
                assertEquals(what, rf.getName(), res.getResourceEntryName(rf.getInt(null)));
                assertEquals(what, t[1], res.getResourceTypeName(rf.getInt(null)));
                checked++;
            }
        }
        assertTrue("shared names checked: " + checked, checked > 1000);
    }
}
