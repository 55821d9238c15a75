/*
 * Connects JoinMeetingActivity to MeetAndTrainModel: each method starts a model request and routes
 * its outcome back to the view. Price and order requests send server-side errors to onApiError,
 * network errors to onNetWorkError, and a login prompt to handleNeedReLogin. The pay status query
 * reports only a paid status and ignores errors, so the activity's timer is left to ask again.
 */
package com.talvovel.meeting.homer.meeting;

import com.talvovel.meeting.bean.meeting.MeetingPriceDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.bean.request.OrderMeetingParam;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class JoinMeetingPresenter extends BasePresenter<JoinMeetingActivity, MeetAndTrainModel>
    implements MeetAndTrainContract.IJoinMeetingPresenter {

  /**
   * Read from the model and sent as the order's user id.
   */
  public String getUserId() {
    return getModel().getUserId();
  }

  @Override
  public MeetAndTrainModel provideModel() {
    return new MeetAndTrainModel(getView());
  }

  @Override
  public void getMeetingPriceInfo(String meetingId) {
    getModel().getMeetingPriceInfo(meetingId, new BaseHttpObserver<MeetingPriceDataBean>() {
      @Override
      public void onSuccess(MeetingPriceDataBean meetingPriceDataBean) {
        // A null body leaves the price list untouched.
        if (meetingPriceDataBean != null) {
          getView().onLoadedPrices(meetingPriceDataBean.getMeetingPriceList());
        }
      }

      @Override
      public void onUnSuccess(String msg) {
        getView().onApiError(msg);
      }

      @Override
      public void onFailure(Throwable e, String msg) {
        getView().onNetWorkError(msg);
      }

      @Override
      public void onNeedReLogin() {
        getView().handleNeedReLogin();
      }
    });
  }

  @Override
  public void generateMeetingOrder(OrderMeetingParam orderMeetingParam) {
    getModel().generateMeetingOrder(orderMeetingParam, new BaseHttpObserver<CreateOrderDataBean>() {
      @Override
      public void onSuccess(CreateOrderDataBean orderDataBean) {
        // The order bean goes to the view, which stores its order id and picks the payment SDK by
        // pay type.
        getView().onCreateOrderSuccess(orderDataBean);
      }

      @Override
      public void onUnSuccess(String msg) {
        getView().onApiError(msg);
      }

      @Override
      public void onFailure(Throwable e, String msg) {
        getView().onNetWorkError(msg);
      }

      @Override
      public void onNeedReLogin() {
        getView().handleNeedReLogin();
      }
    });
  }

  @Override
  public void queryPayStatus(String orderId) {
    getModel().queryPayStatus(orderId, new BaseHttpObserver<PayStatusDataBean>() {
      @Override
      public void onSuccess(PayStatusDataBean payStatusDataBean) {
        // Only status 1 ends the wait; any other status, and the empty error handlers below, leave
        // the waiting dialog showing for the next query.
        if(payStatusDataBean.getPayStatus()==1){
          getView().doWhenPaySuccess();
        }
      }

      @Override
      public void onUnSuccess(String msg) {

      }

      @Override
      public void onFailure(Throwable e, String msg) {

      }

      @Override
      public void onNeedReLogin() {
        getView().handleNeedReLogin();
      }
    });
  }
}
