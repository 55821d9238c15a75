/*
 * Shows the signed-in user's avatar, name and membership line on the "mine" tab, and routes taps
 * on its entries to other screens or to logout. User data is requested with
 * MinePresenter.getUserInfo once in initView and again whenever RxBus delivers the update-user or
 * re-login event, while onShowUserInfo is the view callback that fills the header from a
 * UserDetail. Logout clears the stored session keys and asks the MainFragRelation given through
 * setRelation to switch to the home tab. Both RxBus subscriptions are keyed on this fragment and
 * removed together in onDestroy.
 */
package com.talvovel.meeting.main.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.ImmersionFragment;
import com.talvovel.meeting.bean.mine.UserDetail;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.main.MainFragRelation;
import com.talvovel.meeting.main.contract.MineContract;
import com.talvovel.meeting.main.presenter.MinePresenter;
import com.talvovel.meeting.mine.HelpCenterActivity;
import com.talvovel.meeting.mine.MyCollectionActivity;
import com.talvovel.meeting.mine.MyScheduleActivity;
import com.talvovel.meeting.mine.PayRecordActivity;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.mine.UserAgreementActivity;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.talvovel.meeting.widget.CircleImageView;
import com.gyf.immersionbar.ImmersionBar;

public class MineFragment extends ImmersionFragment<MinePresenter> implements MineContract.IMineView {

    @BindView(R.id.civ_person_head)
    CircleImageView civPersonHead;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_level)
    TextView tvPersonLevel;

    /**
     * Set by the host through setRelation and may still be null at logout, which is why the logout
     * branch checks it before use.
     */
    private MainFragRelation relation;

    @Override
    public MinePresenter loadPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fetch once when the view is set up; the two subscriptions below fetch again whenever
        // either event arrives, so the header is refreshed without recreating the fragment.
        getPresenter().getUserInfo();
        // Both subscriptions use this fragment as their key, so the single unregister(this) in
        // onDestroy removes them; the String payload of each event is ignored.
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_UPDATE_USER, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                getPresenter().getUserInfo();
            }
        });
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_USER_RE_LOGIN, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                getPresenter().getUserInfo();
            }
        });
    }

    public void setRelation(MainFragRelation relation) {
        this.relation = relation;
    }

    /**
     * One handler serves every listed view, and the switch picks the action by view id; a view
     * whose id has no case does nothing.
     */
    @OnClick({R.id.ll_person_info, R.id.tv_user_agreement, R.id.tv_help_center, R.id.tv_pay_record, R.id.tv_my_schedule, R.id.tv_my_collection, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_person_info:
                // Unlike the other entries, this one passes the result of
                // PersonInfoActivity.launch(getContext()) rather than an activity class.
                launchActivity(PersonInfoActivity.launch(getContext()));
                break;
            case R.id.tv_my_schedule:
                launchActivity(MyScheduleActivity.class);
                break;
            case R.id.tv_pay_record:
                launchActivity(PayRecordActivity.class);
                break;
            case R.id.tv_my_collection:
                launchActivity(MyCollectionActivity.class);
                break;
            case R.id.tv_help_center:
                launchActivity(HelpCenterActivity.class);
                break;
            case R.id.tv_user_agreement:
                launchActivity(UserAgreementActivity.class);
                break;
            case R.id.btn_logout:
                // 极光推送解除别名绑定
                JPushInterface.setAliasAndTags(getActivity(), "", null, null);
                // After the push alias call, the login flag is set to false and the stored user id
                // and token are removed, so later reads of these keys find no session; the switch
                // to the home tab happens only when a relation was set.
                SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_USER_LOGIN, false);
                SharedPrefUtils.getInstance().remove(SPKeys.SP_KEY_USER_ID);
                SharedPrefUtils.getInstance().remove(SPKeys.SP_KEY_USER_TOKEN);
                if (relation != null) {
                    relation.onClickToShowHomeTab();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initImmersionBar() {
        // Gives the status bar a fixed color and turns on fitsSystemWindows so the layout is not
        // drawn beneath it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_shallow_blue).init();
    }

    @Override
    public void onShowUserInfo(UserDetail userDetail) {
        // 显示用户信息
        GlideUtils.loadUserHead(GlideUtils.IMG_PREFIX + userDetail.getLogo(), civPersonHead);
        tvPersonName.setText(userDetail.getName());
        // Only the exact string "1" shows the membership line with its end date; any other value,
        // null included, hides it with GONE so it takes no layout space.
        if ("1".equals(userDetail.getIsMembership())) {
            tvPersonLevel.setVisibility(View.VISIBLE);
            tvPersonLevel.setText("会员至 " + userDetail.getMembershipEndDate());
        } else {
            tvPersonLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops every RxBus subscription keyed on this fragment,
        // so the callbacks in initView stop calling the presenter.
        RxBus.getDefault().unregister(this);
    }
}
