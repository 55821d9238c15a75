/*
 * Shows one filtered, paged list of orders and lets the user cancel or pay again for unpaid ones.
 * initView reads the order-type filter, loads page 1 and subscribes to two RxBus events: order
 * changes trigger a reload, and WeChat pay results are handled when they arrive. The public
 * methods showLatestOrder, showAddedOrder, cancelOrderSuccess, onRepay and doWhenPaySuccess take
 * results back in. A pay tap asks for a pay way, then onRepay stores the order id and starts
 * WeChat or Alipay. A reported success shows a wait dialog and polls queryPayStatus on a timer
 * until doWhenPaySuccess, an empty order id or onDestroy stops it.
 */
package com.talvovel.meeting.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.OrderItem;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.dialog.CancelOrderDialog;
import com.talvovel.meeting.dialog.ChoosePayWayDialog;
import com.talvovel.meeting.dialog.WaitPayResultDialog;
import com.talvovel.meeting.mine.presenter.OrderListPresenter;
import com.talvovel.meeting.pay.AliPayResult;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.RxTimer;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseListFragment<OrderListPresenter, OrderItem> {
    /**
     * The message `what` tag that the Alipay thread uses and mHandler matches; it is the only case
     * mHandler handles.
     */
    private static final int PAY_WAY_ALI_PAY = 1;
    /**
     * Created on the first checkPayState and reused after that; dismissed when polling stops.
     */
    WaitPayResultDialog dialog;
    /**
     * The id of the order being paid, set by onRepay. If it is empty when a poll tick runs,
     * getNetWork ends polling at once instead of querying.
     */
    private String mOrderId;

    /**
     * Created lazily by checkPayState; cancelled on success, on an empty mOrderId and in
     * onDestroy.
     */
    RxTimer rxTimer;

    /**
     * The status filter sent with every list request; an empty string is the unfiltered tab in
     * PayRecordActivity.
     */
    String orderType = "";
    /**
     * The last page that has actually arrived, counting from 1.
     */
    private int currentPage = 1;

    /**
     * The filter goes into the arguments rather than a field, so initView can read it back from
     * getArguments.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(PageArgsKeys.ARG_ORDER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing key falls back to "", the same as the unfiltered list.
        orderType = getArguments().getString(PageArgsKeys.ARG_ORDER_TYPE, "");
        refreshThis();
        // Any EVENT_OPERATE_ORDER event reloads from page 1; the event's string content is not
        // used.
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_OPERATE_ORDER, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String content) {
                refreshThis();
            }
        });

        // Delivered on the main thread because success leads to checkPayState, which shows a
        // dialog. Code 0 counts as paid; any other code is logged and reported as a failure.
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_WECHAT_PAY, AndroidSchedulers.mainThread(),
                new RxBus.Callback<Integer>() {
                    @Override
                    public void onEvent(Integer code) {
                        if (code == 0) {
                            //等待订单服务器创建支付成功
                            checkPayState();
                        } else {
                            Log.e("WECHAT_ERROR", "error_code: " + code);
                            doWhenPayFailed();
                        }

                    }
                });

    }

    /**
     * Resetting to 1 before the request means a later load-more asks for page 2, whatever page the
     * list had reached before.
     */
    private void refreshThis() {
        currentPage = 1;
        getPresenter().getOrderList(currentPage,orderType);
    }

   /*
     * 只在支付成功后调用
     * */
    private void checkPayState() {
        if (dialog == null) {
            dialog = new WaitPayResultDialog(getActivity());
        }
        dialog.show();

        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        // Each tick runs getNetWork, so the server is asked again and again until one of the stop
        // paths cancels the timer.
        rxTimer.interval(500, 2000, l -> getNetWork());
    }

    private void getNetWork() {
        // There is no order to query, so the dialog and the timer are shut down here rather than
        // left polling forever.
        if (TextUtil.isEmpty(mOrderId)) {
            //检查下dialog是否正常显示
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (rxTimer != null) {
                rxTimer.cancel();
            }
            return;
        }
        getPresenter().queryPayStatus(mOrderId);

    }

    /**
     * Ends the wait: it closes the dialog, stops polling and reloads page 1 so the paid order
     * shows its new status.
     */
    public void doWhenPaySuccess() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (rxTimer != null)
            rxTimer.cancel();
        refreshThis();
    }

    /**
     * Only a toast; mOrderId is kept, so paying again goes through onRepay with the id stored
     * afresh.
     */
    private void doWhenPayFailed() {
        showToast("支付失败");
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, OrderItem item) {
        // The logo field is a relative path, joined to GlideUtils.IMG_PREFIX.
        GlideUtils.load(GlideUtils.IMG_PREFIX + item.getGoodsLogo(),
                helper.getView(R.id.riv_order_pic));
        helper.setText(R.id.tv_order_goods_name, item.getGoodsName())
                .setText(R.id.tv_order_type, item.getTypeString())
                .setText(R.id.tv_order_time, item.getCreateDate())
                .setText(R.id.tv_order_price_detail, "共计1笔实付款:¥" + item.getAmt())
                .setText(R.id.tv_order_price_total, "¥" + item.getAmt());

        Button btnLeft = helper.getView(R.id.btn_left);
        Button btnRight = helper.getView(R.id.btn_right);
        // Status 0 (unpaid) shows the cancel button and a pay action. Statuses 1 to 5 hide the
        // left button and make the right one open the detail page. Row views are reused, so each
        // case sets visibility, text and listener itself. A status outside 0 to 5 leaves whatever
        // the reused row last showed.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_order_status, getString(R.string.wait_pay))
                        .setTextColor(R.id.tv_order_status, getResources().getColor(R.color.color_e03437));
                // This must be set back to VISIBLE because the other cases may have hidden this
                // reused button.
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setOnClickListener(new ClickCancel(item.getId()));
                btnRight.setText(getString(R.string.go_pay));
                btnRight.setOnClickListener(new ClickPay(item.getId()));
                break;
            case 1:
                helper.setText(R.id.tv_order_status, getString(R.string.wait_use))
                        .setTextColor(R.id.tv_order_status, getResources().getColor(R.color.color_00BFA8));
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(getString(R.string.see_detail));
                btnRight.setOnClickListener(new ClickDetail(item.getId()));
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已完成")
                        .setTextColor(R.id.tv_order_status, getResources().getColor(
                                R.color.color_pure_black));
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(getString(R.string.see_detail));
                btnRight.setOnClickListener(new ClickDetail(item.getId()));
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已取消")
                        .setTextColor(R.id.tv_order_status, getResources().getColor(
                                R.color.color_text_get_code));
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(getString(R.string.see_detail));
                btnRight.setOnClickListener(new ClickDetail(item.getId()));
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "退款中")
                        .setTextColor(R.id.tv_order_status, getResources().getColor(R.color.color_d69000));
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(getString(R.string.see_detail));
                btnRight.setOnClickListener(new ClickDetail(item.getId()));
                break;
            case 5:
                helper.setText(R.id.tv_order_status, "已退款")
                        .setTextColor(R.id.tv_order_status, getResources().getColor(
                                R.color.color_shallow_blue));
                btnLeft.setVisibility(View.GONE);
                btnRight.setText(getString(R.string.see_detail));
                btnRight.setOnClickListener(new ClickDetail(item.getId()));
                break;
        }

        // Order type 1 shows the price name and type 2 shows the room type; other types leave the
        // info text as it was.
        switch (item.getOrderType()) {
            case 1:
                helper.setText(R.id.tv_order_info, item.getPriceName());
                break;
            case 2:
                helper.setText(R.id.tv_order_info, item.getRoomType());
                break;
        }
    }

    @Override
    public OrderListPresenter loadPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_order_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up in the fragment's own adapter field; the adapter parameter is not
        // used.
        OrderItem item = this.adapter.getItem(position);
        goToOrderDetailPage(item.getId());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page goes up only when it has arrived, so a failed load-more asks for it again.
        getPresenter().getOrderList(currentPage + 1, orderType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshThis();
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        refreshThis();
    }

    /**
     * 显示新的一页
     * */
    public void showLatestOrder(List<OrderItem> data) {
        // Replaces the whole list; currentPage was already set to 1 by refreshThis.
        setNewData(data);
    }

    public void showAddedOrder(List<OrderItem> data) {
        // For example, with page 1 shown, load-more asks for page 2, and only when it arrives does
        // currentPage become 2.
        currentPage++;
        addNewData(data);
    }

    /**
     * Reloads from page 1 so the list shows the cancelled order's new state.
     */
    public void cancelOrderSuccess() {
        refreshThis();
    }

    private void goToOrderDetailPage(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(PageArgsKeys.ARG_ORDER_ID, orderId);
        launchActivity(OrderDetailActivity.class, bundle);
    }

    /**
     * Holds the id of the row it was bound to; a new listener is set each time the row is bound.
     */
    private class ClickPay implements View.OnClickListener {
        private String orderId;

        public ClickPay(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onClick(View view) {

            // 选择支付方式
            new ChoosePayWayDialog(new ChoosePayWayDialog.PayWayCallBack() {
                @Override
                public void onChooseWeChat() {
                    // "1" is WeChat and "2" is Alipay, the same codes onRepay switches on as
                    // payType 1 and 2.
                    getPresenter().dzfOrderPay(orderId, "1");
                }

                @Override
                public void onChooseAliPay() {
                    getPresenter().dzfOrderPay(orderId, "2");
                }
            }).show(getActivity());
        }
    }

    /**
     * Stores the order id before starting payment, so the polling that follows a success queries
     * this order. For a pay type other than 1 or 2, nothing is launched, but the id is still
     * replaced.
     */
    public void onRepay(CreateOrderDataBean data) {
        mOrderId = data.getOrderId();
        switch (data.getPayType()) {
            case 1://微信
                doWeChatPay(data);
                break;
            case 2://支付宝
                doAliPay(data.getOrderString());
                break;
        }
    }

    private void doAliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends. The runnable hands the result map to mHandler,
        // so the result is handled on the main thread, where dialogs can be shown.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = PAY_WAY_ALI_PAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doWeChatPay(CreateOrderDataBean data) {
        // The app id is registered on every call before sending. The request fields come unchanged
        // from the server's order data. This method does not wait for the outcome; the
        // EVENT_WECHAT_PAY subscription in initView handles the result code.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), Constants.APP_ID, false);
        api.registerApp(Constants.APP_ID);

        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageInfo();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();

        api.sendReq(req);
    }

    private class ClickCancel implements View.OnClickListener {

        private String orderId;

        public ClickCancel(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onClick(View v) {
            // The confirm callback only sends the cancel request; the list is reloaded later
            // through cancelOrderSuccess.
            new CancelOrderDialog(getActivity(), 0, () -> {getPresenter().cancelOrder(orderId);}).show();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops order and WeChat events from reaching this fragment after it is
        // gone. Cancelling the timer stops the status polling.
        RxBus.getDefault().unregister(this);
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The fragment may have gone while Alipay was open; its result is then dropped.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case PAY_WAY_ALI_PAY: {
                    // msg.obj is the map returned by payV2 on the Alipay thread.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //等待订单服务器创建支付成功
                        checkPayState();
                    } else {
                        doWhenPayFailed();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Holds the row's order id and opens the same detail page as a tap on the row.
     */
    private class ClickDetail implements View.OnClickListener {
        private String orderId;

        public ClickDetail(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onClick(View view) {
            goToOrderDetailPage(this.orderId);
        }
    }


}
