/*
 * Shows one image full screen in a zoomable PhotoView, loaded from either a Uri or a String. The
 * start method records in the intent which of the two it was given, and onCreate reads that type
 * to pick the matching GlideUtil loader. Tapping the image closes the screen.
 */
package com.allalix.app_tools.error.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.allalix.app_tools.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.utils.GlideUtil;

public class ImagesActivity extends BaseActivity {

    /**
     * Values of the "type" extra; onCreate compares against 0 directly, so uriType must stay 0.
     */
    public static int uriType = 0;
    public static int stringType = 1;
    private PhotoView photoView;

    /**
     * A null image opens nothing; anything that is not a Uri is cast to String, so callers must
     * pass one of those two types.
     */
    public static void start(Context context, Object image) {
        if (image == null) {
            return;
        }
        Intent intent = new Intent(context, ImagesActivity.class);
        if (image instanceof Uri) {
            intent.putExtra("type", uriType);
            intent.putExtra("image", (Uri) image);
        } else {
            intent.putExtra("image", (String) image);
            intent.putExtra("type", stringType);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        photoView = findViewById(R.id.photoView);

        if (getIntent() != null) {
            // A missing type falls back to 1, so the extra is read as a String.
            if (getIntent().getIntExtra("type", 1) == 0) {
                Uri imageUri = getIntent().getParcelableExtra("image");
                if (imageUri != null) {
                    GlideUtil.loadUriImage(this, imageUri, photoView);
                }
            } else {
                GlideUtil.loadUrlImage(this, getIntent().getStringExtra("image"), photoView);
            }
        }

        // A tap anywhere on the image closes the viewer.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
