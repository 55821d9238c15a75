/*
 * Shows the detail page for one meeting or training. A caller builds the start intent with launch;
 * initViewData reads the id and PageType back and asks MeetAndTrainPresenter for the matching
 * detail; on success the presenter calls showBanners and then showDetail. showDetail stores the
 * MeetingDetail, fills the header texts, starts the countdown, hides the bottom bar once the
 * meeting is over, and only then builds the four tabs, so the tab content uses the id returned by
 * the server. onClick routes the six tappable views, the hotel and map taps depend on the stored
 * detail, and onDestroy stops the countdown.
 */
package com.talvovel.meeting.homer.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.adapter.PagerAdapterWithTitle;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.bean.meeting.MeetingDetail;
import com.talvovel.meeting.bean.meeting.MeetingImage;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.dialog.ChooseMapsDialog;
import com.talvovel.meeting.homer.article.MeetArticleActivity;
import com.talvovel.meeting.homer.hotel.HotelListActivity;
import com.talvovel.meeting.homer.organization.MastersIntroFragment;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.utils.DateUtils;
import com.talvovel.meeting.utils.ScreenUtil;
import com.talvovel.meeting.utils.glide.GlideBannerImageLoader;
import com.talvovel.meeting.webpage.NestedWebFragment;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.talvovel.meeting.widget.MeetCountDownText;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 会议详情
 */
