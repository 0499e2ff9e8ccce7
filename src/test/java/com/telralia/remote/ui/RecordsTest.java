/*
 * Tests the records tab of MainActivity: the bookings list with cancel and delete, the review
 * pages and the detail screen they open, entering an approved visit, rebuilding the tab's pages,
 * and two list adapters used on their own. show selects the records tab and then a page in its
 * inner TabLayout. page finds that page among the child fragments of main.fragments.get(1) once it
 * has a view. row scrolls a RecyclerView to the booking with a given order id and returns its item
 * view. Each test logs in to a TestServer phone and expects that phone's bookings.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.ui.activity.CheckFailActivity;
import com.telralia.remote.ui.activity.Meeting3Activity;
import com.telralia.remote.ui.adapter.MeetListAdapter;
import com.telralia.remote.ui.adapter.MeetListNoAdapter;
import com.telralia.remote.ui.fragment.MeetingListFragment;
import com.telralia.remote.ui.fragment.ReviewNoPastFragment;
import com.telralia.remote.ui.fragment.ReviewPastFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** The records tab's page of that class, once it has a view. */
    static <F extends Fragment> F page(MainActivity main, Class<F> cls) {
        // This is a one-element array so the lambda can record the match, because a lambda may
        // only capture effectively final locals.
        Object[] found = new Object[1];
        Ui.waitFor(() -> {
            for (Fragment f : main.fragments.get(1).getChildFragmentManager().getFragments()) {
                // A fragment without a view yet is passed over, and when several fragments match,
                // the last one in the list is kept.
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** Shows the records tab and in it the page at index. */
    private static void show(MainActivity main, int index) {
        // The outer tab is selected first so that the records fragment has a view before its inner
        // tab bar is looked up.
        main.tabBar.getTabAt(1).select();
        ((TabLayout) main.fragments.get(1).getView().findViewById(R.id.tl_tab)).getTabAt(index).select();
    }

    /** The row of that booking, once the list shows it. */
    private static View row(RecyclerView list, Supplier<List<ResultData>> rows, String orderId) {
        // -1 means that no row matches yet.
        int[] at = {-1};
        Ui.waitFor(() -> {
            for (int i = 0; i < rows.get().size(); i++) {
                // rows.get() is read again on every try, so a list replaced by a refresh is still
                // searched; if several rows match, the last index wins.
                if (orderId.equals(rows.get().get(i).getOrderId())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // A holder exists only for a position that has been laid out, so the list scrolls there
        // first and then waits for the holder.
        list.scrollToPosition(at[0]);
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    @Test
    public void cancelThenDeleteABooking() {
        MainActivity main = Ui.login(TestServer.BOOKINGS, "abc123");
        show(main, 0);
        MeetingListFragment all = page(main, MeetingListFragment.class);
        View booked = row(all.rlList, () -> all.orders, "9");
        String time = ((TextView) booked.findViewById(R.id.other_time_tv)).getText().toString();
        // Only the hour is fixed by the pattern, so any date passes; the time itself is passed as
        // the failure message.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d 10:00"));
        Ui.click(booked.findViewById(R.id.enter_cancel));
        // The cancel tap opens a confirmation dialog, and the positive button accepts it.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The cancelled booking is expected at index 0 with state "3".
        Ui.waitFor(() -> "3".equals(all.orders.get(0).getState()));

        // The row is fetched again because the list may have rebound it after the change of state.
        Ui.click(row(all.rlList, () -> all.orders, "9").findViewById(R.id.delete));
        // After the delete, the empty view must show together with its status text.
        Ui.waitFor(() -> all.llNoOrder.getVisibility() == View.VISIBLE);
        assertEquals("还没有记录", all.tvStatus.getText().toString());
    }

    @Test
    public void onlyARefusedBookingsDetailLeadsBackToTheBookingTab() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        show(main, 2);
        ReviewNoPastFragment refused = page(main, ReviewNoPastFragment.class);
        // Page 2 holds the refused booking "5", whose cancel button opens the detail screen.
        Ui.click(row(refused.rlList, () -> refused.meetingList, "5").findViewById(R.id.enter_cancel));
        CheckFailActivity detail = Ui.next(main);
        assertEquals("审核不通过", detail.tvResult.getText().toString());
        assertEquals("同行亲属信息有误，请核实后重新预约", detail.tvReason.getText().toString());
        Ui.click(detail.rcbCommit);
        Intent again = Ui.waitForStart(detail);
        // The detail screen's intent is not delivered to main here, so the protected onNewIntent
        // is called through reflection with that intent, and the pager must land on item 0.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, again));
        assertEquals(0, main.vpMain.getCurrentItem());

        show(main, 1);
        ReviewPastFragment approved = page(main, ReviewPastFragment.class);
        Ui.click(row(approved.rlList, () -> approved.resultList, "8").findViewById(R.id.enter_cancel));
        detail = Ui.next(main);
        assertEquals("审核通过", detail.tvResult.getText().toString());
        Ui.click(detail.rcbCommit);
        // For an approved booking the same button must start nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void enteringAnApprovedVisitOpensTheVisitScreen() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        show(main, 0);
        MeetingListFragment all = page(main, MeetingListFragment.class);
        Ui.click(row(all.rlList, () -> all.orders, "1").findViewById(R.id.enter_fb));
        // The enter tap must start Meeting3Activity, carrying the order id and the visit id.
        Intent visit = Ui.waitForStart(main);
        assertEquals(Meeting3Activity.class.getName(), visit.getComponent().getClassName());
        assertEquals("1", visit.getStringExtra("id"));
        assertEquals("v1", visit.getStringExtra("visitingId"));
    }

    @Test
    public void theRecordsPagesComeBackWhenTheTabsViewIsRebuilt() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        Fragment records = main.fragments.get(1);
        // commitNow runs the detach and then the attach at once, so the records fragment's view is
        // destroyed and rebuilt before the test goes on.
        main.getSupportFragmentManager().beginTransaction().detach(records).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(records).commitNow();
        show(main, 0);
        View pager = records.getView().findViewById(R.id.vp_content);
        // The page's view must sit directly in the rebuilt pager, not in the pager from before the
        // rebuild.
        Ui.waitFor(() -> page(main, MeetingListFragment.class).getView().getParent() == pager);
    }

    /** The adapters that no screen uses yet: a row as the screens' lists hold it. */
    @Test
    public void theOtherListAdaptersShowAndIgnoreTapsAsTheScreensDo() {
        // A bare activity supplies a context, and a FrameLayout it shows supplies a parent for the
        // rows.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(context);
        context.setContentView(parent);
        // Gson parses leniently by default, so names without quotes and single-quoted values are
        // accepted.
        List<ResultData> approved = Collections.singletonList(new Gson().fromJson(
                "{orderId: '1', orderTime: '2026-01-02 09:00:00', state: '1', meetFlag: '0', ifExpired: 0, prisonerIsin: '0'}", ResultData.class));
        // The adapter's fields are set by hand, so no screen and no RecyclerView is involved.
        MeetListNoAdapter waiting = new MeetListNoAdapter();
        waiting.context = context;
        waiting.inflater = LayoutInflater.from(context);
        waiting.orders = approved;
        MeetListNoAdapter.ViewHolder row = waiting.onCreateViewHolder(parent, 0);
        waiting.onBindViewHolder(row, 0);
        // For this approved row, with prisonerIsin "0", the button must show this label in grey.
        assertEquals("犯人未到", row.enterFb.getText().toString());
        assertEquals(Color.parseColor("#8c8c8c"), row.enterFb.getCurrentTextColor());

        // A tap on a row that is not laid out yet has no adapter position.
        MeetListAdapter all = new MeetListAdapter();
        all.inflater = LayoutInflater.from(context);
        // The list is copied because Collections.singletonList cannot be changed.
        all.items = new ArrayList<>(approved);
        // Every callback fails the test, so the tap must reach none of them.
        all.actionListener = new MeetListAdapter.OrderActionListener() {
            public void onCancelOrder(String orderId, String state, int position) { fail(); }
            public void onEnterOrder(String orderId, String state) { fail(); }
            public void onDeleteOrder(String orderId) { fail(); }
        };
        MeetListAdapter.ViewHolder unplaced = all.onCreateViewHolder(parent, 0);
        // The row is added to a plain parent and never placed by a RecyclerView, so it has no
        // adapter position when it is tapped.
        parent.addView(unplaced.itemView);
        Ui.click(unplaced.enterCancel);
    }
}
