package com.telralia.remote.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telralia.remote.R;

import unnamed.ToastUtil;

/**
 * A label, an input and a divider line, inflated from item_input_text into this layout.
 */
public class ItemTextEditext extends LinearLayout {


    @BindView(R.id.tv_)
    public TextView tv;
    @BindView(R.id.et_)
    public EditText et;

    @BindView(R.id.line)
    public View lineView;


    public ItemTextEditext(Context context) {
        this(context, null);
    }

    public ItemTextEditext(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemTextEditext(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View ll = inflater.inflate(R.layout.item_input_text, this);
        // Bind before initAttributes, which uses tv, et and lineView.
        ButterKnife.bind(ll);
        initAttributes(context, attrs);

    }

    public final void initAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemTextEditext);
        // The numbers are positions in R.styleable.ItemTextEditext; reordering that array changes
        // which attribute is read here.
        String text = ta.getString(7);
        if (text != null) {
            tv.setText(text);
        }
        String hint = ta.getString(8);
        if (hint != null) {
            et.setHint(hint);
        }


        // The divider shows unless the attribute turns it off.
        boolean isShow = ta.getBoolean(6, true);
        if (isShow) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
        ta.recycle();
    }

    //添加手机号码长度限制
    public void addLengthLimit() {

        et.addTextChangedListener(new TextWatcher() {
            public CharSequence text;//文本内容
            public int selectionStart;//起始
            public int selectionEnd;//结束

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // afterTextChanged reads text, so it must be set here first.
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et.getSelectionStart();
                selectionEnd = et.getSelectionEnd();
                // Past 11 characters, remove the character just before the cursor, from
                // selectionStart - 1 to selectionEnd.
                if (text.length() > 11) {
                    ToastUtil.show("手机号码不能超过11位");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText moves the cursor, so the saved position is put back after it.
                    et.setText(s);
                    et.setSelection(tempSelection);//恢复光标位置
                }
            }
        });
    }


    public EditText getEdiText() {
        return et;
    }

    public void setText(String s) {

        et.setText(s);
    }

    public void setTextLeft(String textLeft) {
        tv.setText(textLeft);
    }

    /**
     * Sets the input's hint, not its text.
     */
    public void setTextRight(String textRight) {
        et.setHint(textRight);
    }
}
