/*
 * Covers login under Robolectric against a fresh MeetingServer: SMS-code login for a known phone
 * and for a new one, the terms links and the back press after a forced re-login, password login
 * with its format and server checks, and the answers WeChat sends back to WXEntryActivity. Tests
 * type into fields, tap views, wait for asynchronous answers with waitFor, and inspect toasts,
 * shared preferences and the intents the screens start. codeSentTo readies a LoginActivity for
 * submission by requesting a code through the UI and typing in the code the server recorded.
 */
package com.talvovel.meeting.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.login.activity.ForgetPasswordActivity;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.login.activity.LoginByAccountActivity;
import com.talvovel.meeting.login.activity.VerifyPhoneActivity;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.MeetingServer;

import static com.talvovel.meeting.support.AppTestSupport.SEEDED_PHONE;
import static com.talvovel.meeting.support.AppTestSupport.freshServer;
import static com.talvovel.meeting.support.AppTestSupport.nextStartedActivity;
import static com.talvovel.meeting.support.AppTestSupport.tap;
import static com.talvovel.meeting.support.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logging in by SMS code, by password and by WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private MeetingServer server;

    @Before
    public void setUp() {
        server = freshServer();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns a LoginActivity with phone and code filled in but not yet submitted.
     */
    private LoginActivity codeSentTo(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        tap(login.findViewById(R.id.tv_login_sendCode));
        // The code is typed only after two waits: first for the server to record a code, then for
        // the send-code label to leave its initial text, which the test reads as the count-down
        // having begun.
        waitFor("the code", () -> server.codeSentTo(phone) != null);
        waitFor("the count-down", () -> !"获取验证码".contentEquals(((TextView) login.findViewById(R.id.tv_login_sendCode)).getText()));
        type(login, R.id.et_login_code, server.codeSentTo(phone));
        return login;
    }

    @Test
    public void aKnownPhoneWithItsCodeLandsOnTheMainScreenWithTheSessionSaved() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits are refused at once with the wrong-number toast, and with no accepted phone
        // and code the login button stays disabled.
        type(login, R.id.et_login_phone, "1380000000");
        tap(login.findViewById(R.id.tv_login_sendCode));
        assertEquals("您输入的手机号有误， 请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        login = codeSentTo(SEEDED_PHONE);
        // With a valid phone and its code typed in, the button is enabled.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        tap(login.findViewById(R.id.btn_login));
        LoginActivity screen = login;
        // The login answer is asynchronous; once the flag is set, the main-screen intent must
        // carry ACTION_GO_TO_MAIN, and preferences must hold the user id "u1" and a non-empty
        // token.
        waitFor("the main screen", () -> SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_user_login"));
        Intent main = nextStartedActivity(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ACTION_GO_TO_MAIN", main.getAction());
        assertEquals("u1", SharedPrefUtils.getInstance().getStringValue("sp_key_user_id"));
        assertFalse(SharedPrefUtils.getInstance().getStringValue("sp_key_user_token").isEmpty());
    }

    @Test
    public void aNewPhoneGoesOnToRegister() {
        // This phone is not the seeded one, so a correct code leads to PersonInfoActivity with the
        // phone passed under ARG_NEW_USER_PHONE_NUMBER, and the login flag stays false.
        LoginActivity login = codeSentTo("13911112222");
        tap(login.findViewById(R.id.btn_login));
        // Peeking rather than taking the intent leaves it queued for the assertions that follow.
        waitFor("the registration", () -> peekStarted(login) != null);
        Intent register = nextStartedActivity(login);
        assertEquals(PersonInfoActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13911112222", register.getStringExtra(PageArgsKeys.ARG_NEW_USER_PHONE_NUMBER));
        assertFalse(SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_user_login"));
    }

    /**
     * peekNextStartedActivity reads the next started intent from the activity's shadow without
     * removing it.
     */
    private static Intent peekStarted(LoginActivity login) {
        return org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity();
    }

    @Test
    public void theTermsLinksOpenTheirPagesAndBackFromAReLoginGoesHome() {
        // Launched with ARG_LOGIN_RETURN_TO_HOME_PAGE true, the way the re-login dialog opens it
        // in AccountTest.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(MeetingApplication.getContext(), LoginActivity.class)
                        .putExtra(PageArgsKeys.ARG_LOGIN_RETURN_TO_HOME_PAGE, true)).setup().get();
        Spannable protocol = (Spannable) ((TextView) login.findViewById(R.id.tv_protocol)).getText();
        ClickableSpan[] links = protocol.getSpans(0, protocol.length(), ClickableSpan.class);
        // The first clickable span in the protocol text must open the service terms and the second
        // the privacy policy, both passed as the page_url extra.
        links[0].onClick(login.findViewById(R.id.tv_protocol));
        assertTrue(nextStartedActivity(login).getStringExtra("page_url").endsWith("servicePolicy"));
        links[1].onClick(login.findViewById(R.id.tv_protocol));
        assertTrue(nextStartedActivity(login).getStringExtra("page_url").endsWith("privacyPolicy"));

        // Because of the extra, back starts an intent with the home action instead of just
        // closing.
        login.onBackPressed();
        assertEquals("ACTION_GO_TO_HOMER", nextStartedActivity(login).getAction());
    }

    @Test
    public void passwordLoginChecksTheFormThenTheServerAndOffersTheReset() {
        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(SEEDED_PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("abcdef");
        // "abcdef" is six letters with no digit; the toast is checked right after the tap, without
        // waiting, so the format check refuses it on the screen itself.
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入6-16位字母和数字组合的密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_password)).setText("abc124");
        // "abc124" passes the format check, so the refusal has to come from the server and is
        // awaited.
        tap(login.findViewById(R.id.btn_login));
        waitFor("the server's answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        tap(login.findViewById(R.id.btn_login));
        waitFor("the login", () -> SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_user_login"));
        assertEquals("ACTION_GO_TO_MAIN", nextStartedActivity(login).getAction());

        // The forgot-password link opens the reset screen.
        tap(login.findViewById(R.id.tv_forget_password));
        assertEquals(ForgetPasswordActivity.class.getName(), nextStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void weChatAnswersReachTheLoginScreenAnUnboundUserBindsAPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The auth request is handed to WeChat; the screen stays until WeChat answers.
        tap(login.findViewById(R.id.img_login_with_wechat));
        // Tapping the WeChat icon starts an intent into the com.tencent.mm package, and the login
        // screen stays open for the answer.
        assertEquals("com.tencent.mm", nextStartedActivity(login).getComponent().getPackageName());
        assertFalse(login.isFinishing());

        // Responses are fed straight into a separate WXEntryActivity through onResp: a user cancel
        // gives the cancelled toast, an auth denial gives the try-again toast, and the entry
        // finishes.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        BaseResp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("您取消了登录", ShadowToast.getTextOfLatestToast());
        BaseResp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(denied);
        assertEquals("发生了错误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-code-new";
        // A granted response on another fresh entry has to reach the original LoginActivity, which
        // is the activity expected to start the phone-binding screen for this unbound code.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(granted);
        waitFor("the binding screen", () -> peekStarted(login) != null);
        Intent bind = nextStartedActivity(login);
        assertEquals(VerifyPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // Only checks that the binding intent carries extras at all.
        assertNotEquals(null, bind.getExtras());
    }
}
