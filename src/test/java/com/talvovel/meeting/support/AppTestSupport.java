package com.talvovel.meeting.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.bean.dict.DictDataBean;
import com.talvovel.meeting.bean.login.LoginUserDataBean;
import com.talvovel.meeting.database.AppDataBase;
import com.talvovel.meeting.http.HttpConfig;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.picker.widget.OptionsPickerView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.MeetingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the app against the backend replacement: a fresh server for each test, on the port the
 * app's Retrofit client was built with, and helpers to wait for replies and read screens.
 */
public final class AppTestSupport {
    /**
     * The only account the backend is seeded with; loginSeededUser() signs in with it and the
     * password below.
     */
    public static final String SEEDED_PHONE = "13800000000";
    public static final String SEEDED_PASSWORD = "abc123";
    private static int port;
    private static MeetingServer server;

    private AppTestSupport() {
    }

    /**
     * A fresh backend; HttpConfig points at it before the app's first request. The app's
     * process-wide singletons are dropped too, as a new process would start without them.
     */
    public static MeetingServer freshServer() {
        try {
            // Only static fields typed as the class itself are cleared; other static fields of
            // these classes keep their values across tests.
            for (Class<?> type : new Class<?>[]{SharedPrefUtils.class, RxBus.class}) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            // The old server is stopped first so that the new one can take the same port.
            if (server != null) {
                server.stop();
            }
            server = MeetingServer.start(port);
            // Only the first call finds port 0. The port in use is read back and kept, because the
            // app's Retrofit client keeps the URL it was built with. A root ending in ":40123/"
            // gives 40123; without the trailing slash the pattern does not match, and parseInt
            // throws.
            if (port == 0) {
                port = Integer.parseInt(server.root().replaceAll(".*:(\\d+)/$", "$1"));
                // Set once, before the app's first request; later servers answer at this same URL
                // on the kept port.
                HttpConfig.RELEASE_URL = server.baseUrl();
            }
            return server;
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seeded user in through the backend, and saves the session as the login screens do. */
    public static String loginSeededUser() {
        // Blocks the calling thread until the backend replies.
        LoginUserDataBean user = RetrofitUtils.getHttpService().passWordLogin(SEEDED_PHONE, SEEDED_PASSWORD)
                .blockingFirst().getData();
        SharedPrefUtils.getInstance().saveStringValue("sp_key_user_id", user.getUserId());
        SharedPrefUtils.getInstance().saveStringValue("sp_key_user_token", user.getToken());
        SharedPrefUtils.getInstance().saveBooleanValue("sp_key_user_login", true);
        return user.getUserId();
    }

    /** The dictionaries, regions and titles the main screen would have cached. */
    public static void cacheDictionaries() {
        // Each request blocks inside the worker, so the whole cache is filled before this returns.
        onWorker(() -> {
            AppDataBase db = MeetingApplication.getAppDataBase();
            DictDataBean dict = RetrofitUtils.getHttpService().getDictValue().blockingFirst().getData();
            db.sexDao().insertAll(dict.getSexDict());
            db.educationDao().insertAll(dict.getEducationDict());
            db.dutyDao().insertAll(dict.getDutyDict());
            db.regionDao().insertAll(RetrofitUtils.getHttpService().getRegionInfo().blockingFirst().getData().getRegionInfos());
            db.titleDao().insertAll(RetrofitUtils.getHttpService().getTitlesCache().blockingFirst().getData().getTitlesInfos());
            return null;
        });
    }

    /** Runs the call off the main thread, as the app does its database work. */
    public static <T> T onWorker(Callable<T> call) {
        // A new single thread for each call, shut down in finally. get() waits for the result, and
        // a failure inside the call comes out as an ExecutionException wrapped in
        // IllegalStateException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        } finally {
            executor.shutdown();
        }
    }

    /** Answers the host picker that the stand-in PictureSelector opened with a small PNG. */
    public static void pickImage(Activity activity) {
        // Permission requests are passed over, so this is the picker's intent; the result is
        // delivered for that same intent.
        Intent request = nextStartedActivity(activity);
        try {
            File png = new File(activity.getCacheDir(), "picked.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // A 40 by 30 image. PNG is lossless, so the quality of 100 has no effect.
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Confirms the picker on screen at these choices. */
    public static void pick(int option1, int option2, int option3) {
        // Runs the looper until the newest dialog is a showing OptionsPickerView; the cast below
        // relies on this.
        waitFor("the picker", () -> latestDialog() instanceof OptionsPickerView && latestDialog().isShowing());
        OptionsPickerView<?> picker = (OptionsPickerView<?>) latestDialog();
        picker.setSelectOptions(option1, option2, option3);
        // Every TextView reading 确定 is tapped, not just the first, and hidden ones count too,
        // since textViews ignores visibility.
        for (View view : textViews(picker.getWindow().getDecorView())) {
            if ("确定".contentEquals(((TextView) view).getText())) {
                tap(view);
            }
        }
    }

    /**
     * Collects TextViews depth first, whether visible or not; buttons count, as Button extends
     * TextView.
     */
    private static List<View> textViews(View view) {
        List<View> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds of wall time. fail() throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Runs 10 ms on the main looper's clock, then sleeps 10 ms of real time so that
            // replies from the server threads can arrive.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored. Later sleeps then return at once, and the loop
                // spins until the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever the condition's change left queued before returning.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen started, passing over the host's permission requests. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A tap: like a user's, it comes after the frames that ran before it. */
    public static void tap(View view) {
        // Pending work runs first, so the click meets the current state. It runs again after, so
        // that what the click posted is done.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position, scrolled into view as a user would. */
    public static View row(RecyclerView list, int position) {
        // The row may not be bound yet right after scrolling, hence the wait.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view leaves out its whole subtree; empty texts are left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Object field(Object owner, String name) {
        try {
            // Only the owner's own class is searched, not its superclasses, so the field must be
            // declared there.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's data, to which a test adds what it needs. */
    public static JSONObject seed(MeetingServer server) {
        // The object the server holds, not a copy, so a test's additions show in its later
        // replies.
        return (JSONObject) field(server, "seed");
    }

    /** Adds copies of this item of a seed list under new ids, so that the list runs past a page. */
    public static List<String> seedCopies(MeetingServer server, String list, String id, int count) {
        JSONObject item = null;
        // The last item with this id wins. The id must be in the list when count > 0, or item
        // stays null.
        for (Object each : seed(server).getJSONArray(list)) {
            item = id.equals(((JSONObject) each).getString("id")) ? (JSONObject) each : item;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JSONObject copy = (JSONObject) item.clone();
            // New ids are id + "-copy" + i: for id "7", these are "7-copy0", "7-copy1" and so on.
            copy.put("id", id + "-copy" + i);
            seed(server).getJSONArray(list).add(copy);
            ids.add(copy.getString("id"));
        }
        return ids;
    }

    /**
     * Loads more once while the backend answers this route with an error, then once more: the
     * page that failed is asked for again, and its rows come.
     */
    @SuppressWarnings("unchecked")
    public static void aFailedPageIsAskedForAgain(MeetingServer server, String route, SmartRefreshLayout refresh, RecyclerView list) {
        int shown = list.getAdapter().getItemCount();
        // With the handler removed, the backend answers this route with an error; the same handler
        // goes back afterwards.
        Map<String, Object> routes = (Map<String, Object>) field(server, "routes");
        Object handler = routes.remove(route);
        assertTrue(refresh.autoLoadMore());
        // The layout's private loading field turns false once the failed load has ended.
        waitFor("the failed page", () -> !(Boolean) field(refresh, "loading"));
        assertEquals("the rows stay", shown, list.getAdapter().getItemCount());
        routes.put(route, handler);
        // New rows come only if this second load asks again for the page that failed.
        assertTrue(refresh.autoLoadMore());
        waitFor("the page that failed", () -> list.getAdapter().getItemCount() > shown);
    }

    /** What RxJava handed on as uncaught, which on a device ends the app, while this ran. */
    public static List<Throwable> crashesDuring(Runnable run) {
        List<Throwable> crashes = new ArrayList<>();
        // Replaces the handler for all threads. The finally block resets it to null, not to any
        // handler set before.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            run.run();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        return crashes;
    }
}
