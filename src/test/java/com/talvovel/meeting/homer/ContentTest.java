/*
 * Drives the meeting, training, past-meeting, organization, paper, schedule and help screens under
 * Robolectric against a local MeetingServer, on the phone-sized screen set by the class qualifier.
 * setUp starts a fresh server and points the web-page base URL at it, so pages the screens load
 * can be matched by URL suffix. Each test builds an activity and uses waitFor until the server's
 * data reaches an adapter or view. It then taps rows or buttons and checks the intent reported by
 * nextStartedActivity. Some tests log in with loginSeededUser first, and some stop the server to
 * reach the failure paths.
 */
package com.talvovel.meeting.homer;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.bean.homer.Previous;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.dialog.ChooseMapsDialog;
import com.talvovel.meeting.dialog.bottomsheet.BottomSheet;
import com.talvovel.meeting.homer.article.MeetArticleActivity;
import com.talvovel.meeting.homer.hotel.HotelListActivity;
import com.talvovel.meeting.homer.meeting.JoinMeetingActivity;
import com.talvovel.meeting.homer.meeting.MeetAndTrainDetailActivity;
import com.talvovel.meeting.homer.meeting.MeetingPicsActivity;
import com.talvovel.meeting.homer.meeting.PageType;
import com.talvovel.meeting.homer.organization.OrganizationActivity;
import com.talvovel.meeting.homer.pastthing.PastThingActivity;
import com.talvovel.meeting.homer.pastthing.PastThingFragment;
import com.talvovel.meeting.homer.training.TrainListActivity;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.mine.HelpCenterActivity;
import com.talvovel.meeting.mine.MyCollectionActivity;
import com.talvovel.meeting.mine.MyScheduleActivity;
import com.talvovel.meeting.mine.ScheduleDetailActivity;
import com.talvovel.meeting.mine.UserAgreementActivity;
import com.talvovel.meeting.webpage.BannerWebActivity;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.talvovel.meeting.widget.MeetCountDownText;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.aFailedPageIsAskedForAgain;
import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.loginSeededUser;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.row;
import static com.talvovel.meeting.support.AppTestSupport.seedCopies;
import static com.talvovel.meeting.support.AppTestSupport.tap;
import static com.talvovel.meeting.support.AppTestSupport.texts;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Meetings, trainings and the content around them, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ContentTest {
    /**
     * Set by setUp, and set again by the error-view test after it stops the server and starts a
     * new one.
     */
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
        // A static field, so it must be set before any screen builds a web URL. The endsWith
        // checks on loaded and started URLs in these tests rely on this base.
        DynamicUrls.WEB_PAGE_BASE_URL = server.root() + "web/";
    }

    /**
     * Returns the class name of the next intent the activity started. If nothing was started,
     * getComponent is called on null and the call fails. Tests where "nothing started" is a valid
     * outcome call nextStartedActivity directly instead.
     */
    private static String startedClass(android.app.Activity activity) {
        return nextStartedActivity(activity).getComponent().getClassName();
    }

    /**
     * Reads, through Robolectric's WebView shadow, the URL last loaded into the R.id.webView found
     * under root.
     */
    private static String loadedUrl(View root) {
        return Shadows.shadowOf((WebView) root.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The view of the tab page of this type. */
    private static View page(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        // Matches by fragment type rather than position and returns the first match. If no
        // fragment of that type has been created yet, the AssertionError below is thrown.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MeetAndTrainDetailActivity detail(String id, PageType type) {
        // Builds the detail screen from the intent that launch() creates. It then waits until the
        // tab pager has an adapter, which these tests take as the sign that the detail has loaded.
        // Callers can therefore read the header and the tabs at once.
        MeetAndTrainDetailActivity detail = Robolectric.buildActivity(MeetAndTrainDetailActivity.class,
                MeetAndTrainDetailActivity.launch(MeetingApplication.getContext(), "", id, type)).setup().get();
        waitFor("the detail", () -> ((ViewPager) detail.findViewById(R.id.view_pager_meeting)).getAdapter() != null);
        return detail;
    }

    @Test
    public void theCurrentMeetingShowsItsDetailTabsPicturesAndActions() {
        // An empty id is passed here, and the intro URL checked below shows the seeded server
        // answered with meeting m1.
        MeetAndTrainDetailActivity detail = detail("", PageType.MEETING);
        assertEquals("2027年度学术年会", ((TextView) detail.findViewById(R.id.tv_meeting_name)).getText().toString());
        // Only the day unit is checked, because the exact remaining time depends on the clock.
        assertTrue(((TextView) detail.findViewById(R.id.tv_meeting_remaining_time)).getText().toString().contains("天"));
        ViewPager tabs = detail.findViewById(R.id.view_pager_meeting);
        assertEquals("参会专家", tabs.getAdapter().getPageTitle(2));
        // Page 0 is the intro web page, and its URL carries the meeting id that the server
        // returned.
        assertTrue(loadedUrl(tabs.getChildAt(0)).endsWith("meetingIntroduce?meetingId=m1"));

        Banner banner = detail.findViewById(R.id.banner);
        // The indicator reads position/total, counted from 1, over three pictures.
        assertEquals("1/3", banner.getNumIndicator().getText().toString());
        // The picture shown second is selected and then tapped. The intent carries the 0-based
        // position 1, and the viewer opens on that picture, so it shows 2/3.
        banner.getViewPager().setCurrentItem(1);
        tap(banner.getViewPager().getChildAt(1));
        Intent pics = nextStartedActivity(detail);
        assertEquals(MeetingPicsActivity.class.getName(), pics.getComponent().getClassName());
        assertEquals(1, pics.getIntExtra(PageArgsKeys.ARG_MEET_PICS_POSITION, -1));
        MeetingPicsActivity viewer = Robolectric.buildActivity(MeetingPicsActivity.class, pics).setup().get();
        assertEquals("2/3", ((Banner) viewer.findViewById(R.id.banner)).getNumIndicator().getText().toString());

        // No one is logged in yet, so joining opens LoginActivity. The schedule test below logs in
        // first and gets JoinMeetingActivity.
        tap(detail.findViewById(R.id.tv_join_this));
        assertEquals(LoginActivity.class.getName(), startedClass(detail));
        tap(detail.findViewById(R.id.tv_meeting_location));
        assertTrue(latestDialog() instanceof BottomSheet);
        assertTrue(texts(((BottomSheet) latestDialog()).getContentView()).contains("腾讯地图"));

        // Installing the map app's package in the shadow package manager lets its item start an
        // intent when tapped. The place name contains '#' and '&', which must survive being put
        // into the URI query and read back by getQueryParameter.
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = ChooseMapsDialog.GAODE_MAP_PACKAGE;
        Shadows.shadowOf(detail.getPackageManager()).installPackage(amap);
        new ChooseMapsDialog(new ChooseMapsDialog.MarkerInfo("32.04", "118.78", "汉中路2号B座#3&4")).show(detail);
        ArrayList<View> amapItem = new ArrayList<>();
        ((BottomSheet) latestDialog()).getContentView().findViewsWithText(amapItem, "高德地图", View.FIND_VIEWS_WITH_TEXT);
        tap(amapItem.get(0));
        android.net.Uri map = nextStartedActivity(detail).getData();
        assertEquals("汉中路2号B座#3&4", map.getQueryParameter("poiname"));
        assertEquals("32.04", map.getQueryParameter("lat"));
    }

    @Test
    public void theMeetingCountdownShowsTheWholeMinutesLeft() {
        // The target is 90 seconds ahead, and the text shows whole days, hours and minutes. The
        // remaining 1.5 minutes therefore show as 1 minute. cancelCount stops the timer before the
        // test ends.
        MeetCountDownText countdown = new MeetCountDownText(MeetingApplication.getContext());
        countdown.setAndStart(System.currentTimeMillis() + 90_000);
        waitFor("the countdown", () -> countdown.getText().length() > 0);
        assertEquals("0天0小时1分", countdown.getText().toString());
        countdown.cancelCount();
    }

    @Test
    public void theScheduleHasADateTabPerDayAndTheExpertsTheirPages() {
        // Logged in so that joining opens JoinMeetingActivity rather than the login screen.
        loginSeededUser();
        MeetAndTrainDetailActivity detail = detail("", PageType.MEETING);
        ViewPager tabs = detail.findViewById(R.id.view_pager_meeting);
        // Selecting tab 1 makes the ViewPager create pages 0 to 2 under its default off-screen
        // limit of one. Both the schedule page and the experts page then exist before page() looks
        // for them.
        tabs.setCurrentItem(1);
        View schedule = page(detail, com.talvovel.meeting.homer.meeting.MeetingScheduleFragment.class);
        ViewPager days = schedule.findViewById(R.id.viewPager);
        // Three day tabs: an overview first, then one per date, so the tab at index 2 is titled
        // with the second date.
        waitFor("the days", () -> days.getAdapter() != null && days.getAdapter().getCount() == 3);
        assertEquals("总览", days.getAdapter().getPageTitle(0));
        assertEquals("2027-05-21", days.getAdapter().getPageTitle(2));
        RecyclerView sessions = days.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("the overview", () -> sessions.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(sessions, 0)).contains("开幕式"));

        RecyclerView experts = page(detail, com.talvovel.meeting.homer.organization.MastersIntroFragment.class)
                .findViewById(R.id.recyclerView);
        waitFor("the experts", () -> experts.getAdapter().getItemCount() == 2);
        // Tapping the second expert opens a web page whose URL names that expert's id, s2.
        tap(row(experts, 1));
        assertTrue(nextStartedActivity(detail).getStringExtra("page_url").endsWith("specialistDetail?specialistId=s2"));

        tap(detail.findViewById(R.id.tv_join_this));
        Intent join = nextStartedActivity(detail);
        assertEquals(JoinMeetingActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("m1", join.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID));
        // The hotel list is given the meeting's end date as an extra.
        tap(detail.findViewById(R.id.tv_book_hotel));
        Intent hotels = nextStartedActivity(detail);
        assertEquals(HotelListActivity.class.getName(), hotels.getComponent().getClassName());
        assertEquals("2027-05-22", hotels.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_END_TIME));

        // With the server stopped the detail never loads, so the meeting's dates stay unknown.
        // Tapping book hotel must then start nothing, and nextStartedActivity returns null.
        server.stop();
        MeetAndTrainDetailActivity loading = Robolectric.buildActivity(MeetAndTrainDetailActivity.class,
                MeetAndTrainDetailActivity.launch(MeetingApplication.getContext(), "", "", PageType.MEETING)).setup().get();
        tap(loading.findViewById(R.id.tv_book_hotel));
        assertEquals("no hotels before the meeting's dates are known", null, nextStartedActivity(loading));
    }

    @Test
    public void theTrainingListPagesAndOpensATrainingAsATraining() {
        // A training opened from this list carries PageType.TRAINING. The detail built from its id
        // shows the training's name and hides the paper section.
        TrainListActivity trainings = Robolectric.buildActivity(TrainListActivity.class).setup().get();
        RecyclerView list = trainings.findViewById(R.id.recyclerView);
        waitFor("the trainings", () -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 0));
        Intent open = nextStartedActivity(trainings);
        assertEquals(PageType.TRAINING, open.getSerializableExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE));
        MeetAndTrainDetailActivity detail = detail(open.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID), PageType.TRAINING);
        assertEquals("临床技能培训班", ((TextView) detail.findViewById(R.id.tv_meeting_name)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_meeting_article).getVisibility());
    }

    @Test
    public void pastMeetingsOpenTheirPage() {
        PastThingActivity past = Robolectric.buildActivity(PastThingActivity.class).setup().get();
        RecyclerView list = past.findViewById(R.id.recyclerView);
        waitFor("the past meetings", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the second past meeting opens a web page whose URL names it, pv2.
        tap(row(list, 1));
        assertTrue(nextStartedActivity(past).getStringExtra("page_url").endsWith("previous?previousId=pv2"));
    }

    @Test
    public void aListReplacesOnPageOneAppendsLaterPagesAndStopsAfterAShortOne() {
        PastThingActivity past = Robolectric.buildActivity(PastThingActivity.class).setup().get();
        // The fragment's display methods are called directly. showLatestInformation replaces the
        // rows, showAddedInformation appends, and a page shorter than 10 sets no-more-data. The
        // server's two rows are already a short page, so the flag is set. Then 10 rows replace
        // them and clear it, 10 more make 20, and 3 more make 23 and set it again, after which
        // autoLoadMore refuses. Finally 1 row replaces all 23.
        PastThingFragment fragment = (PastThingFragment) past.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView list = past.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 2);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = past.findViewById(R.id.refreshLayout);
        assertTrue("a short first page is the last", refresh.isNoMoreData());

        fragment.showLatestInformation(previous(10));
        assertFalse(refresh.isNoMoreData());
        fragment.showAddedInformation(previous(10));
        assertFalse(refresh.isNoMoreData());
        fragment.showAddedInformation(previous(3));
        assertEquals(23, list.getAdapter().getItemCount());
        assertTrue(refresh.isNoMoreData());
        assertFalse("no loading after the last page", refresh.autoLoadMore());
        fragment.showLatestInformation(previous(1));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aLaterPageThatFailedIsAskedForAgainByPastMeetingsTrainingsAndSchedules() {
        // The copies fill the first page to 10, so a later page is requested. The endpoint,
        // refresh layout and list are then handed to aFailedPageIsAskedForAgain.
        seedCopies(server, "previous", "pv1", 10);
        PastThingActivity past = Robolectric.buildActivity(PastThingActivity.class).setup().get();
        RecyclerView pastList = past.findViewById(R.id.recyclerView);
        waitFor("the first past meetings", () -> pastList.getAdapter().getItemCount() == 10);
        aFailedPageIsAskedForAgain(server, "api/home/queryPreviousList", past.findViewById(R.id.refreshLayout), pastList);

        // seedCopies returns the ids of the new trainings, and t1 is added so the original
        // training gets an order too.
        List<String> trainings = seedCopies(server, "meetings", "t1", 10);
        TrainListActivity train = Robolectric.buildActivity(TrainListActivity.class).setup().get();
        RecyclerView trainList = train.findViewById(R.id.recyclerView);
        waitFor("the first trainings", () -> trainList.getAdapter().getItemCount() == 10);
        aFailedPageIsAskedForAgain(server, "api/meeting/queryMeetingList", train.findViewById(R.id.refreshLayout), trainList);

        loginSeededUser();
        trainings.add("t1");
        // Each order is created through HttpService and waited on with blockingFirst, then marked
        // paid on the server. Every training thus appears in my schedule's training tab.
        for (String training : trainings) {
            server.markPaid(com.talvovel.meeting.http.RetrofitUtils.getHttpService()
                    .createSignUpOrder("u1", training, "800.00", "p3", "1", "2").blockingFirst().getData().getOrderId());
        }
        MyScheduleActivity schedule = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        // Fragment 1 of my schedule is the training tab; fragment 0 holds the meetings.
        View trainingTab = schedule.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView scheduleList = trainingTab.findViewById(R.id.recyclerView);
        waitFor("the first enrolled trainings", () -> scheduleList.getAdapter().getItemCount() == 10);
        aFailedPageIsAskedForAgain(server, "api/mine/queryMineMeetingList", trainingTab.findViewById(R.id.refreshLayout), scheduleList);
    }

    /**
     * Makes count empty Previous beans, since the paging checks only count rows.
     */
    private static List<Previous> previous(int count) {
        List<Previous> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Previous());
        }
        return list;
    }

    @Test
    public void theOrganizationShowsItsPeopleFamousPeopleAndRegulations() {
        OrganizationActivity organization = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        ViewPager tabs = organization.findViewById(R.id.viewPager);
        assertEquals("机构人员", tabs.getAdapter().getPageTitle(0));
        List<androidx.fragment.app.Fragment> pages = organization.getSupportFragmentManager().getFragments();
        // Fragment 0 holds the people, fragment 1 the famous people and fragment 2 the regulations
        // web page. The second person row shows its names joined into one text.
        RecyclerView people = pages.get(0).getView().findViewById(R.id.recyclerView);
        waitFor("the people", () -> people.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(people, 1)).contains("李教授、张医生"));
        RecyclerView famous = pages.get(1).getView().findViewById(R.id.recyclerView);
        waitFor("the famous people", () -> famous.getAdapter().getItemCount() == 2);
        assertTrue(loadedUrl(pages.get(2).getView()).endsWith("web/regulations"));
    }

    @Test
    public void papersHaveATabPerClassifyAndAPaperCanBeCollected() {
        // Logged in so that the paper can be collected and then appears in my collection.
        loginSeededUser();
        MeetArticleActivity papers = Robolectric.buildActivity(MeetArticleActivity.class).setup().get();
        ViewPager tabs = papers.findViewById(R.id.viewPager);
        // The tab count comes from the server's classifies, and tab 0 is the one whose list is
        // read below.
        waitFor("the classifies", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertEquals("临床研究", tabs.getAdapter().getPageTitle(1));
        RecyclerView all = tabs.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("the papers", () -> all.getAdapter().getItemCount() == 3);
        tap(row(all, 0));
        Intent open = nextStartedActivity(papers);
        assertEquals(BannerWebActivity.class.getName(), open.getComponent().getClassName());

        BannerWebActivity page = Robolectric.buildActivity(BannerWebActivity.class, open).setup().get();
        // The collect action appears only once the web page has loaded its data. After the tap,
        // its text changes to the collected form, and the collection screen's second tab lists
        // exactly that paper.
        waitFor("the collect action", () -> texts(page.getWindow().getDecorView()).contains("收藏"));
        tap(findText(page, "收藏"));
        waitFor("collected", () -> texts(page.getWindow().getDecorView()).contains("已收藏"));

        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager collected = collection.findViewById(R.id.viewPager);
        assertEquals("收藏的征文", collected.getAdapter().getPageTitle(1));
        RecyclerView collectedPapers = collection.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recyclerView);
        waitFor("the collected paper", () -> collectedPapers.getAdapter().getItemCount() == 1);

        // The papers screen's submit action opens the submission help page.
        tap(findText(papers, "征文提交"));
        assertTrue(nextStartedActivity(papers).getStringExtra("page_url").endsWith("contributeHelp"));
    }

    @Test
    public void aFailedListShowsTheErrorViewWhoseTapRetries() {
        MeetArticleActivity papers = Robolectric.buildActivity(MeetArticleActivity.class).setup().get();
        ViewPager tabs = papers.findViewById(R.id.viewPager);
        waitFor("the classifies", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        RecyclerView all = tabs.getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("the papers", () -> all.getAdapter().getItemCount() == 3);

        // After a good first load, the server is stopped and a refresh forced. The failed refresh
        // replaces the rows with a single error row. A new server then answers the retry started
        // by tapping that row, and the three papers come back in its place.
        server.stop();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tabs.getChildAt(0).findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the error view", () -> all.getAdapter().getItemCount() == 1 && all.findViewById(R.id.tv_list_error) != null);
        server = freshServer();
        tap(row(all, 0));
        waitFor("the papers again", () -> all.getAdapter().getItemCount() == 3 && all.findViewById(R.id.tv_list_error) == null);
    }

    private static View findText(android.app.Activity activity, String text) {
        // findViewsWithText matches any text that contains the string, so the loop keeps only an
        // exact match. This way "收藏" does not pick the longer "已收藏". If nothing matches exactly,
        // an AssertionError is thrown.
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void myScheduleListsEnrolledMeetingsAndOpensTheirSchedule() {
        loginSeededUser();
        // An order for meeting m1 is created for user u1 and marked paid, so my schedule lists one
        // enrolled meeting. Tapping that meeting opens its schedule days.
        String order = com.talvovel.meeting.http.RetrofitUtils.getHttpService()
                .createSignUpOrder("u1", "m1", "1200.00", "p1", "1", "2").blockingFirst().getData().getOrderId();
        server.markPaid(order);
        MyScheduleActivity schedule = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        RecyclerView meetings = schedule.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor("the enrolled meeting", () -> meetings.getAdapter().getItemCount() == 1);
        tap(row(meetings, 0));
        Intent open = nextStartedActivity(schedule);
        assertEquals(ScheduleDetailActivity.class.getName(), open.getComponent().getClassName());
        ScheduleDetailActivity days = Robolectric.buildActivity(ScheduleDetailActivity.class, open).setup().get();
        waitFor("the schedule", () -> texts(days.getWindow().getDecorView()).contains("主会场"));
    }

    @Test
    public void theHelpCenterDialsItsNumberAndTheTermsOpenTheirPages() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertTrue(loadedUrl(help.getWindow().getDecorView()).endsWith("web/help"));
        // The first ImageView found depth first is taken as the dial button. The tap is repeated
        // inside waitFor until it starts a call to the expected number, since the number reaches
        // the screen asynchronously.
        View dial = firstOf(help.getWindow().getDecorView(), android.widget.ImageView.class);
        waitFor("the help phone", () -> {
            tap(dial);
            Intent call = nextStartedActivity(help);
            return call != null && "tel:025-88888888".equals(call.getDataString());
        });

        UserAgreementActivity terms = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        tap(terms.findViewById(R.id.tv_service_clause));
        assertTrue(nextStartedActivity(terms).getStringExtra("page_url").endsWith("servicePolicy"));
        tap(terms.findViewById(R.id.tv_privacy_clause));
        assertTrue(nextStartedActivity(terms).getStringExtra("page_url").endsWith("privacyPolicy"));
    }

    /** The first view of this type under the root, depth first: the title bar comes first. */
    private static View firstOf(View root, Class<? extends View> type) {
        // Checks root itself first, then each child in order, recursing into groups. A view that
        // is not a group and does not match yields null, and so does a group in which nothing
        // matches.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = firstOf(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
