/*
 * Sends the three collect-related requests for a page activity: the paper detail, the information
 * detail and the collect call. Each takes the service method from RetrofitUtils, applies
 * RxHelper's schedulers and binds the subscription to the given activity's Lifecycle before
 * handing results to the caller's observer. The current user id comes from BaseModel's getUserId.
 */
package com.talvovel.meeting.webpage;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.article.ArticleDetailDataBean;
import com.talvovel.meeting.bean.homer.CollectDataBean;
import com.talvovel.meeting.bean.information.InformationDetailDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * Reads and toggles whether the user has collected a paper or an information item.
 */
public class CollectModel extends BaseModel {
    /** The collect types: 1 information, 2 paper (contribution). */
    public static final String TYPE_INFORMATION = "1";
    public static final String TYPE_ARTICLE = "2";

    /**
     * Used only for its Lifecycle, which each request is bound to.
     */
    private final AppCompatActivity lifecycle;

    public CollectModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getArticleDetail(String id, BaseHttpObserver<ArticleDetailDataBean> observer) {
        RetrofitUtils.getHttpService().getArticleDetail(id, getUserId())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getInformationDetail(String id, BaseHttpObserver<InformationDetailDataBean> observer) {
        RetrofitUtils.getHttpService().getInformationDetail(id, getUserId())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void collect(String id, String type, BaseHttpObserver<CollectDataBean> observer) {
        // The argument order differs from the detail calls: user id first here, then the item id
        // and its collect type.
        RetrofitUtils.getHttpService().collect(getUserId(), id, type)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }
}
