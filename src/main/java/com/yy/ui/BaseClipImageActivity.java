/*
 * Lets the user crop an image. The source comes from the "imagePath" Uri extra and is loaded into
 * a ClipImageLayout at the outputX by outputY size. The confirm button clips it, saves the bitmap
 * to the file behind the "imageOutput" Uri, returns RESULT_OK and finishes. The back button only
 * finishes, so the caller gets the default cancelled result.
 */
package com.yy.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.yy.ResourceIds;
import com.yy.ResourceIds.DrawableRes;
import com.yy.ResourceIds.IdRes;
import com.yy.ResourceIds.Style;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.ToastUtil;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ClipImageLayout;

public class BaseClipImageActivity extends BaseActivity {
    private ClipImageLayout clipImageLayout;
    private int screenWidth, screenHeight;
    private final String logTag = "ClipImage";
    private ActionBarFragment actionBarFragment;
    /**
     * Stays empty when the intent carries no imageOutput Uri.
     */
    private String outputPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutRes.base_clip_image_layout);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 图片的地址和尺寸
        Uri uri = getIntent().getParcelableExtra("imagePath");
        final Uri uriOutput = getIntent().getParcelableExtra("imageOutput");
        // Both sizes default to 330 when the caller passes none.
        int width = getIntent().getIntExtra("outputX", 330);
        int height = getIntent().getIntExtra("outputY", 330);
        if (uriOutput != null) {
            outputPath = BitmapUtils.getPathFromUri(uriOutput, this);
        }

        setupActionBar(outputPath);

        // Without a source Uri the layout is never looked up, and clipImageLayout stays null.
        if (uri != null) {
            String filePath = BitmapUtils.getPathFromUri(uri, this);
            clipImageLayout = (ClipImageLayout) findViewById(IdRes.id_clipImageLayout);

            // Falls back to the Uri's own path when getPathFromUri gives an empty result.
            if (!StringUtils.isEmpty(filePath)) {

                clipImageLayout.setImagePath(width, height, filePath);

            } else {

                clipImageLayout.setImagePath(width, height, uri.getPath());

            }
        }
    }

    private void setupActionBar(final String outputPath) {
        // The fragment is looked up in the layout set in onCreate, so setContentView must run
        // before this method.
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(IdRes.clip_image_action_bar_fragment);
        actionBarFragment.setLeftButton(DrawableRes.btn_back, new ActionBarFragment.LeftClickListener() {

            // 销毁掉此activity
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBarFragment.setRightButton("确定", new ActionBarFragment.RightClickListener() {

            @Override
            public void onClick(View view) {
                Bitmap bitmap = clipImageLayout.clip();
                BitmapUtils.saveBitmap(bitmap, outputPath);
                // The result carries no Intent; the caller reads the cropped image from the output
                // Uri it supplied.
                setResult(RESULT_OK);
                finish();
            }
        });
        actionBarFragment.setRightMargin(ToastUtil.dpToPx(13.0F));
        actionBarFragment.setRightTextAppearance(Style.image_selector_right_btn_enable_style);
    }
}
