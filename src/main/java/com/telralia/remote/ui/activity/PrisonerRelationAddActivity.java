/*
 * Collects a person to link to the account in accountId and sends it through RelationAddPresenter:
 * a name, a number picked from a name search, a relation picked from a list, and three to five
 * photos. Photos come from the camera or the gallery through PhotoPopupWindow. onActivityResult
 * decodes each one into photoBitmaps, a list that ends with a null add tile until it holds five
 * photos, and RelationPhotoAdapter draws that list in a two-column grid. The presenter answers
 * through showRelations, showPersonMatches and showAddResult. initData must run before any photo
 * or submit action, since it creates the lists and the adapter.
 */
package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.AddPersonEvent;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;
import com.telralia.remote.ui.adapter.RelationPhotoAdapter;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.EventBusHelper;
import unnamed.OnItemSelectListener;
import unnamed.OptionPickerDialog;
import unnamed.PhotoPopupWindow;
import unnamed.ImageHelper;
import unnamed.RelationAddPresenter;
import unnamed.RelationAddView;
import unnamed.ToastUtil;

public class PrisonerRelationAddActivity extends BaseActivity<RelationAddPresenter> implements RelationAddView {
    /**
     * Request codes passed when launching the camera or gallery and matched again in
     * onActivityResult.
     */
    private static final int TAKE_PHOTO = 8;
    private static final int CROP_PHOTO = 9;
    private static final int SELECT_PHOTO = 10;

    @BindView(R.id.ite_name)
    public ItemTextEditext iteName;
    @BindView(R.id.ite_no)
    public ItemTextEditext iteNo;
    @BindView(R.id.tv_relation)
    public TextView tvRelation;
    @BindView(R.id.rl_relation)
    public LinearLayout rlRelation;
    @BindView(R.id.rcb_confirm)
    public RoundCornerButton rcbConfirm;
    @BindView(R.id.rc_relation)
    public RecyclerView relationRecyclerView;

    /**
     * Rebuilt on each submit from the non-null entries of photoBitmaps, one Base64 string per
     * photo.
     */
    public List<String> photoBase64List;
    /**
     * Read from the "account_id" extra in initData; sent with the submission and put into
     * AddPersonEvent on success.
     */
    public String accountId;

    /**
     * Holds up to five photos plus a trailing null while there are fewer than five; every insert
     * goes just before the last slot so the null stays at the end.
     */
    public List<Bitmap> photoBitmaps; // 关系照片列表
    public RelationPhotoAdapter photoAdapter;

    // pop windows
    public PhotoPopupWindow popupWindow;

