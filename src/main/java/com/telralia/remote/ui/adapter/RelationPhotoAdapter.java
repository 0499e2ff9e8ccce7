/*
 * Shows relation photos in a RecyclerView, where a null entry stands for an add-photo slot. Each
 * bound row reports taps on the whole item to the OnPhotoActionListener set through
 * setOnItemClickListener. Filled slots also report taps on their delete icon to that listener.
 * Callers supply and replace the Bitmap list, and the adapter only displays it and forwards
 * positions.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralia.remote.R;

import java.util.List;

public class RelationPhotoAdapter extends
        RecyclerView.Adapter<RelationPhotoAdapter.ViewHolder> {
    
    public LayoutInflater inflater;
    /**
     * Null elements are placeholders drawn with the image_add icon and no delete icon.
     */
    public List<Bitmap> bitmaps;
    /**
     * Set only through setOnItemClickListener. The click handlers call it without a null check, so
     * it has to be set before the user taps a row.
     */
    public OnPhotoActionListener listener;

    public RelationPhotoAdapter(Context context, List<Bitmap> bitmaps) {
        super();
        inflater=LayoutInflater.from(context);
        this.bitmaps = bitmaps;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.img_del)
        public ImageView imgDel;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item listener is replaced on every bind so that it carries the position this row was
        // bound for.
        holder.itemView.setOnClickListener((view) -> {
            handleItemClick(position, view);
        });
        // For example, with [bitmapA, null], position 0 shows bitmapA with its delete icon and
        // position 1 shows the add icon.
        if(bitmaps.get(position)==null){
            holder.imgDel.setVisibility(View.GONE);
            holder.img.setImageResource(R.mipmap.image_add);
        }else{
            holder.imgDel.setVisibility(View.VISIBLE);
            holder.img.setImageBitmap(bitmaps.get(position));
            // Only filled slots get a delete listener. Empty slots hide imgDel, so a listener left
            // over from an earlier bind cannot be tapped.
            holder.imgDel.setOnClickListener((view) -> {
                handleDeleteClick(position, view);
            });
        }
    }

    @NonNull
    @Override
    public RelationPhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_relation_photo, viewGroup,false);
        return new RelationPhotoAdapter.ViewHolder(v);
    }

    /**
     * Swaps the whole list and redraws all rows, which also rebinds the listeners to the new
     * positions.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    /**
     * Item taps pass the view and the position to onItemClick. Delete taps pass only the position
     * to onDeleteClick.
     */
    private void handleItemClick(int position, View view) {
        listener.onItemClick(view,position);
    }

    private void handleDeleteClick(int position, View view) {
        listener.onDeleteClick(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size includes any null add slots.
        return bitmaps.size();
    }

    public void setOnItemClickListener(OnPhotoActionListener listener){
        this.listener = listener;
    }
    public interface OnPhotoActionListener{
        void onItemClick(View v,int pos);
        void onDeleteClick(int pos);
    }
}
