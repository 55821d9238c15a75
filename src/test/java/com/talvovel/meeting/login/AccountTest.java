/*
 * Drives the account flows end to end under Robolectric against the MeetingServer that
 * freshServer() creates before each test: registering a new phone through the profile form and the
 * password screen, resetting a password by SMS code, loading and saving the profile with and
 * without cached dictionaries, logging out, losing a session to a login elsewhere, and leaving the
 * guide. Each test builds real activities, types into fields and taps views, then checks toasts,
 * started intents, shared preferences and what the server returns through RetrofitUtils. Answers
 * that arrive asynchronously are awaited with waitFor before anything is asserted, and the server
 * supplies the SMS codes the UI would otherwise need.
 */
package com.talvovel.meeting.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvovel.bottombar.BottomBarLayout;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.bean.mine.UserDetail;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.dialog.ConfirmReturnDialog;
import com.talvovel.meeting.dialog.NeedLoginDialog;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.login.activity.ForgetPasswordActivity;
import com.talvovel.meeting.login.activity.GuideActivity;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.login.activity.SetPassWordActivity;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.picker.widget.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.SEEDED_PHONE;
import static com.talvovel.meeting.support.AppTestSupport.cacheDictionaries;
import static com.talvovel.meeting.support.AppTestSupport.crashesDuring;
import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.latestDialog;
import static com.talvovel.meeting.support.AppTestSupport.loginSeededUser;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.pick;
import static com.talvovel.meeting.support.AppTestSupport.pickImage;
import static com.talvovel.meeting.support.AppTestSupport.tap;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account: registration, the password reset, the profile, logout, a session taken over
 * elsewhere, and the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced before each test by freshServer(); the tests read from it the SMS code sent to a
     * phone, and one test stops it to simulate a network failure.
     */
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
    }

    /**
     * Works for EditText fields too, since EditText extends TextView; a view of any other kind
     * throws ClassCastException, and an id missing from the activity throws NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills every field of the profile form that is still empty. */
    private static void fillProfile(PersonInfoActivity form) {
        // The avatar is set first: tapping the head row raises the image request that pickImage
        // answers.
        tap(form.findViewById(R.id.ll_change_head));
        pickImage(form);
        ((EditText) form.findViewById(R.id.edt_person_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edt_person_email)).setText("lisi@example.com");
        // Each picker is opened by tapping its label, and pick then confirms one index per column;
        // the profile test shows that pick(1, 0, 0) on this picker sets the label to "女".
        tap(form.findViewById(R.id.tv_person_sex));
        pick(1, 0, 0);
        tap(form.findViewById(R.id.tv_person_education));
        pick(0, 0, 0);
        tap(form.findViewById(R.id.tv_person_professional));
        // The registration test checks that this choice is saved on the server as titleslv2 "12".
        pick(0, 1, 0);
        tap(form.findViewById(R.id.tv_person_duty));
        pick(0, 0, 0);
        ((EditText) form.findViewById(R.id.edt_person_work_location)).setText("市第一医院");
    }

    @Test
    public void aNewPhoneRegistersWithItsProfileAndTwoMatchingPasswords() {
        // The code is requested and then spent on verificationCodeLogin directly through the HTTP
        // service, using the code the server recorded, so the UI part of the test begins at the
        // profile form.
        String phone = "13922223333";
        RetrofitUtils.getHttpService().getVerificationCode(phone).blockingFirst();
        RetrofitUtils.getHttpService().verificationCodeLogin(phone, server.codeSentTo(phone)).blockingFirst();
        // The pickers take their options from this cache; the profile test shows that without it
        // the labels read "获取失败".
        cacheDictionaries();

        PersonInfoActivity form = Robolectric.buildActivity(PersonInfoActivity.class,
                PersonInfoActivity.openUserPhone(MeetingApplication.getContext(), phone)).setup().get();
        // Back on the unsaved form must bring up a confirmation, and cancelling it must keep the
        // form alive, because the rest of the test keeps driving this same instance.
        form.onBackPressed();
        assertTrue(latestDialog() instanceof ConfirmReturnDialog);
        tap(latestDialog().findViewById(R.id.tv_cancel));
        assertFalse(form.isFinishing());

        fillProfile(form);
        // fillProfile leaves the city empty, so the first submit has to stop at the choose-a-city
        // toast and start nothing.
        tap(form.findViewById(R.id.btn_next_step));
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_person_city));
        // This city choice is what the server later reports as area "鼓楼区".
        pick(1, 0, 1);
        tap(form.findViewById(R.id.btn_next_step));
        // The same intent is reused further down to build a second password screen once the server
        // has been stopped.
        Intent next = nextStartedActivity(form);
        assertEquals(SetPassWordActivity.class.getName(), next.getComponent().getClassName());

        SetPassWordActivity password = Robolectric.buildActivity(SetPassWordActivity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.et_new_password_again)).setText("abc124");
        tap(password.findViewById(R.id.btn_submit));
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_new_password_again)).setText("abc123");
        tap(password.findViewById(R.id.btn_submit));
        // Registration finishes asynchronously; the stored login flag turning true is the signal
        // that it is done and that the main-screen intent has been started.
        waitFor("the registration", () -> SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_user_login"));
        assertEquals("ACTION_GO_TO_MAIN", nextStartedActivity(password).getAction());
        // The saved profile is read back from the server field by field, and the chosen password
        // must then log in with code 0.
        UserDetail user = RetrofitUtils.getHttpService().getUserInfo("").blockingFirst().getData().getUserDetail();
        assertEquals("李四", user.getName());
        assertEquals("鼓楼区", user.getAreaName());
        assertEquals("12", user.getTitleslv2());
        assertEquals(0, RetrofitUtils.getHttpService().passWordLogin(phone, "abc123").blockingFirst().getCode());

        // With the server stopped, a fresh password screen submitting valid input must end on the
        // network-failure toast; waitFor gives the failed request time to return.
        server.stop();
        SetPassWordActivity offline = Robolectric.buildActivity(SetPassWordActivity.class, next).setup().get();
        ((EditText) offline.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) offline.findViewById(R.id.et_new_password_again)).setText("abc123");
        tap(offline.findViewById(R.id.btn_submit));
        waitFor("the failure", () -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theResetChecksTheCodeThenTheTwoPasswords() {
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_forget_phone)).setText("1380000000");
        tap(reset.findViewById(R.id.tv_forget_sendCode));
        assertEquals("您输入的手机号有误， 请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_forget_phone)).setText(SEEDED_PHONE);
        tap(reset.findViewById(R.id.tv_forget_sendCode));
        waitFor("the code", () -> server.codeSentTo(SEEDED_PHONE) != null);
        ((EditText) reset.findViewById(R.id.et_forget_code)).setText("000000".equals(server.codeSentTo(SEEDED_PHONE)) ? "111111" : "000000");
        tap(reset.findViewById(R.id.btn_forget_next));
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.et_forget_code)).setText(server.codeSentTo(SEEDED_PHONE));
        tap(reset.findViewById(R.id.btn_forget_next));
        // The second step's password field showing up in the view hierarchy is taken as the sign
        // that the code was accepted.
        waitFor("step two", () -> reset.findViewById(R.id.et_forget_password) != null);

        ((EditText) reset.findViewById(R.id.et_forget_password)).setText("short");
        tap(reset.findViewById(R.id.btn_forget_submit));
        assertEquals("请输入6-16位字母和数字组合的密码", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_forget_password)).setText("new123");
        ((EditText) reset.findViewById(R.id.et_forget_password_again)).setText("new124");
        tap(reset.findViewById(R.id.btn_forget_submit));
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_forget_password_again)).setText("new123");
        tap(reset.findViewById(R.id.btn_forget_submit));
        // The screen finishing marks a successful reset, after which the new password must log in
        // with code 0.
        waitFor("the reset", reset::isFinishing);
        assertEquals(0, (int) RetrofitUtils.getHttpService().passWordLogin(SEEDED_PHONE, "new123").blockingFirst().getCode());
    }

    @Test
    public void theProfileLoadsFillsItsPickersFromTheCacheAndSavesWithTheAvatar() {
        loginSeededUser();
        // crashesDuring returns the crashes collected while the block runs, and "[]" means there
        // were none: with no dictionary cache the three labels have to fall back to "获取失败".
        assertEquals("[]", crashesDuring(() -> {
            PersonInfoActivity uncached = Robolectric.buildActivity(PersonInfoActivity.class,
                    PersonInfoActivity.launch(MeetingApplication.getContext())).setup().get();
            waitFor("the labels missing from the cache", () -> "获取失败".equals(text(uncached, R.id.tv_person_education))
                    && "获取失败".equals(text(uncached, R.id.tv_person_duty))
                    && "获取失败".equals(text(uncached, R.id.tv_person_professional)));
        }).toString());
        // Filling the cache now gives the second form real options for its pickers.
        cacheDictionaries();
        List<Object> updates = new ArrayList<>();
        // Collects the user ids posted on EVENT_UPDATE_USER; a single save must post exactly one,
        // "u1".
        RxBus.getDefault().subscribe(this, "EVENT_UPDATE_USER", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String userId) {
                updates.add(userId);
            }
        });
        PersonInfoActivity form = Robolectric.buildActivity(PersonInfoActivity.class,
                PersonInfoActivity.launch(MeetingApplication.getContext())).setup().get();
        // Both labels change only after the seeded user has loaded and the cache has been read, so
        // the wait covers both.
        waitFor("the user", () -> "男".equals(text(form, R.id.tv_person_sex)) && "医师-主治医师".equals(text(form, R.id.tv_person_professional)));
        assertEquals("张三", text(form, R.id.edt_person_name));

        tap(form.findViewById(R.id.tv_person_city));
        waitFor("the region picker", () -> latestDialog() instanceof OptionsPickerView);
        OptionsPickerView<?> regions = (OptionsPickerView<?>) latestDialog();
        // setSelectOptions moves the picker without confirming it, which lets the test check that
        // the later columns follow the earlier ones: first-column option 1 lists the cities 南京市
        // and 苏州市, city 1 lists only 姑苏区, and back at 0, 0 the districts are 东城区 and 朝阳区.
        regions.setSelectOptions(1, 1, 0);
        assertArrayEquals(new String[]{"南京市", "苏州市"}, regions.getDisplayedValues(1));
        assertArrayEquals(new String[]{"姑苏区"}, regions.getDisplayedValues(2));
        regions.setSelectOptions(0, 0, 1);
        assertArrayEquals(new String[]{"东城区", "朝阳区"}, regions.getDisplayedValues(2));
        // Confirming 1, 1, 0 writes province, city and district joined by hyphens into the label.
        pick(1, 1, 0);
        assertEquals("江苏省-苏州市-姑苏区", text(form, R.id.tv_person_city));
        tap(form.findViewById(R.id.tv_person_sex));
        pick(1, 0, 0);
        assertEquals("女", text(form, R.id.tv_person_sex));

        tap(form.findViewById(R.id.ll_change_head));
        pickImage(form);
        // Saving finishes the screen; the server then holds sex "2" for the 女 chosen above, the
        // new city, and a logo path beginning with the user id.
        tap(form.findViewById(R.id.btn_next_step));
        waitFor("the save", form::isFinishing);
        assertEquals(Arrays.asList("u1"), updates);
        UserDetail user = RetrofitUtils.getHttpService().getUserInfo("u1").blockingFirst().getData().getUserDetail();
        assertEquals("2", user.getSex());
        assertEquals("苏州市", user.getCityName());
        assertTrue(user.getLogo(), user.getLogo().startsWith("people/u1-"));
    }

    @Test
    public void logoutClearsTheSessionAndTheAliasAndReturnsHome() {
        loginSeededUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the main screen has opened for a logged-in user, the push alias equals the user id.
        assertEquals("u1", JPushInterface.getAlias(main));
        BottomBarLayout bar = main.findViewById(R.id.bottomBarLayout);
        // The logout button is reached on tab 4; after the tap the bar is back on tab 0, the login
        // flag is false, the token key is gone from preferences altogether, and the alias has been
        // cleared.
        bar.setCurrentItem(4);
        tap(main.findViewById(R.id.btn_logout));
        assertEquals(0, bar.getCurrentItem());
        assertFalse(SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_user_login"));
        assertFalse(SharedPrefUtils.getInstance().contains("sp_key_user_token"));
        assertEquals("", JPushInterface.getAlias(main));
    }

    @Test
    public void aSessionTakenOverElsewhereAsksToLogInAgain() {
        loginSeededUser();
        // The same account logs in on another device, which retires this device's token.
        RetrofitUtils.getHttpService().passWordLogin(SEEDED_PHONE, "abc123").blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBarLayout) main.findViewById(R.id.bottomBarLayout)).setCurrentItem(4);
        // Switching to tab 4 is what brings up the re-login dialog here; the test waits until a
        // NeedLoginDialog is both the latest dialog and showing.
        waitFor("the re-login dialog", () -> latestDialog() instanceof NeedLoginDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        tap(dialog.findViewById(R.id.tv_confirm));
        Intent login = nextStartedActivity(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra is what makes LoginActivity send a back press to the home tab, as LoginTest
        // checks.
        assertTrue(login.getBooleanExtra(PageArgsKeys.ARG_LOGIN_RETURN_TO_HOME_PAGE, false));
    }

    @Test
    public void bothGuideButtonsOpenTheMainScreen() {
        // Each button gets its own GuideActivity, because a tap finishes the guide it was made on.
        for (int button : new int[]{R.id.btn_skip, R.id.btn_come_in}) {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            tap(guide.findViewById(button));
            assertEquals(MainActivity.class.getName(), nextStartedActivity(guide).getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }
    }
}
