package com.talvovel.meeting.main;

import android.app.Dialog;
import android.content.Intent;

import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.login.activity.SplashActivity;
import com.talvovel.meeting.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The launch: the terms on first start, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
    }

    @Test
    public void firstLaunchAsksForTheTermsThenOpensTheMainScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash fetches both URL prefixes asynchronously; the test waits until both are
        // stored.
        waitFor("the prefixes", () -> !SharedPrefUtils.getInstance().getStringValue("sp_key_web_page_prefix").isEmpty()
                && !SharedPrefUtils.getInstance().getStringValue("sp_key_img_prefix").isEmpty());
        // The web base follows the server's root, so the test server must serve the "web/" pages.
        assertEquals(server.root() + "web/", DynamicUrls.WEB_PAGE_BASE_URL);

        Dialog agreement = latestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_i_agree).performClick();
        // Agreeing does not start the main screen at once, only after the main looper has run on
        // by 1.5 s.
        assertNull(nextStartedActivity(splash.get()));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent main = nextStartedActivity(splash.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void decliningTheTermsClosesTheAppAndAgreeingOnceIsRemembered() {
        ActivityController<SplashActivity> declined = Robolectric.buildActivity(SplashActivity.class).setup();
        // Declining finishes the splash, and nothing starts even after the same delay.
        latestDialog().findViewById(R.id.tv_not_now).performClick();
        assertTrue(declined.get().isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(nextStartedActivity(declined.get()));

        // Once agreement is saved, a new splash shows no dialog: the latest dialog is still the
        // old one.
        SharedPrefUtils.getInstance().saveBooleanValue("sp_key_has_agree_us", true);
        Dialog before = latestDialog();
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue("no terms this time", latestDialog() == before);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStartedActivity(later.get()).getComponent().getClassName());
    }
}
