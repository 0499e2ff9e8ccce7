/*
 * Books visits through the booking form and follows each booking to the records tab. choose taps a
 * field and picks from the wheel dialog it opens. book fills the form, submits it, confirms the
 * result dialog and returns the time shown. awaitUnderReview then polls the records list until the
 * server's copy of that booking appears.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.ui.activity.OrderListActivity;
import com.telralia.remote.ui.fragment.MeetingListFragment;
import com.telralia.remote.ui.fragment.OrderListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Taps the view and chooses the item at index in the picker it opens. */
    private static void choose(View view, int index) {
        // Remembered so that the wait below can tell a newly opened picker from one shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        Ui.click(view);
        // The dialog must be new and must hold the first wheel, so an unrelated dialog is not
        // mistaken for the picker.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Ui.pick(index);
    }

    /** Fills the form (tomorrow, 20 minutes, the one companion when asked) and submits it. */
    private static String book(View form, boolean companion) {
        choose(form.findViewById(R.id.ll_choose_meet), 0);
        // Index 0 is the first prisoner, and date index 1 is tomorrow, as the comment on book
        // says.
        choose(form.findViewById(R.id.ll_show_date), 1);
        TextView cost = form.findViewById(R.id.cost);
        choose(form.findViewById(R.id.ll_times), 1);
        // Waits until the cost reads 20.00元, so the 20-minute choice has taken effect before the
        // form goes on.
        Ui.waitFor(() -> "20.00元".equals(cost.getText().toString()));
        if (companion) {
            tickCompanion(form);
        }
        Ui.click(form.findViewById(R.id.rcb_btn));
        // The form is taken as sent once an AlertDialog appears; its positive button closes that
        // dialog.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time is read from the form after the dialog is closed and is compared with the
        // server's copy later.
        return ((TextView) form.findViewById(R.id.tv_order_time)).getText().toString();
    }

    /** Shows the chosen prisoner's companions and ticks the one there is. */
    private static void tickCompanion(View form) {
        RecyclerView grid = form.findViewById(R.id.rl_visitor);
        Ui.click(form.findViewById(R.id.ll_choose_companion));
        // The chosen prisoner of the seeded account has exactly one companion, so the grid must
        // show a single child before it is tapped.
        Ui.waitFor(() -> grid.getChildCount() == 1);
        Ui.click(grid.getChildAt(0));
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_visitor)).isChecked());
    }

    /** Waits until the records' first tab shows a booking under review at that time (the server adds seconds). */
    private static void awaitUnderReview(MainActivity main, String time, String visitors) {
        MeetingListFragment all = RecordsTest.page(main, MeetingListFragment.class);
        Ui.waitFor(() -> {
            for (ResultData o : all.orders) {
                // A match needs the time with ":00" appended, state "0" for under review, and the
                // exact joined visitor names.
                if ((time + ":00").equals(o.getOrderTime()) && "0".equals(o.getState()) && visitors.equals(o.getVisitorsName())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void bookFromTheTabAndSeeItUnderReview() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        OrderListFragment form = (OrderListFragment) main.fragments.get(0);
        String time = book(form.rootView, true);
        // Booking from the tab moves the main pager to its second page, the records.
        assertEquals(1, main.vpMain.getCurrentItem());
        // The account holder and the ticked companion, joined by 、.
        awaitUnderReview(main, time, "王芳、王明");
    }

    @Test
    public void bookFromTheRecordsAddButton() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        // The records page is the second fragment; its title add button opens the booking form as
        // its own screen.
        Ui.click(main.fragments.get(1).getView().findViewById(R.id.title_add));
        OrderListActivity screen = Ui.next(main);
        View form = screen.findViewById(android.R.id.content);
        // a companion ticked for the prisoner chosen before is dropped when the prisoner is chosen again
        choose(form.findViewById(R.id.ll_choose_meet), 0);
        tickCompanion(form);
        String time = book(form, false);
        // Here the booking screen closes itself after the booking, instead of switching tabs.
        assertTrue(screen.isFinishing());
        // Only the holder's name is expected, so the companion ticked earlier must not have been
        // sent.
        awaitUnderReview(main, time, "王芳");
    }

    @Test
    public void aBookingWithoutAPrisonerIsRefusedByTheScreen() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        Dialog before = ShadowDialog.getLatestDialog();
        // Submitting the tab's form with nothing chosen.
        Ui.click(main.fragments.get(0).getView().findViewById(R.id.rcb_btn));
        assertEquals("请选择你要预约的人员", ShadowToast.getTextOfLatestToast());
        // The same dialog as before means no picker or result dialog opened.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }
}
