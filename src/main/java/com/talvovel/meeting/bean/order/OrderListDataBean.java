/*
 * Wraps one OrderListPage object. It stays null until setPage is called.
 */
package com.talvovel.meeting.bean.order;

public class OrderListDataBean {
    private OrderListPage page;

    public OrderListPage getPage() {
        return page;
    }

    public void setPage(OrderListPage page) {
        this.page = page;
    }
}
