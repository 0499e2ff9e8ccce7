/*
 * Drives three WheelViews from one layout as a linked picker. setPicker stores the nested lists,
 * and link2 and link3 reload the second and third wheels from the first wheel's position and the
 * first two positions. Each wheel's selection listener cascades down to the wheels below it, then
 * reports all three positions to changeListener. Order matters throughout: link3 reads wv2's
 * current item, so the second wheel must be reloaded before the third.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.telralia.remote.R;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the list that belongs to the first's item, the
 * third the list that belongs to the first two.
 */
public class WheelOptions<T> {
    /**
     * Looked up by the ids options1, options2 and options3, which the given layout must contain.
     */
    public final WheelView wv1, wv2, wv3;
    /**
     * When true, a change on a higher wheel sends the lower wheels back to their first item; when
     * false, they keep their index in the new list.
     */
    public final boolean restoreItem;
    /**
     * Indexed by the first wheel's position; items3 is indexed by the first and then the second.
     */
    public List<List<T>> items2;
    public List<List<List<T>>> items3;
    public PickerOptions.OnOptionsSelectListener changeListener;

    public WheelOptions(LinearLayout view, boolean restoreItem) {
        this.restoreItem = restoreItem;
        wv1 = view.findViewById(R.id.options1);
        wv2 = view.findViewById(R.id.options2);
        wv3 = view.findViewById(R.id.options3);
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The second wheel is reloaded before the third, because link3 looks up its list
                // through wv2's current item.
                link2(restoreItem ? 0 : wv2.getCurrentItem());
                link3(restoreItem ? 0 : wv3.getCurrentItem());
                changed();
            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                link3(restoreItem ? 0 : wv3.getCurrentItem());
                changed();
            }
        });
        wv3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changed();
            }
        });
    }

    public void setOptionsSelectChangeListener(PickerOptions.OnOptionsSelectListener listener) {
        changeListener = listener;
    }

    /**
     * The lists; a null second or third list hides that wheel.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // Stored before setCurrentItems runs, since link2 and link3 read these fields.
        items2 = options2;
        items3 = options3;
        wv1.setItems(options1);
        // A wheel hidden here still keeps its items and current index, and getCurrentItems reports
        // them.
        wv2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        // A new set of lists always starts on the first item of each wheel.
        setCurrentItems(0, 0, 0);
    }

    /**
     * Shows these positions.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // The first wheel is set before linking, because link2 and link3 pick their lists by its
        // current item.
        wv1.setCurrentItem(option1);
        link2(option2);
        link3(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem()};
    }

    private void link2(int position) {
        if (items2 != null) {
            // items2 needs an entry for every item of the first wheel; for example, first wheel at
            // 2 shows items2.get(2).
            wv2.setItems(items2.get(wv1.getCurrentItem()));
            wv2.setCurrentItem(position);
        }
    }

    private void link3(int position) {
        if (items3 != null) {
            // Chooses by both upper positions; for example, wheels at 1 and 3 show
            // items3.get(1).get(3).
            wv3.setItems(items3.get(wv1.getCurrentItem()).get(wv2.getCurrentItem()));
            wv3.setCurrentItem(position);
        }
    }

    private void changed() {
        if (changeListener != null) {
            int[] items = getCurrentItems();
            // Reports the positions as they are once the cascade has reloaded the lower wheels; no
            // View is passed.
            changeListener.onOptionsSelect(items[0], items[1], items[2], null);
        }
    }

    /** Text size in sp. */
    public void setTextContentSize(int size) {
        // Every setter below applies the same value to all three wheels, including any that are
        // hidden.
        wv1.setTextSize(size);
        wv2.setTextSize(size);
        wv3.setTextSize(size);
    }

    /** Labels after the items. */
    public void setLabels(String label1, String label2, String label3) {
        wv1.setLabel(label1);
        wv2.setLabel(label2);
        wv3.setLabel(label3);
    }

    /** Horizontal text offsets. */
    public void setTextXOffset(int offset1, int offset2, int offset3) {
        wv1.setTextXOffset(offset1);
        wv2.setTextXOffset(offset2);
        wv3.setTextXOffset(offset3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
        wv3.setCyclic(cyclic3);
    }

    public void setTypeface(Typeface typeface) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.setTypeface(typeface);
    }

    /** Divider colour. */
    public void setDividerColor(int color) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.setDividerType(type);
    }

    /** Row height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.setLineSpacingMultiplier(multiplier);
    }

    /** Colour of the items away from the centre. */
    public void setTextColorOut(int color) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.setTextColorOut(color);
    }

    /** Colour of the centre item. */
    public void setTextColorCenter(int color) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.setTextColorCenter(color);
    }

    /** Whether the label shows only beside the centre item. */
    public void isCenterLabel(boolean centerLabel) {
        for (WheelView wv : new WheelView[]{wv1, wv2, wv3}) wv.isCenterLabel(centerLabel);
    }
}
