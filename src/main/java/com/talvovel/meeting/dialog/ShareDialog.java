/*
 * A bottom sheet with two share targets and a close button that reports the choice through
 * ShareInterface. Every button dismisses first. The share buttons then call onShareWeChat or
 * onShareWeChatMoment if a listener was given, while close only dismisses.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;
import android.view.View;

import com.talvovel.meeting.R;
import com.talvovel.meeting.dialog.bottomsheet.BottomSheet;

public class ShareDialog extends BottomSheet implements View.OnClickListener {
    private ShareInterface shareInterface;

    public ShareDialog(Context context, ShareInterface shareInterface) {
        super(context);
        this.shareInterface = shareInterface;
        // The listeners below are found through getContentView, so setContentView must run first.
        setContentView(R.layout.dialog_share);
        getContentView().findViewById(R.id.img_share_wechat).setOnClickListener(this);
        getContentView().findViewById(R.id.img_share_wechat_moment).setOnClickListener(this);
        getContentView().findViewById(R.id.img_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_share_wechat:
                dismiss();
                if (shareInterface != null) {
                    shareInterface.onShareWeChat();
                }
                break;
            case R.id.img_share_wechat_moment:
                dismiss();
                if (shareInterface != null) {
                    shareInterface.onShareWeChatMoment();
                }
                break;
        }
    }

    public interface ShareInterface {
        void onShareWeChat();

        void onShareWeChatMoment();
    }
}
