/*
 * OkHttp interceptor that reads the saved user token from shared preferences on every request, so
 * a new login takes effect on the next call.
 */
package com.talvovel.meeting.http;

import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.utils.SharedPrefUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the token that login saved with every request, in the "token" header.
 */
public class TokenInterceptor implements Interceptor {
    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SharedPrefUtils.getInstance().getStringValue(SPKeys.SP_KEY_USER_TOKEN);
        Request request = chain.request();
        // With no saved token, the request goes out unchanged, without an empty header.
        if (token.isEmpty()) {
            return chain.proceed(request);
        }
        // header() replaces any token header the request already had.
        return chain.proceed(request.newBuilder().header(HEADER_TOKEN, token).build());
    }
}
