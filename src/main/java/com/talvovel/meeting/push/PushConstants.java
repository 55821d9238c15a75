/*
 * JPush error codes after which setting the alias is retried.
 */
package com.talvovel.meeting.push;

public interface PushConstants {
    //设置超时
    int PUSH_ERROR_TIME_OUT = 6002;

    //推送服务器内部错误
    int PUSH_ERROR_SERVER_ERROR = 6014;
}
