/*
 * Requests four sets of reference data for the main screen (regions, cached titles, dictionary
 * values and versions) and hands each result to the caller's BaseHttpObserver. Every request runs
 * on RxHelper's schedulers and is bound to the held activity's lifecycle, so it is disposed when
 * that lifecycle ends. The four calls do not depend on one another and may be made in any order,
 * but each reads the activity, which onDestroy clears.
 */
package com.talvovel.meeting.main.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.dict.DictDataBean;
import com.talvovel.meeting.bean.dict.region.RegionDataBean;
import com.talvovel.meeting.bean.dict.title.TitleInfoDataBean;
import com.talvovel.meeting.bean.dict.version.VersionDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * 主页面数据模块
 */
public class MainModel extends BaseModel {
    /**
     * Held only for its Lifecycle and null after onDestroy, so no request may start after that.
     */
    private AppCompatActivity lifecycle;

    public MainModel(AppCompatActivity activity) {
        this.lifecycle = activity;
    }

    /**
     * There is no doFinally in these chains, unlike the home model, so callers learn of completion
     * only through the observer.
     */
    public void getRegionInfo(BaseHttpObserver<RegionDataBean> observer) {
        RetrofitUtils.getHttpService().getRegionInfo()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getTitlesCache(BaseHttpObserver<TitleInfoDataBean> observer) {
        RetrofitUtils.getHttpService().getTitlesCache()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getDictValue(BaseHttpObserver<DictDataBean> observer) {
        RetrofitUtils.getHttpService().getDictValue()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getAllVersion(BaseHttpObserver<VersionDataBean> observer) {
        RetrofitUtils.getHttpService().getAllVersion()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }


    public boolean checkEnrollState() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
