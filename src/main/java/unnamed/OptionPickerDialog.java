/*
 * Builds wheel pickers on top of OptionsPickerView. Each factory method fills a fresh
 * PickerOptions and installs a submit listener that turns the chosen wheel positions back into
 * text. It then hands the lists to the picker and returns it without showing it. The single-list
 * picker reports to an optional TextView and an optional listener. The date picker links three
 * wheels (30 days, 24 hours, 60 minutes) and writes one combined string. The shared instance holds
 * no fields, so one picker's settings never carry over to the next.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's wheel pickers; each call builds one, to be shown with show().
 */
public class OptionPickerDialog {
    /** How many days, from today, the date picker offers. */
    public static final int DAYS = 30;
    private static final OptionPickerDialog INSTANCE = new OptionPickerDialog();

    public static OptionPickerDialog getInstance() {
        return INSTANCE;
    }

    /**
     * One list; on 确定 the chosen text goes into target and its position to listener, either of
     * which may be null.
     */
    public OptionsPickerView<String> createOptionPicker(Context context, final List<String> items,
                                                        final TextView target, final OnItemSelectListener listener) {
        PickerOptions options = new PickerOptions(context);
        options.optionsSelectListener = new PickerOptions.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (target != null) {
                    // options1 indexes items, so items must be the same list given to setPicker
                    // below.
                    target.setText(items.get(options1));
                }
                if (listener != null) {
                    listener.onItemSelected(options1);
                }
            }
        };
        OptionsPickerView<String> picker = new OptionsPickerView<>(options);
        picker.setPicker(items);
        return picker;
    }

    /**
     * Day, hour and minute, starting at now; on 确定 "yyyy-MM-dd HH:mm" goes into target.
     */
    public OptionsPickerView<String> createDatePicker(Context context, final TextView target) {
        Calendar calendar = Calendar.getInstance();
        PickerOptions options = new PickerOptions(context);
        // Starts the hour and minute wheels at the current time; the day wheel stays at 0, which
        // is today because the day list starts from now.
        options.option2 = calendar.get(Calendar.HOUR_OF_DAY);
        options.option3 = calendar.get(Calendar.MINUTE);
        final List<String> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The loop formats first and then advances, so days[0] is today and days[29] is 29 days
        // later; Calendar handles month and year ends itself.
        for (int i = 0; i < DAYS; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        final List<String> hours = twoDigits(24);
        final List<String> minutes = twoDigits(60);
        options.optionsSelectListener = new PickerOptions.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Positions index the same lists handed to setPicker, so (1, 9, 5) gives
                // tomorrow's date followed by " 09:05".
                target.setText(days.get(options1) + " " + hours.get(options2) + ":" + minutes.get(options3));
            }
        };
        OptionsPickerView<String> picker = new OptionsPickerView<>(options);
        // Linked wheels need one hour list per day and one minute list per day and hour; nCopies
        // repeats the same list, so every day offers all hours and minutes, including hours
        // already past today.
        picker.setPicker(days, Collections.nCopies(DAYS, hours), Collections.nCopies(DAYS, Collections.nCopies(24, minutes)));
        return picker;
    }

    private static List<String> twoDigits(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Zero-pads to two digits, so 9 becomes "09" and the written time keeps its HH:mm
            // form.
            list.add(String.format(Locale.CHINA, "%02d", i));
        }
        return list;
    }
}
