/*
 * Extends the plain web page with two title-bar actions, collect and share. On open, a logged-in
 * user's collect state is fetched through CollectModel: as a paper detail when the collect type is
 * TYPE_ARTICLE, and as an information detail for any other type. The collect label is then set
 * from the detail's isCollect flag. Clicking collect sends the request and shows whatever state
 * the server returns. Share opens a ShareDialog given this activity as its ShareInterface, whose
 * onShareWeChat and onShareWeChatMoment send the page through JShareHelper. Every request goes
 * through PageObserver, which routes refusals, network failures and expired logins to the base
 * activity's handlers.
 */
package com.talvovel.meeting.webpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvovel.meeting.bean.article.ArticleDetailDataBean;
import com.talvovel.meeting.bean.homer.CollectDataBean;
import com.talvovel.meeting.bean.information.InformationDetailDataBean;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.dialog.ShareDialog;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.share.JShareHelper;
import com.talvovel.meeting.share.JShareParamsBuilder;
import com.talvovel.meeting.widget.titlebar.TitleBar;

import java.util.HashMap;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

/**
 * The page of a paper or an information item, which the user can collect and share from its
 * title bar.
 */
public class BannerWebActivity extends WebPageWithUrlActivity implements ShareDialog.ShareInterface {
    private CollectModel collectModel;
    private TextView collectView;
    private String id;
    private String collectType;

    /** A paper's page. */
    public static Intent launch(Context context, String url, String id) {
        // Callers that give no type get TYPE_ARTICLE, so their detail is read as a paper.
        return launch(context, url, id, CollectModel.TYPE_ARTICLE);
    }

    /** A page that is collected under the given type. */
    public static Intent launch(Context context, String url, String id, String collectType) {
        // The parent intent is built with an empty title, so the parent's initViewData shows the
        // page's own title. setClass then points the intent at this activity, keeping the title
        // and address extras.
        return WebPageWithUrlActivity.launch(context, "", url).setClass(context, BannerWebActivity.class)
                .putExtra(PageArgsKeys.ARG_ARTICLE_ID, id)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE, collectType);
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // Runs first so the web view is set up and loading before the actions are added; pageShare
        // later reads its title.
        super.initViewData(savedInstanceState);
        id = getIntent().getStringExtra(PageArgsKeys.ARG_ARTICLE_ID);
        collectType = getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE);
        collectModel = new CollectModel(this);
        // The returned view is kept so showCollected can change this action's label later.
        collectView = (TextView) mTitleBar.addAction(new TitleBar.TextAction("收藏") {
            @Override
            public void performAction(View view) {
                if (collectModel.isUserLogin()) {
                    collectModel.collect(id, collectType, new CollectObserver());
                } else {
                    launchActivity(LoginActivity.class);
                }
            }
        });
        mTitleBar.addAction(new TitleBar.TextAction("分享") {
            @Override
            public void performAction(View view) {
                new ShareDialog(BannerWebActivity.this, BannerWebActivity.this).show();
            }
        });
        // Logged out, no detail is fetched and the label keeps its plain collect text.
        if (!collectModel.isUserLogin()) {
            return;
        }
        if (CollectModel.TYPE_ARTICLE.equals(collectType)) {
            collectModel.getArticleDetail(id, new PageObserver<ArticleDetailDataBean>() {
                @Override
                public void onSuccess(ArticleDetailDataBean data) {
                    // Collected only when the detail is present and its flag equals 1; a null bean
                    // or null detail shows as not collected.
                    showCollected(data != null && data.getContributeDetail() != null
                            && data.getContributeDetail().getIsCollect() == 1);
                }
            });
        } else {
            collectModel.getInformationDetail(id, new PageObserver<InformationDetailDataBean>() {
                @Override
                public void onSuccess(InformationDetailDataBean data) {
                    showCollected(data != null && data.getInformationDetail() != null
                            && data.getInformationDetail().getIsCollect() == 1);
                }
            });
        }
    }

    @Override
    public void onShareWeChat() {
        JShareHelper.shareToWeChat(pageShare(), new ShareListener());
    }

    @Override
    public void onShareWeChatMoment() {
        JShareHelper.shareToWeChatMoments(pageShare(), new ShareListener());
    }

    /** This page as a web page to share: its link, marked as shared, and its title. */
    private ShareParams pageShare() {
        // Built from the address the page was opened with, not the web view's current one.
        // PARAM_IS_SHARE and 1 are joined on as plain strings with nothing added between them, and
        // the title is whatever the web view holds at the moment of sharing.
        return new JShareParamsBuilder().buildWebPageShare(getIntent().getStringExtra(PageArgsKeys.ARG_PAGE_URL)
                + HttpWebPageAddress.PARAM_IS_SHARE + "1", webView.getTitle(), null, null);
    }

    /** The share service may answer off the main thread. */
    private class ShareListener implements PlatActionListener {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            runOnUiThread(() -> showToast("分享成功"));
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            runOnUiThread(() -> showToast("分享失败"));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> showToast("已取消分享"));
        }
    }

    private void showCollected(boolean collected) {
        collectView.setText(collected ? "已收藏" : "收藏");
    }

    private class CollectObserver extends PageObserver<CollectDataBean> {
        @Override
        public void onSuccess(CollectDataBean data) {
            // The label follows the server's answer rather than flipping locally, so a click that
            // comes back with 0 shows the plain label and the uncollect toast.
            boolean collected = data != null && data.getIsCollect() == 1;
            showCollected(collected);
            showToast(collected ? "收藏成功" : "已取消收藏");
        }
    }

    /** The page's own handling of a refused or failed request. */
    private abstract class PageObserver<T> extends BaseHttpObserver<T> {
        @Override
        public void onUnSuccess(String msg) {
            onApiError(msg);
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            onNetWorkError(errorMsg);
        }

        @Override
        public void onNeedReLogin() {
            handleNeedReLogin();
        }
    }
}
