/*
 * Runs the splash-time checks. checkUserAgreeState picks launch or first-open handling from the
 * stored agreement flag, and the two prefix methods fetch URL prefixes from the server. A
 * non-empty prefix is saved to SharedPrefUtils and also assigned to static URL fields. Errors,
 * failures and re-login signals are ignored, leaving any earlier value in place.
 */
package com.talvovel.meeting.login.presenter;

import com.talvovel.meeting.bean.dict.image.ImgPrefixDataBean;
import com.talvovel.meeting.bean.dict.web.WebPrefixDataBean;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.login.activity.SplashActivity;
import com.talvovel.meeting.login.contract.SplashContract;
import com.talvovel.meeting.login.model.SplashModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.utils.glide.GlideUtils;

public class SplashPresenter extends BasePresenter<SplashActivity, SplashModel> implements SplashContract.ISplashPresenter {

    @Override
    public SplashModel provideModel() {
        return new SplashModel(getView());
    }

    @Override
    public void checkUserAgreeState() {
        // With no stored flag, hasAgreeUs is false, so every start takes the first-open path until
        // the agreement flag is saved as true.
        if(getModel().hasAgreeUs()){
            getView().launch();
        }else{
            getView().doWhenFirstOpen();
        }
    }

    @Override
    public void getImgPrefix() {
        getModel().getImgPrefix(new BaseHttpObserver<ImgPrefixDataBean>() {
            @Override
            public void onSuccess(ImgPrefixDataBean imgPrefixDataBean) {
                // An empty or missing prefix is never stored, so a stored value is kept and
                // isImgPrefixMissing stays true until a valid one arrives.
                if(imgPrefixDataBean == null || TextUtil.isEmpty(imgPrefixDataBean.getImgPrefix())){
                    return;
                }

                SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_IMG_PREFIX,imgPrefixDataBean.getImgPrefix());
                // The chained assignment gives DynamicUrls.IMG_PREFIX and GlideUtils.IMG_PREFIX
                // the same value, so both update together.
                DynamicUrls.IMG_PREFIX = GlideUtils.IMG_PREFIX = imgPrefixDataBean.getImgPrefix();
            }

            // Left empty, so a failed fetch shows nothing and leaves the stored and static
            // prefixes unchanged.
            @Override
            public void onUnSuccess(String errorMsg) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onNeedReLogin() {

            }
        });
    }

    @Override
    public void getWebViewPrefix() {
        getModel().getWebViewPrefix(new BaseHttpObserver<WebPrefixDataBean>() {
            @Override
            public void onSuccess(WebPrefixDataBean webPrefixDataBean) {
                // A null bean or an empty value returns early, leaving the stored web prefix and
                // DynamicUrls.WEB_PAGE_BASE_URL unchanged.
                if(webPrefixDataBean == null || TextUtil.isEmpty(webPrefixDataBean.getWebviewPrefi())){
                    return;
                }

                SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_WEB_PAGE_PREFIX,webPrefixDataBean.getWebviewPrefi());
                // Unlike the image prefix, only one static field is updated here.
                DynamicUrls.WEB_PAGE_BASE_URL = webPrefixDataBean.getWebviewPrefi();
            }

            @Override
            public void onUnSuccess(String errorMsg) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onNeedReLogin() {

            }
        });
    }
}
