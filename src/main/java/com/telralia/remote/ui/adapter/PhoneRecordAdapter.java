/*
 * Shows a list of phone records in a RecyclerView, one row per record. onCreateViewHolder inflates
 * the row layout, and its ViewHolder binds the row's views through Butter Knife. onBindViewHolder
 * then fills those views from the record at the given position. The adapter keeps the list the
 * constructor received and has no setter, so rows show later changes to that list only when the
 * RecyclerView rebinds them.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralia.remote.R;
import com.telralia.remote.bean.PhoneRecord;

import java.util.List;

import unnamed.AppUtils;

public class PhoneRecordAdapter extends
        RecyclerView.Adapter<PhoneRecordAdapter.ViewHolder> {
    
    public final Context context;
    public LayoutInflater inflater;
    /**
     * Read at every bind and for the item count. It must be non-null, since getItemCount calls
     * size on it directly.
     */
    public List<PhoneRecord> records;
  
    public PhoneRecordAdapter(Context context, List<PhoneRecord> records) {
        super();
        this.context = context;
        inflater=LayoutInflater.from(context);
        this.records = records;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.type)
        public ImageView type;
        @BindView(R.id.duration)
        public TextView duration;
        @BindView(R.id.start_time)
        public TextView startTime;
        @BindView(R.id.account)
        public TextView account;
     
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name from getPrisonerName is wrapped in a fixed prefix and suffix, and the amount
        // from getAccount is wrapped in a currency sign and unit.
        holder.name.setText("与 "+ records.get(position).getPrisonerName() + "通话");
        holder.account.setText("¥ "+records.get(position).getAccount()+"元");
        // The amount is made visible on every bind and hidden only in the last branch below, so a
        // recycled row whose amount was hidden gets it back.
        holder.account.setVisibility(View.VISIBLE);
        // Type 0 picks the callout icon and type 1 the callin icon. Any other value, for example
        // 2, also shows callin but hides the amount.
        if(records.get(position).getType()==0){
            holder.type.setImageResource(R.mipmap.callout);
        }else if(records.get(position).getType()==1){
            holder.type.setImageResource(R.mipmap.callin);
        }else{
            holder.type.setImageResource(R.mipmap.callin);
            holder.account.setVisibility(View.GONE);
        }

        // Prefixing an empty string turns whatever getTime returns into its string form, so
        // setText receives text.
        holder.duration.setText(""+records.get(position).getTime());
        // The start time is converted to a string before AppUtils.formatTimestamp formats it.
        holder.startTime.setText(AppUtils.formatTimestamp(records.get(position).getStartTime()+""));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are taken from it.
        View v = inflater.inflate(R.layout.item_phone_record, viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

}
