/*
 * Reads splash-time state from SharedPrefUtils and fetches the image and web-page URL prefixes
 * from the server. The boolean checks read stored values synchronously. The two fetches apply
 * RxHelper.applySchedulers and hand the response to the caller's observer without lifecycle
 * binding, leaving storage to the presenter.
 */
package com.talvovel.meeting.login.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.dict.image.ImgPrefixDataBean;
import com.talvovel.meeting.bean.dict.web.WebPrefixDataBean;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;

public class SplashModel extends BaseModel {

    private AppCompatActivity lifecycle;


    public SplashModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * True when no image prefix is stored yet, that is, when it still has to be fetched.
     */
    public boolean isImgPrefixMissing() {
        return TextUtil.isEmpty(SharedPrefUtils.getInstance().getStringValue(SPKeys.SP_KEY_IMG_PREFIX));
    }

    /**
     * True when no web prefix is stored yet.
     */
    public boolean isWebPrefixMissing() {
        return TextUtil.isEmpty(SharedPrefUtils.getInstance().getStringValue(SPKeys.SP_KEY_WEB_PAGE_PREFIX));
    }

    /**
     * Reads the agreement flag with getBooleanDefFalse, so a fresh install with nothing stored
     * returns false and counts as not agreed.
     */
    public boolean hasAgreeUs() {
        return SharedPrefUtils.getInstance().getBooleanDefFalse(SPKeys.SP_KEY_HAS_AGREE_US);
    }

    /**
     * Neither prefix fetch stores its result; SplashPresenter saves non-empty values to
     * preferences and to static URL fields.
     */
    public void getImgPrefix(BaseHttpObserver<ImgPrefixDataBean> observer) {
        RetrofitUtils.getHttpService().getImgPrefix()
                .compose(RxHelper.applySchedulers())
                .subscribe(observer);
    }

    public void getWebViewPrefix(BaseHttpObserver<WebPrefixDataBean> observer) {
        RetrofitUtils.getHttpService().getWebviewPrefi()
                .compose(RxHelper.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
