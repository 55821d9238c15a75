/*
 * Runs the hotel booking screen: it lists a hotel's room types for the given stay dates, lets the
 * user pick a bookable room and a payment channel, creates an order and starts Alipay or WeChat
 * Pay. Data flows through BookHotelPresenter, which calls back into onLoadedHotelInfo,
 * onCreateOrderSuccess and doWhenPaySuccess. The selected row, the chosen payment code and the
 * returned order id are shared fields, and each is set before the step that reads it. Once a
 * payment reports success, the server is polled until it confirms the payment. Success or failure
 * then closes the screen and opens the pay records.
 */
package com.talvovel.meeting.homer.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.bean.hotel.HotelTypeInfo;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.request.OrderHotelParam;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.dialog.WaitPayResultDialog;
import com.talvovel.meeting.homer.meeting.PageType;
import com.talvovel.meeting.mine.PayRecordActivity;
import com.talvovel.meeting.pay.AliPayResult;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.RxTimer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

public class BookHotelActivity extends BaseActivity<BookHotelPresenter> implements HotelContract.IBookHotelView {

    @BindView(R.id.recyclerView_prices)
    RecyclerView recyclerViewPrices;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * selectedPosition starts at row 0, so row 0 is drawn highlighted before any data arrives or
     * any tap, even if that room later turns out to be sold out.
     */
    private final int DEFAULT_POSITION = 0;
    private int selectedPosition = DEFAULT_POSITION;
    /**
     * These defaults are replaced in handleIntentData by getStringExtra, which yields null for a
     * missing extra.
     */
    private String hotelId = "", meetingId = "", meetingStartTime = "", meetingEndTime = "";
    private PageType pageType = PageType.MEETING;

    private static final int PAY_WAY_ALI_PAY = 1;
    /**
     * "2" means Alipay and "1" means WeChat, matching the radio listener. The value is sent in the
     * order as it is.
     */
    private String payWayType = "2";
    /**
     * Both stay null until a bookable row is selected, either by a tap or by the automatic row-0
     * selection. They are read only when the order is submitted.
     */
    private String selectedRoomType, selectedPriceAmt; // 保存用户选择的房型以及价格
    /**
     * Set from the create-order response before any payment starts, so each status poll queries
     * that order.
     */
    private String mOrderId;
    WaitPayResultDialog dialog;
    RxTimer rxTimer;

