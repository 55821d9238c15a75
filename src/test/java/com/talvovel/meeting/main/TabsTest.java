/*
 * Tests the Information, Messages and Mine tabs of MainActivity and WebPageWithUrlActivity against
 * a fresh MeetingServer. setUp points DynamicUrls.WEB_PAGE_BASE_URL at server.root() + "web/", so
 * the page_url extras compared in the tests begin with that server's root. openTab builds
 * MainActivity and selects a tab on its bottom bar, and tabView finds a tab fragment's view
 * through a tag made from the fragment's class name; tests then wait for the lists to load and
 * check what a click starts.
 */
package com.talvovel.meeting.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.swipe.SwipeLayout;
import com.talvovel.bottombar.BottomBarLayout;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.main.fragments.InformationFragment;
import com.talvovel.meeting.main.fragments.MessageFragment;
import com.talvovel.meeting.webpage.BannerWebActivity;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.loginSeededUser;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.row;
import static com.talvovel.meeting.support.AppTestSupport.texts;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Information, Messages and Mine tabs, and the web pages they open.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
        // The base URL is a static field set before each test, so each test's expected web
        // addresses match the server that test is using.
        DynamicUrls.WEB_PAGE_BASE_URL = server.root() + "web/";
    }

    private static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.bottomBarLayout)).setCurrentItem(tab);
        return main;
    }

    private static View tabView(MainActivity main, Class<?> fragment) {
        // Throws NullPointerException if no fragment was added under that class-name tag.
        return main.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    @Test
    public void informationHasATabPerClassifyAllFirstAndAnItemOpensItsPage() {
        MainActivity main = openTab(1);
        View info = tabView(main, InformationFragment.class);
        ViewPager pager = info.findViewById(R.id.viewPager);
        // The pager is filled asynchronously; three pages with "全部" first and "行业资讯" at index 2
        // show that the classifies have loaded.
        waitFor("the classifies", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("行业资讯", pager.getAdapter().getPageTitle(2));

        // pager.findViewById returns the first matching list among the pager's pages; the test
        // treats it as the "全部" page and waits for its four items.
        RecyclerView all = pager.findViewById(R.id.recyclerView);
        waitFor("all information", () -> all.getAdapter().getItemCount() == 4);
        // Row 2 is the third item, so the page opened must carry informationId i3.
        row(all, 2).performClick();
        Intent page = nextStartedActivity(main);
        assertEquals(BannerWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.root() + "web/information?informationId=i3", page.getStringExtra("page_url"));
    }

    @Test
    public void messagesMarkUnreadMarkAllReadDeleteBySwipeAndOpenANotice() {
        // The returned user id is used both for the server-side check and in the expected notice
        // address.
        String userId = loginSeededUser();
        MainActivity main = openTab(3);
        View messages = tabView(main, MessageFragment.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor("the notices", () -> list.getAdapter().getItemCount() == 2);
        View allRead = messages.findViewById(R.id.tv_all_read);
        // The all-read button turns visible once unread notices have loaded, and the first row
        // shows its unread dot.
        waitFor("the unread mark", () -> allRead.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_dot).getVisibility());

        allRead.performClick();
        // The row at position 0 has to be rebound before its dot can be read, so the wait also
        // requires its view holder to exist.
        waitFor("all read", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_dot).getVisibility() == View.GONE);

        View first = row(list, 0);
        ((SwipeLayout) first.findViewById(R.id.swipeLayout)).open();
        first.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor("the delete at the server", () -> com.talvovel.meeting.http.RetrofitUtils.getHttpService()
                .loadAllMessage(userId).blockingFirst().getData().getNoticeList().size() == 1);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the list after the delete", () -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);

        // The remaining notice is n2, opened in WebPageWithUrlActivity with both the notice id and
        // the user id in the query.
        row(list, 0).findViewById(R.id.ll_content).performClick();
        Intent notice = nextStartedActivity(main);
        assertEquals(WebPageWithUrlActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(server.root() + "web/notice?noticeId=n2&userId=" + userId, notice.getStringExtra("page_url"));
    }

    @Test
    public void mineShowsTheLoggedInUser() {
        loginSeededUser();
        MainActivity main = openTab(4);
        // The user's name appearing anywhere in the window's collected texts marks the load; the
        // level label must then contain the seeded value, and on failure all texts are printed.
        waitFor("the user", () -> texts(main.getWindow().getDecorView()).contains("张三"));
        assertTrue(texts(main.getWindow().getDecorView()).toString(), ((TextView) main.findViewById(R.id.tv_person_level))
                .getText().toString().contains("2027-12-31"));
    }

    @Test
    public void webPagesLoadTheirAddressUnderTheirTitle() {
        String url = server.root() + "web/servicePolicy";
        WebPageWithUrlActivity page = Robolectric.buildActivity(WebPageWithUrlActivity.class,
                WebPageWithUrlActivity.launch(MeetingApplication.getContext(), "服务条款", url)).setup().get();
        // The WebView must have loaded exactly the given address, and the title passed to launch
        // must appear on screen.
        assertEquals(url, Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains("服务条款"));
        // launchNewTask must add FLAG_ACTIVITY_NEW_TASK, tested by masking the intent's flags.
        assertTrue((WebPageWithUrlActivity.launchNewTask(page, "", url).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
