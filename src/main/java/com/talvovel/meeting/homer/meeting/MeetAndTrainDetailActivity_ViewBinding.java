/*
 * Connects the detail activity's fields to views in its layout and sends clicks on six views to
 * its single onClick method. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Clickable views are also kept in this object so that
 * unbind can remove their listeners. unbind clears the activity's view fields and those listeners,
 * and it may run only once per binding.
 */
package com.talvovel.meeting.homer.meeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.widget.MeetCountDownText;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

/**
 * The target is held until unbind; the six View fields exist only so their click listeners can be
 * detached later.
 */
public class MeetAndTrainDetailActivity_ViewBinding implements Unbinder {
  private MeetAndTrainDetailActivity target;

  private View tvMeetingLocationView;

  private View llMeetingArticleView;

  private View tvBookHotelView;

  private View tvJoinThisView;

  private View tvMeetingContractUsView;

  private View ivBackView;

  /**
   * The window's decor view is the search root, so every id is looked up in the activity's whole
   * view tree.
   */
  public MeetAndTrainDetailActivity_ViewBinding(MeetAndTrainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetAndTrainDetailActivity_ViewBinding(final MeetAndTrainDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.tvMeetingArticleNumber = Utils.findRequiredViewAsType(source, R.id.tv_meeting_article_number, "field 'tvMeetingArticleNumber'", TextView.class);
    target.llBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llBottomInfo'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_meeting_location, "field 'tvMeetingLocation' and method 'onClick'");
    target.tvMeetingLocation = Utils.castView(view, R.id.tv_meeting_location, "field 'tvMeetingLocation'", TextView.class);
    tvMeetingLocationView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap here calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPagerMeeting = Utils.findRequiredViewAsType(source, R.id.view_pager_meeting, "field 'viewPagerMeeting'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_meeting_article, "field 'llMeetingArticle' and method 'onClick'");
    target.llMeetingArticle = Utils.castView(view, R.id.ll_meeting_article, "field 'llMeetingArticle'", LinearLayout.class);
    llMeetingArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.tvApplyEndTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_end_time, "field 'tvApplyEndTime'", TextView.class);
    target.tvContributeEndTime = Utils.findRequiredViewAsType(source, R.id.tv_contribute_end_time, "field 'tvContributeEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_hotel, "field 'tvBookHotel' and method 'onClick'");
    target.tvBookHotel = Utils.castView(view, R.id.tv_book_hotel, "field 'tvBookHotel'", TextView.class);
    tvBookHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMeetingRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_remaining_time, "field 'tvMeetingRemainingTime'", MeetCountDownText.class);
    target.rlBannerFather = Utils.findRequiredViewAsType(source, R.id.rl_banner_father, "field 'rlBannerFather'", RelativeLayout.class);
    // tv_join_this, tv_meeting_contract_us and iv_back have no field on the activity; they are
    // looked up only to attach the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_join_this, "method 'onClick'");
    tvJoinThisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meeting_contract_us, "method 'onClick'");
    tvMeetingContractUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetAndTrainDetailActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from reaching views of a torn-down layout, and
    // the countdown null check in onDestroy allows for this.
    target.tvMeetingArticleNumber = null;
    target.llBottomInfo = null;
    target.banner = null;
    target.tvMeetingLocation = null;
    target.viewPagerMeeting = null;
    target.slidingTabLayout = null;
    target.llMeetingArticle = null;
    target.tvMeetingName = null;
    target.tvMeetingTime = null;
    target.tvApplyEndTime = null;
    target.tvContributeEndTime = null;
    target.tvBookHotel = null;
    target.tvMeetingRemainingTime = null;
    target.rlBannerFather = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    tvMeetingLocationView.setOnClickListener(null);
    tvMeetingLocationView = null;
    llMeetingArticleView.setOnClickListener(null);
    llMeetingArticleView = null;
    tvBookHotelView.setOnClickListener(null);
    tvBookHotelView = null;
    tvJoinThisView.setOnClickListener(null);
    tvJoinThisView = null;
    tvMeetingContractUsView.setOnClickListener(null);
    tvMeetingContractUsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
