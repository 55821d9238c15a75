/*
 * Starts the home screen's network requests for a page of recommended articles and for the banner,
 * and delivers each result to the caller's BaseHttpObserver. Both calls apply RxHelper's
 * schedulers, run the caller's action when the stream ends and bind the subscription to the held
 * activity's lifecycle. onDestroy drops the activity, so requests have to be started before it.
 */
package com.talvovel.meeting.main.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.homer.HomeBannerDataBean;
import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import io.reactivex.functions.Action;

public class HomerModel extends BaseModel {
    /**
     * Only its Lifecycle is read, to end subscriptions together with the activity.
     */
    private AppCompatActivity lifecycle;

    public HomerModel(AppCompatActivity activity) {
        this.lifecycle = activity;
    }

    /**
     * Fetches a page of ten recommended articles. The action runs through doFinally on success,
     * error or disposal.
     */
    public void getHotInformation(String currentPage, BaseHttpObserver<InfoArticleListDataBean> observer, Action action) {
        RetrofitUtils.getHttpService().getHotInformations(currentPage,"10","1")
                .compose(RxHelper.applySchedulers())
                .doFinally(action)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Same chain as getHotInformation with no arguments; the action still runs on success, error
     * or disposal.
     */
    public void getBanner(BaseHttpObserver<HomeBannerDataBean> observer, Action action) {
        RetrofitUtils.getHttpService().getHomerBanner()
                .compose(RxHelper.applySchedulers())
                .doFinally(action)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
