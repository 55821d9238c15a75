/*
 * Fetches the article category list with one request, run on RxHelper's schedulers and tied to the
 * activity's lifecycle, and delivers the result to the given observer. onDestroy drops the
 * activity reference.
 */
package com.talvovel.meeting.homer.article.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.article.ArticleClassifyDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * 征文主页面
 *
 */
public class MeetArticleModel extends BaseModel {

    private AppCompatActivity lifecycle;

    public MeetArticleModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getArticleClassify(BaseHttpObserver<ArticleClassifyDataBean> observer) {
        // Unlike the list requests, there is no completion action, since no refresh indicator
        // waits on this call.
        RetrofitUtils.getHttpService()
                .getArticleClassify()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
