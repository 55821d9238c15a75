/*
 * Runs a dining-room sign-in for a SignRestaurantFragment. It turns the raw response into one
 * showSignResult call carrying a success flag, the server message and the dining-room list.
 * Re-login requests go to the view's handleNeedReLogin.
 */
package com.talvovel.meeting.scan.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.sign.SignDiningRoomDataBean;
import com.talvovel.meeting.http.BaseResponse;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.scan.SignRestaurantFragment;
import com.talvovel.meeting.scan.model.SignModel;

import java.util.ArrayList;

public class SignRestaurantPresenter extends BasePresenter<SignRestaurantFragment, SignModel> {

    @Override
    public SignModel provideModel() {
        return new SignModel((AppCompatActivity) getView().getActivity());
    }

    public void signInDiningRoom(String meetingId) {
        getModel().signInDiningRoom(meetingId, new BaseHttpObserver<SignDiningRoomDataBean>() {
            @Override
            public void onSuccess(SignDiningRoomDataBean data) {
                //无用
            }

            @Override
            public void onUnSuccess(String errMsg) {
                //无用
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                //无用
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            // Overridden without calling super, so whatever the base observer does in onNext is
            // skipped and each response is read here instead.
            @Override
            public void onNext(BaseResponse<SignDiningRoomDataBean> response) {
                if (response == null) {
                    // A null response goes to the empty onFailure above, so the view gets no
                    // result for it.
                    onFailure(null, "获取数据失败");
                } else if (response.getCode() == CODE_SUCCESS) {
                    // Success is decided only by the code equalling CODE_SUCCESS; in both branches
                    // missing data becomes a new empty list instead of a call on null.
                    getView().showSignResult(true,
                            response.getMsg(),
                            response.getData() == null ? new ArrayList<>() : response.getData().getDiningroomEntityList());
                } else {
                    getView().showSignResult(false,
                            response.getMsg(),
                            response.getData() == null ? new ArrayList<>() : response.getData().getDiningroomEntityList());
                }
            }
        });
    }
}
