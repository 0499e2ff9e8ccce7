/*
 * Shows visitor entries as CheckBox rows in a RecyclerView, each labelled with its ResultData
 * name. A tap anywhere on a row is handed to the OnItemCheckListener together with the row's
 * CheckBox and its position. The adapter itself never changes the check state. setItems replaces
 * the list and redraws, and a null list shows no rows.
 */
package com.telralia.remote.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralia.remote.R;
import com.telralia.remote.bean.ResultData;

import java.util.List;

public class VisitorGirdAdapter extends
        RecyclerView.Adapter<VisitorGirdAdapter.ViewHolder> {
    
    public LayoutInflater inflater;

    public List<ResultData> items;
    /**
     * Optional, since clicks are dropped while it is null.
     */
    public OnItemCheckListener listener;


    @SuppressLint("UseSparseArrays")
    public VisitorGirdAdapter(List<ResultData> items, Context context) {
        super();
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Static, so it holds no reference to the adapter and keeps only the bound CheckBox.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_visitor)
        public CheckBox checkBox;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.checkBox.setText(items.get(position).getName());
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.checkBox, position);
                }
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.ui_visitor_item, null);
        return new ViewHolder(v);
    }

    /**
     * Accepts null, which getItemCount treats as an empty list.
     */
    public void setItems(List<ResultData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * The CheckBox is passed so the listener can read or change its checked state itself.
     */
    public interface OnItemCheckListener {
        void onItemClick(CheckBox checkBox, int pos);
    }


}
