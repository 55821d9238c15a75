/*
 * Connects the organization fragment to its model. It builds the model from the fragment's host
 * activity. For the personnel request, it routes each outcome to a matching view method: data, a
 * server message, a re-login demand or a network error.
 */
package com.talvovel.meeting.homer.organization;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.training.OrgAllPersonDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class OrganizationPresenter extends BasePresenter<OrganizationFragment, OrganizationModel> {

    @Override
    public OrganizationModel provideModel() {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        return new OrganizationModel((AppCompatActivity) getView().getActivity());
    }

    /**
     * 获取机构人员
     */
    public void getOrgPersonnelList() {
        getModel().getOrgPersonnelList(new BaseHttpObserver<OrgAllPersonDataBean>() {
            @Override
            public void onSuccess(OrgAllPersonDataBean data) {
                // A null body is dropped with no view call, so the view keeps whatever it already
                // showed.
                if (data != null) {
                    getView().showOrgPerson(data.getOrgPersonnelList());
                }
            }

            // Server-side rejections and network failures are shown to the user as a message.
            @Override
            public void onUnSuccess(String msg) {
                getView().onApiError(msg);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                getView().onNetWorkError(msg);
            }
        });
    }
}
