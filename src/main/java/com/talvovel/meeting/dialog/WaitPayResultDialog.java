/*
 * Shows the dialog_wait_pat_result layout with no buttons or callbacks. Outside taps do not close
 * it, but the back key still can.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.talvovel.meeting.R;

public class WaitPayResultDialog extends AppCompatDialog {
    public WaitPayResultDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_wait_pat_result);
        setCanceledOnTouchOutside(false);
    }
}
