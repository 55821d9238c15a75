/*
 * Feeds the information fragment its list of article categories, fetched through a model built
 * from the fragment's host activity and delivered to onGetClassify. getFirstClassify makes no
 * request and reads straight from the model, so it returns whatever the model holds at that
 * moment. Failed and unsuccessful responses are ignored, and a re-login signal goes to the
 * fragment.
 */
package com.talvovel.meeting.main.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.information.InfoClassify;
import com.talvovel.meeting.bean.information.InfoClassifyDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.main.contract.InformationContract;
import com.talvovel.meeting.main.fragments.InformationFragment;
import com.talvovel.meeting.main.model.InformationModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class InformationPresenter extends BasePresenter<InformationFragment, InformationModel> implements InformationContract.IInformationPresenter {

    @Override
    public InformationModel provideModel() {
        // Needs an attached fragment whose activity is an AppCompatActivity, or the cast throws.
        return new InformationModel((AppCompatActivity) getView().getActivity());
    }

    @Override
    public void getInfoClassify() {
        getModel().getInfoClassify(new BaseHttpObserver<InfoClassifyDataBean>() {
            @Override
            public void onSuccess(InfoClassifyDataBean infoClassifyDataBean) {
                getView().onGetClassify(infoClassifyDataBean.getClassifyList());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        });
    }

    public InfoClassify getFirstClassify() {
        return getModel().getFirstClassify();
    }

}
