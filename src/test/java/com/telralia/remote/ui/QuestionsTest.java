/*
 * Tests the ask-a-question screen and the list of the user's own questions, run under Robolectric
 * against the shared TestServer. Each test first logs in with a TestServer phone, so the screens
 * act for that account. askScreen builds a fresh ask screen with no extras, and ask uses one to
 * pick a type, type the text and commit. myQuestions reaches the list through the ask screen's
 * right title view, and row reads one text view from a row the list has already bound.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.AskListActivity;
import com.telralia.remote.ui.activity.QuessionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test in the class, so the shared server exists before the first
        // login.
        TestServer.get();
    }

    /** The ask screen as the Me tab opens it: no extras. */
    private QuessionActivity askScreen() {
        // setup() takes the activity through create, start and resume, so its views can be found
        // right away.
        return Robolectric.buildActivity(QuessionActivity.class).setup().get();
    }

    private AskListActivity myQuestions() {
        QuessionActivity screen = askScreen();
        // The list is opened by tapping this view, and Ui.next hands back the activity that the
        // tap started.
        Ui.click(screen.findViewById(R.id.tv_right));
        return Ui.next(screen);
    }

    private void ask(int typeView, String question) {
        QuessionActivity screen = askScreen();
        Ui.click(screen.findViewById(typeView));
        ((EditText) screen.findViewById(R.id.et_content)).setText(question);
        Ui.click(screen.findViewById(R.id.rcb_commit));
        // A finished screen is taken as the sign that the question was accepted; each ask builds
        // its own new screen.
        Ui.waitFor(screen::isFinishing);
    }

    private String row(AskListActivity list, int position, int id) {
        // This fails with a NullPointerException when the position has no view holder, so callers
        // must wait for that holder first.
        return ((TextView) list.rlList.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void askAQuestionOfEachTypeAndSeeItListed() {
        Ui.login(TestServer.QUESTIONS, "abc123");
        ask(R.id.ll_zj, "他最近身体怎么样？");
        ask(R.id.ll_yewu, "如何办理会见预约？");

        AskListActivity list = myQuestions();
        // The wait covers both the count and row 1's holder, because row() needs a bound holder
        // for every position it reads.
        Ui.waitFor(() -> list.adapter.getItemCount() == 2 && list.rlList.findViewHolderForAdapterPosition(1) != null);
        // Row 0 holds the question asked second, so the list shows the newest question first.
        assertEquals("业务办理", row(list, 0, R.id.tv_type));
        assertEquals("如何办理会见预约？", row(list, 0, R.id.tv_content));
        assertEquals("暂未回复", row(list, 0, R.id.tv_answer));
        assertEquals("在监情况", row(list, 1, R.id.tv_type));
        assertEquals("他最近身体怎么样？", row(list, 1, R.id.tv_content));
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        Ui.login(TestServer.QUESTIONS, "abc123");
        QuessionActivity screen = askScreen();
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        Ui.click(screen.findViewById(R.id.rcb_commit));
        assertEquals("请输入描述你要咨询的问题", ShadowToast.getTextOfLatestToast());
        // The refusal must leave the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPhoneWithNoQuestionsShowsTheEmptyView() {
        Ui.login(TestServer.NO_CALLS, "abc123");
        AskListActivity list = myQuestions();
        Ui.waitFor(() -> list.llNoAsk.getVisibility() == View.VISIBLE);
        // The empty view replaces the list, so the list container must be gone and not merely
        // empty.
        assertEquals(View.GONE, list.llAskList.getVisibility());
    }
}
