/*
 * Lets the user pick one price option for a meeting or training, choose WeChat Pay or Alipay,
 * place an order and then wait for the server to confirm payment. initViewData reads the meeting
 * id and page type, builds the price list and pay radio group, and asks the presenter for prices;
 * onLoadedPrices then selects the first row. The submit click sends the selected amount, price id,
 * page type code and pay way, and onCreateOrderSuccess stores the order id and hands off to the
 * matching payment SDK. An Alipay result comes back through mHandler and a WeChat result through
 * an RxBus event; success from either starts checkPayState, which queries the pay status until the
 * presenter calls doWhenPaySuccess.
 */
package com.talvovel.meeting.homer.meeting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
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
import com.talvovel.meeting.bean.meeting.MeetingPriceInfo;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.request.OrderMeetingParam;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.dialog.WaitPayResultDialog;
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

public class JoinMeetingActivity
    extends BaseActivity<JoinMeetingPresenter>
    implements MeetAndTrainContract.IJoinMeetingView
{

  /**
   * The what code that tags the Alipay result message for mHandler; it is separate from
   * payWayType, where "1" means WeChat.
   */
  private static final int PAY_WAY_ALI_PAY = 1;
  @BindView(R.id.recyclerView_prices)
  RecyclerView                                              recyclerViewPrices;
  @BindView(R.id.tv_actual_price)
  TextView                                                  tvActualPrice;
  @BindView(R.id.rg_pay)
  RadioGroup                                                rgPay;
  private final int                                         DEFAULT_POSITION = 0;
  private BaseQuickAdapter<MeetingPriceInfo, BaseViewHolder> adapter;
  /**
   * Index of the highlighted row, read by onBindViewHolder; it starts at the first row and changes
   * only through the item click listener.
   */
  private int                                               selectedPosition = DEFAULT_POSITION;
  /**
   * Amount and id of the selected price, written only by the item click listener and sent with the
   * order; they stay null until a row is selected.
   */
  private String                                            selectedPriceAmt;
  private String                                            selectedPriceId;
  private String meetingId       = "";
  private String payWayType      = "2"; //1：微信 2：支付宝
  /**
   * Sets the order type code in onClick: MEETING sends "1", and any other value sends "2".
   */
  private PageType pageType         = PageType.MEETING;
  WaitPayResultDialog dialog;
  /**
   * Order id from the last created order; every status query in getNetWork uses it, so it is
   * stored before the payment SDK opens.
   */
  private String mOrderId;
  RxTimer rxTimer;

  @Override
  public JoinMeetingPresenter loadPresenter() {
    return new JoinMeetingPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_join_meeting;
  }

  /**
   * Must run before the price request in initViewData, which reads the meetingId set here.
   */
  private void handleIntentData() {
    meetingId = getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID);
    pageType=(PageType) getIntent().getSerializableExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE);
  }

  @Override
  public void initViewData(Bundle savedInstanceState) {
    handleIntentData();
    setBarTitle("参会报名");
    final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
        this, LinearLayout.VERTICAL);
    dividerItemDecoration.setDrawable(getDrawable(R.drawable.bg_white_14_dp));
    adapter = new BaseQuickAdapter<MeetingPriceInfo, BaseViewHolder>(
        R.layout.item_meeting_price) {
      @Override
      protected void convert(BaseViewHolder helper, MeetingPriceInfo item) {
        helper.setText(R.id.tv_price_info, item.getName());
        helper.setText(R.id.tv_price_des, item.getRemarks());
        helper.setText(R.id.tv_price, "¥" + item.getAmt());
      }

      // Restyles every bound row, not just the selected one, because a recycled holder keeps the
      // background and colours of the row it showed before: the selected row gets the blue
      // background with white text, and all others get the gray stroke with black and gray text.
      @Override
      public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == selectedPosition) {
          holder.itemView.setBackgroundResource(R.drawable.bg_blue_corner_4_dp);
          holder.setTextColor(R.id.tv_price_info, getResources().getColor(R
                                                                               .color.white));
          holder.setTextColor(R.id.tv_price_des, getResources().getColor(R
                                                                             .color.white));
          holder.setTextColor(R.id.tv_price, getResources().getColor(R
                                                                         .color.white));
        }
        else {
          holder.itemView.setBackgroundResource(R.drawable.bg_gray_stroke);
          holder.setTextColor(R.id.tv_price_info, getResources().getColor(R
                                                                              .color.black));
          holder.setTextColor(R.id.tv_price_des, getResources().getColor(R
                                                                             .color.color_gray));
          holder.setTextColor(R.id.tv_price, getResources().getColor(R.color
                                                                         .black));

        }
      }
    };
    // Both the new row and the previous row are marked changed before selectedPosition moves; the
    // rebind runs later and reads the new value. Example: with row 0 selected, tapping row 2
    // rebinds rows 2 and 0, so row 2 turns blue and row 0 turns gray, and the shown price,
    // selectedPriceAmt and selectedPriceId take row 2's values.
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      adapter1.notifyItemChanged(position);
      adapter1.notifyItemChanged(selectedPosition);
      selectedPosition = position;
      tvActualPrice.setText("¥" + adapter.getItem(position).getAmt());
      selectedPriceAmt = adapter.getItem(position).getAmt();
      selectedPriceId = adapter.getItem(position).getId();
    });
    recyclerViewPrices.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewPrices.setHasFixedSize(true);
    recyclerViewPrices.setAdapter(adapter);
    recyclerViewPrices.addItemDecoration(dividerItemDecoration);

    // The Alipay button sets "2"; any other checked button sets "1".
    rgPay.setOnCheckedChangeListener((group, checkedId) -> {
      if (checkedId == R.id.rb_pay_way_alipay) {
        payWayType = "2";
      }
      else {
        payWayType = "1";
      }
    });
    getPresenter().getMeetingPriceInfo(meetingId);

    // WeChat Pay reports back through this event with an error code on the main thread: 0 starts
    // status polling, and any other code is logged and treated as a failed payment.
    RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_WECHAT_PAY, AndroidSchedulers.mainThread(), new RxBus.Callback<Integer>() {
      @Override
      public void onEvent(Integer errorCode) {
        if(errorCode==0){
          checkPayState();
        }else{
          Log.e("WECHAT_ERROR","error_code: "+errorCode);
          doWhenPayFailed();
        }
      }
    });
  }

  /**
   * Shows the waiting dialog and schedules getNetWork through the timer; the dialog and timer are
   * created once and reused on later calls. Payment counts as done only when the server status
   * says so, not on the SDK result alone.
   */
  private void checkPayState(){
    if(dialog==null){
      dialog=new WaitPayResultDialog(this);
    }
    dialog.show();
    if(rxTimer==null){
      rxTimer = new RxTimer();
    }
    rxTimer.interval(500,
        2000, aLong ->
            getNetWork());
  }

  private void getNetWork(){
    getPresenter().queryPayStatus(mOrderId);
  }

  /**
   * Called by the presenter when the queried status is paid: it closes the dialog, posts
   * EVENT_UPDATE_USER, then closes this screen and opens the payment record list.
   */
  public void doWhenPaySuccess(){
    if(dialog!=null && dialog.isShowing())
      dialog.dismiss();
    RxBus.getDefault().post("参会报名", RxBusEvents.EVENT_UPDATE_USER);
    finish();
    launchActivity(PayRecordActivity.class);
  }

  /**
   * Shows a toast, closes this screen and opens the payment record list without querying the order
   * status.
   */
  private void doWhenPayFailed(){
    showToast("支付失败");
    finish();
    launchActivity(PayRecordActivity.class);
  }

  @Override
  public void onLoadedPrices(List<MeetingPriceInfo> priceRecordList) {
    //设置第一个选中
    adapter.setNewData(priceRecordList);
    // Simulates a click on row 0 so the first price is selected and its amount and id are stored;
    // an empty list leaves nothing selected.
    if (adapter.getItem(0) != null) {
      adapter.setOnItemClick(null,0);
    }
  }

  /**
   * Stores the order id for polling, then opens WeChat Pay for pay type 1 or Alipay for pay type
   * 2; any other pay type starts no payment.
   */
  @Override
  public void onCreateOrderSuccess(CreateOrderDataBean orderDataBean) {
    mOrderId=orderDataBean.getOrderId();
    switch (orderDataBean.getPayType()) {
      case 1:
        doWeChatPay(orderDataBean);
        break;
      case 2:
        doAliPay(orderDataBean.getOrderString());
        break;
    }
  }

  /**
   * Builds the order from the user id, meeting id, selected amount and price id, the type code
   * ("1" for a meeting page, otherwise "2") and the chosen pay way.
   */
  @OnClick(R.id.tv_submit_order)
  public void onClick() {
    OrderMeetingParam orderMeetingParam = new OrderMeetingParam(getPresenter().getUserId(),
                                                                meetingId,
                                                                selectedPriceAmt,
                                                                selectedPriceId,
                                                                pageType==PageType.MEETING ?
                                                                    "1" :
                                                                    "2",
                                                                payWayType);
    getPresenter().generateMeetingOrder(orderMeetingParam);
  }

  /**
   * payV2 runs on a new thread and its result map is posted to mHandler, so the result is handled
   * back on the thread that created the handler.
   */
  private void doAliPay(final String orderInfo) {
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask(JoinMeetingActivity.this);
      Map<String, String> result = alipay.payV2(orderInfo, true);
      Message msg = new Message();
      msg.what = PAY_WAY_ALI_PAY;
      msg.obj = result;
      mHandler.sendMessage(msg);
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @SuppressWarnings("unused")
    public void handleMessage(Message msg) {
      // The screen may have closed while Alipay was open; its result is then dropped.
      if (isDestroyed()) {
        return;
      }
      switch (msg.what) {
        case PAY_WAY_ALI_PAY:
          AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
          String resultStatus = aliPayResult.getResultStatus();
          // 返回结果这里status为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            checkPayState();
          }
          else {
            doWhenPayFailed();
          }
          break;
        default:
          break;
      }
    }
  };

  /**
   * Fills the PayReq with the fields returned by order creation and sends it to WeChat; the
   * outcome arrives later through the EVENT_WECHAT_PAY subscription set up in initViewData.
   */
  private void doWeChatPay(CreateOrderDataBean meetingOrderDataBean) {
    IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
    api.registerApp(Constants.APP_ID);
    PayReq request = new PayReq();
    request.appId = meetingOrderDataBean.getAppId();
    request.partnerId = meetingOrderDataBean.getPartnerId();
    request.prepayId = meetingOrderDataBean.getPrepayId();
    request.packageValue = meetingOrderDataBean.getPackageInfo();
    request.nonceStr = meetingOrderDataBean.getNonceStr();
    request.timeStamp = meetingOrderDataBean.getTimeStamp();
    request.sign = meetingOrderDataBean.getSign();
    api.sendReq(request);
  }

  /**
   * Drops the RxBus subscription and stops the status polling so that neither calls back into the
   * closed activity.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxBus.getDefault().unregister(this);
    if(rxTimer!=null)rxTimer.cancel();
  }
}
