/*
 * Offers two payment choices in a centered bottom-sheet list and reports the pick through
 * PayWayCallBack. Each tap dismisses the sheet first, then calls onChooseAliPay for position 0 or
 * onChooseWeChat for position 1. With a null callback a tap only closes the sheet.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;

import com.talvovel.meeting.dialog.bottomsheet.BottomSheet;

public class ChoosePayWayDialog {
    private PayWayCallBack payWayCallBack;

    public ChoosePayWayDialog(PayWayCallBack payWayCallBack) {
        this.payWayCallBack = payWayCallBack;
    }

    public void show(Context context) {
        new BottomSheet.BottomListSheetBuilder(context)
                .addItem("支付宝")
                .addItem("微信")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Positions follow the addItem order above, so these cases must change
                    // whenever the items are reordered.
                    switch (position) {
                        case 0:
                            if (payWayCallBack != null) {
                                payWayCallBack.onChooseAliPay();
                            }
                            break;
                        case 1:
                            if (payWayCallBack != null) {
                                payWayCallBack.onChooseWeChat();
                            }
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .show();
    }

    public interface PayWayCallBack {
        void onChooseAliPay();

        void onChooseWeChat();
    }
}
