/*
 * Groups the two interfaces for the hotel booking screen. BookHotelActivity implements the view
 * side to receive room lists and created orders, and BookHotelPresenter implements the presenter
 * side for loading rooms, creating orders and querying payment status.
 */
package com.talvovel.meeting.homer.hotel;

import com.talvovel.meeting.bean.hotel.HotelTypeInfo;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.request.OrderHotelParam;

import java.util.List;

public class HotelContract {
    public interface IBookHotelView {
        // 获取酒店信息成功
        void onLoadedHotelInfo(List<HotelTypeInfo> list);

        // 创建订单成功
        void onCreateOrderSuccess(CreateOrderDataBean item);

    }

    public interface IBookHotelPresenter {
        void getHotelInfo(String hotelId, String queryStartTime, String queryEndTime);

        void createHotelOrder(OrderHotelParam orderChargeParam);

        void queryPayStatus(String orderId);
    }
}
