/*
 * Builds one observer per page request and sends it through InfoListModel, choosing the collection
 * call or the classify call by the fromCollection flag.
 */
package com.talvovel.meeting.infomation;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

/**
 * Loads a page of information: page 1 replaces the list, later pages append.
 */
public class InfoListPresenter extends BasePresenter<InfoListFragment, InfoListModel> {
    @Override
    public InfoListModel provideModel() {
        // The model is bound to the fragment's host activity, which must be an AppCompatActivity.
        return new InfoListModel((AppCompatActivity) getView().getActivity());
    }

    public void getInformationList(int currentPage, String classifyId, boolean fromCollection) {
        BaseHttpObserver<InfoArticleListDataBean> observer = new BaseHttpObserver<InfoArticleListDataBean>() {
            @Override
            public void onSuccess(InfoArticleListDataBean data) {
                // A null body leaves the list and the fragment's page counter unchanged.
                if (data != null) {
                    // The page number captured from the call decides the path: 1 replaces the
                    // rows, while 3 appends them and moves the fragment's counter to 3.
                    if (currentPage == 1) {
                        getView().setNewData(data.getPage().getList());
                    } else {
                        getView().addNewData(data.getPage().getList());
                    }
                }
            }

            @Override
            public void onUnSuccess(String msg) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed request shows the error view, from which the fragment's retry reloads
                // page 1.
                getView().showErrorView();
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }
        };
        if (fromCollection) {
            // The final action closes the refresh or load-more indicator whether the request
            // succeeded or failed.
            getModel().getMyCollection("" + currentPage, observer, () -> getView().closeRefreshOrLoadMore());
        } else {
            getModel().getInformationList("" + currentPage, classifyId, observer, () -> getView().closeRefreshOrLoadMore());
        }
    }
}
