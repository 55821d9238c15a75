/*
 * Stand-in for JShare's AccessTokenInfo, a plain stand-in for the sign-in service.
 */
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    private String token;
    private long expiresIn;
    private String refeshToken;
    private String openid;

    /**
     * Nothing sets these fields in this stub, so every getter gives null or 0; JShare fills them
     * from the platform.
     */
    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefeshToken() {
        return refeshToken;
    }

    public String getOpenid() {
        return openid;
    }
}
