/*
 * Stand-in for Chuck's ChuckInterceptor (com.readystatesoftware.chuck). The served 1.1.0 needs
 * the pre-AndroidX support library, so this one passes each request on unchanged.
 */
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {
    public ChuckInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
