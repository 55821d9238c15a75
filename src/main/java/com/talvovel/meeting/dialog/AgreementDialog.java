/*
 * Shows a consent dialog that cannot be cancelled, with two tappable links in its body text, and
 * records the user's answer. The constructor inflates the layout, wires the two buttons to onClick
 * and builds the styled text. Each button stores the answer in shared preferences under
 * SP_KEY_HAS_AGREE_US, calls the matching AgreeInterFace method and then dismisses. Each link
 * opens WebPageWithUrlActivity on a page under DynamicUrls.WEB_PAGE_BASE_URL.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;

public class AgreementDialog extends AppCompatDialog implements View.OnClickListener {
    private TextView tvProtocol;

    /**
     * Must be non-null, because onClick calls it directly on either button tap.
     */
    private AgreeInterFace mAgreeInterFace;

    public AgreementDialog(Context context, AgreeInterFace agreeInterFace) {
        super(context);
        mAgreeInterFace = agreeInterFace;
        setContentView(R.layout.dialog_agreement);
        // The back key and outside taps do nothing, so the dialog closes only through one of the
        // two buttons.
        setCancelable(false);
        tvProtocol = findViewById(R.id.tv_agreement_content);
        findViewById(R.id.tv_not_now).setOnClickListener(this);
        findViewById(R.id.tv_i_agree).setOnClickListener(this);
        // Reads tvProtocol, so it has to run after the findViewById that assigns it.
        setProtocolInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_i_agree:
                // Consent is stored before the listener is told and the dialog is dismissed; the
                // decline branch stores false in the same order.
                SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_HAS_AGREE_US, true);
                mAgreeInterFace.agree();
                dismiss();
                break;
            case R.id.tv_not_now:
                SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_HAS_AGREE_US, false);
                mAgreeInterFace.disAgree();
                dismiss();
                break;
        }
    }

    private void setProtocolInfo() {
        String tipStr = getContext().getString(R.string.agreement_agree);

        SpannableString sp = new SpannableString(tipStr);
        //修改颜色
        ForegroundColorSpan contentFcs = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_gray));

        //设置不同的监听事件
        ClickableSpan clickableSpanWebPage = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                context.startActivity(WebPageWithUrlActivity.launch(context, "服务条款", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_SERVICE_POLICY));
            }
        };

        // Despite its type, this span only colors the text blue and turns underlining off.
        UnderlineSpan underlineSpanWebPage = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_shallow_blue));
                ds.setUnderlineText(false);
            }
        };
        // This is a second instance because a span object can sit at only one range; setting
        // underlineSpanWebPage again would move it away from the first link.
        UnderlineSpan underlineSpanWebPageTwo = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.color_shallow_blue));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpanWebPageTwo = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                context.startActivity(WebPageWithUrlActivity.launch(context, "隐私条款", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_PRIVACY_POLICY));
            }
        };

        //设置各段样式与点击区域
        sp.setSpan(contentFcs, 0, tipStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // These are fixed character offsets into R.string.agreement_agree, with the end exclusive:
        // characters 4 to 9 open the service page and 11 to 16 open the privacy page. Changing the
        // wording of that string means changing these numbers too.
        sp.setSpan(clickableSpanWebPage, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(underlineSpanWebPage, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(clickableSpanWebPageTwo, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(underlineSpanWebPageTwo, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(sp);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Receives the user's answer; each button tap runs exactly one of these methods, after the
     * preference is written and before the dialog dismisses.
     */
    public interface AgreeInterFace {
        void agree();

        void disAgree();
    }
}
