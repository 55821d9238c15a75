/*
 * Reuses the shared dialog_common layout as an update prompt by replacing its title and
 * confirm-button text and color. Cancel only dismisses. Confirm calls
 * DialogInterface.onClickConfirm and then dismisses, so the caller performs the update itself.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.talvovel.meeting.R;
import com.talvovel.meeting.utils.ScreenUtil;

public class AppUpdateDialog extends AppCompatDialog implements View.OnClickListener {
    private DialogInterface mDialogInterface;

    public AppUpdateDialog(Context context, DialogInterface dialogInterface) {
        super(context);
        mDialogInterface = dialogInterface;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_common);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title)).setText("发现新版本");
        TextView tvUpdate = findViewById(R.id.tv_confirm);
        tvUpdate.setText("立即更新");
        tvUpdate.setTextColor(getContext().getResources().getColor(R.color.color_shallow_blue));
        tvUpdate.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus whatever ScreenUtil.dip2Px returns for 50. On a
        // 1080-pixel-wide screen this is 1080 minus that value, centered with equal margins on
        // each side.
        lp.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2Px(getContext(), 50);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                mDialogInterface.onClickConfirm();
                dismiss();
                break;
        }
    }
}
