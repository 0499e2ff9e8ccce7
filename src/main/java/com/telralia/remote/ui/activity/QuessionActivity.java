/*
 * Collects a question: the user picks one of two categories, types a description, and sends both
 * through the presenter with the stored user's telephone and name. The stored user is reread on
 * every resume, so a submit uses current data. Choosing a category moves the pressed image between
 * two image views, and the header action opens AskListActivity for a result. close() ends the
 * screen.
 */
package com.telralia.remote.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.wedget.RoundCornerButton;

import unnamed.ActivityNavigator;
import unnamed.PrefsHelper;
import unnamed.QuestionPresenter;
import unnamed.QuestionView;
import unnamed.ToastUtil;

/**
 * 提问界面
 */
public class QuessionActivity extends BaseActivity<QuestionPresenter> implements QuestionView {


    @BindView(R.id.iv_use)
    ImageView ivUse;
    @BindView(R.id.iv_zj)
    ImageView ivZj;
    @BindView(R.id.rcb_commit)
    RoundCornerButton rcbCommit;
    @BindView(R.id.et_content)
    EditText etContent;


    /**
     * Category index sent with the question: 0 for the ll_zj row and 1 for ll_yewu. It starts at
     * 0, so submitting without a tap sends category 0.
     */
    private int selectedType = 0;
    private UserInfo userInfo;

    @Override
    public void initView() {
        presenter=new QuestionPresenter();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_zj, R.id.ll_yewu, R.id.rcb_commit, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zj:
                selectType(0);
                break;
            case R.id.ll_yewu:
                selectType(1);
                break;
            case R.id.rcb_commit:
                // Trimmed, so input of only whitespace counts as empty and is rejected with a
                // toast before any loading indicator is shown.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入描述你要咨询的问题");
                    return;
                }
                showLoading();
                // userInfo comes from onResume, which runs before the screen can take clicks, so
                // it is already read here.
                presenter.submitQuestion(selectedType, userInfo.getTelephone(), userInfo.getUserName(), content);
                break;
            case R.id.tv_right:
                // Request code 0 with no extras.
                ActivityNavigator.startForResult(0, this, AskListActivity.class, null, null);
                break;
        }
    }

    /**
     * 选择 类型
     */
    private void selectType(int type) {
        // Tapping the category already chosen returns at once and leaves both images as they are.
        if (selectedType == type) return;
        selectedType = type;
        // Both images are cleared first and then only the chosen one is set to pressed, so the two
        // are never shown pressed together.
        ivZj.setImageResource(R.mipmap.check_btn_unpress);
        ivUse.setImageResource(R.mipmap.check_btn_unpress);
        switch (type) {
            case 0:
                ivZj.setImageResource(R.mipmap.check_btn_press);
                break;
            case 1:
                ivUse.setImageResource(R.mipmap.check_btn_press);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quession;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in initData so that returning from another screen, such as the ask
        // list, picks up any change to the stored user.
        userInfo = PrefsHelper.getUserInfo();
    }

    @Override
    public void close() {
        finish();
    }
}
