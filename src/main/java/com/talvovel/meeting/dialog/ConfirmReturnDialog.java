/*
 * Shows a two-button dialog whose title asks the user to confirm leaving unsaved information. The
 * dialog spans nearly the full screen width, and a click on either button closes it.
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

/**
 * Asks before leaving a form with changes; the caller is told only on confirm.
 */
public class ConfirmReturnDialog extends AppCompatDialog implements View.OnClickListener {
    private final DialogInterface mDialogInterface;

    public ConfirmReturnDialog(Context context, DialogInterface dialogInterface) {
        super(context);
        mDialogInterface = dialogInterface;
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_title)).setText("信息尚未保存，确认返回？");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus ScreenUtil.dip2Px for 50, leaving that much
        // horizontal room beside the dialog.
        lp.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2Px(getContext(), 50);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so onClickConfirm starts with the
        // dialog already closed; the cancel button only closes it.
        dismiss();
        if (v.getId() == R.id.tv_confirm) {
            mDialogInterface.onClickConfirm();
        }
    }
}
