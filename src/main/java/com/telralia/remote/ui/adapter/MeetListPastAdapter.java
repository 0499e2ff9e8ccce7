/*
 * Shows meeting orders from a list of ResultData, one row per item inflated from meet_order_list.
 * onBindViewHolder trims the order time and fills the name and duration. It then picks the labels,
 * colours, visibility, clickability and enabled state of the two row buttons from the numeric
 * state and, for state 4, from the meet flag and expiry count. Taps come through the ButterKnife
 * binding into ViewHolder.onViewClicked, which reads the row's current position and looks the item
 * up in the shared items list. It passes the order id, and for two of the buttons the state, to
 * OrderActionListener. setItems swaps the list and redraws every row; a null list shows no rows.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.GlideHelper;

import java.util.List;

/*
 * 预约列表
 * */
public class MeetListPastAdapter extends RecyclerView.Adapter<MeetListPastAdapter.ViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied. Binding and click handling both index into it, so it must not
     * change without a matching notify call.
     */
    public List<ResultData> items;
    public LayoutInflater inflater;
    /**
     * May be null; taps are then ignored.
     */
    public OrderActionListener listener;

    public MeetListPastAdapter(Context context, List<ResultData> items, OrderActionListener listener) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved.
        View itemView = inflater.inflate(R.layout.meet_order_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String orderTime = items.get(i).getOrderTime();
        // Cuts everything from the last colon, so "09:30:00" shows as "09:30" and "14:05" as "14".
        // A time without a colon is shown as is, and a null time fails at contains.
        if (orderTime.contains(":")) {
            orderTime = orderTime.substring(0, orderTime.lastIndexOf(":"));
        }
        viewHolder.nameTv.setText(items.get(i).getPrisonerName());
        viewHolder.otherTimeTv.setText(orderTime);
        // Built as text so case 4 can compare it with "0" and "1".
        String meetFlag = items.get(i).getMeetFlag() + ""; //是否已完成会见  0：未完成    1：已完成
        /*时长*/
        viewHolder.timeTv.setText("时长:" + items.get(i).getTime());
        // Read for every row but used only in state 4.
        int ifExpired = items.get(i).getIfExpired();

        // A state that is not a whole number throws NumberFormatException here. Values without a
        // case (6 to 9, above 10, negatives) change none of the views below, so a recycled holder
        // keeps what its previous bind set.
        switch (Integer.parseInt(items.get(i).getState())) {
            case 0://预约申请
                viewHolder.enterCancel.setClickable(true);
                viewHolder.enterFb.setClickable(false);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("取消预约");
                viewHolder.enterFb.setText("审核中");
                // Clears the blue or grey background that states 4 and 10 put on this button,
                // since holders are reused across states.
                viewHolder.enterFb.setBackgroundResource(0);
                viewHolder.enterCancel.setTextColor(ContextCompat.getColor(context, R.color.green_41b938));
                viewHolder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                // Every branch makes this same call, with an empty address and the head_default
                // resource.
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                // Restores the enabled state after state 10 disabled the button on an earlier
                // bind.
                viewHolder.enterFb.setEnabled(true);
                break;
            case 1://预约已通过监区审核
                /* 监区审核通过后不能操作   只是显示信息（前端）*/
                viewHolder.enterCancel.setClickable(false);
                viewHolder.enterFb.setClickable(false);
                viewHolder.enterCancel.setVisibility(View.GONE);
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("监区审核通过");
                viewHolder.enterFb.setText("审核中");
                viewHolder.enterFb.setBackgroundResource(0);
                viewHolder.enterCancel.setTextColor(ContextCompat.getColor(context, R.color.green_41b938));
                viewHolder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                viewHolder.enterFb.setEnabled(true);
                break;
            // States 2 and 5 produce the same row: a green 查看 button that reaches onCancelOrder
            // and a plain grey 未通过 label on enter_fb. That label is still clickable and so reaches
            // onEnterCall.
            case 2:
                viewHolder.enterCancel.setClickable(true);
                viewHolder.enterFb.setClickable(true);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("查看");
                viewHolder.enterFb.setText("未通过");
                viewHolder.enterFb.setBackgroundResource(0);
                viewHolder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                viewHolder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                viewHolder.enterFb.setEnabled(true);
                break;
            case 3://取消预约
                // Both buttons stop taking clicks. enter_fb is hidden further down and the row
                // text turns light grey.
                viewHolder.enterCancel.setClickable(false);
                viewHolder.enterFb.setClickable(false);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("已取消");
                viewHolder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                viewHolder.enterFb.setVisibility(View.GONE);
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                viewHolder.enterFb.setEnabled(true);
                break;
            case 4:
                // Set before the branch so it also holds when meetFlag is neither "0" nor "1". In
                // that case nothing else on the row is touched.
                viewHolder.enterFb.setEnabled(true);
                if (meetFlag.equals("0")) {//未完成
                    // Example: meetFlag "0" with ifExpired 0 shows the blue 进入通话 button. With
                    // ifExpired 2, the row shows the grey 已过期 label and hides enter_fb.
                    if (ifExpired >= 1) { //ifExpired >= 1 为已过期
                        viewHolder.enterCancel.setClickable(false);
                        viewHolder.enterFb.setClickable(false);
                        viewHolder.enterCancel.setVisibility(View.VISIBLE);
                        viewHolder.enterCancel.setText("已过期");
                        viewHolder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.enterFb.setVisibility(View.GONE);
                    } else { //时限之内显示按钮
                        viewHolder.enterCancel.setClickable(true);
                        viewHolder.enterFb.setClickable(true);
                        // Only enter_fb is shown, so this row can only reach onEnterCall.
                        viewHolder.enterCancel.setVisibility(View.GONE);
                        viewHolder.enterFb.setVisibility(View.VISIBLE);
                        viewHolder.enterFb.setText("进入通话");//进入通话
                        viewHolder.enterFb.setBackgroundColor(Color.parseColor("#2A93FF"));
                        viewHolder.enterFb.setTextColor(Color.parseColor("#ffffff"));
                        viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                        viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                        viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                    }
                    GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                } else if (meetFlag.equals("1")){//已完成
                    viewHolder.enterCancel.setClickable(false);
                    viewHolder.enterFb.setClickable(false);
                    viewHolder.enterCancel.setVisibility(View.VISIBLE);
                    viewHolder.enterCancel.setText("已通话");
                    viewHolder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                    viewHolder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                    viewHolder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                    viewHolder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                    viewHolder.enterFb.setVisibility(View.GONE);
                    GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                }
                break;
            case 5:
                viewHolder.enterCancel.setClickable(true);
                viewHolder.enterFb.setClickable(true);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("查看");
                viewHolder.enterFb.setText("未通过");
                viewHolder.enterFb.setBackgroundResource(0);
                viewHolder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                viewHolder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                viewHolder.enterFb.setEnabled(true);
                break;
            case 10:
                // The button shows 进入通话 on grey but is disabled, so taps on it don't reach
                // onViewClicked. 查看 still reaches onCancelOrder.
                viewHolder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                viewHolder.enterCancel.setClickable(true);
                viewHolder.enterFb.setClickable(true);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("查看");
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterFb.setText("进入通话");//进入通话
                viewHolder.enterFb.setBackgroundColor(Color.parseColor("#999999"));
                viewHolder.enterFb.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.enterFb.setEnabled(false);
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ResultData> items) {
        this.items = items;
        // Rebinds every visible row, since no finer change is known.
        notifyDataSetChanged();
    }

    /**
     * Not static, so onViewClicked can read the adapter's items and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.name_lay)
        public LinearLayout nameLay;
        @BindView(R.id.other_time_tv)
        public TextView otherTimeTv;
        @BindView(R.id.status_tv)
        public TextView statusTv;
        @BindView(R.id.enter_cancel)
        public TextView enterCancel;
        @BindView(R.id.enter_fb)
        public TextView enterFb;
        @BindView(R.id.btn_lay)
        public LinearLayout btnLay;
        @BindView(R.id.ll_bg_item)
        public LinearLayout llBgItem;
        @BindView(R.id.head_iv)
        public ImageView headIv;
        @BindView(R.id.count_time)
        public TextView countTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the three click targets through the binding
            // class for this holder.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.enter_cancel, R.id.enter_fb, R.id.delete})
        public void onViewClicked(View view) {
            // A row being removed, or not laid out yet, has no position and takes no tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The view id picks the callback. The same position lookup is repeated for each value
            // passed.
            switch (view.getId()) {
                case R.id.enter_cancel:
                    // The state is passed on because enter_cancel reads 取消预约 in state 0 and 查看 in
                    // states 2, 5 and 10, so the listener must tell the two actions apart.
                    if (listener != null)
                        listener.onCancelOrder(items.get(getAdapterPosition()).getOrderId(), items.get(getAdapterPosition()).getState(), getAdapterPosition());
                    break;
                case R.id.enter_fb:
                    if (listener != null)
                        listener.onEnterCall(items.get(getAdapterPosition()).getOrderId(), items.get(getAdapterPosition()).getState());
                    break;
                case R.id.delete:
                    if (listener != null)
                        listener.onDeleteOrder(items.get(getAdapterPosition()).getOrderId());
                    break;
            }
        }
    }

    /**
     * Callbacks for the three row buttons. Each receives the order id of the tapped row.
     */
    public interface OrderActionListener {
        /**
         * position is the row's adapter position at the time of the tap.
         */
        void onCancelOrder(String orderid, String state, int position);

        void onEnterCall(String orderid, String state);

        /**
         * 删除
         */
        void onDeleteOrder(String orderid);
    }
}
