/*
 * Builds and submits a call booking. It shows the stored user's details and lets the user pick a
 * prisoner, up to three companions, a duration and a date. It then fills userInfo and passes it to
 * presenter.submitOrder. Each pick goes out through the presenter and comes back through a view
 * callback: loadPrisoners returns to showPrisoners, loadVisitors to showVisitors, loadCost to
 * showCost, and submitOrder to showOrderResult. The companion step needs prisonerNo, and the
 * duration step needs a shown prisoner name. visitors, checkedStates and selectedPtIds hold the
 * companion grid's selection and are cleared whenever prisoners or companions are reloaded.
 */
package com.telralia.remote.ui.fragment;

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

import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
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

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListView {
    @BindView(R.id.tb)
    public TitleBar tb;
    @BindView(R.id.radio1)
    public RadioButton radio1;
    @BindView(R.id.radio2)
    public RadioButton radio2;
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
    @BindView(R.id.tv_time2)
    public RadioGroup tvTime2;
    @BindView(R.id.tv_times)
    public TextView tvTimes;
    @BindView(R.id.cost)
    public TextView cost;
    @BindView(R.id.tv_together)
    public TextView tvTogether;
    @BindView(R.id.rl_visitor)
    public RecyclerView rlVisitor;

    /**
     * Empty until a prisoner is picked in showPrisoners, and it also filters which companions
     * showVisitors keeps.
     */
    public String prisonerNo = "";
    public VisitorGirdAdapter visitorAdapter;
    public List<ResultData> visitors;
    @SuppressLint("UseSparseArrays")
    public Map<Integer,Boolean> checkedStates=new HashMap<>();
    @SuppressLint("UseSparseArrays")
    public List<CheckBox> checkBoxes=new ArrayList<>();
    /**
     * Holds the chosen companions' ptIds in click order, at most three; they are joined with
     * commas on submit.
     */
    public List<Integer> selectedPtIds=new ArrayList<>();
    /**
     * Every label starts with a two-digit minute count, which loadCost and the submit step cut off
     * with substring(0, 2).
     */
    public List<String> timeOptions;
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        presenter = new OrderListPresenter();
    }

    @Override
    public void initData() {
        visitors = new ArrayList<>();
        timeOptions=new ArrayList<>();
        timeOptions.add("10 分钟");
        timeOptions.add("20 分钟");
        timeOptions.add("30 分钟");
        userInfo = PrefsHelper.getUserInfo();
        // initData uses userInfo without a null check, so a stored user must exist here. A missing
        // name shows a placeholder, and a missing phone or id number shows blank.
        tvName.setText(userInfo.getUserName() == null ? "未知" : userInfo.getUserName());
        tvTelephone.setText(userInfo.getTelephone() == null ? "" : userInfo.getTelephone());
        tvIdcard.setText(userInfo.getIdNo() == null ? "" : userInfo.getIdNo());
        // The booking time starts at the current moment until the date picker changes it.
        tvOrderTime.setText(AppUtils.formatDateTime(new Date()));
        rlVisitor.setLayoutManager(new GridLayoutManager(activity, 4));
        visitorAdapter = new VisitorGirdAdapter( visitors,context);
        rlVisitor.setAdapter(visitorAdapter);
        visitorAdapter.setListener(new VisitorGirdAdapter.OnItemCheckListener() {
            @Override
            public void onItemClick(CheckBox box, final int pos) {
                checkBoxes.add(box);
                // A ticked box is unticked and its ptId removed. An unticked box is ticked only if
                // its ptId isn't already chosen and fewer than three are chosen. With three
                // chosen, size is 3 > 2, so a toast refuses a fourth.
                if (checkedStates.get(pos)) {
                    //改变状态
                    box.setChecked(false);
                    checkedStates.put(pos, false);
                    //把之前添加的取消掉
                    if (selectedPtIds.contains(visitors.get(pos).getPtId())) {
                        // The Integer cast selects List.remove(Object), which removes the value;
                        // an int argument would remove by index instead.
                        selectedPtIds.remove((Integer)visitors.get(pos).getPtId());
                    }
                } else {
                    //未选中状态
                    if (!selectedPtIds.contains(visitors.get(pos).getPtId())) {
                        //是否大于两个
                        if (selectedPtIds.size() > 2) {
                            ToastUtil.show("最多只能选择三个陪同人员");
                        } else {
                            // 更改状态
                            box.setChecked(true);
                            checkedStates.put(pos, true);
                            selectedPtIds.add(visitors.get(pos).getPtId());
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.rcb_btn, R.id.ll_choose_companion, R.id.ll_times, R.id.ll_choose_meet,R.id.ll_show_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_meet:
                showLoading();
                if (userInfo != null)
                    presenter.loadPrisoners(userInfo.getAccountId());
                break;
            case R.id.ll_choose_companion:
                // Companions are loaded only after a prisoner is picked, because showVisitors
                // filters them by prisonerNo.
                if (TextUtils.isEmpty(prisonerNo)) {
                    ToastUtil.show("请先选择要预约的人员");
                    break;
                }
                if (userInfo != null) {
                    showLoading();
                    presenter.loadVisitors(userInfo.getAccountId());
                }
                break;
            case R.id.ll_show_date:
                // The picker writes the chosen date and time into tvOrderTime, which submit and
                // getPeriod read later.
                OptionPickerDialog.getInstance().createDatePicker(activity,tvOrderTime).show();
                break;
            case R.id.ll_times:
                if (TextUtils.isEmpty(tvPrisionName.getText().toString().trim())) {
                    ToastUtil.show("请先选择要通话的人员");
                    break;
                }
                OptionPickerDialog.getInstance().createOptionPicker(activity, timeOptions, tvTimes, new OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        showLoading();
                        // The minutes are the label's first two characters: "10 分钟" gives "10".
                        presenter.loadCost(prisonerNo,timeOptions.get(position).substring(0,2));
                    }
                }).show();
                break;
            case R.id.rcb_btn:
                if (userInfo == null) {
                    ToastUtil.show("userInfo == null");
                    return;
                }
                String orderDate = tvOrderTime.getText().toString();
                String orderTime = tvTimes.getText().toString();
                // Checks run in the order date, prisoner, duration, and the first failure stops
                // the submit. The date is stored in userInfo before the later checks run.
                if (TextUtils.isEmpty(orderDate)) {
                    ToastUtil.show("请选择预约时间");
                    return;
                }
                userInfo.setTextTime(orderDate);
                if (TextUtils.isEmpty(tvPrisionName.getText().toString().trim())) {
                    ToastUtil.show("请选择你要预约的人员");
                    return;
                }
                if (TextUtils.isEmpty(orderTime)) {
                    ToastUtil.show("请选择预约时长");
                    return;
                }
                // The minutes are the label's first two characters, as loadCost sends them.
                userInfo.setOrderTime(orderTime.substring(0, 2));
                // Joins the ptIds with commas: [3, 8] becomes "3,8". With no companions chosen,
                // the string is empty.
                StringBuffer stringBuffer=new StringBuffer();
                for (int i=0;i<selectedPtIds.size();i++) {
                 if (i==selectedPtIds.size()-1){
                      stringBuffer.append(selectedPtIds.get(i));
                    }else {
                      stringBuffer.append(selectedPtIds.get(i));
                      stringBuffer.append(",");
                  }
                }
                Logger.debug("====>"+stringBuffer.toString());
                // getPeriod reads the chosen time again and stores "am" or "pm".
                userInfo.setOrderTypeTime(getPeriod(tvOrderTime.getText().toString()));
                userInfo.setPrisonerNo(prisonerNo);
                userInfo.setEscortVisiters(stringBuffer.toString());
                showLoading();
                presenter.submitOrder(userInfo);
                break;
        }
    }

    @Override
    public void showOrderResult(BaseResponse response) {
        // Code 1000 is success. activity must be a MainActivity, or the cast in onConfirm throws.
        if (response.getCode() == 1000) {
            AppUtils.showCancelableDialog(activity, response.getMsg(), new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ((MainActivity) activity).onOrderSubmitted();
                    // MeetingListFragment.onRefreshEvent receives this and reloads its list.
                    EventBusHelper.getInstance().post("");
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            AppUtils.showSingleButtonDialog(activity, response.getMsg());
        }
    }

    @Override
    public void showVisitors(List<ResultData> lst) {
        // Starts a fresh selection by clearing state and unticking every box clicked since the
        // last load.
        visitors.clear();
        checkedStates.clear();
        selectedPtIds.clear();
        List<ResultData> resultDatas=new ArrayList<>();
        for (CheckBox checkBox:checkBoxes){
            checkBox.setChecked(false);

        }
        // Keeps only companions whose getNo equals prisonerNo and whose flag is "1". getFlag must
        // not return null.
        for (int i=0;i<lst.size();i++){
            if (prisonerNo.equals(lst.get(i).getNo()))
                if (lst.get(i).getFlag().equals("1"))
                    resultDatas.add(lst.get(i));
        }
        // Positions 0 to n-1 match the adapter's rows, so every position the click handler gets
        // has an entry.
        for (int i = 0; i < resultDatas.size(); i++) {
            checkedStates.put(i, false);
        }
        if (resultDatas.size() > 0) {
            visitors = resultDatas;
            visitorAdapter.setItems(resultDatas);
        }else {
            // With no match, the adapter gets the emptied visitors list, so the grid clears.
            visitorAdapter.setItems(visitors);
            ToastUtil.show("没有可供选择的陪同人员");
        }
        // Cleared after unticking; clicks on the new grid add the new boxes.
        checkBoxes.clear();
    }

    @Override
    public void showPrisoners(final List<String> list) {
        visitors.clear();
        // Companions ticked for the previous prisoner are not booked with another.
        selectedPtIds.clear();
        checkedStates.clear();
        visitorAdapter.setItems(visitors);
        List<String> nameLists=new ArrayList<>();
        // The entries shown, in the picker's order.
        final List<String> entries = new ArrayList<>();
        // Entries look like "name-no": "A-17" shows "A", and picking it sets prisonerNo to "17".
        // Entries without "-" are left out of both lists, so a picker position indexes entries
        // directly.
        for (String info : list) {
            if (info.contains("-")) {
                nameLists.add(info.split("-")[0]);
                entries.add(info);
            }
        }
        // With no usable entry, no picker opens and prisonerNo keeps its earlier value.
        if (nameLists.size()>=1)
        OptionPickerDialog.getInstance().createOptionPicker(activity, nameLists, tvPrisionName, new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                prisonerNo=entries.get(position).split("-")[1];
            }
        }).show();
        else {
            ToastUtil.show("当前没有关联人员，请先添加");
        }
    }

    @Override
    public void showCost(ResultData data) {
        // Shows the presenter's charge with the currency unit appended.
        cost.setText(data.getCharge() + "元");
    }

    /**
     * Parses time as "yyyy-MM-dd HH:mm" and returns "pm" from noon onward, otherwise "am". For
     * example, 14:30 gives "pm" and 09:05 gives "am". Text that fails to parse has its stack trace
     * printed and also gives "am".
     */
    public String getPeriod( String time ) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            int period = c.get(Calendar.AM_PM);
            if (period == Calendar.AM) {
                return "am";
            } else {
                return "pm";
            }
        }
        return "am";
    }
}
