/*
 * Fetches a page of information articles, ten per page, either for a classify or from the current
 * user's collection filtered to the information type. Both requests run on io with results on the
 * main thread, run the caller's final action once they end, and are bound to the activity's
 * lifecycle. onDestroy drops the activity.
 */
package com.talvovel.meeting.infomation;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;
import com.talvovel.meeting.webpage.CollectModel;

import io.reactivex.functions.Action;

/**
 * Information lists: by classify, or the user's collected information.
 */
public class InfoListModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public InfoListModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * doFinal runs once the request ends by success, error or disposal, so the caller can close
     * its refresh indicator in every case.
     */
    public void getInformationList(String currentPage, String classifyId, BaseHttpObserver<InfoArticleListDataBean> observer, Action doFinal) {
        // Page numbers and the page size travel as strings.
        RetrofitUtils.getHttpService()
                .getInformationList(currentPage, "10", classifyId)
                .compose(RxHelper.applySchedulers())
                .doFinally(doFinal)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getMyCollection(String currentPage, BaseHttpObserver<InfoArticleListDataBean> observer, Action doFinal) {
        RetrofitUtils.getHttpService()
                .getMyCollection(currentPage, "10", getUserId(), CollectModel.TYPE_INFORMATION)
                .compose(RxHelper.applySchedulers())
                .doFinally(doFinal)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
