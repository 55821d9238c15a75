/*
 * Loads the information category list over the network for the caller's observer and builds a
 * leading category entry locally instead of fetching it. The request runs on RxHelper's schedulers
 * and ends with the held activity's lifecycle; onDestroy drops the activity, so getInfoClassify
 * has to be called before it.
 */
package com.talvovel.meeting.main.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.information.InfoClassify;
import com.talvovel.meeting.bean.information.InfoClassifyDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

public class InformationModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public InformationModel(AppCompatActivity activity) {
        this.lifecycle = activity;
    }

    public void getInfoClassify(BaseHttpObserver<InfoClassifyDataBean> observer) {
        RetrofitUtils.getHttpService().getInfoClassify()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Returns a new object on each call with an empty id and a fixed name, so each caller can add
     * it to its own list without sharing one instance.
     */
    public InfoClassify getFirstClassify() {
        InfoClassify firstClassify = new InfoClassify();
        firstClassify.setId("");
        firstClassify.setName("全部");
        return firstClassify;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
