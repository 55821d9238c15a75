/*
 * Asks the model for the category list once and passes it to the activity, which builds the tabs.
 * API errors and network errors go to the activity's matching handlers with their messages, and a
 * re-login request is passed on as well.
 */
package com.talvovel.meeting.homer.article.presenter;

import com.talvovel.meeting.bean.article.ArticleClassifyDataBean;
import com.talvovel.meeting.homer.article.MeetArticleActivity;
import com.talvovel.meeting.homer.article.model.MeetArticleModel;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class MeetArticlePresenter extends BasePresenter<MeetArticleActivity, MeetArticleModel> {
    @Override
    public MeetArticleModel provideModel() {
        // The activity itself serves as the lifecycle owner for the model's request.
        return new MeetArticleModel(getView());
    }


    public void getArticleClassify() {
        getModel().getArticleClassify(new BaseHttpObserver<ArticleClassifyDataBean>() {
            @Override
            public void onSuccess(ArticleClassifyDataBean data) {
                // Null data builds no tabs, so the pager stays empty.
                if (data != null) {
                    getView().onGetArticleClassify(data.getClassifyList());
                }

            }

            @Override
            public void onUnSuccess(String msg) {
                getView().onApiError(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                getView().onNetWorkError(errorMsg);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        });
    }
}
