/*
 * Checks the call records shown on the main screen's calls tab and on PhoneRecordActivity against
 * the shared test server. The tab and the screen list the same number of calls for the demo
 * account. An account with no calls sees the screen's empty view in place of its list.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telralia.remote.MainActivity;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.PhoneRecordActivity;
import com.telralia.remote.ui.fragment.TalkRecordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallRecordsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private PhoneRecordActivity records(String phone) {
        // The screen reads the phone number whose calls it lists from the "phonerecord" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneRecordActivity.class).putExtra("phonerecord", phone);
        return Robolectric.buildActivity(PhoneRecordActivity.class, intent).setup().get();
    }

    @Test
    public void callsTabAndRecordScreenListTheAccountsCalls() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        // Finds the calls tab by its type instead of by its position among the fragments.
        TalkRecordFragment tab = (TalkRecordFragment) main.fragments.stream()
                .filter(page -> page instanceof TalkRecordFragment).findFirst().get();
        // The adapter is set only when the server's answer arrives, so it is waited for.
        Ui.waitFor(() -> tab.adapter != null);
        assertTrue(tab.adapter.getItemCount() > 0);
        assertEquals(View.GONE, tab.noTalk.getVisibility());

        PhoneRecordActivity screen = records(TestServer.DEMO);
        Ui.waitFor(() -> screen.adapter != null);
        // Both views list the same account's calls, so their counts must match.
        assertEquals(tab.adapter.getItemCount(), screen.adapter.getItemCount());
    }

    @Test
    public void anAccountWithoutCallsSeesTheEmptyView() {
        // Logging in first makes this the current account before the records screen is built
        // directly.
        Ui.login(TestServer.NO_CALLS, "abc123");
        PhoneRecordActivity screen = records(TestServer.NO_CALLS);
        // The empty tip is shown and the list hidden once the empty answer has arrived.
        Ui.waitFor(() -> screen.tip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.mRecyclerView.getVisibility());
    }
}
