package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telralia.remote.R;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public WheelOptions q;


    /**
     * e must be set before w runs, because w reads every setting from e.
     */
    public OptionsPickerView(final PickerOptions pickerOptions) {
        super(pickerOptions.context);
        e = pickerOptions;
        w(pickerOptions.context);
    }

    /**
     * 不联动情况下,直接设置数据源
     */
    public void z(List<T> options1Items) {
        A(options1Items, null, null);
    }


    /**
     * 联动效果,设置数据源
     *
     * @param options1Items 选项1
     * @param options2Items 选项2
     * @param options3Items 选项3
     */
    public void A(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // Applying the data resets the selection to the initial positions e.option1, e.option2 and e.option3.
        q.u(options1Items, options2Items, options3Items);
        x();
    }

    @Override
    public void onClick(View v) {
        // Every clicked view needs a String tag; a null tag throws here. Only the default layout
        // sets those tags.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            y();
        }
        // Runs for both submit and cancel, after any submit has been delivered.
        f();
    }


    @Override
    public boolean o() {
        return e.isDialog;
    }

    public final void w(Context context) {

        r();
        n();
        l();
        m();
        CustomLayoutHandler customLayout = e.customListener;
        //自定义布局
        if (customLayout == null) {
            // In the default layout, empty button and title texts fall back to string resources or
            // an empty title.
            LayoutInflater.from(context).inflate(e.layoutRes, b);
            // 顶部标题

            TextView tvTitle = (TextView) i(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) i(R.id.rv_topbar);

            Button btnSubmit = (Button) i(R.id.btnSubmit);
            Button btnCancel = (Button) i(R.id.btnCancel);

            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(e.textContentConfirm) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    e.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(e.textContentCancel) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    e.textContentCancel);

            tvTitle.setText(TextUtils.isEmpty(e.textContentTitle) ? "" : e.textContentTitle);

            btnSubmit.setTextColor(e.textColorConfirm);
            btnCancel.setTextColor(e.textColorCancel);
            tvTitle.setTextColor(e.textColorTitle);
            rvTopBar.setBackgroundColor(e.bgColorTitle);
            btnSubmit.setTextSize(e.textSizeSubmitCancel);
            btnCancel.setTextSize(e.textSizeSubmitCancel);
            tvTitle.setTextSize(e.textSizeTitle);

        } else {
            // A custom layout gets none of this styling or click wiring; the handler must set them
            // up itself.
            customLayout.onLayoutInflated(LayoutInflater.from(context).inflate(e.layoutRes, b));
        }

        // ----滚轮布局
        LinearLayout optionspicker = (LinearLayout) i(R.id.optionspicker);
        optionspicker.setBackgroundColor(e.bgColorWheel);

        // q exists only after this point, so x and y depend on w having run.
        q = new WheelOptions<>(optionspicker, e.isRestoreItem);
        if (e.optionsSelectChangeListener != null) {
            q.setOptionsSelectChangeListener(e.optionsSelectChangeListener);
        }
        q.z(e.textSizeContent);

        q.r(e.label1, e.label2, e.label3);
        q.A(e.x_offset_one, e.x_offset_two, e.x_offset_three);
        q.m(e.cyclic1, e.cyclic2, e.cyclic3);

        q.B(e.font);
        t(e.cancelable);
        q.o(e.dividerColor);
        q.q(e.dividerType);
        q.t(e.lineSpacingMultiplier);
        q.y(e.textColorOut);
        q.w(e.textColorCenter);
        q.j(e.isCenterLabel);


    }

    /**
     * Does nothing while q is still null.
     */
    public final void x() {
        if (q != null) {
            q.l(e.option1, e.option2, e.option3);
        }
    }

    /**
     * 把三列当前的位置交给 e.optionsSelectListener
     */
    public void y() {
        if (e.optionsSelectListener != null) {
            // Indices 0 to 2 are read, so the array returned by q.i() needs at least three
            // entries.
            int[] optionsCurrentItems = q.i();
            e.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    m);
        }
    }
}
