/*
 * Shows one order's details and runs the payment flow for it, loading data by the order id taken
 * from the launching intent. showOrderDetail maps the order's status code and order type onto the
 * views and is redrawn after every change (payment, cancel, invoice). Paying goes from the pay-way
 * dialog to the presenter's dzfOrderPay, then to onRepay, which starts either a WeChat request or
 * an Alipay task on a worker thread. A success from either path reaches checkPayState, which polls
 * queryPayStatus behind a waiting dialog until doWhenPaySuccess stops the polling and reloads.
 * showOrderDetail, onRepay, cancelOrderSuccess and doWhenPaySuccess are public and are not called
 * within this class.
 */
package com.talvovel.meeting.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.OrderDetail;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.dialog.CancelOrderDialog;
import com.talvovel.meeting.dialog.ChooseMapsDialog;
import com.talvovel.meeting.dialog.ChoosePayWayDialog;
import com.talvovel.meeting.dialog.WaitPayResultDialog;
import com.talvovel.meeting.mine.presenter.OrderDetailPresenter;
import com.talvovel.meeting.pay.AliPayResult;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.RxTimer;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.talvovel.meeting.widget.OrderCountDownText;
import com.talvovel.meeting.widget.RadiusImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * @description: 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> {

    /**
     * Tags the Message that doAliPay sends, so mHandler can tell an Alipay result from other
     * messages.
     */
    private static final int PAY_WAY_ALI_PAY = 1;
    /**
     * Request code for InvoiceActivity; onActivityResult refreshes the order only when this code
     * comes back with RESULT_OK.
     */
    public static final int INVOICE_CODE = 505;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_sub_status)
    OrderCountDownText tvOrderSubStatus;
    @BindView(R.id.ll_wait_use_tip)
    LinearLayout llWaitUseTip;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.riv_order)
    RadiusImageView rivOrder;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_supplement)
    TextView tvOrderSupplement;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_actual_money)
    TextView tvOrderActualMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_meeting_or_training)
    TextView tvMeetingOrTraining;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_hotel_start_time)
    TextView tvOrderHotelStartTime;
    @BindView(R.id.tv_order_hotel_end_time)
    TextView tvOrderHotelEndTime;
    @BindView(R.id.tv_bottom_pay_number)
    TextView tvBottomPayNumber;
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.btn_apply_for_refund)
    Button btnApplyForRefund;
    @BindView(R.id.btn_apply_invoice)
    Button btnApplyInvoice;
    @BindView(R.id.btn_pay_order)
    Button btnPayOrder;
    @BindView(R.id.ll_bottom_info)
    LinearLayout llBottomInfo;
    @BindView(R.id.ll_order_hotel_info)
    LinearLayout llOrderHotelInfo;
    @BindView(R.id.tv_bottom_need_pay)
    TextView tvBottomNeedPay;
    @BindView(R.id.btn_applying_invoice)
    Button btnApplyingInvoice;
    @BindView(R.id.btn_already_invoice)
    Button btnAlreadyInvoice;

    /**
     * Starts empty and is replaced in initViewData; every presenter request on this screen passes
     * it.
     */
    private String orderId = "";
    /**
     * Created lazily on the first checkPayState and reused, so repeated pay attempts show the same
     * dialog instance.
     */
    WaitPayResultDialog dialog;
    /**
     * Also created lazily and reused; it is cancelled in doWhenPaySuccess and onDestroy.
     */
    RxTimer rxTimer;
    /**
     * Latest detail passed to showOrderDetail; null until the first load, and while null the
     * address tap does nothing.
     */
    private OrderDetail mOrderDetail;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so the result from the Alipay worker thread is handled where views
     * may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The screen may have closed while Alipay was open; its result is then dropped.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case PAY_WAY_ALI_PAY:
                    // msg.obj is the Map that payV2 returned in doAliPay, so this unchecked cast
                    // matches what is sent.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000") ) {
                        checkPayState();
                    } else {
                        // Any status other than the success code only shows a toast; no polling
                        // starts and the order is not reloaded.
                        doWhenPayFailed();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public OrderDetailPresenter loadPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("付款详情");
        setTitleLine();
        // getStringExtra gives null when the extra is absent, and that null then goes to every
        // later request.
        orderId = getIntent().getStringExtra(PageArgsKeys.ARG_ORDER_ID);
        getPresenter().getOrderDetail(orderId);
        // The subscription is keyed to this activity and removed by unregister in onDestroy;
        // events are delivered on the main thread, so the callback can show dialogs.
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_WECHAT_PAY, AndroidSchedulers.mainThread(), new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer errorCode) {
                // errorCode is unboxed here, so a null event would throw.
                if (errorCode == 0) {
                    checkPayState();
                } else {
                    Log.e("WECHAT_ERROR", "error_code: " + errorCode);
                    doWhenPayFailed();
                }
            }
        });
    }

    private void checkPayState() {
        if (dialog == null) {
            dialog = new WaitPayResultDialog(this);
        }
        dialog.show();
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        //2秒检测
        rxTimer.interval(500, 2 * 1000, number -> {
            getNetWork();
        });
    }

    private void getNetWork() {
        getPresenter().queryPayStatus(orderId);
    }

    /**
     * 成功支付或者已支付
     */
    public void doWhenPaySuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        //显示成功支付的结果
        getPresenter().getOrderDetail(orderId);
    }

    /**
     * 支付失败
     */
    private void doWhenPayFailed() {
        showToast("支付失败");
    }


    @OnClick({R.id.btn_cancel_order, R.id.btn_apply_for_refund, R.id.btn_apply_invoice, R.id.btn_pay_order, R.id.ll_order_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_order:
                // The cancel button passes 0 and the refund button passes 1 to the same dialog;
                // both confirmations send the same cancelOrder request.
                new CancelOrderDialog(this, 0, () -> {
                    getPresenter().cancelOrder(orderId);
                }).show();
                break;
            case R.id.btn_apply_for_refund:
                new CancelOrderDialog(this, 1, () -> {
                    getPresenter().cancelOrder(orderId);
                }).show();
                break;
            case R.id.btn_apply_invoice:
                //申请发票
                Bundle bundle = new Bundle();
                bundle.putString(PageArgsKeys.ARG_ORDER_ID, orderId);
                launchActivityForResult(InvoiceActivity.class, bundle, INVOICE_CODE);
                break;
            case R.id.btn_pay_order:
                //付款
                new ChoosePayWayDialog(new ChoosePayWayDialog.PayWayCallBack() {
                    @Override
                    public void onChooseWeChat() {
                        // "1" picks WeChat and "2" picks Alipay; onRepay switches on the matching
                        // payType values 1 and 2.
                        getPresenter().dzfOrderPay(orderId ,"1");
                    }

                    @Override
                    public void onChooseAliPay() {
                        getPresenter().dzfOrderPay(orderId ,"2");
                    }
                }).show(this);
                break;

            case R.id.ll_order_address:
                // Tapping the address before the first detail arrives does nothing, since the
                // coordinates come from mOrderDetail.
                if (mOrderDetail != null) {
                    ChooseMapsDialog.MarkerInfo info = new ChooseMapsDialog.MarkerInfo(
                            mOrderDetail.getLatitude(), mOrderDetail.getLongitude(), mOrderDetail.getAddress());
                    new ChooseMapsDialog(info).show(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INVOICE_CODE && resultCode == RESULT_OK) {
            //申请发票后
            getPresenter().getOrderDetail(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (rxTimer != null) {
            // Stops any polling still running, so no queryPayStatus request is sent for a closed
            // screen.
            rxTimer.cancel();
        }
        if (tvOrderSubStatus != null) {
            // Stopping the countdown keeps its expiry callback from calling showCancelState after
            // the screen is gone.
            tvOrderSubStatus.cancelCount();
        }
    }

    //展示订单详情
    public void showOrderDetail(OrderDetail detail) {
        mOrderDetail = detail;
        int status = detail.getStatus();
        if (status != 0) {
            // Paid, used, cancelled or refunded: no payment countdown and no pay actions.
            tvOrderSubStatus.cancelCount();
            btnCancelOrder.setVisibility(View.GONE);
            btnPayOrder.setVisibility(View.GONE);
        }
        switch (status) {
            case 0:
                //待付款
                tvOrderStatus.setText(getString(R.string.wait_pay));
                //副标题显示订单剩余时间
                tvOrderSubStatus.setVisibility(View.VISIBLE);
                // Counts down to the order's deadline; when it ends, the screen switches to the
                // cancelled look locally without asking the server again.
                tvOrderSubStatus.start(detail.getDeadline(), () -> {
                    tvOrderSubStatus.cancelCount();
                    showCancelState();
                });
                tvBottomNeedPay.setText("需付款");
                btnCancelOrder.setVisibility(View.VISIBLE);
                btnPayOrder.setVisibility(View.VISIBLE);
                break;
            case 1:
                //待使用
                tvOrderStatus.setText(getString(R.string.wait_use));
                tvOrderSubStatus.setVisibility(View.GONE);
                llWaitUseTip.setVisibility(View.VISIBLE);
                tvBottomNeedPay.setText("已付款");
                btnApplyForRefund.setVisibility(View.VISIBLE);
                break;
            case 2:
                //已完成
                tvOrderStatus.setText("已完成");
                tvOrderSubStatus.setVisibility(View.GONE);
                //对于已经完成的订单，判断是否已开发票，发票的状态0、未开票，1、开票中，2、开票成功
                tvBottomNeedPay.setText("已付款");
                int invoiceStatus = detail.getInvoiceStatus();
                // An invoice status other than 0, 1 or 2 leaves all three invoice buttons as they
                // were.
                switch (invoiceStatus) {
                    case 0:
                        //显示申请发票按钮
                        btnApplyInvoice.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        //显示开票中按钮
                        btnApplyingInvoice.setVisibility(View.VISIBLE);
                        btnApplyInvoice.setVisibility(View.GONE);
                        break;
                    case 2:
                        //显示已完成按钮
                        btnAlreadyInvoice.setVisibility(View.VISIBLE);
                        btnApplyInvoice.setVisibility(View.GONE);
                        break;
                }
                break;
            case 3:
                //已取消
                showCancelState();
                break;
            case 4:
                //退款中
                tvOrderStatus.setText("退款中");
                //副标题显示退款状态
                tvOrderSubStatus.setVisibility(View.VISIBLE);
                // The same countdown view shows fixed text here; it was already stopped by the
                // status != 0 check above.
                tvOrderSubStatus.setText("平台处理意见：处理中");
                //隐藏底部条
                llBottomInfo.setVisibility(View.GONE);

                break;
            case 5:
                //已退款
                tvOrderStatus.setText("已退款");
                //副标题显示退款状态
                tvOrderSubStatus.setVisibility(View.VISIBLE);
                tvOrderSubStatus.setText("平台处理意见：同意退款");
                //隐藏底部条
                llBottomInfo.setVisibility(View.GONE);
                break;
        }

        //订单补充说明，可能是证件名，或者是房名
        int orderType = detail.getOrderType();
        // Type 1 shows the price name and hides the stay dates; type 2 shows room type and
        // check-in/check-out dates. Any other type leaves these views unchanged.
        switch (orderType) {
            case 1:
                //证件名
                tvOrderSupplement.setText(detail.getPriceName());
                llOrderHotelInfo.setVisibility(View.GONE);
                tvMeetingOrTraining.setText("会场地址");
                break;
            case 2:
                //住宿，房名，抵离
                tvOrderSupplement.setText(detail.getRoomType());
                llOrderHotelInfo.setVisibility(View.VISIBLE);
                tvOrderHotelStartTime.setText(detail.getStartDate());
                tvOrderHotelEndTime.setText(detail.getEndDate());
                tvMeetingOrTraining.setText("酒店地址");
                break;
        }
        tvOrderType.setText(detail.getTypeString());
        // The same amount appears in three places, each formatted as "¥" plus getAmt().
        tvOrderMoney.setText("¥" + detail.getAmt());
        // The image URL is built by prefixing the stored logo path with GlideUtils.IMG_PREFIX.
        GlideUtils.load(GlideUtils.IMG_PREFIX + detail.getGoodsLogo(), rivOrder);
        tvOrderTitle.setText(detail.getGoodsName());
        tvOrderActualMoney.setText("共计1笔实付款:¥" + detail.getAmt());
        tvOrderNo.setText(detail.getOrderNumber());
        tvOrderTime.setText(detail.getCreateDate());
        tvOrderAddress.setText(detail.getAddress());
        tvBottomPayNumber.setText("¥" + detail.getAmt());
    }

    /**
     * Shared by status 3 and by countdown expiry; hiding the bottom bar removes the pay and cancel
     * actions.
     */
    private void showCancelState() {
        tvOrderStatus.setText("已取消");
        tvOrderSubStatus.setVisibility(View.GONE);
        llBottomInfo.setVisibility(View.GONE);
    }

    /**
     * 取消订单成功后
     */
    public void cancelOrderSuccess() {
        // Broadcasts the order id on EVENT_OPERATE_ORDER so other subscribers can update, then
        // reloads this screen.
        RxBus.getDefault().post(orderId, RxBusEvents.EVENT_OPERATE_ORDER);
        //改变此时显示的状态
        getPresenter().getOrderDetail(orderId);
    }

    /**
     * 重新支付
     */
    public void onRepay(CreateOrderDataBean data) {
        int payType = data.getPayType();
        // A payType other than 1 or 2 starts no payment.
        switch (payType) {
            case 1:
                //微信支付
                doWeChatPay(data);
                break;
            case 2:
                //支付宝
                doAliPay(data.getOrderString());
                break;
        }
    }

    private void doAliPay(String alipayOrderString) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
        // result back to the main thread through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(alipayOrderString, true);
            Message msg = new Message();
            msg.what = PAY_WAY_ALI_PAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doWeChatPay(CreateOrderDataBean data) {
        // 微信支付
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        mWXApi.registerApp(Constants.APP_ID);
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageInfo();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        mWXApi.sendReq(req);
    }
}
