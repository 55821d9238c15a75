/*
 * Fetches the help detail from the HTTP service and delivers it to a caller-supplied observer,
 * with the subscription bound to the held activity's Lifecycle; onDestroy drops the activity
 * reference.
 */
package com.talvovel.meeting.mine.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.mine.HelpDetailDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

public class HelpCenterModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public HelpCenterModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The activity reference must still be set, because the binding reads its Lifecycle; call this
     * before onDestroy.
     */
    public void getHelpDetail(BaseHttpObserver<HelpDetailDataBean> observer) {
        RetrofitUtils.getHttpService()
                .getHelpDetail()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle = null;
    }
}
