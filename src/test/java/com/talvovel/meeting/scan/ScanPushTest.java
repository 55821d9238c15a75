/*
 * Robolectric tests for QR sign-in, push aliases and opened notifications, the APK download worker
 * and sharing a web page. Each test runs against a fresh MeetingServer, whose root also becomes
 * the web page base URL. QR frames are drawn with ZXing and handed straight to the capture
 * fragment, so no camera is involved. Only the tests that need a user log in the seeded one; the
 * others run logged out.
 */
package com.talvovel.meeting.scan;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.push.MeetingPushReceiver;
import com.talvovel.meeting.push.TagAliasOperatorHelper;
import com.talvovel.meeting.utils.DownloadWorker;
import com.talvovel.meeting.webpage.BannerWebActivity;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.loginSeededUser;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.onWorker;
import static com.talvovel.meeting.support.AppTestSupport.tap;
import static com.talvovel.meeting.support.AppTestSupport.texts;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * QR sign-in, push, the APK download and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPushTest {
    /**
     * Replaced in every setUp. The sign-in tests create and pay orders on it so that the server's
     * checks pass.
     */
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
        // The base URL is a static field, so it is overwritten every test. Web links the app
        // builds, such as notice pages, then point at this server.
        DynamicUrls.WEB_PAGE_BASE_URL = server.root() + "web/";
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 200 by 200 QR matrix and copies it pixel by pixel into a bitmap,
        // black for set modules and white elsewhere. The scanner therefore decodes real image
        // data.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static void scan(ScanActivity scanner, Bitmap frame) {
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_scan_container)).onPreviewFrame(frame);
    }

    @Test
    public void theScannedTextChoosesTheSignInAndABadCodeIsReported() throws Exception {
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Text with three comma-separated parts opens SignActivity, and its last part arrives as
        // the printer id.
        scan(scanner, qr("1,m1,P01"));
        Intent sign = nextStartedActivity(scanner);
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("P01", sign.getStringExtra("arg_sign_printer_id"));

        // An empty last part is rejected with a toast, and the scanner finishes.
        scan(scanner, qr("1,m1,"));
        assertEquals("您扫描的二维码不符合要求，请确认后重新扫描", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());

        ScanActivity blank = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A new ARGB_8888 bitmap is fully transparent and holds no code, so decoding fails with a
        // different toast.
        scan(blank, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals("二维码解析失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.isFinishing());
    }

    @Test
    public void theBadgeSignInPollsUntilItIsPrinted() {
        loginSeededUser();
        SignActivity notEnrolled = Robolectric.buildActivity(SignActivity.class,
                SignActivity.launch(MeetingApplication.getContext(), "1", "m1", "P01")).setup().get();
        // Without a paid sign-up order, the badge sign-in is refused.
        waitFor("the refusal", () -> "校验失败".contentEquals(((TextView) notEnrolled.findViewById(R.id.tv_sign_state)).getText()));

        String order = RetrofitUtils.getHttpService().createSignUpOrder("u1", "m1", "1200.00", "p1", "1", "2")
                .blockingFirst().getData().getOrderId();
        server.markPaid(order);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class,
                SignActivity.launch(MeetingApplication.getContext(), "1", "m1", "P01")).setup().get();
        List<String> states = new ArrayList<>();
        TextView dynamic = sign.findViewById(R.id.tv_sign_dynamic_state);
        // Each poll advances the looper by two seconds and records the dynamic state only when it
        // is non-empty and differs from the last one. A state repeated over several polls
        // therefore counts once, and the list must show exactly the four steps in order.
        waitFor("the printed badge", () -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            String state = dynamic.getText().toString();
            if (!state.isEmpty() && (states.isEmpty() || !states.get(states.size() - 1).equals(state))) {
                states.add(state);
            }
            return "胸卡打印成功".equals(state);
        });
        assertEquals("[已签到, 胸卡待打印, 正在打印胸卡..., 胸卡打印成功]", states.toString());
        assertEquals("已完成", ((TextView) sign.findViewById(R.id.tv_sign_total_state)).getText().toString());
    }

    @Test
    public void theDiningSignInShowsTheRoomsOrTheRefusal() {
        loginSeededUser();
        // Type "2" with an empty printer id is the dining sign-in. Before any paid order exists,
        // it gives a toast and a failed state.
        SignActivity refused = Robolectric.buildActivity(SignActivity.class,
                SignActivity.launch(MeetingApplication.getContext(), "2", "m1", "")).setup().get();
        waitFor("the refusal", () -> "您未报名该会议，无法就餐".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("校验失败", ((TextView) refused.findViewById(R.id.tv_dinner_state)).getText().toString());

        server.markPaid(RetrofitUtils.getHttpService().createSignUpOrder("u1", "m1", "1200.00", "p1", "1", "2")
                .blockingFirst().getData().getOrderId());
        SignActivity dining = Robolectric.buildActivity(SignActivity.class,
                SignActivity.launch(MeetingApplication.getContext(), "2", "m1", "")).setup().get();
        RecyclerView rooms = dining.findViewById(R.id.rv_restaurant_time);
        // After payment the adapter is set only once the data has loaded, so the null check comes
        // first. Then both rooms and their time ranges must appear.
        waitFor("the rooms", () -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 2);
        waitFor("their times", () -> texts(dining.getWindow().getDecorView()).contains("11:30 - 13:00"));
    }

    @Test
    public void theAliasIsTheUserIdAndIsSetAgainAfterATimeoutOnly() {
        loginSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        // Building MainActivity after the login sets the alias to the user id, u1.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("u1", JPushInterface.getAlias(app));

        JPushInterface.setAliasAndTags(app, "", null, null);
        // After the alias is cleared, a result with code 6001 brings no new alias within six
        // seconds of looper time. A result with code 6002 does lead back to u1.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(app, new JPushMessage(1, "u1", 6001));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("no retry for other errors", "", JPushInterface.getAlias(app));
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(app, new JPushMessage(1, "u1", 6002));
        waitFor("the retry", () -> "u1".equals(JPushInterface.getAlias(app)));
    }

    @Test
    public void anOpenedNotificationOpensItsNoticeOrTheMessages() {
        Application app = RuntimeEnvironment.getApplication();
        MeetingPushReceiver receiver = new MeetingPushReceiver();
        // A payload with a noticeId opens the notice web page with that id and a userId query.
        // NEW_TASK is required because the receiver starts the activity from a non-activity
        // context.
        receiver.onReceive(app, JPushInterface.notificationOpenedIntent(app, "{\"noticeId\":\"n2\"}"));
        Intent notice = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WebPageWithUrlActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("page_url").contains("notice?noticeId=n2&userId="));
        assertTrue((notice.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A payload without a noticeId opens MainActivity with the message action.
        receiver.onReceive(app, JPushInterface.notificationOpenedIntent(app, "{\"title\":\"x\"}"));
        Intent messages = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("ACTION_GO_TO_MESSAGE", messages.getAction());
    }

    @Test
    public void theWorkerDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter installer = new IntentFilter(Intent.ACTION_VIEW);
        installer.addDataType("application/vnd.android.package-archive");
        installer.addDataScheme("content");
        // Registers an installer activity that accepts content-scheme APK views, so the worker's
        // view intent resolves. WorkManager is then initialised with a default configuration
        // before any work is enqueued.
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.packageinstaller", "Installer"));
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.packageinstaller", "Installer"), installer);
        WorkManager.initialize(app, new Configuration.Builder().build());
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setInputData(new Data.Builder().putString("apkUrl", server.root() + "apk/meeting.apk").build()).build());
        waitFor("the installer", () -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        // The intent's data is the file provider URI of the downloaded file, and the file name is
        // URI-encoded.
        assertEquals("content://com.talvovel.meeting.updateFileProvider/apk/" + android.net.Uri.encode("会议培训"), install.getDataString());
        assertTrue(new File(app.getFilesDir(), "会议培训").length() > 0);

        OneTimeWorkRequest missing = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setInputData(new Data.Builder().putString("apkUrl", server.root() + "apk/none.apk").build()).build();
        WorkManager.getInstance(app).enqueue(missing);
        waitFor("the retry", () -> {
            // getWorkInfoById returns a future, which is read through onWorker. One run attempt
            // that leaves the work ENQUEUED again means the worker asked to retry.
            androidx.work.WorkInfo work = onWorker(() -> WorkManager.getInstance(app).getWorkInfoById(missing.getId()).get());
            return work.getRunAttemptCount() == 1 && work.getState() == androidx.work.WorkInfo.State.ENQUEUED;
        });
        assertEquals("no installer for a missing package", null, Shadows.shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aPageSharedToWeChatReportsThatNoClientIsInstalled() {
        // loginWithWeChat runs first. Then the share button and the moments target close the
        // dialog with a failure toast, because no WeChat client is installed.
        new com.talvovel.meeting.share.JAuthorizeHelper().loginWithWeChat();
        BannerWebActivity page = Robolectric.buildActivity(BannerWebActivity.class, BannerWebActivity.launch(
                MeetingApplication.getContext(), DynamicUrls.WEB_PAGE_BASE_URL + "contributeDetail?contributeId=a1", "a1")).setup().get();
        ArrayList<View> share = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        tap(share.get(0));
        tap(latestDialog().findViewById(R.id.img_share_wechat_moment));
        assertFalse(latestDialog().isShowing());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
