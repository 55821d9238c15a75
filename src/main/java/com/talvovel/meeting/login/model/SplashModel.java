package com.talvovel.meeting.login.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.dict.image.ImgPrefixDataBean;
import com.talvovel.meeting.bean.dict.web.WebPrefixDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;

/**
 * Splash data. The two prefixes and the agreement flag are stored in SharedPreferences, so later
 * launches can skip the network.
 */
public class SplashModel extends BaseModel {

    private AppCompatActivity lifecycle;


    public SplashModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Despite the name, this returns true when no prefix is stored yet, that is, when it still has
     * to be fetched.
     */
    public boolean isSaveImgPrefix() {
        return TextUtil.isEmpty(SharedPrefUtils.getInstance().getStringValue("sp_key_img_prefix"));
    }

    /**
     * Same inverted sense as isSaveImgPrefix: true means no web prefix is stored.
     */
    public boolean isSaveWebPrefix() {
        return TextUtil.isEmpty(SharedPrefUtils.getInstance().getStringValue("sp_key_web_page_prefix"));
    }

    public boolean hasAgreeUs() {
        // Defaults to false, so a fresh install always counts as not agreed.
        return SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_has_agree_us");
    }

    /**
     * Not bound to the lifecycle, so the reply is still handled and stored even if the splash
     * activity has already closed.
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
