/*
 * Home tab: a banner carousel, five entry labels and a paged list of hot information. On view
 * creation and on each pull-to-refresh, the page counter is reset to 1 and banners and page 1 are
 * requested. Load-more asks for the page after the counter. The counter advances only when that
 * page is appended, so the presenter's callbacks keep it in step. List setup, row binding and item
 * clicks go through BaseListFragment, with rows drawn and opened by InfoListFragment's helpers.
 */
package com.talvovel.meeting.main.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.homer.HomerBanner;
import com.talvovel.meeting.bean.information.InformationArticle;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.homer.meeting.MeetAndTrainDetailActivity;
import com.talvovel.meeting.homer.meeting.PageType;
import com.talvovel.meeting.homer.organization.OrganizationActivity;
import com.talvovel.meeting.homer.pastthing.PastThingActivity;
import com.talvovel.meeting.homer.training.TrainListActivity;
import com.talvovel.meeting.infomation.InfoListFragment;
import com.talvovel.meeting.main.MainFragRelation;
import com.talvovel.meeting.main.contract.HomerContract;
import com.talvovel.meeting.main.presenter.HomerPresenter;
import com.talvovel.meeting.utils.glide.GlideBannerImageLoader;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 首页: banners, the entries to meetings, trainings, past meetings and the organization, and the
 * recommended information, paged.
 */
public class HomerFragment extends BaseListFragment<HomerPresenter, InformationArticle>
        implements HomerContract.IHomerView, View.OnClickListener {
    /** Set by the host; stays null until setRelation is called. */
    private MainFragRelation relation;
    private Banner banner;
    /**
     * The number of the last page shown; load-more requests currentPage + 1.
     */
    private int currentPage = 1;

    public void setRelation(MainFragRelation relation) {
        this.relation = relation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homer;
    }

    @Override
    public HomerPresenter loadPresenter() {
        return new HomerPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base list setup runs before this fragment's own views are wired.
        super.initView(savedInstanceState);
        View root = getView();
        banner = root.findViewById(R.id.banner);
        // The loader must be set before images are given, so every page is drawn through Glide.
        banner.setImageLoader(new GlideBannerImageLoader());
        // All five entry labels share this fragment's onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.tv_home_meeting, R.id.tv_home_training, R.id.tv_home_past,
                R.id.tv_home_organization, R.id.tv_home_more}) {
            root.findViewById(id).setOnClickListener(this);
        }
        // Reset because the view can be rebuilt while the fragment instance, and so this field,
        // lives on.
        currentPage = 1;
        getPresenter().getBanner();
        getPresenter().getHotInformation(currentPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_meeting:
                // The server answers type 1 with the current meeting, whatever the id.
                launchActivity(MeetAndTrainDetailActivity.launch(getContext(), "", "", PageType.MEETING));
                break;
            case R.id.tv_home_training:
                launchActivity(TrainListActivity.class);
                break;
            case R.id.tv_home_past:
                launchActivity(PastThingActivity.class);
                break;
            case R.id.tv_home_organization:
                launchActivity(OrganizationActivity.class);
                break;
            case R.id.tv_home_more:
                // relation stays null until the host calls setRelation, and until then the more
                // label does nothing.
                if (relation != null) {
                    relation.onClickToShowInfoTab();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showBanners(List<HomerBanner> banners) {
        // A null list leaves the carousel showing whatever it had before.
        if (banners == null) {
            return;
        }
        banner.setImages(banners);
        // The listener captures this exact list, so the clicked position indexes the banners just
        // set. The page URL is the web base, the slideshow address, the id parameter name and the
        // banner's id, joined in that order.
        banner.setOnBannerListener(position -> launchActivity(WebPageWithUrlActivity.launch(getContext(),
                banners.get(position).getTitle(),
                DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_SLIDESHOW + HttpWebPageAddress.PARAM_SLIDE_SHOW_ID + banners.get(position).getId())));
        // Started only after the images and listener are in place.
        banner.start();
    }

    @Override
    public void showLatestInformation(List<InformationArticle> list) {
        // Replaces the list without touching currentPage, because refresh and initView have
        // already set it to 1.
        setNewData(list);
    }

    @Override
    public void showAddedInformation(List<InformationArticle> list) {
        // Example: with page 2 shown, load-more asks for 3, and its arrival here sets currentPage
        // to 3 before appending.
        currentPage++;
        addNewData(list);
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, InformationArticle item) {
        // Rows share InfoListFragment's binding, so home and information rows look alike.
        InfoListFragment.showInformation(helper, item);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_meeting_article;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is taken from this fragment's own adapter by position and opened with
        // InfoListFragment's information page intent.
        launchActivity(InfoListFragment.informationPage(getContext(), this.adapter.getItem(position)));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads the banners as well as page 1.
        currentPage = 1;
        getPresenter().getBanner();
        getPresenter().getHotInformation(currentPage);
    }

    /**
     * Example: after page 3 arrives, currentPage is 3 and this asks for 4; if 4 fails, the next
     * pull asks for 4 again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves on only when the page has arrived, so a failed page is asked again.
        getPresenter().getHotInformation(currentPage + 1);
    }
}
