/*
 * Pairs the home screen's view and presenter. The presenter fetches banners and hot information by
 * page. The view receives a first page, an appended page, the banners, and a signal to end refresh
 * or load-more.
 */
package com.talvovel.meeting.main.contract;

import com.talvovel.meeting.bean.homer.HomerBanner;
import com.talvovel.meeting.bean.information.InformationArticle;

import java.util.List;

/**
 * 首页
 */
public class HomerContract {
    public interface IHomerView {
        void showLatestInformation(List<InformationArticle> list);

        void showAddedInformation(List<InformationArticle> list);

        void showBanners(List<HomerBanner> banners);

        void closeRefreshOrLoadMore();
    }

    public interface IHomerPresenter {
        void getHotInformation(int currentPage);

        void getBanner();
    }
}
