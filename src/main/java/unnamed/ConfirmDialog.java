/*
 * Builds a confirm/cancel dialog from a layout and fills the title, message and button labels from
 * constructor fields. onCreateView inflates the views and stores them in fields, and bindListeners
 * then wires the two buttons. Because of that, bindListeners and the view setters work only after
 * onCreateView has run. When a cancel label is given, the message becomes clickable text whose two
 * link ranges open the user agreement and privacy policy pages through the span classes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.telralia.remote.R;

public class ConfirmDialog extends BaseDialog {
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;
    public String confirmText;
    public String title;
    public String message;
    //这里可以根据自己的需求对宽度进行裁剪
    public float widthRatio = 0.7f;

    public TextView titleView;
    public String cancelText;
    //这里可以根据自己的需求对高度进行裁剪
    public float heightRatio=0.3f;
    public OnBtnClickListener confirmListener;
    public OnBtnClickListener cancelListener;
    public Context context;

    public ConfirmDialog(Context mContext, String message) {
        super(mContext);
        this.context = mContext;
        this.message = message;
    }

    @Override
    public View onCreateView() {
        // The ratios are passed to the base dialog before inflation. They default to 0.7 of the
        // width and 0.3 of the height unless a constructor overrides them.
        setWidthRatio(widthRatio);
        setHeightRatio(heightRatio);

        View view = View.inflate(context, R.layout.confirm_dialog_2, null);
        titleView = view.findViewById(R.id.tv_);
        confirmButton = view.findViewById(R.id.confirm);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setVisibility(View.VISIBLE);
        messageView = view.findViewById(R.id.textView2);
        // Links are added only in this branch, so only the constructor that takes cancelText
        // enables them. In every other case the message is shown as plain text.
        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
            //设置链接点击事件

            String str=message;
            SpannableString spannableString = new SpannableString(str);

            //TextView中链接的位置
            int agreementStartIndex = str.indexOf("《");
            // The ranges assume the message contains both 《 and 》 with enough text around them.
            // For example, with 《 at index 10 and 》 at index 30, span ends are exclusive, so the
            // agreement link covers indexes 10 to 15 and the privacy link covers 25 to 30.
            int privacyStartIndex = str.lastIndexOf("》");
//设置颜色
            messageView.setHighlightColor(Color.parseColor("#00000000"));
            //开始响应点击事件
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            //设置部分文字的点击事件
            spannableString.setSpan(new UserAgreementSpan(this), agreementStartIndex, agreementStartIndex+6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new PrivacyPolicySpan(this), privacyStartIndex-5, privacyStartIndex+1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setText(spannableString);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            messageView.setText(message);
        }
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);

        }

        return view;

    }


    @Override
    public void bindListeners() {
        // Both buttons are assigned in onCreateView. A registered listener replaces the default
        // dismiss, so that listener must dismiss the dialog itself if needed.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });

    }


    //设置按钮点击响应
    public void setOnBtnClickListeners(OnBtnClickListener... onBtnClickLs){
        // Exactly two listeners are required, confirm first and cancel second. Either may be null
        // to keep the default dismiss.
        if(onBtnClickLs.length!=2){
            throw new IllegalStateException(" range of param onBtnClickLs length is 2!");
        }
        confirmListener = onBtnClickLs[0];
        cancelListener = onBtnClickLs[1];
    }

    /**
     * Leaves cancelText null, so the message is never made clickable.
     */
    public ConfirmDialog(Context mContext, String message,String title,String confirmText,float widthRatio,float heightRatio
   ) {
        super(mContext);
        this.context = mContext;
        this.message = message;
        this.title=title;
        this.confirmText=confirmText;
        this.widthRatio=widthRatio;
        this.heightRatio=heightRatio;
    }

    public ConfirmDialog(Context mContext, String message,String title,String confirmText, String cancelText,float widthRatio,float heightRatio
    ) {
        super(mContext);
        this.context = mContext;
        this.message = message;
        this.title=title;
        this.confirmText=confirmText;
        this.widthRatio=widthRatio;
        this.heightRatio=heightRatio;
        this.cancelText=cancelText;

    }
    public void setConfirmText(String text){
        // These setters write straight to views created in onCreateView, so they throw
        // NullPointerException if called before it.
        confirmButton.setText(text);
    }
    public void setMessage(String text){
        messageView.setText(text);
    }
    public void setTitle(String text){
        titleView.setText(text);
    }
    //可点击的span
    public class LinkSpan extends ClickableSpan{

        public LinkSpan(){
        }
        /**
         * Does nothing here; PrivacyPolicySpan and UserAgreementSpan call it and then open their
         * page.
         */
        @Override
        public void onClick(View view) {

        }
        @Override
        public void updateDrawState(TextPaint ds)
        {
            // The super call applies the default link style, which is then overridden with a fixed
            // color, no underline and no shadow.
            super.updateDrawState(ds);
            //设置文字颜色
            ds.setColor(Color.parseColor("#297bec"));
            //去掉下划线
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
