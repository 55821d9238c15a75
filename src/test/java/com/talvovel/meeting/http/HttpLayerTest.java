/*
 * Tests the HTTP plumbing in three parts. BaseHttpObserver routes envelope codes and stream errors
 * to its four callbacks. TokenInterceptor adds the saved token header. FastJsonConverterFactory
 * turns a JSON envelope into the BaseResponse types declared on HttpService. The interceptor test
 * adds a second interceptor that records each request and answers it itself. The converter test
 * reads the response types from HttpService by reflection, so the converter gets the same generic
 * type Retrofit would give it.
 */
package com.talvovel.meeting.http;

import com.talvovel.meeting.bean.order.OrderDetail;
import com.talvovel.meeting.bean.order.OrderDetailDataBean;
import com.talvovel.meeting.bean.order.OrderListDataBean;
import com.talvovel.meeting.http.converter.FastJsonConverterFactory;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The HTTP plumbing every request goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** Records which callback a response reached. */
    private static class RecordingObserver<T> extends BaseHttpObserver<T> {
        /**
         * Each callback adds a tag, so the list's order shows which callback each emission
         * reached.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(T data) {
            calls.add("success:" + data);
        }

        @Override
        public void onUnSuccess(String msg) {
            calls.add("unSuccess:" + msg);
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            calls.add("failure:" + e.getMessage());
        }

        @Override
        public void onNeedReLogin() {
            calls.add("reLogin");
        }
    }

    private static BaseResponse<String> response(int code, String msg, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void observerDispatchesOnTheCodeAndOnAFailedRequest() {
        RecordingObserver<String> observer = new RecordingObserver<>();
        // Code 0 goes to onSuccess with the data, 500 to onUnSuccess with msg, CODE_NEED_RE_LOGIN
        // to onNeedReLogin, and the stream error to onFailure with its message. All four tags in
        // order show the observer keeps receiving after non-success codes. These emissions arrive
        // on the subscribing thread, so calls is complete when subscribe returns.
        Observable.just(response(0, "ok", "data"), response(500, "手机号未注册", null),
                response(BaseHttpObserver.CODE_NEED_RE_LOGIN, "token expired", null))
                .concatWith(Observable.error(new IOException("timeout")))
                .subscribe(observer);
        assertEquals("[success:data, unSuccess:手机号未注册, reLogin, failure:timeout]", observer.calls.toString());
    }

    @Test
    public void tokenInterceptorSendsTheSavedTokenAndNothingWithoutOne() throws IOException {
        List<Request> sent = new ArrayList<>();
        // OkHttp runs interceptors in the order they were added, so the recorder sees each request
        // after TokenInterceptor has changed it. It returns a 200 response itself, and no
        // connection is made.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1/api").build();

        // The same Request is sent before and after the token is saved, so the header difference
        // comes only from the saved preference.
        client.newCall(request).execute();
        SharedPrefUtils.getInstance().saveStringValue("sp_key_user_token", "t-123");
        client.newCall(request).execute();

        assertNull(sent.get(0).header(TokenInterceptor.HEADER_TOKEN));
        assertEquals("t-123", sent.get(1).header(TokenInterceptor.HEADER_TOKEN));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void converterParsesTheEnvelopeWithNestedAndPagedBeans() throws Exception {
        // A Retrofit with only a base URL, built because responseBodyConverter takes one.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        FastJsonConverterFactory factory = FastJsonConverterFactory.create();
        // The method's parameterized return type has, as its first type argument, the
        // BaseResponse<OrderDetailDataBean> that the converter must produce.
        Type detailType = HttpService.class.getMethod("getOrderDetail", String.class).getGenericReturnType();
        Type responseType = ((java.lang.reflect.ParameterizedType) detailType).getActualTypeArguments()[0];

        // The deadline, 1700000000000, is beyond int range, so this also checks that it is read
        // into a long.
        BaseResponse<OrderDetailDataBean> detail = (BaseResponse<OrderDetailDataBean>) factory
                .responseBodyConverter(responseType, null, retrofit)
                .convert(ResponseBody.create(MediaType.parse("application/json"),
                        "{\"code\":0,\"msg\":\"ok\",\"data\":{\"orderDetail\":{\"id\":\"7\",\"status\":1,"
                                + "\"deadline\":1700000000000,\"goodsName\":\"年会\",\"orderType\":2}}}"));
        OrderDetail order = detail.getData().getOrderDetail();
        assertEquals(0, detail.getCode());
        assertEquals("7", order.getId());
        assertEquals(1700000000000L, order.getDeadline());
        assertEquals("年会", order.getGoodsName());
        assertEquals(2, order.getOrderType());

        // Same for the paged list, where the rows sit under data.page.list and amt stays the
        // string "99.00".
        Type listType = ((java.lang.reflect.ParameterizedType) HttpService.class
                .getMethod("getOrderList", String.class, String.class, String.class, String.class)
                .getGenericReturnType()).getActualTypeArguments()[0];
        BaseResponse<OrderListDataBean> page = (BaseResponse<OrderListDataBean>) factory
                .responseBodyConverter(listType, null, retrofit)
                .convert(ResponseBody.create(MediaType.parse("application/json"),
                        "{\"code\":0,\"data\":{\"page\":{\"list\":[{\"id\":\"1\",\"amt\":\"99.00\"}]}}}"));
        assertEquals("99.00", page.getData().getPage().getList().get(0).getAmt());
    }
}
