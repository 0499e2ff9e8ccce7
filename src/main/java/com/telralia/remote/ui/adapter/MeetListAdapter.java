/*
 * Shows a list of meeting orders held as ResultData in a RecyclerView. onBindViewHolder shortens
 * the order time, fills in name and duration, then chooses label texts, colours, clickability and
 * avatar from the numeric state. For state 1 it also looks at the meet flag and the expiry count.
 * Taps on the two action labels and the delete view reach ViewHolder.onViewClicked, which reads
 * the order at the holder's current position and reports it through actionListener. The public
 * fields items, context and inflater are never assigned here, so the caller must set inflater and
 * context before the first row is created and bound.
 */
package com.telralia.remote.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

public class MeetListAdapter extends RecyclerView.Adapter<MeetListAdapter.ViewHolder> {
    /**
     * A null list shows zero rows; the list is indexed by position both when binding and when
     * handling taps, so it must not change without a matching notify call.
     */
    public List<ResultData> items;
    public Context context;
    public LayoutInflater inflater;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve.
        View view = inflater.inflate(R.layout.meet_order_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // getOrderTime must not return null, or contains below throws.
        String time = items.get(i).getOrderTime();
        // Drops everything from the last colon on, e.g. "10:30:00" becomes "10:30"; a time with
        // one colon such as "10:30" becomes "10".
        if (time.contains(":")) {
            time = time.substring(0, time.lastIndexOf(":"));
        }
        viewHolder.nameTv.setText(items.get(i).getPrisonerName());
        viewHolder.otherTimeTv.setText(time);
        // Turned into text so it can be compared with "0" and "1" below; in state 1 any other
        // value matches neither branch and leaves the row as previously bound.
        String meetFlag = items.get(i).getMeetFlag() + "";

        // Label reads "duration: N minutes".
        viewHolder.timeTv.setText("时长:" + items.get(i).getMeetDuration() + " 分钟");
        // Any value of 1 or more counts as expired in state 1.
        int ifExpired = items.get(i).getIfExpired();
        String state = items.get(i).getState();
        items.get(i).getPrisonerIsin();
        // parseInt throws on a null or non-numeric state; a numeric state other than 0–3 matches
        // no case.
        switch (Integer.parseInt(state)) {
            // Holders are recycled, so each branch must set every property it relies on. Any
            // property a branch leaves out keeps the previous row's value.
            case 0:
                // Pending review: cancel is active and the second label is an inert "under review"
                // text with its background cleared.
                viewHolder.enterCancel.setClickable(true);
                viewHolder.enterFb.setClickable(false);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("取消预约");
                viewHolder.enterFb.setText("审核中");
                viewHolder.enterFb.setBackgroundResource(0);
                viewHolder.enterCancel.setTextColor(context.getResources().getColor(R.color.green_41b938));
                viewHolder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                break;
            case 1:
                if (meetFlag.equals("0")) {
                    // Expired approved order: a greyed "expired" label, no enter action, default
                    // avatar.
                    if (ifExpired >= 1) {
                        viewHolder.enterCancel.setClickable(false);
                        viewHolder.enterFb.setClickable(false);
                        viewHolder.enterCancel.setVisibility(View.VISIBLE);
                        viewHolder.enterCancel.setText("已过期");
                        viewHolder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        viewHolder.enterFb.setVisibility(View.GONE);
                        GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                    } else {
                        viewHolder.enterCancel.setClickable(true);
                        viewHolder.enterFb.setClickable(true);
                        viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                        viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                        viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                        viewHolder.enterCancel.setVisibility(View.VISIBLE);
                        viewHolder.enterFb.setVisibility(View.VISIBLE);
                        viewHolder.enterCancel.setText("取消预约");
                        viewHolder.enterCancel.setVisibility(View.GONE);
                        viewHolder.enterFb.setText("进入预约");
                        viewHolder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                        viewHolder.enterFb.setTextColor(Color.parseColor("#ffffff"));
                        viewHolder.enterFb.setBackgroundResource(R.drawable.step_up_gradient);
                        GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.item_head, viewHolder.headIv);
                    }
                } else if (meetFlag.equals("1")) {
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
            // Review rejected: the "view" label stays clickable and is reported as a cancel tap
            // carrying state "2", so the listener must tell the cases apart by state.
            case 2:
                viewHolder.enterCancel.setClickable(true);
                viewHolder.enterFb.setClickable(true);
                viewHolder.enterCancel.setVisibility(View.VISIBLE);
                viewHolder.enterFb.setVisibility(View.VISIBLE);
                viewHolder.enterCancel.setText("查看");
                viewHolder.enterFb.setText("审核未通过");
                viewHolder.enterFb.setBackgroundResource(0);
                viewHolder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                viewHolder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.nameTv.setTextColor(Color.parseColor("#676767"));
                viewHolder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                viewHolder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, viewHolder.headIv);
                break;
            // Cancelled: greyed "cancelled" label only.
            case 3:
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
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Inner class so click handling can read the adapter's items and actionListener.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields and click listeners are wired through MeetListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A label set non-clickable in onBindViewHolder does not fire; the delete view is never
         * disabled here.
         */
        @OnClick({R.id.enter_cancel, R.id.enter_fb, R.id.delete})
        public void onViewClicked(View view) {
            // A row being removed, or not laid out yet, has no position and takes no tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Cancel reports id, state and position so the caller can update that row; enter
            // reports id and state; delete only the id.
            switch (view.getId()) {
                case R.id.enter_cancel:
                    if (actionListener != null) {
                        actionListener.onCancelOrder(items.get(getAdapterPosition()).getOrderId(), items.get(getAdapterPosition()).getState(), getAdapterPosition());
                    }
                    break;

                case R.id.enter_fb:
                    if (actionListener != null) {
                        actionListener.onEnterOrder(items.get(getAdapterPosition()).getOrderId(), items.get(getAdapterPosition()).getState());
                    }
                    break;
                case R.id.delete:
                    if (actionListener != null) {
                        actionListener.onDeleteOrder(items.get(getAdapterPosition()).getOrderId());
                    }
                    break;
            }
        }
    }

    /**
     * Null means all taps are ignored.
     */
    public OrderActionListener actionListener;

    public interface OrderActionListener {
        /**
         * state is the order's raw state text, e.g. "0" for cancelling a pending order or "2" for
         * viewing a rejected one.
         */
        void onCancelOrder(String orderId, String state, int position);

        void onEnterOrder(String orderId, String state);

        void onDeleteOrder(String orderId);
    }
}
