/*
 * Collects a visitor's details, photos and relation proof, then submits them for review. Clicks
 * come in through onViewClicked. It opens a name picker, a relation picker fed by the presenter,
 * an ID-card picker, or a camera/gallery popup. Results return through onActivityResult and
 * handleResultUri, which use the photoType field to decide which Bitmap field or grid slot
 * receives the image. The face photo is checked against the front ID image before it is shown. On
 * submit, every field is validated in a fixed order and sent as one command. The screen closes
 * once the server reports success and the user confirms.
 */
package com.telralia.remote.ui.activity;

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
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.AddPersonEvent;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.adapter.RelationPhotoAdapter;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.EventBusHelper;
import unnamed.PhotoPicker;
import unnamed.OnItemSelectListener;
import unnamed.OptionPickerDialog;
import unnamed.PhotoPopupWindow;
import unnamed.ImageHelper;
import unnamed.ToastUtil;
import unnamed.VisitorAddPresenter;
import unnamed.VisitorAddView;

/**
 * 新增亲属访客
 */
public class VisitorAddActivity extends BaseActivity<VisitorAddPresenter> implements VisitorAddView {
    @BindView(R.id.ite_name)
    ItemTextEditext iteName;    //名称
    @BindView(R.id.ite_no)
    ItemTextEditext iteNo;  //身份证号
    @BindView(R.id.tv_choose_people)
    TextView tvChoosePeople;    //选择谁的
    @BindView(R.id.rl_choose_people)
    LinearLayout rlChoosePeople;    //选择人员布局
    @BindView(R.id.tv_relation)
    TextView tvRelation;    //关系
    @BindView(R.id.rl_relation)
    LinearLayout rlRelation;    //关系

