/*
 * Groups the presenter and view interfaces for the meeting and training detail screen and for the
 * join screen, so that each side calls the other only through these methods.
 */
package com.talvovel.meeting.homer.meeting;

import com.talvovel.meeting.bean.meeting.MeetingDetail;
import com.talvovel.meeting.bean.meeting.MeetingImage;
import com.talvovel.meeting.bean.meeting.MeetingPriceInfo;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.request.OrderMeetingParam;

import java.util.List;

public class MeetAndTrainContract {
  public interface IMeetAndTrainPresenter{
    void getTrainingDetail(String trainId);
    void getMeetingDetail(String meetId);
    boolean isUserLogin();
  }
  public interface IMeetAndTrainView{
    void showDetail(MeetingDetail meetingDetail);
    void showBanners(List<MeetingImage> meetingImages);
  }
  /**
   * Implemented by JoinMeetingPresenter; the activity calls these in order: prices first, then the
   * order, then repeated status queries.
   */
  public interface IJoinMeetingPresenter{
    void getMeetingPriceInfo(String meetingId);
    void generateMeetingOrder(OrderMeetingParam orderMeetingParam);
    void queryPayStatus(String orderId);
  }
  /**
   * Implemented by JoinMeetingActivity and called back by the presenter when prices load and when
   * an order is created.
   */
  public interface IJoinMeetingView{
    void onLoadedPrices(List<MeetingPriceInfo> priceRecordList);
    void onCreateOrderSuccess(CreateOrderDataBean orderDataBean);
  }
}