    public File photoFile; // 缓存图片文件
    public Uri photoUri; // 图片文件保存uri
    /**
     * Chosen together with photoFile in onPopupItemClicked; onActivityResult turns it into
     * cropPhotoUri.
     */
    public File cropPhotoFile;
    public Uri cropPhotoUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prisoner_relation_add;
    }


    /**
     * True only when external storage reports MEDIA_MOUNTED; both the camera launch and the
     * gallery result check it because the photo files live on external storage.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void showRelations(List<VisitorRelation> relations) {
        // Turns the relation beans into display names in list order; tvRelation is handed to the
        // picker, and the submit step later reads the chosen relation from that view's text.
        List<String> relationData = new ArrayList<>();
        for (int i = 0; i < relations.size(); i++) {
            relationData.add(relations.get(i).getDspName());
        }

        OptionPickerDialog.getInstance().createOptionPicker(activity, relationData, tvRelation, null).show();
    }

    /**
     * A new popup is built on each call and kept in popupWindow so onPopupItemClicked can dismiss
     * it; item clicks are forwarded by view id.
     */
    public final void showPopupWindow(View view) {
        popupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopupItemClicked(v.getId());
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Starts the list as a lone null, so the grid first shows only the add tile.
     */
    public final void initPhotoList() {
        photoBitmaps = new ArrayList<>();
        photoBase64List = new ArrayList<>();
        // 末尾的 null 作为添加照片的占位项
        photoBitmaps.add(null);
        photoAdapter = new RelationPhotoAdapter(activity, photoBitmaps);
        photoAdapter.setOnItemClickListener(new RelationPhotoAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the add tile (null) opens the picker, not a fifth photo.
                if (photoBitmaps.get(position) == null)
                    showPopupWindow(view);
            }


            @Override
            public void onDeleteClick(int position) {
                // Deleting keeps the add tile: [a,b,c,d,e] with index 1 deleted gives [a,c,d,e],
                // whose last item is a photo, so null is appended to give [a,c,d,e,null]. If the
                // tile was already last, nothing is added.
                photoBitmaps.remove(position);
                if (photoBitmaps.get(photoBitmaps.size() - 1) != null)
                    photoBitmaps.add(null);
                photoAdapter.setBitmaps(photoBitmaps);
            }
        });

        // Two columns, scrolling vertically.
        relationRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        relationRecyclerView.setAdapter(photoAdapter);
    }

    public final void onPopupItemClicked(int checkedId) {
        // The popup closes whichever item was tapped, before the camera or gallery opens.
        if (popupWindow != null)
            popupWindow.dismiss();

        switch (checkedId) {
            case R.id.photoBtn:// 选择照片
                // Gallery and camera use different file names; both set cropPhotoFile so
                // onActivityResult can build cropPhotoUri whichever path returns.
                photoFile = new File(Environment.getExternalStorageDirectory().getPath()
                        + "/_photo.jpg");
                cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/_crop_photo.jpg");
                ImageHelper.openGallery(this, SELECT_PHOTO);
                break;
            case R.id.cameraBtn:// 拍摄
                photoFile = new File(Environment.getExternalStorageDirectory().getPath()
                        + "/photo.jpg");
                cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
                openCamera();
                break;
            default:
                break;
        }
    }

    public final void openCamera() {
        if (isSdCardMounted()) {
            photoUri = Uri.fromFile(photoFile);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                photoUri = FileProvider.getUriForFile(activity, "com.MainActivity.provider", photoFile);
            }

            // The camera writes into photoUri, and the TAKE_PHOTO branch of onActivityResult
            // decodes from that same field.
            ImageHelper.openCamera(this, photoUri, TAKE_PHOTO);
        } else {
            Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            Log.e("asd", "设备没有SD卡");
        }
    }


    /**
     * 提交人员关系结果
     */
    @Override
    public void showAddResult(BaseResponse result) {
        // Ends the loading shown before submitRelation.
        hideLoading();
        // Only code 1000 counts as success; any other code shows the server message. In the
        // success dialog, onConfirm posts AddPersonEvent and closes the screen, while onCancel
        // does nothing.
        if (result.getCode() == 1000)
            AppUtils.showCancelableDialog(this, "提交成功，等待审核", new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AddPersonEvent event = new AddPersonEvent();
                    event.mAccountId = accountId;
                    event.mType = "prisoner_ac";
                    EventBusHelper.getInstance().post(event);
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        else
            AppUtils.showSingleButtonDialog(this, result.getMsg());

    }

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("account_id");
        // Runs here so photoBitmaps, photoBase64List and photoAdapter exist before any click
        // handler or result uses them.
        initPhotoList();
    }

    @Override
    public void initView() {
        presenter = new RelationAddPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery returns here, leaving the list and the add tile unchanged.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case TAKE_PHOTO:
                cropPhotoUri = Uri.fromFile(cropPhotoFile);
                // Inserting at size()-1 puts the photo before the null tile. For example,
                // [a,b,c,d,null] becomes [a,b,c,d,e,null], size 6, so the tile is removed and the
                // grid shows five photos with no add tile.
                photoBitmaps.add(photoBitmaps.size() - 1, ImageHelper.decodeUriAsBitmap(photoUri, activity));
                // 满五张照片时去掉末尾的添加占位项
                if (photoBitmaps.size() == 6)
                    photoBitmaps.remove(photoBitmaps.size() - 1);
                photoAdapter.setBitmaps(photoBitmaps);
                break;
            case CROP_PHOTO:
                photoBitmaps.add(photoBitmaps.size() - 1, ImageHelper.decodeUriAsBitmap(cropPhotoUri, activity));
                if (photoBitmaps.size() == 6)
                    photoBitmaps.remove(photoBitmaps.size() - 1);
                photoAdapter.setBitmaps(photoBitmaps);
                break;
            case SELECT_PHOTO:
                if (isSdCardMounted()) {
                    cropPhotoUri = Uri.fromFile(cropPhotoFile);
                    // The gallery result is turned into a file path and then a Uri; on 7.0 and
                    // later it is rewrapped as a FileProvider Uri for the same file. This local
                    // photoUri shadows the field, which keeps the camera's value.
                    Uri uri = Uri.parse(ImageHelper.getPathFromUri(activity, data.getData()));
                    Uri photoUri = uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        photoUri = FileProvider.getUriForFile(activity, "com.MainActivity.provider", new File(uri.getPath()));
                    }

                    // Same insert-and-cap rule as the camera branch.
                    photoBitmaps.add(photoBitmaps.size() - 1, ImageHelper.decodeUriAsBitmap(photoUri, activity));
                    if (photoBitmaps.size() == 6)
                        photoBitmaps.remove(photoBitmaps.size() - 1);
                    photoAdapter.setBitmaps(photoBitmaps);
                } else {
                    Toast.makeText(activity, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据姓名查询人员list
     */
    @Override
    public void showPersonMatches(List<ResultData> results) {
        hideLoading();
        List<String> names = new ArrayList<>();
        // Each option is the number, four spaces, then the birthday; on selection the text is
        // split on the four spaces and only the first part is kept, so "123    X" puts "123" into
        // iteNo.
        for (ResultData data : results)
            names.add(data.getNo() + "    " + data.getBirthday());

        // An empty result shows a toast instead of an empty picker.
        if (names.size() > 0)
            OptionPickerDialog.getInstance().createOptionPicker(this, names, null, new OnItemSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            iteNo.setText(names.get(position).split("    ")[0]);
                        }
                    }
            ).show();
        else
            ToastUtil.show("没有该人员编号");
    }

    @OnClick({R.id.rcb_no, R.id.rcb_confirm, R.id.rl_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rcb_no:
                // The search needs a non-empty trimmed name; the loading started here stays up
                // until showPersonMatches hides it.
                String name = iteName.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请先输入要添加的人员");
                    return;
                }
                showLoading();
                presenter.searchPerson(name);
                break;
            case R.id.rcb_confirm:
                // Checks run name, number, relation, then photos; the first one that fails shows
                // its toast and stops the submit.
                name = iteName.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入要添加的人员");
                    return;
                }

                String no = iteNo.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(no)) {
                    ToastUtil.show("请输入人员编号");
                    return;
                }

                String relation = tvRelation.getText().toString().trim();
                if (TextUtils.isEmpty(relation)) {
                    ToastUtil.show("请选择人员关系");
                    return;
                }

                // Cleared first so a repeated tap does not add the same photos twice; the null
                // tile is skipped, so the count is photos only.
                photoBase64List.clear();
                for (Bitmap bitmap : photoBitmaps) {
                    if (bitmap != null)
                        photoBase64List.add(AppUtils.compressToBase64(bitmap));
                }

                // Fewer than three photos blocks the submit; onActivityResult caps the list at
                // five.
                if (photoBase64List.size() < 3) {
                    ToastUtil.show("请选择至少三张人员关系照片");
                    return;
                }


                if (photoBase64List.size() > 5) {
                    ToastUtil.show("照片最多不超过5张");
                    return;
                }
                showLoading();
                // Slot i gets the i-th photo when there are more than i, else null.
                presenter.submitRelation(accountId, name, no, relation,
                        photoBase64List.size() > 0 ? photoBase64List.get(0) : null,
                        photoBase64List.size() > 1 ? photoBase64List.get(1) : null,
                        photoBase64List.size() > 2 ? photoBase64List.get(2) : null,
                        photoBase64List.size() > 3 ? photoBase64List.get(3) : null,
                        photoBase64List.size() > 4 ? photoBase64List.get(4) : null

                );
                break;
            case R.id.rl_relation:
                // The presenter answers through showRelations.
                presenter.loadRelations();
                break;
        }
    }
}
