/*
 * Tests MainActivity under Robolectric against a fresh MeetingServer: the home tab's news, banners
 * and shortcuts, the retry of a failed news page, the login gate on tabs 2 to 4, tab selection by
 * intent action and across recreation, the dictionary, region and title caches and their versions,
 * the camera check on the scan item, and the update offer. open builds the activity with an
 * optional action and returns its controller, bottomBar finds the tab bar, and shown finds the
 * fragment currently visible in the container. Assertions read the bar's current item, the intents
 * started, shared preferences, and the app database's DAOs, which are queried through onWorker.
 */
package com.talvovel.meeting.main;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovel.bottombar.BottomBarLayout;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.homer.meeting.MeetAndTrainDetailActivity;
import com.talvovel.meeting.homer.organization.OrganizationActivity;
import com.talvovel.meeting.homer.pastthing.PastThingActivity;
import com.talvovel.meeting.homer.training.TrainListActivity;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.main.fragments.HomerFragment;
import com.talvovel.meeting.main.fragments.InformationFragment;
import com.talvovel.meeting.main.fragments.MessageFragment;
import com.talvovel.meeting.scan.ScanActivity;
import com.talvovel.meeting.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.aFailedPageIsAskedForAgain;
import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.loginSeededUser;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.onWorker;
import static com.talvovel.meeting.support.AppTestSupport.seedCopies;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: its five tabs, the login gate, the intent actions, the caches and the update
 * offer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
    }

    /**
     * A null action gives a plain launch intent; returning the controller lets tests send new
     * intents to the activity or recreate it.
     */
    private static ActivityController<MainActivity> open(String action) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(MeetingApplication.getContext(), MainActivity.class).setAction(action)).setup();
    }

    private static BottomBarLayout bottomBar(MainActivity activity) {
        return activity.findViewById(R.id.bottomBarLayout);
    }

    /**
     * Returns the first fragment in the container that is not hidden, or null when none is
     * attached or all are hidden.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void homeShowsBannersAndNewsAndItsMoreLeadsToInformation() {
        MainActivity main = open(null).get();
        RecyclerView news = main.findViewById(R.id.recyclerView);
        // The news list and the banner fill asynchronously; three news items and the indicator
        // "1/2", the first of two banners, show that both have loaded.
        waitFor("recommended news", () -> news.getAdapter().getItemCount() == 3);
        assertTrue(shown(main) instanceof HomerFragment);
        TextView indicator = ((com.youth.banner.Banner) main.findViewById(R.id.banner)).getNumIndicator();
        waitFor("banners", () -> "1/2".contentEquals(indicator.getText()));

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i].
        int[] entries = {R.id.tv_home_training, R.id.tv_home_past, R.id.tv_home_meeting, R.id.tv_home_organization};
        Class<?>[] screens = {TrainListActivity.class, PastThingActivity.class, MeetAndTrainDetailActivity.class,
                OrganizationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStartedActivity(main).getComponent().getClassName());
        }
        // "More" on the home tab does not start a screen; it moves the bar to item 1 and shows
        // InformationFragment.
        main.findViewById(R.id.tv_home_more).performClick();
        assertEquals(1, bottomBar(main).getCurrentItem());
        assertTrue(shown(main) instanceof InformationFragment);
    }

    @Test
    public void aLaterPageOfRecommendedNewsThatFailedIsAskedForAgain() {
        // Ten copies of "i1" are seeded, which is the number the first page of recommended news is
        // waited on to show before the retry of a later page is checked.
        seedCopies(server, "information", "i1", 10);
        MainActivity main = open(null).get();
        RecyclerView news = main.findViewById(R.id.recyclerView);
        waitFor("the first recommended news", () -> news.getAdapter().getItemCount() == 10);
        aFailedPageIsAskedForAgain(server, "api/home/queryInformationList", main.findViewById(R.id.refreshLayout), news);
    }

    @Test
    public void loggedOutUsersAreSentToLoginFromMessagesMineAndScan() {
        MainActivity main = open(null).get();
        // Each of tabs 2, 3 and 4 must send a logged-out user to LoginActivity and leave the bar
        // on item 0; the tab index goes into the message so a failure names the tab.
        for (int tab : new int[]{2, 3, 4}) {
            bottomBar(main).getChildAt(tab).performClick();
            Intent login = nextStartedActivity(main);
            assertTrue("tab " + tab, login != null && LoginActivity.class.getName().equals(login.getComponent().getClassName()));
            assertEquals(0, bottomBar(main).getCurrentItem());
        }
        assertTrue(shown(main) instanceof HomerFragment);
    }

    @Test
    public void intentActionsSelectTheirTabAndTheTabSurvivesRecreation() {
        // A logged-in user is needed because the message tab is otherwise gated.
        loginSeededUser();
        ActivityController<MainActivity> controller = open("ACTION_GO_TO_MESSAGE");
        assertEquals(3, bottomBar(controller.get()).getCurrentItem());
        assertTrue(shown(controller.get()) instanceof MessageFragment);

        // newIntent delivers the action to the running activity: the home action moves the bar
        // back to 0, and after a message intent, recreate must restore item 3.
        controller.newIntent(new Intent("ACTION_GO_TO_HOMER"));
        assertEquals(0, bottomBar(controller.get()).getCurrentItem());
        controller.newIntent(new Intent("ACTION_GO_TO_MESSAGE"));
        controller.recreate();
        assertEquals(3, bottomBar(controller.get()).getCurrentItem());
    }

    @Test
    public void cachesAreStoredAndRefreshedOnlyWhenTheirVersionMovesOn() throws Exception {
        // No user is logged in; opening the screen must still store the dictionary flag and bring
        // both region and title versions to 1.
        open(null);
        waitFor("dictionaries and regions", () -> SharedPrefUtils.getInstance().contains("sp_key_dict_has_cache")
                && SharedPrefUtils.getInstance().getIntValue("sp_key_region_cache_version", 0) == 1
                && SharedPrefUtils.getInstance().getIntValue("sp_key_titles_cache_version", 0) == 1);
        // The DAOs are queried through onWorker, and each of the three tables must end up with two
        // rows.
        waitFor("the rows", () -> onWorker(() -> MeetingApplication.getAppDataBase().regionDao().getAll().size()) == 2
                && onWorker(() -> MeetingApplication.getAppDataBase().sexDao().getAll().size()) == 2
                && onWorker(() -> MeetingApplication.getAppDataBase().titleDao().getAll().size()) == 2);
        // Title "1"'s second child is "主治医师", which is the second half of the "医师-主治医师" label
        // checked in AccountTest.
        assertEquals("主治医师", onWorker(() -> MeetingApplication.getAppDataBase().titleDao().getTitleById("1"))
                .getChilds().get(1).getName());
        // No update dialog appears here, unlike the test that publishes version 5.
        assertNull("version 4 is not newer", latestDialog());
    }

    @Test
    public void regionsAndTitlesAreFetchedAgainOnlyWhenTheServerVersionIsNewer() {
        // The stored region version 1 equals what the server offers, so regions are not fetched
        // and their table stays empty; the stored title version 0 is below 1, so titles are
        // fetched, their version becomes 1, and two rows appear.
        SharedPrefUtils.getInstance().saveIntValue("sp_key_region_cache_version", 1);
        SharedPrefUtils.getInstance().saveIntValue("sp_key_titles_cache_version", 0);
        open(null);
        waitFor("the newer titles", () -> SharedPrefUtils.getInstance().getIntValue("sp_key_titles_cache_version", 0) == 1
                && onWorker(() -> MeetingApplication.getAppDataBase().titleDao().getAll().size()) == 2);
        assertEquals(0, (int) onWorker(() -> MeetingApplication.getAppDataBase().regionDao().getAll().size()));
    }

    /** The user dismisses each permission request: the host answers with empty arrays. */
    private static void dismissPermissionRequests(MainActivity main) {
        // Loops until the shadow has no more pending starts-for-result, answering each with
        // RESULT_CANCELED and no data, so requests raised both when the screen opens and on the
        // scan click are all answered.
        for (ShadowActivity.IntentForResult asked; (asked = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            Shadows.shadowOf(main).receiveResult(asked.intent, android.app.Activity.RESULT_CANCELED, null);
        }
    }

    @Test
    public void theScanItemOpensTheScannerOnceTheCameraIsAllowed() {
        loginSeededUser();
        MainActivity main = open(null).get();
        dismissPermissionRequests(main);
        bottomBar(main).getChildAt(2).performClick();
        dismissPermissionRequests(main);
        // While the camera permission is refused, the scan item starts nothing.
        assertNull(nextStartedActivity(main));
        // With CAMERA granted on the shadow application, the same click starts ScanActivity and
        // leaves the bar on item 0.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bottomBar(main).getChildAt(2).performClick();
        assertEquals(ScanActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
        assertEquals("the scan item keeps the current tab", 0, bottomBar(main).getCurrentItem());
    }

    @Test
    public void aNewerAndroidVersionOffersTheUpdateWhoseConfirmViewsTheDownload() {
        // Publishing version 5 makes the server offer an update; confirming it must start
        // ACTION_VIEW on the server's APK address.
        server.publishAndroidVersion(5);
        MainActivity main = open(null).get();
        waitFor("the update offer", () -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent view = nextStartedActivity(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.root() + "apk/meeting.apk", view.getDataString());
    }
}
