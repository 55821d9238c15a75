/*
 * Tells the user the account is signed in elsewhere and sends them onward from either button,
 * reusing the dialog_common layout. Cancel dismisses and opens MainActivity with
 * Constants.ACTION_GO_TO_HOMER. Confirm dismisses and opens LoginActivity with
 * ARG_LOGIN_RETURN_TO_HOME_PAGE set to true. It takes no callback, so this navigation is fixed
 * here.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.utils.ScreenUtil;

public class NeedLoginDialog extends AppCompatDialog implements View.OnClickListener {
    public NeedLoginDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_common);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("您的账号已在别处登录");
        TextView tvUpdate = findViewById(R.id.tv_confirm);
        tvUpdate.setText("重新登录");
        tvUpdate.setTextColor(getContext().getResources().getColor(R.color.color_shallow_blue));
        tvUpdate.setOnClickListener(this);

        // Outside taps no longer close it, but setCancelable is left at its default, so the back
        // key still dismisses it without opening either activity.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Same sizing as the other dialog_common dialogs: the screen width minus the converted
        // value of 50.
        lp.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2Px(getContext(), 50);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                // The intent has no new-task flag, so getContext() has to be an Activity context
                // for startActivity to succeed.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.setAction(Constants.ACTION_GO_TO_HOMER);
                getContext().startActivity(intent);
                break;
            case R.id.tv_confirm:
                dismiss();
                Intent mineIntent = new Intent(getContext(), LoginActivity.class);
                mineIntent.putExtra(PageArgsKeys.ARG_LOGIN_RETURN_TO_HOME_PAGE, true);
                getContext().startActivity(mineIntent);
                break;
        }
    }
}
