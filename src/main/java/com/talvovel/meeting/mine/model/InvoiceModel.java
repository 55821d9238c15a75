/*
 * Submits an invoice application by spreading an InvoiceParam into the service call's separate
 * arguments and handing the response to the caller's observer, bound to the held activity's
 * Lifecycle.
 */
package com.talvovel.meeting.mine.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.request.InvoiceParam;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

public class InvoiceModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public InvoiceModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The thirteen getters are passed by position, so their order must match the parameter order
     * of the service's applyInvoice; param must be non-null and the activity reference still set.
     */
    public void applyInvoice(InvoiceParam param, BaseHttpObserver<NullDataBean> observer) {
        RetrofitUtils.getHttpService()
                .applyInvoice(param.getOrderId(), param.getType(), param.getTitle(), param.getNumber(),
                        param.getContactName(), param.getContactPhone(), param.getProvinceId(),
                        param.getProvinceName(), param.getCityId(), param.getCityName(),
                        param.getAreaId(), param.getAreaName(), param.getAddress())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the activity so the model holds no reference to it after destruction.
        this.lifecycle = null;
    }
}
