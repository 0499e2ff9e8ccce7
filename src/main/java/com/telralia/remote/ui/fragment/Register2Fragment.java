/*
 * Runs the registration step that links the applicant to another person through a name, that
 * person's number and a relation picked from a list. Pressing rcb_no searches by name, and
 * showResults offers the matching numbers to fill the number field. Tapping tv_relation loads
 * relations, and showVisitors shows them in a picker tied to tvRelation. submitRelationForm stores
 * the pager, step views, callback and command passed in, checks the three fields and sends the
 * name and number to the presenter. showVisitorInfo then completes the command and moves to page
 * index 2, so it depends on that earlier call.
 */
package com.telralia.remote.ui.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.activity.Register2Activity;
import com.telralia.remote.wedget.ItemTextEditext;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemSelectListener;
import unnamed.OptionPickerDialog;
import unnamed.Register2Presenter;
import unnamed.ToastUtil;
import unnamed.VisitorView;

public class Register2Fragment extends BaseFragment<Register2Presenter> implements VisitorView {
    @BindView(R.id.ite_relevance_name)
    public ItemTextEditext iteRelevanceName;
    @BindView(R.id.ite_relevance_no)
    public ItemTextEditext iteRelevanceNo;
    @BindView(R.id.tv_relation)
    public TextView tvRelation;
    @BindView(R.id.rl_relation)
    public LinearLayout rlRelation;

    public ViewPager viewPager;
    public ImageView stepImage;
    public View stepView;
    public TextView stepText;
    public Command.RegisterCmd registerCmd;

    public Register2Activity.RegisterCmdListener callback;
    /**
     * Captured in submitRelationForm before validation and written into the command by
     * showVisitorInfo.
     */
    public String relation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        presenter = new Register2Presenter();
    }


    @Override
    public void showVisitorInfo(String prisonerName, String no) {
        // The name and number come from the presenter's arguments, not directly from the input
        // fields. The relation is the text read at submit time.
        registerCmd.setPrisonerName(prisonerName);
        registerCmd.setNo(no);
        registerCmd.setRelationPrisoner(relation);

        callback.onRegisterCmd(registerCmd);
        viewPager.setCurrentItem(2);
        stepImage.setImageResource(R.mipmap.register_person_blue);
        stepView.setBackgroundResource(R.color.main_color);
        stepText.setTextColor(Color.parseColor("#ff3a3a3a"));
    }

    public void submitRelationForm(ViewPager viewPager, ImageView stepImage, View stepView, TextView stepText, Register2Activity.RegisterCmdListener callback, Command.RegisterCmd registerCmd) {
        this.viewPager = viewPager;
        this.stepImage = stepImage;
        this.stepView = stepView;
        // The command from the previous step is reused and extended here rather than built again.
        this.registerCmd = registerCmd;
        this.callback = callback;
        this.stepText = stepText;

        String name = iteRelevanceName.getEdiText().getText().toString().trim();
        String no = iteRelevanceNo.getEdiText().getText().toString().trim();
        // Read from the TextView that the relation picker was given, so it stays empty until a
        // relation is chosen.
        relation = tvRelation.getText().toString().trim();

        // Checks run in order and stop at the first empty field with one toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入人员信息");
            return;
        }

        if (TextUtils.isEmpty(no)) {
            ToastUtil.show("请输入人员编号");
            return;
        }

        if (TextUtils.isEmpty(relation)) {
            ToastUtil.show("请选择人员关系");
            return;
        }

        presenter.submitRelation(name, no);
    }

    @Override
    public void showVisitors(List<VisitorRelation> data) {
        List<String> visitors = new ArrayList<>();
        // Only each relation's display name is offered. The picker gets tvRelation as its target
        // and no listener.
        for(int i = 0; i<data.size();i++){
            visitors.add(data.get(i).getDspName());
        }
        // Unlike showResults, this opens the picker even when data is empty.
        OptionPickerDialog.getInstance().createOptionPicker(context, visitors, tvRelation,null).show();
    }

    @Override
    public void showResults(List<ResultData> data) {
        // Closes the loading indicator shown by the rcb_no click before the search.
        hideLoading();
        List<String> items = new ArrayList<>();
        for (ResultData resultData : data) {
            // Four spaces separate the fields, and onItemSelected splits on them. For example, "A12
            // 1990-01-01" yields "A12". A number that itself contains four spaces would be cut.
            items.add(resultData.getNo() + "    " + resultData.getBirthday());
        }

        // An empty result shows a toast instead of an empty picker.
        if(items.size() > 0){
            OptionPickerDialog.getInstance().createOptionPicker(activity, items, null, new OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // entries are "<no>    <birthday>"; keep only the number
                    String value = items.get(position);
                    iteRelevanceNo.setText(value.split("    ")[0]);
                }
            }).show();
        }else{
            ToastUtil.show("没有该人员编号");
        }
    }

    @OnClick({R.id.tv_relation, R.id.rcb_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_relation:
                presenter.loadRelations();
                break;
            case R.id.rcb_no:
                String name = iteRelevanceName.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请先输入要添加的人员");
                    return;
                }
                // The search result arrives through showResults, which hides this indicator.
                showLoading();
                presenter.searchVisitor(name);
                break;
        }
    }

}
