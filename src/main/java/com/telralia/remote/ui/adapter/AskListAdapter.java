/*
 * Binds a list of AskListBesn items into rows inflated from item_ask_list. setData replaces the
 * whole list and redraws every row. A type of "0" shows 在监情况, and any other value, null included,
 * shows 业务办理. A null answer marks the question unanswered: the row shows 暂未回复 and hides the answer
 * time.
 */
package com.telralia.remote.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telralia.remote.R;
import com.telralia.remote.bean.AskListBesn;

import java.util.List;

/**
 * Lists the user's questions: type, question and time, then the staff's answer once given.
 */
public class AskListAdapter extends RecyclerView.Adapter<AskListAdapter.ViewHolder> {

    public final Context context;
    public List<AskListBesn> list;

    /**
     * The list is kept by reference, not copied; it must not be null, because getItemCount calls
     * size on it.
     */
    public AskListAdapter(List<AskListBesn> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<AskListBesn> list) {
        this.list = list;
        // The old and new lists are not compared, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView content;
        public TextView createTime;
        public TextView answer;
        public TextView answerTime;

        /**
         * Each TextView is looked up once per holder, so rebinding a recycled row reuses these
         * references.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            type = view.findViewById(R.id.tv_type);
            content = view.findViewById(R.id.tv_content);
            createTime = view.findViewById(R.id.tv_create_time);
            answer = view.findViewById(R.id.tv_answer);
            answerTime = view.findViewById(R.id.tv_answer_time);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ask_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AskListBesn ask = list.get(position);
        // Types as QuessionActivity sends them: 0 is ll_zj, 1 is ll_yewu.
        holder.type.setText("0".equals(ask.getType()) ? "在监情况" : "业务办理");
        holder.content.setText(ask.getContent());
        holder.createTime.setText(ask.getCreateTime());
        // Only null counts as unanswered; an empty answer string still counts as answered and
        // shows 回复： with nothing after it.
        boolean answered = ask.getAnswer() != null;
        holder.answer.setText(answered ? "回复：" + ask.getAnswer() : "暂未回复");
        holder.answerTime.setText(ask.getAnswerTime());
        // GONE rather than INVISIBLE, so an unanswered row leaves no blank space where the time
        // would be.
        holder.answerTime.setVisibility(answered ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
