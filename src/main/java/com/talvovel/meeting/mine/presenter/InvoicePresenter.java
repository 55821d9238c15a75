/*
 * Forwards an invoice application to the model and maps each outcome to a view callback: success,
 * an API refusal message, a network error message, or a re-login demand.
 */
package com.talvovel.meeting.mine.presenter;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.request.InvoiceParam;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mine.InvoiceActivity;
import com.talvovel.meeting.mine.model.InvoiceModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class InvoicePresenter extends BasePresenter<InvoiceActivity, InvoiceModel> {
    @Override
    public InvoiceModel provideModel() {
        // Creating the model with the view activity binds the request to that activity's
        // Lifecycle.
        return new InvoiceModel(getView());
    }

    public void applyInvoice(InvoiceParam param) {
        getModel().applyInvoice(param, new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean dataBean) {
                // Nothing from the response body is used here; success alone triggers the
                // callback.
                getView().onApplyInvoiceSuccess();
            }

            @Override
            public void onUnSuccess(String message) {
                getView().onApiError(message);
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                getView().onNetWorkError(errorMessage);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }
        });
    }
}
