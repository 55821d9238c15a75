/*
 * Issues three requests for the organization screen: the famous list, the meeting specialist list
 * for one id, and the personnel list. Each one goes through the same chain. It fetches from the
 * Retrofit service, applies the shared RxHelper transformer, binds to the held activity's
 * lifecycle and hands results to the caller's observer. The activity is supplied at construction
 * and cleared in onDestroy, so no request may start after that.
 */
package com.talvovel.meeting.homer.organization;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.meeting.MeetingSpecialistDataBean;
import com.talvovel.meeting.bean.training.OrgAllPersonDataBean;
import com.talvovel.meeting.bean.training.OrgFamousListDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * 组织机构
 */
public class OrganizationModel extends BaseModel {
    /**
     * Activity whose lifecycle ends every subscription. It is null after onDestroy, so any request
     * method here would then throw NullPointerException.
     */
    private AppCompatActivity lifecycle;

    public OrganizationModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * 获取会议专家团
     *
     * @param observer
     */
    public void getOrgFamousList(BaseHttpObserver<OrgFamousListDataBean> observer) {
        RetrofitUtils.getHttpService()
                .getOrgFamousList()
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * 获取会议专家团的数据列表
     *
     * @param id
     * @param observer
     */
    public void getMeetingSpecialist(String id, BaseHttpObserver<MeetingSpecialistDataBean>
            observer) {
        // The id is passed to the service exactly as given; nothing here checks it for null or
        // empty.
        RetrofitUtils.getHttpService()
                .getMeetingSpecialist(id)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getOrgPersonnelList(BaseHttpObserver<OrgAllPersonDataBean> observer) {
        RetrofitUtils.getHttpService()
                .getOrgPersonnelList()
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