    //身份证照片
    @BindView(R.id.iv_front_img)
    RoundImageView ivFrontImg;  //身份证正面
    @BindView(R.id.ll_toward_photo)
    LinearLayout llTowardPhoto; //身份证正面布局
    @BindView(R.id.iv_back_img)
    RoundImageView ivBackImg;   //身份证反面
    @BindView(R.id.ll_foward_photo)
    LinearLayout llFowardPhoto; //身份证反面布局
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.iv_head_img)
    RoundImageView ivHeadImg;   //头像
    @BindView(R.id.ll_owe_photo)
    LinearLayout llOwePhoto;
    @BindView(R.id.iv_relation_img)
    RoundImageView ivRelationImg;   //关联证明图片


    /**
     * Grid of relation-proof thumbnails fed from relationBitmaps through photoAdapter.
     */
    @BindView(R.id.rc_relation)
    RecyclerView relationRecyclerView;
    @BindView(R.id.rcb_confirm)
    RoundCornerButton rcbConfirm;   //提交审核


    /**
     * 传入的数据及选择结果
     */
    private List<String> peopleList;
    /**
     * Number part of the chosen "name-number" entry; stays empty until a person is picked, and
     * submit refuses an empty value.
     */
    private String personNo = "";
    /**
     * Read from the "account_id" extra; sent with the command and copied into the success event.
     */
    private String accountId;


    /*
     * 选择的什么图片
     * */
    private int photoType;

    /*
     * 各种照片
     * */
    private Bitmap frontBitmap; //正面
    private Bitmap backBitmap;  //反面
    private Bitmap faceBitmap;  //人脸

    /**
     * Always ends with a null add tile unless it already holds five photos; the adapter draws the
     * null as the plus button.
     */
    private List<Bitmap> relationBitmaps;   //图片集合

    /*
     * 照片
     * */
    private Uri cameraUri;  //图片的Uri
    /**
     * Built from cropFile; only the crop-result branch decodes it.
     */
    private Uri cropUri;    //裁剪图片的Uri
    /**
     * Paths are rebuilt in handleChoice from photoType, so each photo type writes its own file.
     */
    private File cameraFile;
    private File cropFile;

    /*
     * popupWindow 弹框
     * */
    private PhotoPopupWindow popupWindow;
    /**
     * Shares the relationBitmaps list and is refreshed with setBitmaps after every insert or
     * delete.
     */
    private RelationPhotoAdapter photoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_add;
    }

    @Override
    public void initView() {
        // The presenter is created here, so calls such as checkFace and getRelationList rely on
        // initView having run.
        presenter = new VisitorAddPresenter();
    }

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("account_id");
        // Each entry is expected as "name-number"; onViewClicked splits on '-' to show the name
        // and keep the number.
        peopleList = (List<String>) getIntent().getSerializableExtra("list");
        // Must run after the extras are read, since it creates relationBitmaps, which the result
        // handlers write into.
        initRecyclerView();
    }

    /*
    * 选择关系
    * */
    @Override
    public void showRelationList(List<VisitorRelation> relationList) {
        // Keeps server order, so picker index i matches relationList index i.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < relationList.size(); i++) {
            list.add(relationList.get(i).getDspName());
        }
        // The picker writes the chosen name straight into tvRelation; submit reads the relation
        // from that text, not from a stored object.
        OptionPickerDialog.getInstance().createOptionPicker(activity, list, tvRelation, null).show();
    }

    @Override
    public void onFaceCheckResult(ResultData data) {
        // Only an isCheck of "1" accepts the face; any other value or null rejects it.
        if ("1".equals(data.getIsCheck())) {    //可以提交
            showBitmap(faceBitmap, ivHeadImg);
        } else {
            // Clearing the face makes submit stop at the face-photo check until a new photo
            // passes.
            faceBitmap = null;
            AppUtils.showCancelableDialog(this, data.getMsg(), null);
        }
    }

    /*
    * 添加亲友
    * */
    @Override
    public void onAddVisitorResult(BaseResponse baseResponse) {
        hideLoading();
        // 1000 is the only code treated as success; every other code shows the server message and
        // leaves the form open.
        if (baseResponse.getCode() == 1000) {
            AppUtils.showCancelableDialog(this, "提交成功，等待审核", new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The event carries the account id, the "family_ac" type and the original
                    // people list so other screens can refresh; finish follows the post.
                    AddPersonEvent addPersonEvent = new AddPersonEvent();
                    addPersonEvent.mAccountId = accountId;
                    addPersonEvent.mType = "family_ac";
                    addPersonEvent.prisionNames = peopleList;
                    EventBusHelper.getDefault().post(addPersonEvent);
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            AppUtils.showSingleButtonDialog(this, baseResponse.getMsg());
        }
    }

    /*
    * 初始化RecyclerView
    * */
    private void initRecyclerView() {
        relationBitmaps = new ArrayList<>();
        // Seeds the list with the add tile so the grid first shows just the plus button.
        relationBitmaps.add(null);
        photoAdapter = new RelationPhotoAdapter(activity, relationBitmaps);
        //子项的点击事件
        photoAdapter.setOnItemClickListener(new RelationPhotoAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                //只有末尾的 null 是加号；满五张时最后一项是照片
                if (relationBitmaps.get(position) == null) {
                    // Set before the popup opens so the later result is routed into the relation
                    // grid.
                    photoType = C.ID_RELATION_PHOTO;
                    popupWindow = new PhotoPopupWindow(VisitorAddActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleChoice(v.getId());
                        }
                    });
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }

            //删除某个图片
            @Override
            public void onDeleteClick(int position) {
                // After removal, a list holding photos only gets its add tile back; e.g. five
                // photos, delete one, four remain and a null is appended, size 5.
                relationBitmaps.remove(position);
                if (relationBitmaps.get(relationBitmaps.size() - 1) != null) {
                    relationBitmaps.add(null);
                }
                // Hands the same list back so the adapter redraws with the restored add tile.
                photoAdapter.setBitmaps(relationBitmaps);
            }
        });

        //按屏幕宽度计算列数
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();   //获取屏幕的宽度
        // 130dp converted to pixels for this screen's density.
        int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
        // Integer division keeps whole tiles only; e.g. a 1080px screen at density 3 gives 1080 /
        // 390 = 2 columns.
        int spanCount = screenWidth / imageWidth;   //产生spanCount项
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off for this grid.
                return false;   //它不能竖直滚动
            }
        };
        relationRecyclerView.setLayoutManager(layoutManager);
        relationRecyclerView.setAdapter(photoAdapter);
    }

    /*
    * popupWindow 选择拍照和相册中的哪一个
    * */
    private void handleChoice(int viewId) {
        // Dismissed before acting so the popup never stays over the camera or gallery screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        switch (viewId) {
            case R.id.cameraBtn://拍照
                // Files sit in the external storage root, named "<photoType>_photo.jpg" and
                // "<photoType>_crop_photo.jpg".
                cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoType + "_photo.jpg");
                cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoType + "_crop_photo.jpg");
                openCamera();
                break;
            case R.id.photoBtn://相册
                // The same file pair is prepared for the gallery path, so cropUri can be built
                // from cropFile when the result returns.
                cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoType + "_photo.jpg");
                cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + photoType + "_crop_photo.jpg");
                ImageHelper.openGallery(VisitorAddActivity.this, C.CODE_GALLERY_REQUEST);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode first: the ID-card picker returns its own code, while camera,
        // gallery and crop return RESULT_OK.
        switch (resultCode) {
            // 17 is the result of PhotoPicker. requestCode 1 or 2 echoes the value passed to
            // open() for the front or back side.
            case PhotoPicker.RESULT_CODE:    //身份证识别成功
                // Empty or null paths are skipped, leaving the earlier ID images in place.
                String imagePath = PhotoPicker.getImagePath(data);
                //加载biteMap
                if (!TextUtils.isEmpty(imagePath)) {
                    // 1 and 2 match the values passed to PhotoPicker.open for the front and back.
                    if (requestCode == 1) { //正面
                        frontBitmap = BitmapFactory.decodeFile(imagePath);
                        showBitmap(frontBitmap, ivFrontImg);
                    } else if (requestCode == 2) {  //反面
                        backBitmap = BitmapFactory.decodeFile(imagePath);
                        showBitmap(backBitmap, ivBackImg);
                    }
                }
                break;
            case RESULT_OK:     //返回操作成功的结果
                switch (requestCode) {
                    case C.CODE_CAMERA_REQUEST:    //拍照
                        cropUri = Uri.fromFile(cropFile);
                        // The camera wrote to cameraFile through cameraUri, so that file is
                        // decoded directly rather than a cropped copy.
                        handleResultUri(cameraUri);
                        break;
                    case C.CODE_GALLERY_REQUEST:     //图库
                        if (isSdCardMounted()) {
                            //图库的结果，直接从文件拿到图片，不需要裁剪图片
                            cropUri = Uri.fromFile(cropFile);
                            // Turns the gallery content URI into a file path so it can be decoded
                            // or wrapped again.
                            Uri newUri = Uri.parse(ImageHelper.getPathFromUri(activity, data.getData()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // On Android N and later, the file path is handed out as a content
                                // URI from the app's FileProvider authority.
                                newUri = FileProvider.getUriForFile(activity, "com.MainActivity.provider", new File(newUri.getPath()));
                            }
                            handleResultUri(newUri);
                        } else {
                            Toast.makeText(activity, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case C.CODE_RESULT_REQUEST:    //裁剪图片返回结果
                        // The crop result is routed by the same photoType rules as
                        // handleResultUri, decoding from cropUri.
                        switch (photoType) {
                            case C.ID_FRONT_PHOTO:
                                frontBitmap = ImageHelper.decodeUriAsBitmap(cropUri, activity);
                                showBitmap(frontBitmap, ivFrontImg);
                                break;
                            case C.ID_BACK_PHOTO:
                                backBitmap = ImageHelper.decodeUriAsBitmap(cropUri, activity);
                                showBitmap(backBitmap, ivBackImg);
                                break;
                            case C.ID_HEAD_PHOTO:   //头像
                                faceBitmap = ImageHelper.decodeUriAsBitmap(cropUri, activity);
                                showBitmap(faceBitmap, ivHeadImg);
                                break;
                            case C.ID_RELATION_PHOTO:
                                //插入到末尾的加号之前
                                relationBitmaps.add(relationBitmaps.size() - 1, ImageHelper.decodeUriAsBitmap(cropUri, activity));
                                // Size 6 means five photos plus the add tile, so the tile is
                                // dropped; e.g. four photos plus null, insert one, size 6, remove
                                // last, five photos.
                                if (relationBitmaps.size() == 6) {
                                    relationBitmaps.remove(relationBitmaps.size() - 1);
                                }
                                photoAdapter.setBitmaps(relationBitmaps);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /*
    * 根据照片类型处理选取的图片
    * */
    private void handleResultUri(Uri uri) {
        // Sorts a picked image by photoType: ID sides are shown at once, the face goes to server
        // checking first, and relation proof joins the grid.
        switch (photoType) {
            case C.ID_FRONT_PHOTO:   //身份证正面
                frontBitmap = ImageHelper.decodeUriAsBitmap(uri, activity);
                showBitmap(frontBitmap, ivFrontImg);
                break;
            case C.ID_BACK_PHOTO:   //身份证反面
                backBitmap = ImageHelper.decodeUriAsBitmap(uri, activity);
                showBitmap(backBitmap, ivBackImg);
                break;
            case C.ID_HEAD_PHOTO:   //人脸
                // The check compares the face against the front ID image, so the front must exist
                // first.
                if (frontBitmap == null) {
                    ToastUtil.show("请先上传身份证照片");
                    return;
                }
                // The face is stored before the check so onFaceCheckResult can show it or clear
                // it.
                faceBitmap = ImageHelper.decodeUriAsBitmap(uri, activity);
                // Both images are sent as Base64, face first and then ID front.
                presenter.checkFace(AppUtils.compressToBase64(faceBitmap), AppUtils.compressToBase64(frontBitmap));
                break;
            case C.ID_RELATION_PHOTO:   //关联证明
                //插入到末尾的加号之前
                relationBitmaps.add(relationBitmaps.size() - 1, ImageHelper.decodeUriAsBitmap(uri, activity));
                // Caps the grid at five photos by dropping the trailing add tile once it would be
                // the sixth item.
                if (relationBitmaps.size() == 6) {
                    relationBitmaps.remove(relationBitmaps.size() - 1);
                }
                photoAdapter.setBitmaps(relationBitmaps);
                break;
        }
    }

    private void showBitmap(Bitmap bitmap, RoundImageView imageView) {
        // A null bitmap clears the image.
        imageView.setImageBitmap(bitmap);
    }

    @OnClick({R.id.rl_choose_people, R.id.rl_relation, R.id.iv_front_img, R.id.ll_toward_photo, R.id.iv_back_img,
            R.id.ll_foward_photo, R.id.iv_head_img, R.id.iv_relation_img, R.id.rcb_confirm})
    public void onViewClicked(View view) {
        // Only the ids with a case below do anything here.
        switch (view.getId()) {
            case R.id.rl_choose_people: //选择关联人员
                List<String> personNames = new ArrayList<>();
                for (String name : peopleList) {
                    // Keeps the text before the first '-'; e.g. "A-1001" shows "A".
                    personNames.add(name.split("-")[0]);
                }
                if (personNames.size() > 0) {
                    OptionPickerDialog.getInstance().createOptionPicker(this, personNames, tvChoosePeople, new OnItemSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Picker position indexes peopleList directly because personNames was
                            // built in the same order; "A-1001" stores "1001".
                            personNo = peopleList.get(position).split("-")[1];
                        }
                    }).show();
                } else {
                    // Shown when the extra list is empty, so no person can be chosen.
                    ToastUtil.show("没有关联人员,请先执行添加人员");
                }
                break;
            case R.id.rl_relation:      //选择关系
                // The list arrives asynchronously in showRelationList, which opens the picker.
                presenter.getRelationList();              //获取所有的关系
                break;
            case R.id.iv_front_img://身份证正面
                // Front and back go to the ID-card picker rather than the camera popup; their
                // results come back under PhotoPicker.RESULT_CODE.
                PhotoPicker.with(this).open(1);
                break;
            case R.id.iv_back_img:  //身份证反面
                PhotoPicker.with(this).open(2);
                break;
            case R.id.iv_head_img:  //人脸
                // Face photos use the camera/gallery popup, and photoType routes the result to the
                // face check.
                photoType = C.ID_HEAD_PHOTO;
                popupWindow = new PhotoPopupWindow(VisitorAddActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleChoice(v.getId());
                    }
                });
                popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rcb_confirm:  //提交
                // Checks run in screen order and stop at the first failure: name, ID number and
                // format, relation, person, front, back, face, proof count.
                String name = iteName.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入亲属姓名");
                    return;
                }
                String no = iteNo.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(no)) {
                    ToastUtil.show("请输入亲属身份证号");
                    return;
                } else if (!AppUtils.isValidIdCard(no)) {
                    ToastUtil.show("请输入正确的身份证号码");
                    return;
                }
                String relation = tvRelation.getText().toString().trim();
                if (TextUtils.isEmpty(relation)) {
                    ToastUtil.show("请选择关联关系");
                    return;
                }
                if (TextUtils.isEmpty(personNo)) {
                    ToastUtil.show("请选择人员");
                    return;
                }
                if (frontBitmap == null) {
                    ToastUtil.show("请拍摄您的身份证照片正面");
                    return;
                }
                if (backBitmap == null) {
                    ToastUtil.show("请拍摄您的身份证照片反面");
                    return;
                }
                if (faceBitmap == null) {
                    ToastUtil.show("请拍摄您的人脸照片");
                    return;
                }
                // The trailing add tile is not a photo.
                List<Bitmap> photos = new ArrayList<>(relationBitmaps);
                // Removes the single add tile, so only real photos are counted and sent.
                photos.remove(null);
                // At least three proof photos are needed, and the grid caps them at five.
                if (photos.size() < 3) {
                    ToastUtil.show("请拍摄至少三张关系证明照片");
                    return;
                }

                Command.AddVisitorInfoCmd addVisitorInfoCmd = new Command.AddVisitorInfoCmd();
                addVisitorInfoCmd.setAccountId(accountId);
                addVisitorInfoCmd.setFacadeOfIdCardBase64(AppUtils.compressToBase64(frontBitmap));
                addVisitorInfoCmd.setFacePhotoBase64(AppUtils.compressToBase64(faceBitmap));
                addVisitorInfoCmd.setIdNo(no);
                addVisitorInfoCmd.setName(name);
                addVisitorInfoCmd.setNo(personNo);
                addVisitorInfoCmd.setOppositeOfIdCardBase64(AppUtils.compressToBase64(backBitmap));
                addVisitorInfoCmd.setRelation(relation);
                // Cases fall through on purpose: five photos set slots five down to one, and three
                // photos set slots three, two and one.
                switch (photos.size()) {
                    case 5:
                        addVisitorInfoCmd.setRelationProveFive(AppUtils.compressToBase64(photos.get(4)));
                    case 4:
                        addVisitorInfoCmd.setRelationProveFour(AppUtils.compressToBase64(photos.get(3)));
                    case 3:
                        addVisitorInfoCmd.setRelationProveThree(AppUtils.compressToBase64(photos.get(2)));
                    case 2:
                        addVisitorInfoCmd.setRelationProveTwo(AppUtils.compressToBase64(photos.get(1)));
                    case 1:
                        addVisitorInfoCmd.setRelationProveOne(AppUtils.compressToBase64(photos.get(0)));
                }
                // hideLoading is called in onAddVisitorResult.
                showLoading();
                // The presenter answers through onAddVisitorResult.
                presenter.addVisitorInfo(addVisitorInfoCmd);
                break;
        }
    }

    //外部存储是否挂载
    public static boolean isSdCardMounted() {
        // True only when the external storage state string equals MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void openCamera() {
        if (isSdCardMounted()) {
            // cameraFile must already be set by handleChoice; the camera writes the full image to
            // this URI.
            cameraUri = Uri.fromFile(cameraFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android N and later need a content URI from the app's FileProvider instead of a
                // file URI.
                cameraUri = FileProvider.getUriForFile(activity, "com.MainActivity.provider", cameraFile);
            }
            // The image comes back under CODE_CAMERA_REQUEST, and onActivityResult decodes it
            // through cameraUri.
            ImageHelper.openCamera(this, cameraUri, C.CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            Log.e("asd", "设备没有SD卡");
        }
    }
}
