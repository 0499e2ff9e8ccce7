/*
 * Shows money records from a list of ResultData as rows inflated from item_money_list.
 * onBindViewHolder splits on the message text. A "退款" row gets an outgoing icon, a negative
 * amount, a status label and, for some type codes, an operate button. Every other row shows an
 * incoming or outgoing amount, a description chosen by type code and its time in the status field.
 * The operate button reports the tapped item and its position to the OnOperateListener given to
 * setListener. setItems swaps the list and redraws every row; a null list shows no rows.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralia.remote.R;
import com.telralia.remote.bean.ResultData;

import java.util.List;

public class MoneyDetailAdapter extends RecyclerView.Adapter<MoneyDetailAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public List<ResultData> items;
    public Context context;
    /**
     * Null until setListener is called; taps on the operate button are then ignored.
     */
    public OnOperateListener listener;

    public MoneyDetailAdapter(Context context, List<ResultData> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }
    public void setItems(List<ResultData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_money_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // A null message fails here with NullPointerException.
        if (items.get(position).getMessage().equals("退款")) {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvDescribe.setText("退款");
            viewHolder.ivType.setImageResource(R.mipmap.money_out);
            viewHolder.tvMoney.setText("-¥" + items.get(position).getMoney());
            viewHolder.tvMoney.setTextColor(Color.parseColor("#db5b34"));
            // Switching on a null type throws. Codes "0", "2" and "4" show the operate button;
            // "1", "3", "5" and anything else hide it. Codes without a case leave the status text
            // and colour as the previous bind set them.
            switch (items.get(position).getType()) {
                case "0":
                    viewHolder.tvStatus.setText("未审核");
                    viewHolder.tvStatus.setTextColor(Color.parseColor("#2a93ff"));
                    viewHolder.tvOperate.setVisibility(View.VISIBLE);
                    viewHolder.tvOperate.setText("取消退款");
                    viewHolder.tvOperate.setBackgroundResource(R.drawable.shape_cancel);
                    break;
                case "1":
                    viewHolder.tvStatus.setText("核查通过未退款");
                    viewHolder.tvStatus.setTextColor(Color.parseColor("#2a93ff"));
                    viewHolder.tvOperate.setVisibility(View.GONE);
                    break;
                case "2":
                    viewHolder.tvStatus.setText("审核失败");
                    viewHolder.tvStatus.setTextColor(Color.parseColor("#FE2F2F"));
                    viewHolder.tvOperate.setVisibility(View.VISIBLE);
                    viewHolder.tvOperate.setText("查看原因");
                    viewHolder.tvOperate.setBackgroundResource(R.drawable.shape_reason);
                    break;
                case "3":
                    viewHolder.tvStatus.setText("退款成功");
                    viewHolder.tvStatus.setTextColor(Color.parseColor("#2a93ff"));
                    viewHolder.tvOperate.setVisibility(View.GONE);
                    break;
                case "4":
                    viewHolder.tvStatus.setText("退款失败");
                    viewHolder.tvStatus.setTextColor(Color.parseColor("#2a93ff"));
                    viewHolder.tvOperate.setVisibility(View.VISIBLE);
                    viewHolder.tvOperate.setText("查看原因");
                    viewHolder.tvOperate.setBackgroundResource(R.drawable.shape_reason);
                    break;
                case "5":
                    viewHolder.tvStatus.setText("已取消");
                    viewHolder.tvStatus.setTextColor(Color.parseColor("#2a93ff"));
                    viewHolder.tvOperate.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.tvOperate.setVisibility(View.GONE);
                    break;
            }
            // Replaces the listener on each refund bind and captures this bind's position, so the
            // callback reports where the row was last bound.
            viewHolder.tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onOperate(items.get(position), position);
                }
            });
            // Only refund rows use the date field; other rows clear it below.
            viewHolder.tvDate.setText(items.get(position).getTime());
        } else {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            // Resets the colour the refund branch may have set on this reused holder.
            viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            viewHolder.tvOperate.setVisibility(View.GONE);
            viewHolder.tvDate.setText("");
            // A message that is neither 充值 nor 消费 leaves the icon and amount as the previous bind
            // left them.
            if(items.get(position).getMessage().equals("充值")) {
                viewHolder.ivType.setImageResource(R.mipmap.money_in);
                viewHolder.tvMoney.setText("+¥" + items.get(position).getMoney());
                viewHolder.tvMoney.setTextColor(Color.parseColor("#2a93ff"));
            } else if(items.get(position).getMessage().equals("消费")) {
                viewHolder.ivType.setImageResource(R.mipmap.money_out);
                viewHolder.tvMoney.setText("-¥" + items.get(position).getMoney());
                viewHolder.tvMoney.setTextColor(Color.parseColor("#db5b34"));
            }
            String type = items.get(position).getType();
            // Example: type "2" reads 微信充值. Any code other than "1" to "3", including those of 消费
            // rows, reads 通话消费.
            if(type.equals("1")) {
                viewHolder.tvDescribe.setText("支付宝充值");
            } else if(type.equals("2")) {
                viewHolder.tvDescribe.setText("微信充值");
            } else if(type.equals("3")) {
                viewHolder.tvDescribe.setText("银行卡充值");
            } else{
                viewHolder.tvDescribe.setText("通话消费");
            }

            // TextUtils.isEmpty treats null and "" alike, so the status field is hidden for
            // either. A non-empty time is shown in it.
            if (TextUtils.isEmpty(items.get(position).getTime())) {
                viewHolder.tvStatus.setVisibility(View.GONE);
            } else {
                viewHolder.tvStatus.setText(items.get(position).getTime());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Static because the click wiring lives in the adapter, not the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        public ImageView ivType;
        @BindView(R.id.tv_describe)
        public TextView tvDescribe;
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_operate)
        public TextView tvOperate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setListener(OnOperateListener listener) {
        this.listener = listener;
    }

    public interface OnOperateListener {
        void onOperate(ResultData data, int position);
    }
}
