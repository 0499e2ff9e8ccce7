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
        super(pickerOptions.P);
        e = pickerOptions;
        w(pickerOptions.P);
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
        // Applying the data resets the selection to the initial positions e.i, e.j and e.k.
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
        return e.g0;
    }

    public final void w(Context context) {

        r();
        n();
        l();
        m();
        CustomLayoutHandler customLayout = e.e;
        //自定义布局
        if (customLayout == null) {
            // In the default layout, empty button and title texts fall back to string resources or
            // an empty title.
            LayoutInflater.from(context).inflate(e.M, b);
            // 顶部标题

            TextView tvTitle = (TextView) i(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) i(R.id.rv_topbar);

            Button btnSubmit = (Button) i(R.id.btnSubmit);
            Button btnCancel = (Button) i(R.id.btnCancel);

            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(e.Q) ?
                    context.getResources().getString(R.string.pickerview_submit) :
                    e.Q);
            btnCancel.setText(TextUtils.isEmpty(e.R) ?
                    context.getResources().getString(R.string.pickerview_cancel) :
                    e.R);

            tvTitle.setText(TextUtils.isEmpty(e.S) ? "" : e.S);

            btnSubmit.setTextColor(e.T);
            btnCancel.setTextColor(e.U);
            tvTitle.setTextColor(e.V);
            rvTopBar.setBackgroundColor(e.X);
            btnSubmit.setTextSize(e.Y);
            btnCancel.setTextSize(e.Y);
            tvTitle.setTextSize(e.Z);

        } else {
            // A custom layout gets none of this styling or click wiring; the handler must set them
            // up itself.
            customLayout.onLayoutInflated(LayoutInflater.from(context).inflate(e.M, b));
        }

        // ----滚轮布局
        LinearLayout optionspicker = (LinearLayout) i(R.id.optionspicker);
        optionspicker.setBackgroundColor(e.W);

        // q exists only after this point, so x and y depend on w having run.
        q = new WheelOptions<>(optionspicker, e.r);
        if (e.d != null) {
            q.setOptionsSelectChangeListener(e.d);
        }
        q.z(e.a0);

        q.r(e.f, e.g, e.h);
        q.A(e.l, e.m, e.n);
        q.m(e.o, e.p, e.q);

        q.B(e.j0);
        t(e.h0);
        q.o(e.d0);
        q.q(e.k0);
        q.t(e.f0);
        q.y(e.b0);
        q.w(e.c0);
        q.j(e.i0);


    }

    /**
     * Does nothing while q is still null.
     */
    public final void x() {
        if (q != null) {
            q.l(e.i, e.j, e.k);
        }
    }

    /**
     * 把三列当前的位置交给 e.a
     */
    public void y() {
        if (e.a != null) {
            // Indices 0 to 2 are read, so the array returned by q.i() needs at least three
            // entries.
            int[] optionsCurrentItems = q.i();
            e.a.a(optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    m);
        }
    }
}
