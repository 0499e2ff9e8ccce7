/*
 * A row of recharge options inflated from ui_recharge_gv. Only rcb_01 goes into childList. Each
 * listed child gets the charge_bg background, then the first is switched to the selected
 * background. Each child also gets a click handler that reports its index in childList. setTexts
 * fills the listed children with numbers in the same order.
 */
package com.telralia.remote.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralia.remote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值view
 */

public class RecharGridView extends LinearLayout {
    @BindView(R.id.rcb_01)
    public TextView rcb_01;
    @BindView(R.id.rcb_02)
    public TextView rcb_02;
    /**
     * The indexes in this list are the positions passed to onItemClick and the positions read by
     * setTexts.
     */
    public List<TextView> childList = new ArrayList<>();
    /**
     * This field is read at click time, so a listener set after construction still receives
     * clicks.
     */
    public ItemClickListener itemClickListener;

    public RecharGridView(Context context) {
        this(context, null);
    }

    public RecharGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecharGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View ll = inflater.inflate(R.layout.ui_recharge_gv, this);
        ButterKnife.bind(ll);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        childList.add(rcb_01);
        // This runs before setFirstBg, which then overrides the background of rcb_01.
        for (int i = 0; i < childList.size(); i++) {
            childList.get(i).setBackgroundResource(R.drawable.charge_bg);
        }

        //添加点击事件
        setClickListeners();
        //设置背景
        setFirstBg(R.mipmap.charge_bg_select);

    }

    public void setClickListeners() {
        for (int i = 0; i < childList.size(); i++) {
            // A final copy of i is captured so that each handler reports its own index.
            final int position = i;
            childList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调给 activiy
                    if (itemClickListener != null) {
                        // If no listener has been set, the click is ignored.
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    //获取每项子控件
    public List<TextView> getChildList() {
        // This returns the field itself, so changes made by the caller affect setClickListeners
        // and setTexts.
        return childList;
    }

    public void setTexts(List<Integer> values) {

        for (int i = 0; i < childList.size(); i++) {
            // values needs at least as many entries as childList, and extra entries are ignored;
            // for example, [50, 100] sets rcb_01 to "50".
            childList.get(i).setText(String.valueOf(values.get(i)));
        }
    }

    public void setFirstBg(int resId) {
        rcb_01.setBackgroundResource(resId);

    }


    //第一 定义接口
    public interface ItemClickListener {
        //回调到 activity
        void onItemClick(View v, int postion);
    }

    //第二步 暴露给 上层调用
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
