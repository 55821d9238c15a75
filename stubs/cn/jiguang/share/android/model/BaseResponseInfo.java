/*
 * Stand-in for JShare's BaseResponseInfo (cn.jiguang.share.android.model), a plain stand-in.
 */
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private String originData;

    public String getOriginData() {
        return originData;
    }
}
