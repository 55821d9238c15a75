/*
 * Creates new JShare ShareParams for plain-text shares (type 1) and web-page shares (type 3).
 */
package com.talvovel.meeting.share;

import cn.jiguang.share.android.api.ShareParams;

public class JShareParamsBuilder {
    public ShareParams buildTextShare(String text) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(1);
        shareParams.setText(text);
        return shareParams;
    }

    public ShareParams buildWebPageShare(String href,
                                         String title,
                                         String description,
                                         String picUrl) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setUrl(href);
        shareParams.setTitle(title);
        // The description is stored as the share text and picUrl as the image URL.
        shareParams.setText(description);
        shareParams.setImageUrl(picUrl);
        return shareParams;
    }

}
