/*
 * Drives the home screen fragment by fetching paged hot articles and banner slides through a model
 * built from the fragment's host activity, then pushing the results to the fragment. Each request
 * gives the model an observer plus a separate callback that closes the fragment's refresh or
 * load-more state. The first page replaces the article list and later pages add to it. Failed and
 * unsuccessful responses are ignored, while a re-login signal from either request is handed to the
 * fragment.
 */
package com.talvovel.meeting.main.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.homer.HomeBannerDataBean;
import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.main.contract.HomerContract;
import com.talvovel.meeting.main.fragments.HomerFragment;
import com.talvovel.meeting.main.model.HomerModel;
import com.talvovel.meeting.mvp.BasePresenter;

/**
 * 首页业务逻辑
 **/
public class HomerPresenter extends BasePresenter<HomerFragment, HomerModel> implements HomerContract.IHomerPresenter {


    @Override
    public HomerModel provideModel() {
        // getView() must be non-null when this runs, and its host activity must be an
        // AppCompatActivity, or the cast throws.
        return new HomerModel((AppCompatActivity) getView().getActivity());
    }


    @Override
    public void getHotInformation(final int currentPage) {
        // The page number goes to the model as a string, so page 2 is sent as "2".
        getModel().getHotInformation("" + currentPage, new BaseHttpObserver<InfoArticleListDataBean>() {

            @Override
            public void onSuccess(InfoArticleListDataBean dataBean) {
                if (dataBean != null) {
                    // Page 1 is a fresh load, so the shown list is replaced; any other page, such
                    // as 3, is added to what is already shown. A null body changes nothing on
                    // screen.
                    if (currentPage == 1) {
                        getView().showLatestInformation(dataBean.getPage().getList());
                    } else {
                        getView().showAddedInformation(dataBean.getPage().getList());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        }, () -> {
            // In this presenter, this callback and the matching one in getBanner are the only
            // places that close the refresh or load-more indicator.
            getView().closeRefreshOrLoadMore();
        });
    }

    @Override
    public void getBanner() {
        getModel().getBanner(new BaseHttpObserver<HomeBannerDataBean>() {

            @Override
            public void onSuccess(HomeBannerDataBean homeBannerDataBean) {
                if (homeBannerDataBean != null) {
                    getView().showBanners(homeBannerDataBean.getSlideshowList());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }

            @Override
            public void onUnSuccess(String msg) {
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        }, () -> {
            getView().closeRefreshOrLoadMore();
        });
    }
}
