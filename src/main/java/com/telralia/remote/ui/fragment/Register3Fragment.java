/*
 * Collects the images for one registration step: front and back ID images, a face photo checked
 * against the front image, and three to five relation photos. It then validates them and places
 * their Base64 forms on a Command.RegisterCmd. Front and back come from PhotoPicker with request
 * codes 1 and 2. The face and relation photos come from a popup offering gallery or camera, and
 * photoMode records which slot the result fills when onActivityResult hands it to onImagePicked.
 * Register3Presenter performs the face comparison and the registration, and reports back through
 * onIdCheckResult and onRegisterResult.
 */
package com.telralia.remote.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.activity.Register2Activity;
import com.telralia.remote.ui.adapter.RelationPhotoAdapter;
import com.telralia.remote.wedget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageHelper;
import unnamed.PhotoPicker;
import unnamed.PhotoPopupWindow;
import unnamed.Register3Presenter;
import unnamed.Register3View;
import unnamed.ToastUtil;

public class Register3Fragment extends BaseFragment<Register3Presenter> implements Register3View {

    //身份证正反面图片视图
    @BindView(R.id.iv_front_img)
    public RoundImageView ivFrontImg;
    @BindView(R.id.iv_back_img)
    public RoundImageView ivBackImg;
    //人脸照片
    @BindView(R.id.iv_head_img)
    public RoundImageView ivHeadImg;
    //本人关系证明照片
    @BindView(R.id.iv_relation_img)
    public RoundImageView ivRelationImg;
    /**
     * Each stays null until its image is decoded. submitRegister rejects the form while any of
     * them is null, and a failed face check resets faceBitmap to null.
     */
    public Bitmap frontBitmap, backBitmap, faceBitmap;
    /**
     * Holds the relation photos in pick order, followed by a null entry that the adapter shows as
     * the add tile. At five photos the null is dropped, so the list holds at most five bitmaps and
     * at most one null, which is always last.
     */
    public List<Bitmap> photoList;
    /**
     * Refilled from photoList on every submit and cleared first, so repeated submits don't pile up
     * entries.
     */
    public List<String> photoBase64List;
    public RelationPhotoAdapter relationAdapter;

    /**
     * Both are set by handlePopupClick before the gallery or camera opens; the camera writes its
     * picture to photoFile.
     */
    public File photoFile, cropFile;
    public PhotoPopupWindow popupWindow;
    public Uri photoUri;
    //图片上传类型
    public int photoMode;

