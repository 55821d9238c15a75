/*
 * Sends paged article requests, either by category or for the current user's collection, with a
 * fixed page size of 10. Each request runs on the schedulers from RxHelper and is tied to the
 * stored activity's lifecycle through RxLifecycleUtils. Results go to the caller's observer, and
 * the caller's doFinal action runs once the stream ends.
 */
package com.talvovel.meeting.homer.article.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;
import com.talvovel.meeting.webpage.CollectModel;

import io.reactivex.functions.Action;

public class ArticleListModel extends BaseModel {

    private AppCompatActivity lifecycle;

    public ArticleListModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The page is a decimal string; doFinally runs after success, after error, and on disposal.
     */
    public void getArticleList(String currentPage, String classifyId, BaseHttpObserver<InfoArticleListDataBean> observer, Action doFinal) {
        RetrofitUtils.getHttpService()
                .getArticleList(currentPage, "10", classifyId)
                .compose(RxHelper.applySchedulers())
                .doFinally(doFinal)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);

    }

    /**
     * 我的收藏
     */
    public void getMyCollection(String currentPage,BaseHttpObserver<InfoArticleListDataBean> observer, Action doFinal) {
        RetrofitUtils.getHttpService()
                .getMyCollection(currentPage, "10",getUserId(), CollectModel.TYPE_ARTICLE)
                .compose(RxHelper.applySchedulers())
                .doFinally(doFinal)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity reference is released here, so neither request method may be called after
        // onDestroy.
        lifecycle = null;
    }
}
