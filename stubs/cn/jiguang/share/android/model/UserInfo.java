/*
 * Stand-in for JShare's UserInfo, a plain stand-in for the sign-in service.
 */
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    private String openid;
    private String name;
    private String imageUrl;
    private int gender;

    /**
     * Never set in this stub, so these give null or 0, unlike JShare, which fills them.
     */
    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGender() {
        return gender;
    }
}
