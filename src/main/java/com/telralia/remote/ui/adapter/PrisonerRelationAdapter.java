/*
 * Lists prisoner relation entries (ResultData) in a RecyclerView and lets the user ask for an
 * entry to be deleted. Each row shows a default head image, the name, the number and a review
 * status derived from checkFlag, which also decides whether the delete button is enabled. A delete
 * click goes from the Butter Knife binding to ViewHolder.onClick. onClick looks up the row's
 * current adapter position and reports that entry's prisoner id to the OnDeleteListener given to
 * the constructor. setResults swaps the whole list and redraws every row.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.GlideHelper;
import com.telralia.remote.wedget.RoundImageView;

import java.util.List;

public class PrisonerRelationAdapter extends
        RecyclerView.Adapter<PrisonerRelationAdapter.ViewHolder> {
    
    public Context context;
    public LayoutInflater inflater;
    public List<ResultData> results;
    /**
     * Receives delete requests. It may be null, and then delete clicks do nothing.
     */
    public OnDeleteListener listener;

    public PrisonerRelationAdapter(Context context, List<ResultData> results,OnDeleteListener listener) {
        super();
        this.listener = listener;
        this.context = context;
        this.results = results;
        inflater=LayoutInflater.from(context);
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        public RoundImageView headIv;
        @BindView(R.id.prisonerName_tv)
        public TextView prisonerNameTv;
        @BindView(R.id.prisoner_no_tv)
        public TextView prisonerNoTv;
        @BindView(R.id.status_tv)
        public TextView statusTv;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.delete)
        public Button delete;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick(R.id.delete)
        public void onClick(View view) {
            if (listener != null) {
                switch (view.getId()){
                    case  R.id.delete:
                        // getAdapterPosition is read at click time, so the id matches the row's
                        // current place in results. The id is turned into text and sent with the
                        // fixed type "prisoner_ac".
                        listener.onDeleteRequested(""+results.get(getAdapterPosition()).getPrisonerId(),"prisoner_ac");
                        break;
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The head image is loaded through GlideHelper with item_head as its default resource. No
        // per-entry image source is used.
        GlideHelper.getInstance().loadImageViewDefalue(context,"",R.mipmap.item_head,holder.headIv);
        holder.prisonerNameTv.setText(results.get(position).getName());
        holder.prisonerNoTv.setText("编号 "+results.get(position).getNo());

        // checkFlag first holds the raw flag and is then overwritten with the status label shown
        // at the end.
        String checkFlag=results.get(position).getCheckFlag();
        // Flag "0" (not yet reviewed) hides the description and keeps delete enabled with the
        // btn_delete background.
        if(checkFlag.equals("0")){
            checkFlag="未审核";
            holder.tvDesc.setVisibility(View.GONE);
            holder.delete.setBackgroundResource(R.drawable.btn_delete);
            holder.delete.setEnabled(true);
        }else if(checkFlag.equals("1")){
            checkFlag="审核通过";
            holder.tvDesc.setVisibility(View.GONE);
            holder.delete.setBackgroundResource(R.drawable.btn_undelete);
            holder.delete.setEnabled(false);
        }else if(checkFlag.equals("2")){
            checkFlag="审核不通过";
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(results.get(position).getMessage());
            holder.delete.setBackgroundResource(R.drawable.btn_delete);
            holder.delete.setEnabled(true);
        }
        // For a flag other than 0, 1 or 2, the raw flag text is shown as is.
        holder.statusTv.setText(checkFlag);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.prisoner_item, viewGroup,false);
        return new ViewHolder(v);
    }

    /**
     * Replaces the list reference and redraws every row. A null list is accepted and shows no
     * rows.
     */
    public void setResults(List<ResultData> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results==null?0:results.size();
    }

    /**
     * prisonerId is the entry's id as text. type is a category string chosen by the caller, which
     * in this adapter is always "prisoner_ac".
     */
    public interface OnDeleteListener {
        void onDeleteRequested(String prisonerId, String type);
    }


}
