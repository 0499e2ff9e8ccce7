/*
 * Shows a list of meeting orders in a RecyclerView, one row per ResultData, and turns row taps
 * into calls on an OrderActionListener. onCreateViewHolder inflates the row layout with the shared
 * inflater, and each ViewHolder binds its views through ButterKnife. onBindViewHolder then fills
 * the text and styles the two action buttons from the order's state, meeting flag, expiry flag and
 * prisoner-in flag. The list, inflater, context and listener are public fields set from outside,
 * and the adapter only reads the list, never changes it.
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

public class MeetListNoAdapter extends RecyclerView.Adapter<MeetListNoAdapter.ViewHolder> {
    /**
     * Rows are read from this list by position, and a null list shows no rows.
     */
    public List<ResultData> orders;

    /**
     * Must be set before the first onCreateViewHolder call. The context below is what GlideHelper
     * receives when loading each avatar.
     */
    public LayoutInflater inflater;
    public Context context;

    /**
     * May be null, in which case every tap is ignored.
     */
    public OrderActionListener listener;

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The text from the last colon on is dropped, so "10:30:00" becomes "10:30", and a time
        // with no colon is shown unchanged.
        String orderTime = orders.get(position).getOrderTime();
        if (orderTime.contains(":")) {
            orderTime = orderTime.substring(0, orderTime.lastIndexOf(":"));
        }
        holder.nameTv.setText(orders.get(position).getPrisonerName());
        holder.otherTimeTv.setText(orderTime);
        // Prefixing with an empty string turns the value, whatever its type and even null, into
        // text, so the equals checks below cannot throw. A null flag becomes "null" and matches
        // neither branch.
        String meetFlag = "" + orders.get(position).getMeetFlag();
        holder.timeTv.setText("时长:" + orders.get(position).getMeetDuration() + " 分钟");
        String isExpire = "" + orders.get(position).getIfExpired();
        String reviewStatus = orders.get(position).getState();
        String isPrisonerIn = orders.get(position).getPrisonerIsin();
        // The state must parse as an integer, otherwise parseInt throws NumberFormatException and
        // the row fails to bind. Holders are recycled, so each branch resets clickability,
        // visibility, text and colours. A value outside 0 to 3 matches no case, and the row keeps
        // the look of whatever order the holder showed before.
        switch (Integer.parseInt(reviewStatus)) {
            case 0: //"审核中"
                // Cancel is tappable, while enterFb is only a grey label whose background is
                // cleared by resource 0.
                holder.enterCancel.setClickable(true);
                holder.enterFb.setClickable(false);
                holder.enterCancel.setVisibility(View.VISIBLE);
                holder.enterFb.setVisibility(View.VISIBLE);
                holder.enterCancel.setText("取消预约");
                holder.enterFb.setText("审核中");
                holder.enterFb.setBackgroundResource(0);
                holder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                holder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                holder.nameTv.setTextColor(Color.parseColor("#676767"));
                holder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                holder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, holder.headIv);
                break;
            case 1:
                // In state 1 the meeting flag picks the layout: 0 leads to the expiry and prisoner
                // checks, 1 to the finished look, and any other value leaves the row unchanged.
                if (meetFlag.equals("0")) {
                    if (isExpire.equals("1")) {
                        // Expired: both buttons are inert, every text is greyed and enterFb is
                        // hidden, leaving only the enterCancel label.
                        holder.enterCancel.setClickable(false);
                        holder.enterFb.setClickable(false);
                        holder.enterCancel.setVisibility(View.VISIBLE);
                        holder.enterCancel.setText("已超时");
                        holder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                        holder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        holder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        holder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                        holder.enterFb.setVisibility(View.GONE);
                        GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, holder.headIv);
                    } else {
                        // Not expired: cancel stays tappable, and enterFb is tappable only when
                        // the prisoner flag is "1", which also gives it the gradient background
                        // and white text. With "0" it gets the white background and stays inert.
                        // setClickable runs after the binding attached the listener, so the false
                        // set here holds. Any other prisoner flag leaves the row unchanged.
                        if (isPrisonerIn.equals("0")) {
                            holder.enterCancel.setClickable(true);
                            holder.enterFb.setClickable(false);
                            holder.nameTv.setTextColor(Color.parseColor("#676767"));
                            holder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                            holder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                            holder.enterCancel.setVisibility(View.VISIBLE);
                            holder.enterFb.setVisibility(View.VISIBLE);
                            holder.enterCancel.setText("取消预约");
                            holder.enterFb.setText("犯人未到");
                            holder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                            holder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                            holder.enterFb.setBackgroundResource(R.drawable.step_up_white);
                            GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.item_head, holder.headIv);
                        } else if (isPrisonerIn.equals("1")) {
                            holder.enterCancel.setClickable(true);
                            holder.enterFb.setClickable(true);
                            holder.nameTv.setTextColor(Color.parseColor("#676767"));
                            holder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                            holder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                            holder.enterCancel.setVisibility(View.VISIBLE);
                            holder.enterFb.setVisibility(View.VISIBLE);
                            holder.enterCancel.setText("取消预约");
                            holder.enterFb.setText("进入预约");
                            holder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                            holder.enterFb.setTextColor(Color.parseColor("#ffffff"));
                            holder.enterFb.setBackgroundResource(R.drawable.step_up_gradient);
                            GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.item_head, holder.headIv);
                        }
                    }
                } else if (meetFlag.equals("1")) {  //已通话
                    // Already called: the same greyed, single-label look as an expired order.
                    holder.enterCancel.setClickable(false);
                    holder.enterFb.setClickable(false);
                    holder.enterCancel.setVisibility(View.VISIBLE);
                    holder.enterCancel.setText("已通话");
                    holder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                    holder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                    holder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                    holder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                    holder.enterFb.setVisibility(View.GONE);
                    GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, holder.headIv);
                }
                break;
            case 2://"审核未通过"
                // Both buttons are tappable here, and onViewClicked passes this state to the
                // listener, which decides what each tap means.
                holder.enterCancel.setClickable(true);
                holder.enterFb.setClickable(true);
                holder.enterCancel.setVisibility(View.VISIBLE);
                holder.enterFb.setVisibility(View.VISIBLE);
                holder.enterCancel.setText("查看");
                holder.enterFb.setText("审核未通过");
                holder.enterFb.setBackgroundResource(0);
                holder.enterCancel.setTextColor(Color.parseColor("#41b938"));
                holder.enterFb.setTextColor(Color.parseColor("#8c8c8c"));
                holder.nameTv.setTextColor(Color.parseColor("#676767"));
                holder.timeTv.setTextColor(Color.parseColor("#8c8c8c"));
                holder.otherTimeTv.setTextColor(Color.parseColor("#676767"));
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, holder.headIv);
                break;
            case 3://"已取消"
                // Cancelled rows look like expired ones; enterFb keeps its old background, which
                // does not show while it is GONE.
                holder.enterCancel.setClickable(false);
                holder.enterFb.setClickable(false);
                holder.enterCancel.setVisibility(View.VISIBLE);
                holder.enterCancel.setText("已取消");
                holder.enterCancel.setTextColor(Color.parseColor("#ffbbbbbb"));
                holder.nameTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                holder.timeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                holder.otherTimeTv.setTextColor(Color.parseColor("#ffbbbbbb"));
                holder.enterFb.setVisibility(View.GONE);
                GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.head_default, holder.headIv);
                break;
        }

    }


    @NonNull
    @Override
    public MeetListNoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent is still
        // passed so the layout's own layout params are applied.
        View view = inflater.inflate(R.layout.meet_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be attached before any data arrives.
        return orders == null ? 0 : orders.size();
    }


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
            // ButterKnife.bind finds the generated MeetListNoAdapter$ViewHolder_ViewBinding, which
            // fills the fields above and routes clicks on the three ids to onViewClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.enter_cancel, R.id.enter_fb, R.id.delete})
        public void onViewClicked(View view) {
            // A row being removed, or not laid out yet, has no position and takes no tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Each branch looks the order up by the current adapter position rather than the one
            // at bind time, so a tap after rows have moved acts on the order now shown.
            switch (view.getId()) {
                case R.id.delete:
                    if (listener != null) {
                        listener.onDeleteOrder(orders.get(getAdapterPosition()).getOrderId());
                    }
                    break;
                case R.id.enter_cancel://取消
                    if (listener != null) {
                        // The position goes to the listener with the id and state so it can update
                        // or remove just this row.
                        listener.onCancelOrder(orders.get(getAdapterPosition()).getOrderId(), orders.get(getAdapterPosition()).getState(), getAdapterPosition());
                    }
                    break;

                case R.id.enter_fb:
                    if (listener != null) {
                        listener.onEnterOrder(orders.get(getAdapterPosition()).getOrderId(), orders.get(getAdapterPosition()).getState());
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks for the three row actions, which receive the order id, plus the state and position
     * where given, but never the ResultData itself.
     */
    public interface OrderActionListener {
        void onEnterOrder(String orderId, String state);

        void onCancelOrder(String orderId, String state, int postion);
        void onDeleteOrder(String orderId);
    }
}
