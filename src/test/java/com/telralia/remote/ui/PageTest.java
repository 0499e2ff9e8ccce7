/*
 * Robolectric tests cover behaviour every page gets through the application. This includes the
 * watermark overlay added to the content view, the application's private allActivities set, the
 * home-key and screen broadcasts seen by a page's homeBackReceiver, and push registration.
 * lastContentChild reads the last child of android.R.id.content, where the watermark is expected
 * to sit above the page's own layout.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.telralia.remote.TestServer;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.ui.activity.LoginActivity;
import com.telralia.remote.ui.activity.PhoneRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import unnamed.PrefsHelper;
import unnamed.Tracker;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static View lastContentChild(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        // With no children this asks for index -1, and getChildAt returns null for an index out of
        // range.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void watermarkOnEveryPageButTheFilteredOnes() {
        PrefsHelper.setRealName("王芳");
        PrefsHelper.setUserName(TestServer.DEMO);
        Activity records = Robolectric.buildActivity(PhoneRecordActivity.class).setup().get();
        // The watermark text is the real name, a space, and then the user name set just above.
        assertEquals("王芳 " + TestServer.DEMO, ((Tracker.WatermarkView) lastContentChild(records)).text);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login page is one of the filtered pages, so its last content child is its own
        // layout.
        assertFalse(lastContentChild(login) instanceof Tracker.WatermarkView);
    }

    @Test
    public void aClosedPageLeavesTheApplicationsSetOfPages() throws Exception {
        ActivityController<PhoneRecordActivity> page = Robolectric.buildActivity(PhoneRecordActivity.class).setup();
        page.pause().stop().destroy();
        // Reflection is needed because allActivities is private. If the field name changes,
        // getDeclaredField throws NoSuchFieldException.
        Field pages = HtApplication.class.getDeclaredField("allActivities");
        pages.setAccessible(true);
        assertFalse(((Set<?>) pages.get(HtApplication.getInstance())).contains(page.get()));
    }

    @Test
    public void homeKeyAndScreenEventsReachThePageAndPushIsRegistered() {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // The home-key broadcast is given 500 ms of looper time before recBean is read. The
        // screen-on broadcast only needs the queue run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, page.homeBackReceiver.recBean.getAction());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_SCREEN_ON, page.homeBackReceiver.recBean.getAction());
        // Creating a page is enough for the push service to have a device id.
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
    }
}
