/*
 * RecyclerView adapter that shows one row per ResultData visitor record. Each row has a name, ID
 * number, relation, prisoner name and review status. onCreateViewHolder inflates visitor_item, the
 * ViewHolder binds its views, and onBindViewHolder fills them from the record at that position.
 * The record's review flag decides whether its delete button is usable. A delete tap reports the
 * record's ptId, the fixed mode "family_ac" and its vrId to the OnDeleteListener.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class VisitorInfoAdapter extends RecyclerView.Adapter<VisitorInfoAdapter.ViewHolder> {

    /**
     * May be null, which counts as an empty list. The inner ViewHolder reads this same field on a
     * click, so setData also changes what a later click resolves to.
     */
    private List<ResultData> data;
    private final Context context;
    private LayoutInflater inflater;
    private OnDeleteListener listener;

    public VisitorInfoAdapter(Context context, List<ResultData> data, OnDeleteListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty image address is passed along with the R.mipmap.item_head default drawable, so
        // the row does not use any image from the record.
        GlideHelper.getInstance().loadImageViewDefalue(context, "", R.mipmap.item_head, holder.headIv);
        holder.nameTv.setText(data.get(position).getName());
        holder.idNoTv.setText(data.get(position).getIdNo());
        holder.relationTv.setText(data.get(position).getRelate());
        holder.tvPrision.setText(data.get(position).getPrisonerName());
        //flag：0：未审核，1：审核通过，2：审核不通过
        String status = "";
        // Integer.parseInt throws NumberFormatException for a null or non-numeric flag. For any
        // other number, status stays "" and the button keeps whatever background and enabled state
        // the recycled holder had before. Example: flag "1" gives btn_undelete, a disabled button
        // and "审核通过", so approved records cannot be deleted.
        int flag = Integer.parseInt(data.get(position).getFlag());
        if (flag == 0) {
            holder.delete.setBackgroundResource(R.drawable.btn_delete);
            holder.delete.setEnabled(true);
            status = "未审核";
        } else if (flag == 1) {
            holder.delete.setBackgroundResource(R.drawable.btn_undelete);
            holder.delete.setEnabled(false);
            status = "审核通过";
        } else if (flag == 2) {
            holder.delete.setBackgroundResource(R.drawable.btn_delete);
            holder.delete.setEnabled(true);
            status = "审核不通过";
        }
        holder.statusTv.setText(status);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.visitor_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the whole list reference, null included, and redraws every row.
     */
    public void setData(List<ResultData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder reads the adapter's current data and listener when
     * its button is clicked.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.relation_tv)
        TextView relationTv;
        @BindView(R.id.name_lay)
        LinearLayout nameLay;
        @BindView(R.id.idNo_tv)
        TextView idNoTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.tv_prision)
        TextView tvPrision;
        @BindView(R.id.delete)
        Button delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.delete)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.delete:
                    if (listener != null) {
                        // The position is read at click time, so the record sent is whatever now
                        // sits at that row. ptId + "" turns the id into text; for example, 42
                        // becomes "42".
                        listener.onDelete(data.get(getAdapterPosition()).getPtId() + "", "family_ac",
                                data.get(getAdapterPosition()).getVrId());
                    }
                    break;
            }
        }


    }

    /**
     * Implemented by the screen that owns the list; it receives the ids needed to delete one
     * visitor record.
     */
    public interface OnDeleteListener {
        void onDelete(String ptId, String mode, String vrid);
    }
}
