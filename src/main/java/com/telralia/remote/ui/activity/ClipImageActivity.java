package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.wedget.ClipImage.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ToastUtil;

/**
 * Crops the photo at the extra "path" to the frame of the clip layout. 完成 saves the crop and
 * answers RESULT_OK with the photo's "type" and the crop's path as "crop_image"; back cancels.
 */
public class ClipImageActivity extends BaseActivity {
    @BindView(R.id.clipImageLayout) public ClipImageLayout clipImageLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        clipImageLayout.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            // A new name each time, so that an image loader's cache never shows an older crop.
            File crop = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(crop)) {
                clipImageLayout.clip().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                ToastUtil.show("图片保存失败");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("type", getIntent().getIntExtra("type", -1))
                    .putExtra("crop_image", crop.getPath()));
        }
        finish();
    }
}
