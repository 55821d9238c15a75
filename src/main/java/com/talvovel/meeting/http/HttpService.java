/*
 * Declares the server API as a Retrofit interface: each method names a path relative to the base
 * URL, and Retrofit generates the implementation that turns the arguments into GETs without
 * parameters or into POSTs. Form-encoded POSTs send each @Field argument as a name=value pair,
 * while updateUser sends a RequestBody that the caller builds. Every result is an RxJava
 * Observable of BaseResponse around a bean type, and with the adapter that RetrofitUtils installs,
 * nothing is sent until the Observable is subscribed. The paths have no leading slash, so they
 * resolve under the base URL's /ommInterface/ segment instead of replacing it.
 */
package com.talvovel.meeting.http;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.article.ArticleClassifyDataBean;
import com.talvovel.meeting.bean.article.ArticleDetailDataBean;
import com.talvovel.meeting.bean.dict.DictDataBean;
import com.talvovel.meeting.bean.dict.image.ImgPrefixDataBean;
import com.talvovel.meeting.bean.dict.region.RegionDataBean;
import com.talvovel.meeting.bean.dict.title.TitleInfoDataBean;
import com.talvovel.meeting.bean.dict.version.VersionDataBean;
import com.talvovel.meeting.bean.dict.web.WebPrefixDataBean;
import com.talvovel.meeting.bean.homer.CollectDataBean;
import com.talvovel.meeting.bean.homer.HomeBannerDataBean;
import com.talvovel.meeting.bean.homer.PreviousDataBean;
import com.talvovel.meeting.bean.hotel.HotelListDataBean;
import com.talvovel.meeting.bean.hotel.HotelTypeDataBean;
import com.talvovel.meeting.bean.information.InfoArticleListDataBean;
import com.talvovel.meeting.bean.information.InfoClassifyDataBean;
import com.talvovel.meeting.bean.information.InformationDetailDataBean;
import com.talvovel.meeting.bean.login.LoginUserDataBean;
import com.talvovel.meeting.bean.login.WechatAuthorizeDataBean;
import com.talvovel.meeting.bean.meeting.MeetingDetailDataBean;
import com.talvovel.meeting.bean.meeting.MeetingImagesDataBean;
import com.talvovel.meeting.bean.meeting.MeetingPriceDataBean;
import com.talvovel.meeting.bean.meeting.MeetingScheduleListDataBean;
import com.talvovel.meeting.bean.meeting.MeetingScheduleTimeDataBean;
import com.talvovel.meeting.bean.meeting.MeetingSpecialistDataBean;
import com.talvovel.meeting.bean.message.MessageDataBean;
import com.talvovel.meeting.bean.message.MessageUnReadDataBean;
import com.talvovel.meeting.bean.mine.HelpDetailDataBean;
import com.talvovel.meeting.bean.mine.MyScheduleDataBean;
import com.talvovel.meeting.bean.mine.UpdateUserDataBean;
import com.talvovel.meeting.bean.mine.UserInfoDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.OrderDetailDataBean;
import com.talvovel.meeting.bean.order.OrderListDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.bean.sign.SignDiningRoomDataBean;
import com.talvovel.meeting.bean.sign.SignMeetingDataBean;
import com.talvovel.meeting.bean.training.OrgAllPersonDataBean;
import com.talvovel.meeting.bean.training.OrgFamousListDataBean;
import com.talvovel.meeting.bean.training.TrainingListDataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HttpService {

    /**
     * 获取当前各系统版本
     */
    @GET("api/version/getAllVersion")
    Observable<BaseResponse<VersionDataBean>> getAllVersion();

    /**
     * 获取系统字典信息
     */
    @GET("api/version/getDictValue")
    Observable<BaseResponse<DictDataBean>> getDictValue();

    /**
     * 获取地区最新信息表
     */
    @GET("api/version/getRegionCache")
    Observable<BaseResponse<RegionDataBean>> getRegionInfo();

    /**
     * 获取头衔字典表
     */
    @GET("api/version/getTitlesCache")
    Observable<BaseResponse<TitleInfoDataBean>> getTitlesCache();

    /**
     * 获取img前缀图片地址
     */
    @GET("api/version/getImgPrefix")
    Observable<BaseResponse<ImgPrefixDataBean>> getImgPrefix();

    /**
     * 获取webview前缀页面服务器地址
     */
    @GET("api/version/getWebviewPrefi")
    Observable<BaseResponse<WebPrefixDataBean>> getWebviewPrefi();


    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/login/wechatLogin")
    Observable<BaseResponse<WechatAuthorizeDataBean>> wechatLogin(@Field("code") String code);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/login/getVerificationCode")
    Observable<BaseResponse<NullDataBean>> getVerificationCode(@Field("phone") String phone);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("api/login/checkVerificationCode")
    Observable<BaseResponse<NullDataBean>> checkVerificationCode(@Field("phone") String phone,
                                                                 @Field("verificationCode") String verificationCode);

    /**
     * 微信登录绑定手机号
     */
    @FormUrlEncoded
    @POST("api/login/wechatLoginPhoneCheck")
    Observable<BaseResponse<LoginUserDataBean>> wechatLoginPhoneCheck(@Field("phone") String phone,
                                                                      @Field("verificationCode") String verificationCode,
                                                                      @Field("unionid") String unionid,
                                                                      @Field("openId") String openId);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("api/login/verificationCodeLogin")
    Observable<BaseResponse<LoginUserDataBean>> verificationCodeLogin(@Field("phone") String phone,
                                                                      @Field("verificationCode") String verificationCode);


    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("api/login/passWordLogin")
    Observable<BaseResponse<LoginUserDataBean>> passWordLogin(@Field("phone") String phone,
                                                              @Field("passWord") String passWord);

    /**
     * 忘记密码、重置密码
     */
    @FormUrlEncoded
    @POST("api/login/forgetPassword")
    Observable<BaseResponse<NullDataBean>> forgetPassword(@Field("phone") String phone,
                                                          @Field("verificationCode") String verificationCode,
                                                          @Field("passWord") String passWord,
                                                          @Field("confirmPassWord") String confirmPassWord);


    /**
     * 查询首页banner列表
     */
    @GET("api/home/queryHomeSlideshowList")
    Observable<BaseResponse<HomeBannerDataBean>> getHomerBanner();


    /**
     * 查询组织人员列表
     */
    @POST("api/home/queryOrgPersonnelList")
    Observable<BaseResponse<OrgAllPersonDataBean>> getOrgPersonnelList();


    /**
     * 查询组织和名人信息介绍
     */
    @POST("api/home/queryOrgFamousList")
    Observable<BaseResponse<OrgFamousListDataBean>> getOrgFamousList();


    /**
     * 查询资讯分类列表
     */
    @POST("api/home/queryInformationClassifyList")
    Observable<BaseResponse<InfoClassifyDataBean>> getInfoClassify();

    /**
     * 资讯列表
     */
    @FormUrlEncoded
    @POST("api/home/queryInformationList")
    Observable<BaseResponse<InfoArticleListDataBean>> getInformationList(@Field("currentPage") String currentPage,
                                                                         @Field("pageSize") String pageSize,
                                                                         @Field("classifyId") String classifyId);


    /**
     * 推荐资讯列表
     */
    @FormUrlEncoded
    @POST("api/home/queryInformationList")
    Observable<BaseResponse<InfoArticleListDataBean>> getHotInformations(@Field("currentPage") String currentPage,
                                                                         @Field("pageSize") String pageSize,
                                                                         @Field("isRecommend") String isRecommend);


    /**
     * 资讯详情
     */
    @FormUrlEncoded
    @POST("api/home/queryInformationDetail")
    Observable<BaseResponse<InformationDetailDataBean>> getInformationDetail(@Field("informationId") String informationId,
                                                                             @Field("userId") String userId);


    /**
     * 查询预告列表
     */
    @FormUrlEncoded
    @POST("api/home/queryPreviousList")
    Observable<BaseResponse<PreviousDataBean>> getPreviousList(@Field("currentPage") String currentPage,
                                                               @Field("pageSize") String pageSize);


    /**
     * 收藏或取消收藏
     */
    @FormUrlEncoded
    @POST("api/home/collect")
    Observable<BaseResponse<CollectDataBean>> collect(@Field("userId") String userId,
                                                      @Field("relid") String relid,
                                                      @Field("type") String type);


    /**
     * 查询培训详情
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingDetail")
    Observable<BaseResponse<MeetingDetailDataBean>> getMeetingDetail(@Field("type") String type,
                                                                     @Field("trainId") String trainId);


    /**
     * 查询培训列表
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingList")
    Observable<BaseResponse<TrainingListDataBean>> getTrainingList(@Field("currentPage") String currentPage,
                                                                   @Field("pageSize") String pageSize);


    /**
     * 查询用户个人信息
     */
    @FormUrlEncoded
    @POST("api/mine/queryUserDetail")
    Observable<BaseResponse<UserInfoDataBean>> getUserInfo(@Field("userId") String userId);


    /**
     * 查询培训时间
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingScheduleTime")
    Observable<BaseResponse<MeetingScheduleTimeDataBean>> getMeetingScheduleTime(@Field("meetingId") String meetingId);


    /**
     * 查询培训各日期的日程
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingScheduleList")
    Observable<BaseResponse<MeetingScheduleListDataBean>> getMeetingScheduleList(@Field("meetingId") String meetingId,
                                                                                 @Field("time") String time);


    /**
     * 查询培训专家
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingSpecialist")
    Observable<BaseResponse<MeetingSpecialistDataBean>> getMeetingSpecialist(@Field("meetingId") String meetingId);


    /**
     * 查询酒店房间类型
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingHotelItemList")
    Observable<BaseResponse<HotelTypeDataBean>> getHotelType(@Field("hotelId") String hotelId, @Field("startTime") String startTime,
                                                             @Field("endTime") String endTime);


    /**
     * 查询酒店列表（预定房间）
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingHotelList")
    Observable<BaseResponse<HotelListDataBean>> getMeetingHotelList(@Field("meetingId") String meetingId,
                                                                    @Field("startTime") String startTime,
                                                                    @Field("endTime") String endTime,
                                                                    @Field("longitude") String longitude,
                                                                    @Field("latitude") String latitude,
                                                                    @Field("roomType") String roomType);


    /**
     * 查询培训会议图片列表（不用分页）
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingImgList")
    Observable<BaseResponse<MeetingImagesDataBean>> getMeetingImages(@Field("meetingId") String meetingId);


    /**
     * 查询当前登录用户参加培训列表
     */
    @FormUrlEncoded
    @POST("api/mine/queryMineMeetingList")
    Observable<BaseResponse<MyScheduleDataBean>> getMySchedule(@Field("currentPage") String currentPage,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("userId") String userId,
                                                               @Field("type") String type);


    /**
     * 查询当前登录用户收藏列表
     */
    @FormUrlEncoded
    @POST("api/mine/queryMineCollectList")
    Observable<BaseResponse<InfoArticleListDataBean>> getMyCollection(@Field("currentPage") String currentPage,
                                                                      @Field("pageSize") String pageSize,
                                                                      @Field("userId") String userId,
                                                                      @Field("type") String type);


    /**
     * 查询当前用户全部消息
     */
    @FormUrlEncoded
    @POST("api/notice/queryNoticeList")
    Observable<BaseResponse<MessageDataBean>> loadAllMessage(@Field("userId") String userId);


    /**
     * 消息全部已读
     */
    @FormUrlEncoded
    @POST("api/notice/readAllNotice")
    Observable<BaseResponse<NullDataBean>> makeAllMessageRead(@Field("userId") String userId);


    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("api/notice/deleteNotice")
    Observable<BaseResponse<NullDataBean>> deleteMessage(@Field("userId") String userId,
                                                         @Field("noticeId") String noticeId);


    /**
     * 查询用户消息是否有未读消息
     */
    @FormUrlEncoded
    @POST("api/notice/isUnread")
    Observable<BaseResponse<MessageUnReadDataBean>> checkUnreadMessage(@Field("userId") String userId);


    /**
     * 会议签到
     */
    @FormUrlEncoded
    @POST("api/meeting/meetingSignIn")
    Observable<BaseResponse<SignMeetingDataBean>> signInMeeting(@Field("meetingId") String meetingId,
                                                                @Field("userId") String userId,
                                                                @Field("printerId") String printerId,
                                                                @Field("useCount") int useCount);

    /**
     * 餐厅签到
     */
    @FormUrlEncoded
    @POST("api/meeting/meetingDiningroomSignIn")
    Observable<BaseResponse<SignDiningRoomDataBean>> signInDiningRoom(@Field("meetingId") String meetingId,
                                                                      @Field("userId") String userId);


    /**
     * 投稿分类列表
     */
    @POST("api/home/queryContributeClassifyList")
    Observable<BaseResponse<ArticleClassifyDataBean>> getArticleClassify();


    /**
     * 投稿列表
     */
    @FormUrlEncoded
    @POST("api/home/queryContributeList")
    Observable<BaseResponse<InfoArticleListDataBean>> getArticleList(@Field("currentPage") String currentPage,
                                                                     @Field("pageSize") String pageSize,
                                                                     @Field("classifyId") String classifyId);


    /**
     * 投稿-详情
     */
    @FormUrlEncoded
    @POST("api/home/queryContributeDetail")
    Observable<BaseResponse<ArticleDetailDataBean>> getArticleDetail(@Field("contributeId") String contributeId,
                                                                     @Field("userId") String userId);


    /**
     * 更新用户信息
     */
    @POST("api/mine/updateUser")
    Observable<BaseResponse<UpdateUserDataBean>> updateUser(@Body RequestBody body);


    /**
     * 帮助信息查询
     */
    @GET("api/mine/queryHelpDetail")
    Observable<BaseResponse<HelpDetailDataBean>> getHelpDetail();


    /**
     * 预约支付
     */
    @FormUrlEncoded
    @POST("api/order/createSignUpOrder")
    Observable<BaseResponse<CreateOrderDataBean>> createSignUpOrder(@Field("userId") String userId,
                                                                    @Field("meetingId") String meetingId,
                                                                    @Field("amt") String amt,
                                                                    @Field("priceId") String priceId,
                                                                    @Field("type") String type,
                                                                    @Field("payType") String payType);


    /**
     * 预定支付
     */
    @FormUrlEncoded
    @POST("api/order/createHotelOrder")
    Observable<BaseResponse<CreateOrderDataBean>> createHotelOrder(@Field("userId") String userId,
                                                                   @Field("meetingId") String meetingId,
                                                                   @Field("amt") String amt,
                                                                   @Field("hotelId") String hotelId,
                                                                   @Field("roomType") String roomType,
                                                                   @Field("type") String type,
                                                                   @Field("payType") String payType,
                                                                   @Field("startTime") String startTime,
                                                                   @Field("endTime") String endTime);


    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("api/order/cancelOrder")
    Observable<BaseResponse<NullDataBean>> cancelOrder(@Field("orderId") String orderId);


    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("api/mine/queryPayRecordDetail")
    Observable<BaseResponse<OrderDetailDataBean>> getOrderDetail(@Field("orderId") String orderId);


    /**
     * 支付订单
     */
    @FormUrlEncoded
    @POST("api/order/dzfOrderPay")
    Observable<BaseResponse<CreateOrderDataBean>> dzfOrderPay(@Field("orderId") String orderId,
                                                              @Field("payType") String payType);

    /**
     * 探测支付状态
     */
    @FormUrlEncoded
    @POST("api/order/queryPayStatus")
    Observable<BaseResponse<PayStatusDataBean>> queryPayStatus(@Field("orderId") String orderId);


    /**
     * 申请发票
     */
    @FormUrlEncoded
    @POST("api/mine/applyInvoice")
    Observable<BaseResponse<NullDataBean>> applyInvoice(@Field("orderId") String orderId,
                                                        @Field("type") String type,
                                                        @Field("title") String title,
                                                        @Field("number") String number,
                                                        @Field("contactName") String contactName,
                                                        @Field("contactPhone") String contactPhone,
                                                        @Field("provinceId") String provinceId,
                                                        @Field("provinceName") String provinceName,
                                                        @Field("cityId") String cityId,
                                                        @Field("cityName") String cityName,
                                                        @Field("areaId") String areaId,
                                                        @Field("areaName") String areaName,
                                                        @Field("address") String address);


    /**
     * 订单列表查询
     */
    @FormUrlEncoded
    @POST("api/mine/queryPayRecord")
    Observable<BaseResponse<OrderListDataBean>> getOrderList(@Field("currentPage") String currentPage,
                                                             @Field("pageSize") String pageSize,
                                                             @Field("userId") String userId,
                                                             @Field("status") String status);

    /**
     * 查询培训价格列表
     */
    @FormUrlEncoded
    @POST("api/meeting/queryMeetingPriceList")
    Observable<BaseResponse<MeetingPriceDataBean>> queryMeetingPrice(@Field("meetingId") String meetingId);
}