    @BindView(R.id.rc_relation)
    public RecyclerView relationRecyclerView;
    @BindView(R.id.ll_owe_photo)
    public LinearLayout llOwePhoto;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register3;
    }

    @Override
    public void initView() {
        presenter = new Register3Presenter();
    }

    @Override
    public void initData() {
        initRelationRecycler();
    }

    @Override
    public void onIdCheckResult(ResultData resultData) {
        // Only the result "1" accepts the face, and then the bitmap already stored by
        // onImagePicked is previewed. Any other value clears faceBitmap, so submitRegister asks
        // again for a face photo, and the returned message is shown in a dialog.
        if ("1".equals(resultData.getIsCheck())) {
            setPreviewImage(faceBitmap, ivHeadImg);
        } else {
            faceBitmap = null;
            AppUtils.showCancelableDialog(activity, resultData.getMsg(), null);
        }
    }

    /**
     * Decodes the picked image and routes it by photoMode. Front and back are stored and
     * previewed, the face goes to face comparison first, and relation photos are inserted before
     * the add tile.
     */
    public final void onImagePicked(Uri uri) {
        switch (photoMode) {
            case C.ID_FRONT_PHOTO:
                frontBitmap = ImageHelper.decodeUriAsBitmap(uri, context);
                setPreviewImage(frontBitmap, ivFrontImg);
                break;
            case C.ID_BACK_PHOTO:
                backBitmap = ImageHelper.decodeUriAsBitmap(uri, context);
                setPreviewImage(backBitmap, ivBackImg);
                break;
            case C.ID_HEAD_PHOTO:
                //人脸照片
                // The face is compared against the front ID image, so the front photo must be
                // picked first.
                if (frontBitmap == null) {
                    ToastUtil.show("\u8bf7\u5148\u4e0a\u4f20\u8eab\u4efd\u8bc1\u7167\u7247");
                    return;
                }
                // faceBitmap is stored now but previewed only after onIdCheckResult accepts it.
                // Both images travel to the presenter as compressed Base64.
                faceBitmap = ImageHelper.decodeUriAsBitmap(uri, context);
                presenter.compareFace(AppUtils.compressToBase64(faceBitmap),
                        AppUtils.compressToBase64(frontBitmap));
                break;
            case C.ID_RELATION_PHOTO:
                // Inserting at size - 1 keeps the null add tile last. Example: [p1, p2, p3, p4,
                // null] becomes [p1, p2, p3, p4, p5, null], size 6, and the tile is then removed,
                // which caps the list at five photos.
                photoList.add(photoList.size() - 1, ImageHelper.decodeUriAsBitmap(uri, context));
                if (photoList.size() == 6) {
                    photoList.remove(photoList.size() - 1);
                }
                relationAdapter.setBitmaps(photoList);
                break;
        }
    }

    public final void initRelationRecycler() {
        // Starts with only the null add tile, so the grid first shows a single tile.
        photoList = new ArrayList<>();
        photoBase64List = new ArrayList<>();
        photoList.add(null);
        relationAdapter = new RelationPhotoAdapter(context, photoList);
        relationAdapter.setOnItemClickListener(new RelationPhotoAdapter.OnPhotoActionListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Only the add tile (null) opens the picker; taps on existing photos, a fifth one
                // included, do nothing here.
                if (photoList.get(position) == null) {
                    // Set before the popup opens so the later result lands in the relation slot.
                    photoMode = C.ID_RELATION_PHOTO;
                    popupWindow = new PhotoPopupWindow(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlePopupClick(v.getId());
                        }
                    });
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }

            @Override
            public void onDeleteClick(int position) {

                // After a photo is removed, the add tile returns if it was gone. Example: deleting
                // p2 from [p1, p2, p3, p4, p5] leaves [p1, p3, p4, p5], whose last entry is not
                // null, so null is appended. If the tile is still present, nothing is added.
                photoList.remove(position);
                if (photoList.get(photoList.size() - 1) != null) {
                    photoList.add(null);
                }
                relationAdapter.setBitmaps(photoList);
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // 每项宽度 130dp
        int widthDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
        // Columns are the screen width in pixels divided by 130dp in pixels, rounded down.
        // Example: 1080 px wide at density 3 gives 1080 / 390 = 2 columns.
        int spanCount = wm.getDefaultDisplay().getWidth() / widthDp;
        // Vertical scrolling is switched off here and nested scrolling below, so the grid never
        // scrolls by itself.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        relationRecyclerView.setNestedScrollingEnabled(false);
        relationRecyclerView.setLayoutManager(manager);
        relationRecyclerView.setAdapter(relationAdapter);

    }

    /**
     * * 提交注册请求
     *
     * @param cmd
     */
    public void submitRegister(Register2Activity.RegisterCmdListener listener, Command.RegisterCmd cmd) {
        // Checks run in order and stop at the first missing item with a toast: front, back, face,
        // then at least three relation photos.
        if (frontBitmap == null) {
            ToastUtil.show("\u8bf7\u62cd\u6444\u60a8\u7684\u8eab\u4efd\u8bc1\u7167\u7247\u6b63\u9762");
            return;
        }
        if (backBitmap == null) {
            ToastUtil.show("\u8bf7\u62cd\u6444\u60a8\u7684\u8eab\u4efd\u8bc1\u7167\u7247\u53cd\u9762");
            return;
        }

        if (faceBitmap == null) {
            ToastUtil.show("\u8bf7\u62cd\u6444\u60a8\u7684\u4eba\u8138\u7167\u7247");
            return;
        }

        // The trailing "add" placeholder is not a photo.
        List<Bitmap> photos = new ArrayList<>(photoList);
        // remove(null) drops only the first null, which by the photoList rule is the single add
        // tile.
        photos.remove(null);
        if (photos.size() < 3) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u81f3\u5c11\u4e09\u5f20\u4eba\u5458\u5173\u7cfb\u7167\u7247");
            return;
        }

        cmd.setFacadeOfIdCardBase64(AppUtils.compressToBase64(frontBitmap));
        cmd.setOppositeOfIdCardBase64(AppUtils.compressToBase64(backBitmap));
        cmd.setFacePhotoBase64(AppUtils.compressToBase64(faceBitmap));
        // The cases have no break, so each falls through to the lower ones. With five photos,
        // default sets Five down to One; with three, case 3 sets Three, Two and One. Sizes below
        // three never reach here.
        switch (photos.size()) {
            default:
                cmd.setRelationProveFive(AppUtils.compressToBase64(photos.get(4)));
            case 4:
                cmd.setRelationProveFour(AppUtils.compressToBase64(photos.get(3)));
            case 3:
                cmd.setRelationProveThree(AppUtils.compressToBase64(photos.get(2)));
            case 2:
                cmd.setRelationProveTwo(AppUtils.compressToBase64(photos.get(1)));
            case 1:
                cmd.setRelationProveOne(AppUtils.compressToBase64(photos.get(0)));
        }
        // The filled command goes to the listener first. The photos are then re-encoded, and if
        // the count is in range the same command is also sent through the presenter, whose answer
        // returns in onRegisterResult.
        listener.onRegisterCmd(cmd);

        photoBase64List.clear();
        for (Bitmap b : photoList) {
            if (b != null) {
                photoBase64List.add(AppUtils.compressToBase64(b));
            }
        }
        if (photoBase64List.size() < 3) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u81f3\u5c11\u4e09\u5f20\u4eba\u5458\u5173\u7cfb\u7167\u7247");
        } else if (photoBase64List.size() > 5) {
            ToastUtil.show("\u7167\u7247\u6700\u591a\u4e0d\u8d85\u8fc75\u5f20");
        } else {
            showLoading();
            presenter.register(cmd);
        }
    }

    public final void setPreviewImage(Bitmap bitmap, RoundImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }


    /**
     * Expects photoFile to be set already, as handlePopupClick does just before calling here.
     */
    public final void launchCamera() {
        if (isSdCardMounted()) {
            photoUri = Uri.fromFile(photoFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(context, "com.MainActivity.provider", photoFile);
            }
            // The camera writes into photoUri. Its request code is matched in onActivityResult,
            // which reads photoUri rather than the result Intent.
            ImageHelper.openCamera(Register3Fragment.this, photoUri, C.CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(activity, "\u8bbe\u5907\u6ca1\u6709SD\u5361\uff01", Toast.LENGTH_SHORT).show();
            Log.e("asd", "\u8bbe\u5907\u6ca1\u6709SD\u5361");
        }
    }

    /**
     * Dismisses the popup, then names both files after photoMode as <photoMode>_photo.jpg and
     * <photoMode>_crop_photo.jpg in the external storage root, so each upload type uses its own
     * files.
     */
    public final void handlePopupClick(int id) {
        if (popupWindow != null) popupWindow.dismiss();
        switch (id) {
            case R.id.photoBtn:
                photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoMode + "_photo.jpg");
                cropFile = new File( Environment.getExternalStorageDirectory().getPath() + "/" + photoMode + "_crop_photo.jpg");
                ImageHelper.openGallery(Register3Fragment.this, C.CODE_GALLERY_REQUEST);
                break;
            case R.id.cameraBtn:
                photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoMode + "_photo.jpg");
                cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoMode + "_crop_photo.jpg");
                launchCamera();
                break;
        }
    }

    public Uri cropUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // PhotoPicker's result code comes back for its requests 1 and 2 (front and back). It
        // returns early, before super and the RESULT_OK check below.
        if (resultCode == PhotoPicker.RESULT_CODE) {
            //选择文件返回路径。
            String path = PhotoPicker.getImagePath(data);
            if(!TextUtils.isEmpty(path)) {
                // Request codes 1 and 2 match the PhotoPicker.open calls in onViewClicked. An
                // empty path leaves the images unchanged.
                if (requestCode == 1) {
                    frontBitmap = BitmapFactory.decodeFile(path);
                    setPreviewImage(frontBitmap, ivFrontImg);
                } else if (requestCode == 2) {
                    backBitmap = BitmapFactory.decodeFile(path);
                    setPreviewImage(backBitmap, ivBackImg);
                }
            }
         return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case C.CODE_GALLERY_REQUEST:
                if (isSdCardMounted()) {
                    // 处理相册选择结果
                    cropUri = Uri.fromFile(cropFile);
                    // The gallery URI is resolved to a file path and parsed back into a Uri. On
                    // API 24 and above that path is wrapped in a FileProvider URI before decoding.
                    Uri uri = Uri.parse(ImageHelper.getPathFromUri(context, data.getData()));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.MainActivity.provider", new File(uri.getPath()));
                    }
                    onImagePicked(uri);
                } else {
                    Toast.makeText(context, "\u8bbe\u5907\u6ca1\u6709SD\u5361!", Toast.LENGTH_SHORT).show();
                }
                break;
            case C.CODE_CAMERA_REQUEST:
                cropUri = Uri.fromFile(cropFile);
                // The camera image is read from photoUri as set in launchCamera; photoMode still
                // selects the slot.
                onImagePicked(photoUri);
                break;

        }
    }

    @OnClick({R.id.iv_back_img, R.id.iv_front_img, R.id.iv_head_img, R.id.iv_relation_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front_img:
                // Front and back bypass photoMode and the popup; their request codes 1 and 2 are
                // matched in onActivityResult.
                PhotoPicker.with(this).open(1);
                break;
            case R.id.iv_back_img:
                PhotoPicker.with(this).open(2);
                break;
            case R.id.iv_head_img:
                // The face goes through the same popup as relation photos, so photoMode must be
                // set before the user chooses.
                photoMode = C.ID_HEAD_PHOTO;
                popupWindow = new PhotoPopupWindow(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handlePopupClick(v.getId());
                    }
                });
                popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // Relation photos are added through the grid's add tile, so this tap does nothing.
            case R.id.iv_relation_img:
                break;
        }
    }


    /**
     * Only MEDIA_MOUNTED counts; a read-only mount returns false.
     */
    public static boolean isSdCardMounted() {
        // 判断是否有SD卡
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onRegisterResult(String errorMsg) {
        // An empty or null message is replaced by a default text before the dialog. Confirming
        // finishes the host activity, and cancelling keeps it open.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "\u6ce8\u518c\u6210\u529f";
        }
        AppUtils.showCancelableDialog(activity, errorMsg, new AppUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                activity.finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
