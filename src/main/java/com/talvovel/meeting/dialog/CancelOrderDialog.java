/*
 * Asks the user to confirm one of two order actions on the shared dialog_common layout and picks
 * the title from type. Cancel only dismisses. Confirm calls onClickConfirm and then dismisses, so
 * the caller decides what the confirmation does.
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

public class CancelOrderDialog extends AppCompatDialog implements View.OnClickListener {
    private DialogInterface mDialogInterface;

    public CancelOrderDialog(Context context, int type, DialogInterface dialogInterface) {
        super(context);
        mDialogInterface = dialogInterface;
        // type must be set before init(), which reads it to choose the title. The field
        // initializer of 0 runs before the constructor body, so it does not overwrite this value.
        this.type = type;
        init();
    }

    private int type = 0;

    private void init() {
        setContentView(R.layout.dialog_common);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        // 0 selects the cancel-order title; any other value, not only 1, selects the refund title.
        if (type == 0) {
            tvTitle.setText("确认取消订单？");
        } else {
            tvTitle.setText("确认申请退款？");
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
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