public class MeetAndTrainDetailActivity extends BaseActivity<MeetAndTrainPresenter> implements
        MeetAndTrainContract.IMeetAndTrainView, OnBannerListener {

    /**
     * 添加参数
     *
     * @param detailPageTitle
     * @param meetOrTrainId
     * @param pageType
     */
    public static Intent launch(Context context, String detailPageTitle, String meetOrTrainId, PageType pageType) {
        // PageType is stored as a Serializable extra, which is why initViewData reads it back with
        // getSerializableExtra and a cast.
        Intent intent = new Intent(context, MeetAndTrainDetailActivity.class);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_TITLE, detailPageTitle);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetOrTrainId);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE, pageType);
        return intent;
    }

    @BindView(R.id.tv_meeting_article_number)
    TextView tvMeetingArticleNumber;

    @BindView(R.id.ll_bottom_info)
    LinearLayout llBottomInfo;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_meeting_location)
    TextView tvMeetingLocation;

    @BindView(R.id.view_pager_meeting)
    ViewPager viewPagerMeeting;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.ll_meeting_article)
    LinearLayout llMeetingArticle;

    @BindView(R.id.tv_meeting_name)
    TextView tvMeetingName;

    @BindView(R.id.tv_meeting_time)
    TextView tvMeetingTime;

    @BindView(R.id.tv_apply_end_time)
    TextView tvApplyEndTime;

    @BindView(R.id.tv_contribute_end_time)
    TextView tvContributeEndTime;

    @BindView(R.id.tv_book_hotel)
    TextView tvBookHotel;

    @BindView(R.id.tv_meeting_remaining_time)
    MeetCountDownText tvMeetingRemainingTime;

    @BindView(R.id.rl_banner_father)
    RelativeLayout rlBannerFather;

    /**
     * 类型：会议或培训
     */
    private PageType pageType;

    /**
     * 会议或培训ID
     */
    private String meetOrTrainId;

    /**
     * Banner参数
     */
    private List<MeetingImage> bannerUrls;

    //会议或培训详情
    private MeetingDetail mMeetingDetail;

    /**
     * This is replaced on every showDetail call, each time with fresh fragment instances from
     * provideFragments.
     */
    private PagerAdapterWithTitle pagerAdapter;


    /**
     * These defaults hold until initViewData overwrites the id and type from the intent.
     * bannerUrls starts as an empty ArrayList, so the cast in OnBannerClick holds before
     * showBanners replaces it.
     */
    public MeetAndTrainDetailActivity() {
        meetOrTrainId = "";
        pageType = PageType.MEETING;
        bannerUrls = new ArrayList<>();
    }

    @Override
    public MeetAndTrainPresenter loadPresenter() {
        return new MeetAndTrainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_train_detail;
    }


    @Override
    protected boolean isNeedShowTitle() {
        return false;
    }

    /**
     * The type-specific request runs first, then the banner container height is set to screenWidth
     * * 248 / 375. Multiplying before dividing means integer division loses less: a 1080 px wide
     * screen gives 267840 / 375 = 714 px.
     */
    @Override
    public void initViewData(Bundle savedInstanceState) {
        //StatusBar文字颜色
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //获取参数
        meetOrTrainId = getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        // The type decides both which presenter request runs and whether the article block is
        // shown. Only MEETING and TRAINING are handled; any other value makes no request.
        pageType = (PageType) getIntent().getSerializableExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE);
        switch (pageType) {
            case MEETING:
                //更具ID查询会议详情
                getPresenter().getMeetingDetail(meetOrTrainId);

                //会议才有会刊
                llMeetingArticle.setVisibility(View.VISIBLE);
                break;
            case TRAINING:
                //更具ID查询培训详情
                getPresenter().getTrainingDetail(meetOrTrainId);

                //培训只没有会刊所有隐藏
                llMeetingArticle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //动态设置Bannerpx
        rlBannerFather.getLayoutParams().height = ScreenUtil.getScreenWidth(MeetingApplication.getContext()) * 248 / 375;
    }


    /**
     * Titles line up with provideFragments by index: both lists have four entries and title i
     * labels fragment i, so reordering one list means reordering the other.
     */
    public List<String> provideTitles() {
        List<String> fragmentTitle = new ArrayList<>();
        fragmentTitle.add("会议介绍");
        fragmentTitle.add("会议日程");
        fragmentTitle.add("参会专家");
        fragmentTitle.add("报名须知");
        return fragmentTitle;
    }


    /**
     * Every tab receives meetOrTrainId, which showDetail has already replaced with the server id
     * by the time it calls this. Each web tab URL is the base URL, then the page address, then the
     * meeting-id parameter, then the id.
     */
    public List<Fragment> provideFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        //tab1会议简介
        fragmentList.add(NestedWebFragment.newInstance(DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_MEETING_INTRODUCE + HttpWebPageAddress.PARAM_MEETING_ID + meetOrTrainId));
        //tab2会议日程
        fragmentList.add(MeetingScheduleFragment.newInstance(meetOrTrainId));
        //tab3参会专家
        fragmentList.add(MastersIntroFragment.newInstance(true, meetOrTrainId));
        //tab4报名须知
        fragmentList.add(NestedWebFragment.newInstance(DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_MEETING_NOTES_APPLICATION + HttpWebPageAddress.PARAM_MEETING_ID + meetOrTrainId));
        return fragmentList;
    }


    /**
     * One handler serves six views, and each view reaches it through a debouncing listener, so
     * rapid double taps are dropped.
     */
    @OnClick({R.id.iv_back, R.id.ll_meeting_article, R.id.tv_book_hotel, R.id.tv_join_this, R.id.tv_meeting_contract_us, R.id.tv_meeting_location})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回上一页
            case R.id.iv_back:
                finish();
                break;
            //会刊
            case R.id.ll_meeting_article:
                launchActivity(MeetArticleActivity.class);
                break;
            //酒店预订
            case R.id.tv_book_hotel:
                // Logged-out users are sent to the login screen instead. While showDetail has left
                // the button disabled, a tap never reaches here, because a disabled view does not
                // dispatch clicks.
                if (getPresenter().isUserLogin()) {
                    // This reads dates and coordinates from mMeetingDetail, which is set only once
                    // showDetail has run; until then the tap does nothing.
                    if (mMeetingDetail != null) {
                        // HotelListActivity.launch takes longitude before latitude, the reverse of
                        // the MarkerInfo call further down.
                        launchActivity(HotelListActivity.launch(this, meetOrTrainId, pageType,
                                mMeetingDetail.getMeetingStartDate(), mMeetingDetail.getMeetingEndDate(),
                                mMeetingDetail.getLongitude(), mMeetingDetail.getLatitude()));
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            //加入本次会议
            case R.id.tv_join_this:
                if (getPresenter().isUserLogin()) {
                    //检查登录状态，没有登录进入登录页，登录之后跳转到该页
                    Bundle bundle = new Bundle();
                    // The join screen gets the id and type in a Bundle, under the same keys that
                    // launch uses for this page.
                    bundle.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetOrTrainId);
                    bundle.putSerializable(PageArgsKeys.ARG_DETAIL_PAGE_TYPE, pageType);

                    launchActivity(JoinMeetingActivity.class, bundle);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            //联系我们
            case R.id.tv_meeting_contract_us:
                // The contact page URL is built like the web tabs: base URL, page address,
                // meeting-id parameter, then the id.
                launchActivity(WebPageWithUrlActivity.launch(this,
                        "联系我们",
                        DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_CONTACT_US + HttpWebPageAddress.PARAM_MEETING_ID + meetOrTrainId));
                break;
            //地址
            case R.id.tv_meeting_location:
                //要保证有会议地点数据
                if (mMeetingDetail != null) {
                    // MarkerInfo takes latitude, longitude, then address. If no detail has loaded
                    // yet, the tap is ignored.
                    ChooseMapsDialog.MarkerInfo markerInfo = new ChooseMapsDialog.MarkerInfo(
                            mMeetingDetail.getLatitude(), mMeetingDetail.getLongitude(), mMeetingDetail.getAddress());
                    new ChooseMapsDialog(markerInfo).show(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 相关回调
     *
     * @param images
     */
    @Override
    public void showBanners(List<MeetingImage> images) {
        //指示器参数
        TextView numIndicator = banner.getNumIndicator();
        // The indicator is placed in a 55x24 dp box, 20 dp from the left and 24 dp above the
        // bottom, with ScreenUtil.dip2Px converting each size to pixels.
        RelativeLayout.LayoutParams layoutParamIdicator = new RelativeLayout.LayoutParams(ScreenUtil.dip2Px(this, 55), ScreenUtil.dip2Px(this, 24));
        layoutParamIdicator.setMargins(ScreenUtil.dip2Px(this, 20), 0, 0, ScreenUtil.dip2Px(this, 24));
        layoutParamIdicator.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        numIndicator.setLayoutParams(layoutParamIdicator);
        numIndicator.setBackgroundResource(R.drawable.bg_round_half_translucent_gray);

        // The list is kept so that OnBannerClick can hand the same images to the picture viewer.
        this.bannerUrls = images;
        //bannerUrl
        banner.setImageLoader(new GlideBannerImageLoader());
        banner.setImages(images);
        // The number style is paired with the number indicator configured above, which is
        // restyled and anchored bottom-left.
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.setIndicatorGravity(Gravity.RIGHT);
        banner.setOnBannerListener(this);
        banner.start();
    }

    /**
     * 显示具体数据
     */
    @Override
    public void showDetail(final MeetingDetail meetingDetail) {
        //detail Result update immersionBar
        ImmersionBar.with(this).titleBar(R.id.slidingTabLayout).statusBarDarkFont(true).init();
        // Storing the detail is what enables the hotel and map taps. Right after, the id from the
        // response replaces the intent id, and later taps and provideFragments use it.
        this.mMeetingDetail = meetingDetail;

        //更新meetingId
        meetOrTrainId = meetingDetail.getId();
        //更新会议开始倒计时
        tvMeetingRemainingTime.setAndStart(meetingDetail.getMeetingStartDateTimestamp());

        //更新投稿数量显示
        tvMeetingArticleNumber.setText(meetingDetail.getContributeCount());

        //更新会议详情数据
        tvMeetingName.setText(meetingDetail.getMeetingName());
        // Both dates are shown as the server returned them, joined by a separator. The location
        // line is the city name, a space, then the address.
        tvMeetingTime.setText(meetingDetail.getMeetingStartDate() + "至" + meetingDetail.getMeetingEndDate());
        tvMeetingLocation.setText(meetingDetail.getCityName() + " " + meetingDetail.getAddress());

        tvApplyEndTime.setText(meetingDetail.getApplyEndDate());
        tvContributeEndTime.setText(meetingDetail.getContributeEndDate());

        // Only an isSubscribe value of exactly 1 enables hotel booking; any other value disables
        // the button and switches its label.
        if (meetingDetail.getIsSubscribe() == 1) {
            tvBookHotel.setEnabled(true);
            tvBookHotel.setText("酒店预订（可定）");
        } else {
            tvBookHotel.setEnabled(false);
            tvBookHotel.setText("酒店预订（不可定）");
        }

        //更新底部模块（已结束）
        long meetingEndMills = DateUtils.string2Millis(meetingDetail.getMeetingEndDate(), DateUtils.YearMonthDay.get()) + 1000 * 3600 * 24;
        // The bottom bar is hidden from one day (86,400,000 ms) after the parsed end date onward.
        // If the end date parses to midnight at the start of that day, the bar stays for the whole
        // last day and disappears at the next midnight. Nothing here shows it again.
        if (DateUtils.getNowMills() >= meetingEndMills) {
            llBottomInfo.setVisibility(View.GONE);
        }

        //显示tabs
        pagerAdapter = new PagerAdapterWithTitle(getSupportFragmentManager(), provideFragments(), provideTitles());
        // A limit of 4 covers every other page of the four tabs, so no tab fragment is destroyed
        // when the user swipes away. Each showDetail call sets a new adapter and rebinds the tab
        // layout to it.
        viewPagerMeeting.setOffscreenPageLimit(4);
        viewPagerMeeting.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPagerMeeting);
    }

    /**
     * 查看大图
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // The list stored by showBanners is passed with the tapped index; the cast relies on that
        // list being an ArrayList.
        launchActivity(MeetingPicsActivity.launch(this, (ArrayList<MeetingImage>) bannerUrls, position));
    }

    @Override
    protected void onDestroy() {
        // The null check allows for the binding's unbind having already set the countdown field to
        // null.
        super.onDestroy();
        //释放资源
        if (tvMeetingRemainingTime != null) {
            tvMeetingRemainingTime.cancelCount();
        }
    }
}
