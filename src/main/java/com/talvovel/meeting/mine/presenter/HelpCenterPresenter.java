/*
 * Asks the model for help details and passes only the help phone number to the help activity.
 * Failures and refused responses are ignored, and a re-login demand is forwarded to the view.
 */
package com.talvovel.meeting.mine.presenter;

import com.talvovel.meeting.bean.mine.HelpDetailDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mine.HelpCenterActivity;
import com.talvovel.meeting.mine.model.HelpCenterModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class HelpCenterPresenter extends BasePresenter<HelpCenterActivity, HelpCenterModel> {
    @Override
    public HelpCenterModel provideModel() {
        // The model is built on the view activity, so its request is bound to that activity's
        // Lifecycle.
        return new HelpCenterModel(getView());
    }

    public void getHelpDetail() {
        getModel().getHelpDetail(new BaseHttpObserver<HelpDetailDataBean>() {
            @Override
            public void onSuccess(HelpDetailDataBean dataBean) {
                if(dataBean != null) {
                    getView().onGetHelpPhone(dataBean.getHelpDetail().getPhone());
                }
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            // A failure leaves the view unchanged, and no message is shown.
            @Override
            public void onFailure(Throwable e, String errorMessage) {
            }

            @Override
            public void onUnSuccess(String message) {
            }
        });
    }
}