    private BaseQuickAdapter<HotelTypeInfo, BaseViewHolder> adapter;

    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread even though the Alipay result is posted from a worker
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The screen may have closed while Alipay was open; its result is then dropped.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case PAY_WAY_ALI_PAY:
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    // Only "9000" counts as success here; the server is still polled afterwards
                    // instead of trusting the client-side status.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        checkPayState();
                    } else {
                        doWhenPayFailed();
                    }
                    break;
            }
        }
    };

    /**
     * Builds the intent only and the caller starts it. Every key put here is read back in
     * handleIntentData, except the hotel name, which initViewData reads for the title.
     */
    public static Intent launch(Context context, String meetingId, PageType pageType, String startTime, String endTime, String hotelId, String hotelName) {
        Intent intent = new Intent(context, BookHotelActivity.class);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetingId);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE, pageType);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_START_TIME, startTime);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_END_TIME, endTime);
        intent.putExtra(PageArgsKeys.ARG_HOTEL_ID, hotelId);
        intent.putExtra(PageArgsKeys.ARG_HOTEL_NAME, hotelName);
        return intent;
    }

    @Override
    public BookHotelPresenter loadPresenter() {
        return new BookHotelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_hotel;
    }

    private void handleIntentData() {
        hotelId = getIntent().getStringExtra(PageArgsKeys.ARG_HOTEL_ID);
        meetingId = getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        meetingStartTime = getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_START_TIME);
        meetingEndTime = getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_END_TIME);
        // If the extra is absent, pageType becomes null, and onClick then sends the "2" code
        // because null is not MEETING.
        pageType = (PageType) getIntent().getSerializableExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle(getIntent().getStringExtra(PageArgsKeys.ARG_HOTEL_NAME));
        handleIntentData();
        tvStartTime.setText(meetingStartTime);
        tvEndTime.setText(meetingEndTime);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getDrawable(R.drawable.bg_white_14_dp));

        // Each row shows the room's getAmt. The price shown under the list and sent in the order
        // is the row's getTotalAmt instead.
        adapter = new BaseQuickAdapter<HotelTypeInfo, BaseViewHolder>(R.layout.item_meeting_price) {

            @Override
            protected void convert(BaseViewHolder helper, HotelTypeInfo item) {
                helper.setText(R.id.tv_price_info, item.getRoomTypeName());
                // Only isChoose == 1 counts as bookable. Any other value is labelled unbookable
                // and is refused by the click listener.
                if (item.getIsChoose() == 1) {
                    helper.setText(R.id.tv_price_des, "可预订");
                } else {
                    helper.setText(R.id.tv_price_des, "不可预订");
                }
                helper.setText(R.id.tv_price, "¥" + item.getAmt());
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // This runs after super, so the selected or unselected styling always overrides
                // whatever convert left on a recycled view.
                super.onBindViewHolder(holder, position);

                if (position == selectedPosition) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_blue_corner_4_dp);
                    holder.setTextColor(R.id.tv_price_info, getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.tv_price_des, getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.white));
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_gray_stroke);
                    holder.setTextColor(R.id.tv_price_info, getResources().getColor(R.color.black));
                    holder.setTextColor(R.id.tv_price_des, getResources().getColor(R.color.color_gray));
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.black));
                }
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 判断选择的时候当前房型是否可预订
            if (adapter.getItem(position).getIsChoose() == 1) {
                // Both the new row and the old row are redrawn. The rebind happens on the next
                // layout pass, after selectedPosition has been updated, so the old row loses the
                // highlight and the new row gains it.
                adapter1.notifyItemChanged(position);
                adapter1.notifyItemChanged(selectedPosition);
                selectedPosition = position;
                tvActualPrice.setText("¥" + adapter.getItem(position).getTotalAmt());
                selectedPriceAmt = adapter.getItem(position).getTotalAmt();
                selectedRoomType = adapter.getItem(position).getRoomType();
            } else {
                showToast("当前房型已售完，请选择其它房型");
            }
        });

        recyclerViewPrices.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPrices.setHasFixedSize(true);
        recyclerViewPrices.setAdapter(adapter);
        recyclerViewPrices.addItemDecoration(decoration);
        // Any checked id other than the Alipay button, including -1 when the selection is cleared,
        // switches the code to WeChat.
        rgPay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_pay_way_alipay) {
                // 支付宝
                payWayType = "2";
            } else {
                // 微信
                payWayType = "1";
            }
        });
        // The room list arrives asynchronously in onLoadedHotelInfo. Until then the adapter is
        // empty.
        getPresenter().getHotelInfo(hotelId, meetingStartTime, meetingEndTime);
        // The subscription is tied to this activity and removed in onDestroy. Only an error code
        // of 0 starts the server poll. Any other code logs the error and takes the failure path
        // without polling.
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_WECHAT_PAY, AndroidSchedulers.mainThread(), new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer errorCode) {
                if (errorCode == 0) {
                    checkPayState();
                } else {
                    Log.e("WECHAT_ERROR", "error_code: " + errorCode);
                    doWhenPayFailed();
                }
            }
        });
    }

    // 根据订单ID去检查支付状态
    private void checkPayState() {
        // The dialog and timer are created once and reused, so a repeated call shows the same
        // dialog again.
        if (dialog == null) {
            dialog = new WaitPayResultDialog(BookHotelActivity.this);
        }
        dialog.show();
        // Each timer tick calls getNetWork. Nothing here stops the timer when a status comes back,
        // so ticks continue until onDestroy cancels it; a confirmed payment finishes the activity,
        // which leads there.
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        // 定时调用，不阻塞
        rxTimer.interval(500, 2000, number -> {
            // 调用支付结果检查接口
            getNetWork();
        });
    }

    private void getNetWork() {
        // Results go to the presenter's queryPayStatus. Only a status of 1 comes back here,
        // through doWhenPaySuccess.
        getPresenter().queryPayStatus(mOrderId);
    }

    /**
     * Public because the presenter calls it. Finishing first and then launching means the user
     * lands on the pay records with this screen gone from the back stack.
     */
    public void doWhenPaySuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
        launchActivity(PayRecordActivity.class);
    }

    /**
     * Reached from an Alipay status other than "9000" or a non-zero WeChat code. No server poll is
     * made on this path.
     */
    private void doWhenPayFailed() {
        showToast("支付失败");
        finish();
        launchActivity(PayRecordActivity.class);
    }

    @Override
    public void onLoadedHotelInfo(List<HotelTypeInfo> typeInfos) {
        // The new list replaces the old one, but selectedPosition is not reset. For example, if
        // row 0 is bookable with a totalAmt of "680", the simulated tap below shows ¥680 and
        // stores that room type.
        adapter.setNewData(typeInfos);
        // Simulates a tap on row 0 so the default row's total price and room type get stored; an
        // empty list or a sold-out row 0 is left for the user to choose.
        if (adapter.getItem(0) != null && adapter.getItem(0).getIsChoose() == 1) {
            adapter.setOnItemClick(null, 0);
        }
    }

    @Override
    public void onCreateOrderSuccess(CreateOrderDataBean data) {
        // The order id must be stored before the payment SDK starts, because the poll started
        // after a reported success reads it.
        mOrderId = data.getOrderId();
        int payType = data.getPayType();
        // The server's payType uses the same codes as payWayType. Any value other than 1 or 2
        // starts no payment and gives no feedback.
        switch (payType) {
            case 1:
                // 去微信支付
                doWeChatPay(data);
                break;
            case 2:
                // 去支付宝支付
                doAliPay(data.getOrderString());
                break;
        }
    }

    @OnClick(R.id.tv_submit_order)
    public void onClick() {
        // The page type maps MEETING to "1" and anything else to "2". For example, a page type of
        // MEETING with Alipay checked sends "1" and "2" in those two slots.
        OrderHotelParam param = new OrderHotelParam(getPresenter().getUserId(), meetingId, selectedPriceAmt,
                hotelId, selectedRoomType, pageType == PageType.MEETING ? "1" : "2", payWayType, meetingStartTime, meetingEndTime);
        getPresenter().createHotelOrder(param);
    }

    private void doAliPay(String orderString) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map reaches the UI thread as a PAY_WAY_ALI_PAY message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(BookHotelActivity.this);
            Map<String, String> result = alipay.payV2(orderString, true);
            Message msg = new Message();
            msg.what = PAY_WAY_ALI_PAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doWeChatPay(CreateOrderDataBean item) {
        // 微信开放平台审核通过的应用APPID
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(BookHotelActivity.this, Constants.APP_ID, false);
        mWxApi.registerApp(Constants.APP_ID);
        PayReq req = new PayReq();
        req.appId = item.getAppId();
        req.partnerId = item.getPartnerId();
        req.prepayId = item.getPrepayId();
        req.packageValue = item.getPackageInfo();
        req.nonceStr = item.getNonceStr();
        req.timeStamp = item.getTimeStamp();
        req.sign = item.getSign();
        mWxApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the subscription and cancelling the timer stops WeChat events and status polls
        // from reaching a closed screen.
        RxBus.getDefault().unregister(this);
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }
}
