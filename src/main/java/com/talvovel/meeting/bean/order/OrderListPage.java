package com.talvovel.meeting.bean.order;

import com.talvovel.meeting.bean.PageBean;

/**
 * 订单分页
 */
public class OrderListPage extends PageBean<OrderItem> {
}
