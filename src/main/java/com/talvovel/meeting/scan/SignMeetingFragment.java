/*
 * Checks in an attendee for a meeting and keeps re-sending the request until their badge is
 * printed or the request fails. initView reads the meeting and printer ids from the arguments and
 * starts an RxTimer interval (0L, 2000L). Each tick sends signInMeeting with a growing use count
 * while isNeedRefresh is true. onSignInMeetingSuccess and onApiError update the screen and set
 * that flag. State 5 or an error clears it, so the next tick cancels the timer instead of sending.
 * onDestroy also cancels the timer, so ticks stop with the fragment.
 */
package com.talvovel.meeting.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.scan.presenter.SignMeetingPresenter;
import com.talvovel.meeting.utils.RxTimer;
import com.gyf.immersionbar.ImmersionBar;

public class SignMeetingFragment extends BaseFragment<SignMeetingPresenter> {


    @BindView(R.id.iv_sign_state)
    ImageView ivSignState;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;

    private String meetingId = "";
    private String printerId = "";

    @BindView(R.id.ll_sign_info)
    LinearLayout llSignInfo;
    @BindView(R.id.iv_sign_total_state)
    ImageView ivSignTotalState;
    @BindView(R.id.tv_sign_total_state)
    TextView tvSignTotalState;
    @BindView(R.id.iv_sign_dynamic_state)
    ImageView ivSignDynamicState;
    @BindView(R.id.tv_sign_dynamic_state)
    TextView tvSignDynamicState;
    RxTimer rxTimer;
    /**
     * Shared by the timer tick and the two result callbacks; starting true lets the first tick
     * send a request.
     */
    private boolean isNeedRefresh = true;//默认需要

    /**
     * Sent with each request and then incremented, so successive ticks send 1, 2, 3 and so on for
     * this fragment instance.
     */
    private int useCount = 1;

    public static SignMeetingFragment newInstance(String meetingId, String printerId){
        SignMeetingFragment signMeetingFragment = new SignMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetingId);
        bundle.putString(PageArgsKeys.ARG_SIGN_PRINTER_ID, printerId);
        signMeetingFragment.setArguments(bundle);
        return signMeetingFragment;
    }

    @Override
    public SignMeetingPresenter loadPresenter() {
        return new SignMeetingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_sign_meeting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(false)
                .init();

        meetingId = getArguments().getString(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        printerId = getArguments().getString(PageArgsKeys.ARG_SIGN_PRINTER_ID);
        // Creates at most one RxTimer per fragment instance, so onDestroy has a single timer to
        // cancel.
        if (rxTimer == null){
            rxTimer = new RxTimer();
        }
        rxTimer.interval(0L, 2000L, aLong -> getNetWork());
    }
    private void getNetWork(){
        // A cleared flag takes effect only on the next tick, which cancels the timer; a request
        // already sent can still report back afterwards.
        if (isNeedRefresh){
           getPresenter().signInMeeting(meetingId, printerId,useCount);
           useCount ++;
        }else{
            if (rxTimer != null){
                rxTimer.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Without this, a tick after destruction would call the presenter and touch unbound views.
        if (rxTimer != null){
            rxTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * States 1 to 4 leave the overall row "pending" and keep polling; only state 5 marks
     * everything done and stops. Any other state updates only the top row and info visibility, and
     * leaves the flag unchanged.
     */
    public void onSignInMeetingSuccess(int state){
        ivSignState.setImageResource(R.drawable.icon_sign_success);
        tvSignState.setText("校验成功");
        llSignInfo.setVisibility(View.VISIBLE);
        switch (state){
            case 1:
                ivSignTotalState.setImageResource(R.drawable.icon_sign_loading);
                tvSignTotalState.setText("待完成");
                ivSignDynamicState.setImageResource(R.drawable.icon_sign_loading);
                tvSignDynamicState.setText("已签到");
                isNeedRefresh = true;
                break;
            case 2:
                ivSignTotalState.setImageResource(R.drawable.icon_sign_loading);
                tvSignTotalState.setText("待完成");
                ivSignDynamicState.setImageResource(R.drawable.icon_sign_loading);
                tvSignDynamicState.setText("胸卡待打印");
                isNeedRefresh = true;

                break;
            case 3:
                ivSignTotalState.setImageResource(R.drawable.icon_sign_loading);
                tvSignTotalState.setText("待完成");
                ivSignDynamicState.setImageResource(R.drawable.icon_sign_loading);
                tvSignDynamicState.setText("正在打印胸卡...");
                isNeedRefresh = true;

                break;
            // A print failure still keeps polling, so a later tick can move the screen on to state
            // 3 or 5.
            case 4:
                ivSignTotalState.setImageResource(R.drawable.icon_sign_loading);
                tvSignTotalState.setText("待完成");
                ivSignDynamicState.setImageResource(R.drawable.icon_sign_failed);
                tvSignDynamicState.setText("胸卡打印失败");
                isNeedRefresh = true;

                break;
            case 5:
                ivSignTotalState.setImageResource(R.drawable.icon_sign_success);
                tvSignTotalState.setText("已完成");
                ivSignDynamicState.setImageResource(R.drawable.icon_sign_success);
                tvSignDynamicState.setText("胸卡打印成功");
                isNeedRefresh = false;
                break;
        }
    }


    /**
     * Stops polling and hides the detail rows. The red text colour set here stays on the view,
     * because the success path never resets it.
     */
    @Override
    public void onApiError(String errMsg) {
        super.onApiError(errMsg);
        isNeedRefresh = false;
        ivSignState.setImageResource(R.drawable.icon_sign_failed);
        tvSignState.setText("校验失败");
        tvSignState.setTextColor(getResources().getColor(R.color.color_e03437));
        llSignInfo.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        // Finishes the hosting SignActivity, not just this fragment, because it is the only thing
        // in that activity's container.
        getActivity().finish();
    }

}
