/*
 * Message tab. Pull-to-refresh, first display and each reshow after being hidden run two requests:
 * one for the full list and one for the unread flag. The presenter answers through the view
 * callbacks, which swap the list, show an empty or error text, end the refresh, or toggle the
 * mark-all-read button. Row taps and deletes come back from MessageAdapter through the item
 * listener.
 */
package com.talvovel.meeting.main.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.bean.message.MessageNotice;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.main.adapter.MessageAdapter;
import com.talvovel.meeting.main.contract.MessageContract;
import com.talvovel.meeting.main.presenter.MessagePresenter;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the user's notices, unread ones marked; all can be marked read, one deleted by a swipe,
 * and a notice opens its page.
 */
public class MessageFragment extends BaseFragment<MessagePresenter>
        implements MessageContract.IMessageView, MessageAdapter.MessageItemListener {
    private SmartRefreshLayout refreshLayout;
    /**
     * Created with this fragment as its listener, which receives row taps and deletes.
     */
    private MessageAdapter messageAdapter;
    /**
     * Shows the empty or error text over the list; it is hidden whenever content arrives.
     */
    private TextView tvMessageState;
    /**
     * Mark-all-read button, visible only while the presenter reports unread messages.
     */
    private TextView tvAllRead;

    @Override
    public MessagePresenter loadPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        tvMessageState = root.findViewById(R.id.tv_message_state);
        tvAllRead = root.findViewById(R.id.tv_all_read);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        messageAdapter = new MessageAdapter(getContext(), this);
        recyclerView.setAdapter(messageAdapter);
        // The presenter returns all messages in one request, so there are no further pages to
        // load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadMessages());
        tvAllRead.setOnClickListener(v -> getPresenter().makeAllMessageRead());
        loadMessages();
    }

    /**
     * Two separate requests; the list and the unread button update independently as each one
     * answers.
     */
    private void loadMessages() {
        getPresenter().loadAllMessage();
        getPresenter().checkUnreadMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // initView does not run again when the tab is shown after being hidden, so this reloads.
        if (!hidden) {
            loadMessages();
        }
    }

    @Override
    public void showMessageEmpty() {
        // Clears old rows so they do not stay visible under the empty text.
        messageAdapter.setNewData(new ArrayList<>());
        showState("暂无消息");
    }

    @Override
    public void showMessageContent(List<MessageNotice> noticeList) {
        tvMessageState.setVisibility(View.GONE);
        messageAdapter.setNewData(noticeList);
    }

    @Override
    public void closeRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMessageError() {
        // Existing rows stay in place under the error text.
        showState("加载失败，下拉重试");
    }

    private void showState(String text) {
        refreshLayout.finishRefresh();
        tvMessageState.setText(text);
        tvMessageState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHasUnread(int isUnread) {
        tvAllRead.setVisibility(isUnread == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAllMessageRead() {
        // The button is hidden at once and only the list is reloaded, so the rows can show their
        // read state.
        tvAllRead.setVisibility(View.GONE);
        getPresenter().loadAllMessage();
    }

    @Override
    public void onMessageClickDelete(MessageNotice item, int position) {
        // The row is not removed here; the list changes only through the view callbacks.
        getPresenter().deleteMessage(item.getId());
    }

    @Override
    public void onMessageClickItem(MessageNotice item, int position) {
        // The URL joins the web base, the notice address, the notice id parameter and id, and the
        // user id parameter and the presenter's user id.
        launchActivity(WebPageWithUrlActivity.launch(getContext(), item.getTitle(), DynamicUrls.WEB_PAGE_BASE_URL
                + HttpWebPageAddress.ADDRESS_NOTICE + HttpWebPageAddress.PARAM_NOTICE_ID + item.getId() + HttpWebPageAddress.PARAM_USER_ID + getPresenter().getUserId()));
    }
}
