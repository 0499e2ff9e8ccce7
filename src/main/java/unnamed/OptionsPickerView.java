/*
 * Dialog or pop-up picker that shows up to three linked wheels of options and reports the chosen
 * indices. The constructor stores PickerOptions and calls initView, which builds the window,
 * inflates either the default layout with title and submit and cancel buttons or a custom layout,
 * and then creates WheelOptions on the optionspicker container and applies every wheel setting
 * from PickerOptions. setPicker must run after that to give the wheels data; it also resets the
 * selection. Pressing submit passes the three current indices to optionsSelectListener, and either
 * button dismisses the picker.
 */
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

    public WheelOptions wheelOptions;


    /**
     * mPickerOptions must be set before initView runs, because initView reads every setting from
     * mPickerOptions.
     */
    public OptionsPickerView(final PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView(pickerOptions.context);
    }

    /**
     * 不联动情况下,直接设置数据源
     */
    public void setPicker(List<T> options1Items) {
        // Passing null for the second and third levels leaves only the first wheel filled, with no
        // linkage.
        setPicker(options1Items, null, null);
    }


    /**
     * 联动效果,设置数据源
     *
     * @param options1Items 选项1
     * @param options2Items 选项2
     * @param options3Items 选项3
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // Applying the data resets the selection to the initial positions option1, option2 and option3.
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        reSetCurrentItems();
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons tagged in initView get this listener, so the tag is "submit" or
        // "cancel" here.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            returnData();
        }
        // Runs for both buttons, so cancel only closes the picker while submit reports data first.
        dismiss();
    }


    @Override
    public boolean isDialog() {
        // Decides whether the base class shows the picker as a dialog, read from
        // PickerOptions.isDialog.
        return mPickerOptions.isDialog;
    }

    public final void initView(Context context) {

        // The base window, views, animation and window settings are set up before inflating,
        // because inflation below needs contentContainer to exist.
        createDialog();
        initViews();
        initAnim();
        initWindow();
        CustomLayoutHandler customLayout = mPickerOptions.customListener;
        //自定义布局
        if (customLayout == null) {
            // Default branch: the layout must contain tvTitle, rv_topbar, btnSubmit and btnCancel,
            // or the casts and calls below fail.
            LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
            // 顶部标题

            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) findViewById(R.id.rv_topbar);

            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);

            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // An empty or null confirm text falls back to the pickerview_submit string; cancel
            // below works the same way with pickerview_cancel.
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    mPickerOptions.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    mPickerOptions.textContentCancel);

            // A missing title shows as an empty string rather than null.
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" : mPickerOptions.textContentTitle);

            btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
            btnCancel.setTextColor(mPickerOptions.textColorCancel);
            tvTitle.setTextColor(mPickerOptions.textColorTitle);
            rvTopBar.setBackgroundColor(mPickerOptions.bgColorTitle);
            btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
            btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
            tvTitle.setTextSize(mPickerOptions.textSizeTitle);

        } else {
            // Custom branch: the inflated root goes to the handler, and no buttons are wired here,
            // so the handler must call returnData or dismiss itself.
            customLayout.onLayoutInflated(LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer));
        }

        // ----滚轮布局
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(mPickerOptions.bgColorWheel);

        // wheelOptions exists only after this point, so reSetCurrentItems and returnData depend on
        // initView having run.
        wheelOptions = new WheelOptions<>(optionspicker, mPickerOptions.isRestoreItem);
        if (mPickerOptions.optionsSelectChangeListener != null) {
            wheelOptions.setOptionsSelectChangeListener(mPickerOptions.optionsSelectChangeListener);
        }
        wheelOptions.setTextContentSize(mPickerOptions.textSizeContent);

        wheelOptions.setLabels(mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3);
        wheelOptions.setTextXOffset(mPickerOptions.x_offset_one, mPickerOptions.x_offset_two, mPickerOptions.x_offset_three);
        wheelOptions.setCyclic(mPickerOptions.cyclic1, mPickerOptions.cyclic2, mPickerOptions.cyclic3);

        wheelOptions.setTypeface(mPickerOptions.font);
        // Taken from PickerOptions.cancelable, it controls whether touching outside closes the
        // picker.
        setOutSideCancelable(mPickerOptions.cancelable);
        wheelOptions.setDividerColor(mPickerOptions.dividerColor);
        wheelOptions.setDividerType(mPickerOptions.dividerType);
        wheelOptions.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelOptions.setTextColorOut(mPickerOptions.textColorOut);
        wheelOptions.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelOptions.isCenterLabel(mPickerOptions.isCenterLabel);


    }

    /**
     * Does nothing while wheelOptions is still null.
     */
    public final void reSetCurrentItems() {
        if (wheelOptions != null) {
            // Moves the three wheels to PickerOptions.option1, option2 and option3, so changing
            // those and calling this restores a chosen start position.
            wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
        }
    }

    /**
     * 把三列当前的位置交给 mPickerOptions.optionsSelectListener
     */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // Indices 0 to 2 are read, so the array returned by wheelOptions.getCurrentItems() needs at least three
            // entries.
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            // clickView comes from the base class and is passed on so the listener knows which
            // view opened the picker.
            mPickerOptions.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    clickView);
        }
    }
}
