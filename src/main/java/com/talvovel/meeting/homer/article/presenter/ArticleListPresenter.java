/*
 * Turns the list fragment's page requests into model calls and sends the results back. Page 1
 * replaces the list and any other page is appended. A failure shows the error view, and a re-login
 * request goes to the fragment. Both request methods share this handling and stop the refresh or
 * load-more indicator when the stream ends.
 */
package com.talvovel.meeting.homer.article.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.homer.article.MeetArticleListFragment;
import com.talvovel.meeting.homer.article.model.ArticleListModel;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class ArticleListPresenter extends BasePresenter<MeetArticleListFragment,ArticleListModel> {
    @Override
    public ArticleListModel provideModel() {
        // The model's lifecycle owner is the fragment's host activity, so that host must be an
        // AppCompatActivity.
        return new ArticleListModel((AppCompatActivity) getView().getActivity());
    }

    public void getArticleList(int currentPage, String classifyId){
        getModel().getArticleList("" + currentPage, classifyId, new BaseHttpObserver<InfoArticleListDataBean>() {

            @Override
            public void onSuccess(InfoArticleListDataBean data) {
                if(data != null){
                    // The captured page number chooses replace or append; a refresh asks for page
                    // 1 and so replaces the whole list.
                    if(currentPage == 1)
                        getView().showLatestArticle(data.getPage().getList());
                    else
                        getView().showAddedArticle(data.getPage().getList());
                }
            }

            @Override
            public void onUnSuccess(String msg) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                getView().showErrorView();
            }


            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        }, ()->getView().closeRefreshOrLoadMore());
    }


    public void getMyCollection(int currentPage){
        getModel().getMyCollection( "" + currentPage, new BaseHttpObserver<InfoArticleListDataBean>() {

            @Override
            public void onSuccess(InfoArticleListDataBean data) {
                if(data != null){
                    if(currentPage == 1)
                        getView().showLatestArticle(data.getPage().getList());
                    else
                        getView().showAddedArticle(data.getPage().getList());
                }
            }

            @Override
            public void onUnSuccess(String msg) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                getView().showErrorView();
            }


            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        }, ()->getView().closeRefreshOrLoadMore());
    }
}
