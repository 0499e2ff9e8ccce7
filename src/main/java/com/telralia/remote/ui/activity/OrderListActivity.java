/*
 * Booking form: the stored user profile fills name, phone and id, then the user picks a person, a
 * time, a duration and up to three companions, and submits. Each pick goes through a click handler
 * that calls OrderListPresenter, whose replies arrive in showPrisoners, showVisitors, showCost and
 * showOrderResult. prisonerNo, set by the person picker, links the steps: companions are filtered
 * by it and the order carries it. Companion choice lives in three structures kept in step:
 * checkedStates by grid position, selectedPtIds by companion id, and checkBoxes for boxes already
 * touched.
 */
package com.telralia.remote.ui.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.adapter.VisitorGirdAdapter;
import com.telralia.remote.wedget.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.EventBusHelper;
import unnamed.Logger;
import unnamed.OnItemSelectListener;
import unnamed.OptionPickerDialog;
import unnamed.OrderListPresenter;
import unnamed.OrderListView;
import unnamed.PrefsHelper;
import unnamed.ToastUtil;

public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListView {


    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_telephone)
    public TextView tvTelephone;
    @BindView(R.id.tv_idcard)
    public TextView tvIdcard;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_prisoner_name)
    public TextView tvPrisionName;
    @BindView(R.id.tv_together)
    public TextView tvTogether;
    @BindView(R.id.rl_visitor)
    public RecyclerView rlVisitor;
    @BindView(R.id.cost)
    public TextView cost;
    @BindView(R.id.tb)
    public TitleBar tb;
    @BindView(R.id.radio1)
    public RadioButton radio1;
    @BindView(R.id.radio2)
    public RadioButton radio2;
    @BindView(R.id.tv_time2)
    public RadioGroup tvTime2;

    @BindView(R.id.tv_times)
    public TextView tvTimes;

    /**
     * Read once in initData, then filled with the order fields at submit and sent as the order
     * itself.
     */
    public UserInfo userInfo;
    public VisitorGirdAdapter visitorAdapter;
    public List<ResultData> visitors;
    /**
     * Only the first two characters of an entry are sent as minutes, so each label must start with
     * a two-digit number.
     */
    public List<String> durationOptions;
    /**
     * Empty until a person is picked; ll_choose_companion refuses to load companions while it is
     * empty.
     */
    public String prisonerNo = "";


    @SuppressLint("UseSparseArrays")
    public Map<Integer, Boolean> checkedStates = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    public List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Companion ids in the order they were ticked, joined with commas at submit.
     */
    public List<Integer> selectedPtIds = new ArrayList<>();

    @Override
    public void initData() {
        visitors = new ArrayList<>();
        durationOptions = new ArrayList<>();
        durationOptions.add("10 分钟");
        durationOptions.add("20 分钟");
        durationOptions.add("30 分钟");

        userInfo = PrefsHelper.getUserInfo();
        tvName.setText(userInfo.getUserName() == null ? "未知" : userInfo.getUserName());
        tvTelephone.setText(userInfo.getTelephone() == null ? "" : userInfo.getTelephone());
        tvIdcard.setText(userInfo.getIdNo() == null ? "" : userInfo.getIdNo());
        // The order time starts as the current moment until the date picker changes it.
        tvOrderTime.setText(AppUtils.formatDateTime(new Date()));

        rlVisitor.setLayoutManager(new GridLayoutManager(this, 4));
        visitorAdapter = new VisitorGirdAdapter(visitors,activity);
        rlVisitor.setAdapter(visitorAdapter);

        visitorAdapter.setListener(new VisitorGirdAdapter.OnItemCheckListener() {
            @Override
            public void onItemClick(final CheckBox checkBox, final int position) {
                checkBoxes.add(checkBox);
                // Unboxing requires an entry for this position, which showVisitors puts for each
                // shown companion.
                if (checkedStates.get(position)) {
                    checkBox.setChecked(false);
                    checkedStates.put(position, false);
                    if(selectedPtIds.contains(visitors.get(position).getPtId())){
                       // The cast makes remove take the value, not treat the id as an index.
                       selectedPtIds.remove((Integer)visitors.get(position).getPtId());
                    }
                } else {
                    if(!selectedPtIds.contains(visitors.get(position).getPtId())){
                        // With three ids already held, a fourth tick only shows a toast and the
                        // box stays unticked.
                        if(selectedPtIds.size()>2){
                            ToastUtil.show("最多只能选择三个陪同人员");
                        }else{
                            checkBox.setChecked(true);
                            checkedStates.put(position, true);
                            selectedPtIds.add(visitors.get(position).getPtId());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showPrisoners(final List<String> prisoners) {

        // A new person list invalidates the companions, so the grid and the ticks are emptied first.
        visitors.clear();
        selectedPtIds.clear();
        checkedStates.clear();
        visitorAdapter.setItems(visitors);

        List<String> prisonersName = new ArrayList<>();
        // The entries shown, in the picker's order.
        final List<String> entries = new ArrayList<>();
        for (String prisoner : prisoners) {
            // Entries without "-" are skipped in both lists, so picker position i always maps to
            // entries.get(i). An entry "A-17" shows "A" and sets prisonerNo to "17".
            if (prisoner.contains("-")) {
                String[] split = prisoner.split("-");
                prisonersName.add(split[0]);
                entries.add(prisoner);
            }
        }

        // An empty result, or one with no "-" entries, only shows a toast and leaves prisonerNo as
        // it was.
        if (prisonersName.size() >= 1) {

            // tvPrisionName is handed to the picker; the duration and submit steps later require
            // its text to be non-empty.
            OptionPickerDialog.getInstance().createOptionPicker(this, prisonersName, tvPrisionName, new OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    prisonerNo = entries.get(position).split("-")[1];
                }
            }).show();
        } else {
            ToastUtil.show("当前没有关联人员，请先添加");
        }
    }


    @Override
    public void showVisitors(List<ResultData> datas) {
        visitors.clear();
        checkedStates.clear();
        selectedPtIds.clear();
        List<ResultData> temp = new ArrayList<>();

        //重置勾选框的状态
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }

        for (int i = 0; i < datas.size(); i++) {
            // Keeps only companions tied to the chosen prisonerNo whose flag is "1"; calling
            // equals on prisonerNo means a null record number just fails the match.
            if (prisonerNo.equals(datas.get(i).getNo()) && datas.get(i).getFlag().equals("1")) {
                temp.add(datas.get(i));
            }
        }


        for (int i = 0; i < temp.size(); i++) {
            // One unticked entry per shown position, matching the indexes onItemClick receives.
            checkedStates.put(i, false);
        }

        if (temp.size() > 0) {
            // visitors now points at the shown list, so positions from the grid index the same
            // data.
            visitors = temp;
            visitorAdapter.setItems(temp);
        }else{
            visitorAdapter.setItems(visitors);
            ToastUtil.show("沒有可供选择的陪同人员");
        }
        // The boxes were unticked above; new clicks rebuild the list.
        checkBoxes.clear();
    }


    /**
     * Maps a "yyyy-MM-dd HH:mm" time to "am" or "pm"; a time of 14:30 gives "pm".
     */
    public String getTimePeriod(String date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date parsedDate = null;
        try {
            parsedDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (parsedDate != null) {
            calendar.setTime(parsedDate);
        } else {
            // Text that does not parse falls back to "am".
            return "am";
        }
        // Calendar.AM_PM is 0 before noon and 1 after.
        if (calendar.get(Calendar.AM_PM) == 0) {
            //上午
            return "am";
        } else {
            //下午
            return "pm";
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        presenter = new OrderListPresenter();
    }

    @OnClick({R.id.ll_show_date, R.id.ll_times, R.id.rcb_btn, R.id.ll_choose_meet, R.id.ll_choose_companion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_show_date:
                // tvOrderTime is read back at submit as the booking time.
                OptionPickerDialog.getInstance().createDatePicker(this, tvOrderTime).show();
                break;
            case R.id.ll_times:
                //显示预约时长
                if (!TextUtils.isEmpty(tvPrisionName.getText().toString().trim())) {
                    OptionPickerDialog.getInstance().createOptionPicker(this, durationOptions,
                            tvTimes, new OnItemSelectListener() {
                                @Override
                                public void onItemSelected(int position) {

                                    showLoading();
                                    // "20 分钟" is sent as "20".
                                    presenter.loadCost(prisonerNo, durationOptions.get(position).substring(0, 2));
                                }
                            }).show();
                } else {
                    ToastUtil.show("请先选择要通话的人员");
                }

                break;
            case R.id.rcb_btn:
                if (userInfo == null) {
                    ToastUtil.show("userInfo == null");
                    return;
                }

                String orderTime = tvOrderTime.getText().toString();
                String duration = tvTimes.getText().toString();
                if (TextUtils.isEmpty(orderTime)) {
                    ToastUtil.show("请选择预约时间");
                    return;
                }
                // userInfo is changed as each check passes, so a later failed check leaves earlier
                // fields already set.
                userInfo.setTextTime(orderTime);

                if (TextUtils.isEmpty(duration)) {
                    ToastUtil.show("请选择预约时长");
                    return;
                } else {
                    // Takes the two-digit minutes from the label the duration picker set.
                    duration = duration.substring(0, 2);
                }
                userInfo.setOrderTime(duration);

                if (!TextUtils.isEmpty(tvPrisionName.getText().toString().trim())) {
                    StringBuffer selectedIds = new StringBuffer();
                    // Ids [3, 8, 12] become "3,8,12"; with none ticked the string is empty.
                    for (int i = 0; i < selectedPtIds.size(); i++) {
                        if (i == selectedPtIds.size() - 1) {
                            selectedIds.append(selectedPtIds.get(i));
                        } else {
                            selectedIds.append(selectedPtIds.get(i));
                            selectedIds.append(",");
                        }
                    }
                    Logger.debug("====>" + selectedIds.toString());
                    // The period comes from the same time text, so text that does not parse is
                    // sent as "am".
                    userInfo.setOrderTypeTime(getTimePeriod(tvOrderTime.getText().toString()));
                    userInfo.setPrisonerNo(prisonerNo);
                    userInfo.setEscortVisiters(selectedIds.toString());
                    showLoading();
                    presenter.submitOrder(userInfo);
                } else {
                    ToastUtil.show("请选择你要预约的人员");
                }

                break;

            case R.id.ll_choose_meet:
                showLoading();
                if (userInfo != null) {
                    presenter.loadPrisoners(userInfo.getAccountId());
                }
                break;
            case R.id.ll_choose_companion:

                // The companion list is filtered by prisonerNo, so it cannot be loaded before a
                // person is picked.
                if (TextUtils.isEmpty(prisonerNo)) {
                    ToastUtil.show("请先选择要预约的人员");
                    return;
                }
                showLoading();
                if (userInfo != null) {
                    presenter.loadVisitors(userInfo.getAccountId());
                }
                break;
        }
    }

    @Override
    public void showCost(ResultData cost) {
        // The charge is shown with the yuan sign appended.
        this.cost
                .setText(cost.getCharge() + "元");
    }



    @Override
    public void showOrderResult(BaseResponse info) {
        // Code 1000 is treated as success. Only the confirm button posts the empty event and closes
        // the screen; cancel does nothing.
        if (info.getCode() == 1000) {
            AppUtils.showCancelableDialog(this, info.getMsg(), new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    EventBusHelper.getInstance().post("");
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            AppUtils.showSingleButtonDialog(this, info.getMsg());
        }
    }
}
