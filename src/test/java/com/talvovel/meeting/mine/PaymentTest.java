/*
 * Robolectric tests for joining meeting m1, booking a hotel for it, the order records and the
 * order detail, run against a fresh MeetingServer with the seeded user logged in before each test.
 * Each test builds real activities, acts through the AppTestSupport helpers (tap, row, pick) and
 * polls with waitFor until the screens or the server reach the expected state. Orders are read
 * back through the app's own Retrofit service, so assertions see what the server stored. Payment
 * is completed by calling markPaid on the server object, separately from any client payment
 * response, so the tests can show that the app waits for the server. The static joined controller
 * holds the current test's join screen until tearDown destroys it.
 */
package com.talvovel.meeting.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.bean.order.OrderItem;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.dialog.CancelOrderDialog;
import com.talvovel.meeting.dialog.WaitPayResultDialog;
import com.talvovel.meeting.dialog.bottomsheet.BottomSheet;
import com.talvovel.meeting.homer.hotel.BookHotelActivity;
import com.talvovel.meeting.homer.hotel.HotelListActivity;
import com.talvovel.meeting.homer.meeting.JoinMeetingActivity;
import com.talvovel.meeting.homer.meeting.PageType;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.pay.AliPayResult;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.aFailedPageIsAskedForAgain;
import static com.talvovel.meeting.support.AppTestSupport.cacheDictionaries;
import static com.talvovel.meeting.support.AppTestSupport.crashesDuring;
import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.loginSeededUser;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.pick;
import static com.talvovel.meeting.support.AppTestSupport.row;
import static com.talvovel.meeting.support.AppTestSupport.seed;
import static com.talvovel.meeting.support.AppTestSupport.tap;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Joining, hotels, orders, payment and invoices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PaymentTest {
    /**
     * Replaced in every setUp. Tests change order state on it directly with markPaid, and hand it
     * to seed and aFailedPageIsAskedForAgain.
     */
    private MeetingServer server;
    /**
     * Static so that the static join() helper can store the controller. It is set by join() and by
     * one test directly, and read and cleared only in tearDown.
     */
    private static org.robolectric.android.controller.ActivityController<JoinMeetingActivity> joined;

    @Before
    public void setUp() {
        server = freshServer();
        loginSeededUser();
    }

    /** A join screen that still waits for its payment would go on asking into later tests. */
    @org.junit.After
    public void tearDown() {
        // Stays null in tests that never open a join screen, so tearDown then does nothing.
        if (joined != null) {
            joined.pause().stop().destroy();
            joined = null;
        }
    }

    /**
     * Makes a blocking call for the first page of up to ten orders of user u1. The tests expect
     * index 0 to be the most recently created order, as theRecordsPairTabs shows when the second
     * order it created is found at index 0 after the cancel.
     */
    private static List<OrderItem> orders() {
        return RetrofitUtils.getHttpService().getOrderList("1", "10", "u1", "").blockingFirst().getData().getPage().getList();
    }

    /** The join screen of meeting m1, as its detail page opens it. */
    private static Intent joinIntent() {
        Bundle extras = new Bundle();
        extras.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, "m1");
        extras.putSerializable(PageArgsKeys.ARG_DETAIL_PAGE_TYPE, PageType.MEETING);
        // Uses the application context because no activity is running yet.
        // Robolectric.buildActivity takes this intent as the activity's launch intent.
        return new Intent(MeetingApplication.getContext(), JoinMeetingActivity.class).putExtras(extras);
    }

    private static JoinMeetingActivity join() {
        // setup() runs the lifecycle through to resume. The controller is kept in joined before
        // anything else happens, so tearDown can still destroy the screen even if a wait below
        // fails.
        joined = Robolectric.buildActivity(JoinMeetingActivity.class, joinIntent()).setup();
        JoinMeetingActivity join = joined.get();
        RecyclerView prices = join.findViewById(R.id.recyclerView_prices);
        // Waits until both seeded fees have loaded. Tests that then tap row 1 depend on this,
        // since the row would not exist yet.
        waitFor("the fees", () -> prices.getAdapter().getItemCount() == 2);
        return join;
    }

    /** Lets the app's timers, which count real time, run for this long. */
    private static void runFor(long millis) {
        // The end time is fixed once. Polling stops on the first check that is strictly later, so
        // at least millis of wall-clock time pass. The string is only the label handed to waitFor.
        long end = System.currentTimeMillis() + millis;
        waitFor(millis + " ms", () -> System.currentTimeMillis() > end);
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView in the activity's current layout; otherwise this throws a
        // ClassCastException or a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void joiningByWeChatWaitsUntilTheServerReportsThePaymentThenOpensTheRecords() {
        List<Object> updates = new ArrayList<>();
        // Collects every String posted on EVENT_UPDATE_USER while the test runs. The final
        // assertion expects exactly one such post, made by the join flow.
        RxBus.getDefault().subscribe(this, "EVENT_UPDATE_USER", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String from) {
                updates.add(from);
            }
        });
        JoinMeetingActivity join = join();
        // Choosing the second fee must show 600.00 as the actual price, and the order created from
        // it must carry the same amount.
        tap(row(join.findViewById(R.id.recyclerView_prices), 1));
        assertTrue(text(join, R.id.tv_actual_price), text(join, R.id.tv_actual_price).contains("600.00"));
        ((RadioGroup) join.findViewById(R.id.rg_pay)).check(R.id.rb_pay_way_wechat);
        // Submitting creates the order on the server. The next wait polls orders() until exactly
        // one exists.
        tap(join.findViewById(R.id.tv_submit_order));
        waitFor("the order", () -> orders().size() == 1);
        OrderItem order = orders().get(0);
        assertEquals("600.00", order.getAmt());

        PayResp paid = new PayResp();
        // errCode 0 is the success value of the WeChat PayResp. It is passed to the app's own
        // WXPayEntryActivity, because no real client is present.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        // Instead of trusting the client's success, the app opens a WaitPayResultDialog. After
        // five seconds of looper time the dialog is still showing and the join screen is still
        // alive, because the server has not recorded the payment.
        waitFor("the wait dialog", () -> latestDialog() instanceof WaitPayResultDialog && latestDialog().isShowing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("still unpaid, still waiting", latestDialog().isShowing() && !join.isFinishing());

        // Only once the server reports the order as paid does the join screen finish. It then
        // starts PayRecordActivity and posts a single user-update event.
        server.markPaid(order.getId());
        waitFor("the payment", join::isFinishing);
        assertEquals(PayRecordActivity.class.getName(), nextStartedActivity(join).getComponent().getClassName());
        assertEquals("[参会报名]", updates.toString());
        // Removes the callback from the shared default bus so that it collects nothing in later
        // tests.
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void aCancelledOrderNeverReadsAsPaid() {
        JoinMeetingActivity join = join();
        ((RadioGroup) join.findViewById(R.id.rg_pay)).check(R.id.rb_pay_way_wechat);
        tap(join.findViewById(R.id.tv_submit_order));
        waitFor("the order", () -> orders().size() == 1);
        // Cancels the order on the server before any payment response arrives. The status then
        // read afterwards is 3.
        RetrofitUtils.getHttpService().cancelOrder(orders().get(0).getId()).blockingFirst();

        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        // Lets three seconds of real time pass so that the app's real-time timers get to run while
        // it waits.
        runFor(3000);
        // Even after a successful client response and that wait, the cancelled order keeps the
        // dialog open and the screen unfinished, and its status stays 3.
        assertTrue("cancelled, still waiting", latestDialog().isShowing() && !join.isFinishing());
        assertEquals(3, orders().get(0).getStatus());
    }

    @Test
    public void alipayThroughTheBillingStandInStaysUnpaid() {
        // First checks that PayTask here does not return result status "9000". The submit below
        // must therefore end as a failed payment.
        assertNotEquals("9000", new AliPayResult(new PayTask(null).payV2("order", true)).getResultStatus());
        JoinMeetingActivity join = join();
        // The pay way is left at its default, with no radio button checked. The failure toast
        // follows and the join screen finishes.
        tap(join.findViewById(R.id.tv_submit_order));
        waitFor("the refusal", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(join.isFinishing());
        // The order stays at status 0, unpaid, with the first fee's amount of 1200.00, because no
        // fee was tapped before submitting.
        assertEquals(0, orders().get(0).getStatus());
        assertEquals("1200.00", orders().get(0).getAmt());
    }

    @Test
    public void aHotelIsBookedForTheMeetingDatesOnlyInABookableRoom() {
        // Builds the launch intent with the HotelListActivity.launch helper for meeting m1, with
        // fixed dates and coordinates.
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, HotelListActivity.launch(
                MeetingApplication.getContext(), "m1", PageType.MEETING, "2027-05-20", "2027-05-22", "118.79", "32.06")).setup().get();
        RecyclerView list = hotels.findViewById(R.id.recyclerView);
        waitFor("the hotels", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the second of the two hotels does not open a screen itself. The started intent
        // is captured with nextStartedActivity and checked for its target and hotel name.
        tap(row(list, 1));
        Intent book = nextStartedActivity(hotels);
        assertEquals(BookHotelActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("金陵饭店", book.getStringExtra(PageArgsKeys.ARG_HOTEL_NAME));

        // Builds the booking screen from the captured intent, just as the system would start it.
        BookHotelActivity booking = Robolectric.buildActivity(BookHotelActivity.class, book).setup().get();
        RecyclerView rooms = booking.findViewById(R.id.recyclerView_prices);
        waitFor("the rooms", () -> rooms.getAdapter().getItemCount() == 2);
        // The second room is labelled as not bookable, and tapping it only shows the sold-out
        // toast. Only then is the first room chosen and the order submitted.
        assertTrue(((TextView) row(rooms, 1).findViewById(R.id.tv_price_des)).getText().toString().equals("不可预订"));
        tap(row(rooms, 1));
        assertEquals("当前房型已售完，请选择其它房型", ShadowToast.getTextOfLatestToast());
        tap(row(rooms, 0));
        tap(booking.findViewById(R.id.tv_submit_order));
        waitFor("the booking", booking::isFinishing);
        // After the booking screen finishes, the single stored order has type 2, an amount of
        // 960.00 and the first room's type.
        OrderItem order = orders().get(0);
        assertEquals(2, order.getOrderType());
        assertEquals("960.00", order.getAmt());
        assertEquals("标准间", order.getRoomType());
    }

    @Test
    public void aSoldOutFirstRoomOrNoFeesAtAllLeaveNothingChosen() {
        // Edits the JSON returned by seed(server) before any screen opens, and relies on the
        // server serving these edits. The second hotel's first room gets left set to 0, and the
        // meeting gets an empty fee list.
        JSONObject meeting = seed(server).getJSONArray("meetings").getJSONObject(0);
        meeting.getJSONArray("hotels").getJSONObject(1).getJSONArray("rooms").getJSONObject(0).put("left", 0);
        meeting.put("prices", new com.alibaba.fastjson.JSONArray());
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, HotelListActivity.launch(
                MeetingApplication.getContext(), "m1", PageType.MEETING, "2027-05-20", "2027-05-22", "118.79", "32.06")).setup().get();
        RecyclerView list = hotels.findViewById(R.id.recyclerView);
        waitFor("the hotels", () -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 0));
        BookHotelActivity booking = Robolectric.buildActivity(BookHotelActivity.class, nextStartedActivity(hotels)).setup().get();
        RecyclerView rooms = booking.findViewById(R.id.recyclerView_prices);
        // Only one room row is listed, and no sold-out toast has appeared. So nothing was chosen
        // or refused without a tap.
        waitFor("the rooms", () -> rooms.getAdapter().getItemCount() == 1);
        assertEquals("no sold-out notice before a tap", null, ShadowToast.getTextOfLatestToast());

        // crashesDuring gathers whatever is thrown while a join screen opens with no fees and runs
        // for a second; "[]" means nothing was thrown. Assigning joined here lets tearDown destroy
        // this screen too.
        assertEquals("[]", crashesDuring(() -> {
            joined = Robolectric.buildActivity(JoinMeetingActivity.class, joinIntent()).setup();
            runFor(1000);
        }).toString());
        // With no fee to preselect, the actual price text stays empty.
        assertEquals("no fee chosen", "", text(joined.get(), R.id.tv_actual_price));
    }

    @Test
    public void theRecordsPairTabsWithStatusesCancelAndPayAgain() {
        // Creates two sign-up orders directly, 1200.00 and then 600.00, and marks only the first
        // one paid. The all tab should therefore list both orders, and each status tab should list
        // one.
        String first = RetrofitUtils.getHttpService().createSignUpOrder("u1", "m1", "1200.00", "p1", "1", "2").blockingFirst().getData().getOrderId();
        String second = RetrofitUtils.getHttpService().createSignUpOrder("u1", "m1", "600.00", "p2", "1", "2").blockingFirst().getData().getOrderId();
        server.markPaid(first);
        // Tab 1 is the unpaid tab. pageList reaches each tab's list through the pager adapter's
        // fragments.
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        ViewPager tabs = records.findViewById(R.id.viewPager);
        assertEquals("待付款", tabs.getAdapter().getPageTitle(1));
        RecyclerView all = pageList(records, 0);
        RecyclerView waitingPay = pageList(records, 1);
        RecyclerView waitingUse = pageList(records, 2);
        waitFor("the lists", () -> all.getAdapter().getItemCount() == 2 && waitingPay.getAdapter().getItemCount() == 1
                && waitingUse.getAdapter().getItemCount() == 1);

        // The right button on the unpaid row opens the BottomSheet of pay ways. Choosing the
        // Alipay entry ends in the same failure toast as on the join screen.
        tap(row(waitingPay, 0).findViewById(R.id.btn_right));
        waitFor("the pay ways", () -> latestDialog() instanceof BottomSheet);
        tap(findText(((BottomSheet) latestDialog()).getContentView(), "支付宝"));
        waitFor("the refusal", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The left button opens the CancelOrderDialog. Confirming it empties the unpaid tab, and
        // the server then holds the second order, at index 0, with status 3.
        tap(row(waitingPay, 0).findViewById(R.id.btn_left));
        assertTrue(latestDialog() instanceof CancelOrderDialog);
        tap(latestDialog().findViewById(R.id.tv_confirm));
        waitFor("the list after the cancel", () -> waitingPay.getAdapter().getItemCount() == 0);
        assertEquals(3, orders().get(0).getStatus());
        assertEquals(second, orders().get(0).getId());

        // A refund asked for on the detail page refreshes every list.
        tap(row(waitingUse, 0));
        // Tapping the paid row only starts OrderDetailActivity with its order id, so the test
        // builds that detail screen itself through detail().
        Intent open = nextStartedActivity(records);
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        OrderDetailActivity detail = detail(open.getStringExtra(PageArgsKeys.ARG_ORDER_ID));
        tap(detail.findViewById(R.id.btn_apply_for_refund));
        tap(latestDialog().findViewById(R.id.tv_confirm));
        // The refund requested on the detail screen must also clear the waiting-use tab of the
        // records screen, which is still open. It must also relabel row 1 of the all tab, the
        // older, paid order.
        waitFor("every list refreshed", () -> waitingUse.getAdapter().getItemCount() == 0
                && "退款中".contentEquals(((TextView) row(all, 1).findViewById(R.id.tv_order_status)).getText()));
    }

    @Test
    public void aLaterPageOfOrdersThatFailedIsAskedForAgain() {
        // Eleven orders fill the first page of ten and leave one order for a second page.
        for (int i = 0; i < 11; i++) {
            RetrofitUtils.getHttpService().createSignUpOrder("u1", "m1", "1200.00", "p1", "1", "2").blockingFirst();
        }
        PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        RecyclerView all = pageList(records, 0);
        waitFor("the first page", () -> all.getAdapter().getItemCount() == 10);
        // The refresh layout is looked up from the list's parent view. It is passed to the helper
        // together with the server, the records endpoint path and the list.
        aFailedPageIsAskedForAgain(server, "api/mine/queryPayRecord",
                ((View) all.getParent()).findViewById(R.id.refreshLayout), all);
    }

    private static RecyclerView pageList(PayRecordActivity records, int page) {
        // getView() is null until the fragment has created its view, and then the lookup would
        // throw. The casts expect the pager's adapter to be a PagerAdapterWithTitle that holds
        // OrderListFragment pages.
        return ((OrderListFragment) ((com.talvovel.meeting.adapter.PagerAdapterWithTitle)
                ((ViewPager) records.findViewById(R.id.viewPager)).getAdapter()).getItem(page))
                .getView().findViewById(R.id.recyclerView);
    }

    private static View findText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. If
        // nothing matches, get(0) throws an IndexOutOfBoundsException.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }

    private static OrderDetailActivity detail(String orderId) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(MeetingApplication.getContext(), OrderDetailActivity.class)
                        .putExtra(PageArgsKeys.ARG_ORDER_ID, orderId)).setup().get();
        // A non-empty status text shows that the order has loaded, so callers can read the buttons
        // straight away.
        waitFor("the order", () -> !text(detail, R.id.tv_order_status).isEmpty());
        return detail;
    }

    @Test
    public void theDetailShowsTheActionsOfEachStatusAndTheInvoiceStateAfterApplying() {
        String orderId = RetrofitUtils.getHttpService().createSignUpOrder("u1", "m1", "1200.00", "p1", "1", "2").blockingFirst().getData().getOrderId();
        OrderDetailActivity unpaid = detail(orderId);
        assertEquals("待付款", text(unpaid, R.id.tv_order_status));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_pay_order).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_cancel_order).getVisibility());
        // The sub-status of an unpaid order shows a time value. The regex only requires minutes of
        // 14 or 15 followed by two digits somewhere in the text, for example "14:59".
        assertTrue(text(unpaid, R.id.tv_order_sub_status), text(unpaid, R.id.tv_order_sub_status).matches(".*1[45]:\\d\\d.*"));
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_apply_for_refund).getVisibility());

        // Paid on this screen: the reloaded detail drops the countdown and the pay actions.
        PayResp wechatPaid = new PayResp();
        // Just as on the join screen, a client success is followed by markPaid on the server. The
        // open detail then reloads by itself to the paid status.
        wechatPaid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(wechatPaid);
        server.markPaid(orderId);
        waitFor("the paid detail", () -> "待使用".equals(text(unpaid, R.id.tv_order_status)));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_apply_for_refund).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_pay_order).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.btn_cancel_order).getVisibility());
        // The text is read, 1.5 seconds of real time pass, and the text is compared again. An
        // unchanged text shows that the countdown timer stopped after the payment.
        String shown = text(unpaid, R.id.tv_order_sub_status);
        runFor(1500);
        assertEquals("the countdown stopped", shown, text(unpaid, R.id.tv_order_sub_status));

        // The badge is printed at the meeting, which uses the order.
        for (int poll = 1; poll <= 4; poll++) {
            // Calls signInMeeting with poll values 1 to 4 in order. A detail opened afterwards
            // shows the order as completed, with the invoice button available.
            RetrofitUtils.getHttpService().signInMeeting("m1", "u1", "P01", poll).blockingFirst();
        }
        OrderDetailActivity used = detail(orderId);
        assertEquals("已完成", text(used, R.id.tv_order_status));
        tap(used.findViewById(R.id.btn_apply_invoice));
        Intent invoice = nextStartedActivity(used);
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice form is started for a result with OrderDetailActivity.INVOICE_CODE. The same
        // intent is fed back to the detail screen further down.
        assertEquals(OrderDetailActivity.INVOICE_CODE, Shadows.shadowOf(used).getNextStartedActivityForResult().requestCode);

        // Dictionaries are cached before the form is built. Both of the pickers tapped below then
        // choose the options 1, 0, 0.
        cacheDictionaries();
        InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
        // Each commit toasts the first field still missing: the title, then the taxpayer id once
        // the enterprise type shows it, then the region. The form is submitted only after all of
        // these are filled.
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_invoice_type));
        pick(1, 0, 0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_enterprise_taxpayer).getVisibility());
        ((EditText) form.findViewById(R.id.edt_invoice_title)).setText("省人民医院");
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_taxpayer_id)).setText("91320000MA000000X");
        ((EditText) form.findViewById(R.id.edt_invoice_post_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_invoice_post_phone)).setText("13800000000");
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_invoice_post_address));
        pick(1, 0, 0);
        ((EditText) form.findViewById(R.id.edt_invoice_post_detail_address)).setText("中山路1号");
        tap(form.findViewById(R.id.btn_commit));
        waitFor("the application", form::isFinishing);
        // The form ends with RESULT_OK once the application is accepted.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());

        // Robolectric does not deliver the form's result by itself. receiveResult hands it to the
        // detail screen, which then swaps the apply button for the applying-invoice button.
        Shadows.shadowOf(used).receiveResult(invoice, Activity.RESULT_OK, null);
        waitFor("the invoice state", () -> used.findViewById(R.id.btn_applying_invoice).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, used.findViewById(R.id.btn_apply_invoice).getVisibility());
    }
}
