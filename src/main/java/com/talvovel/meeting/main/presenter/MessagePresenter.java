/*
 * Backs the message fragment: it loads the user's notice list, checks whether anything is unread,
 * marks all messages read and deletes single messages. Each request is scoped by the user id read
 * from the model at call time. Only the full load shows an error state on failure; the other calls
 * ignore failed and unsuccessful responses. Every request hands a re-login signal to the fragment.
 */
package com.talvovel.meeting.main.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.message.MessageDataBean;
import com.talvovel.meeting.bean.message.MessageUnReadDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.main.contract.MessageContract;
import com.talvovel.meeting.main.fragments.MessageFragment;
import com.talvovel.meeting.main.model.MessageModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageFragment, MessageModel> implements MessageContract.IMessagePresenter {


    @Override
    public MessageModel provideModel() {
        return new MessageModel((AppCompatActivity) getView().getActivity());
    }

    @Override
    public void loadAllMessage() {
        getModel().loadAllMessage(getUserId(), new BaseHttpObserver<MessageDataBean>() {
            @Override
            public void onSuccess(MessageDataBean messageDataBean) {
                // A null body or null list is shown as empty, the same as a list of size 0.
                if (messageDataBean == null || messageDataBean.getNoticeList() == null) {
                    getView().showMessageEmpty();
                } else if (messageDataBean.getNoticeList().size() > 0) {
                    getView().showMessageContent(messageDataBean.getNoticeList());
                    // closeRefresh is called only on this path, after the content is shown.
                    getView().closeRefresh();
                } else {
                    getView().showMessageEmpty();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                // Failures and unsuccessful responses both lead to the same error state.
                getView().showMessageError();
            }

            @Override
            public void onUnSuccess(String msg) {
                getView().showMessageError();
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        });
    }

    @Override
    public void checkUnreadMessage() {
        getModel().checkUnreadMessage(getUserId(), new BaseHttpObserver<MessageUnReadDataBean>() {
            @Override
            public void onSuccess(MessageUnReadDataBean messageUnReadDataBean) {
                // The server's unread flag is passed to the fragment as it arrives.
                getView().showHasUnread(messageUnReadDataBean.getIsUnread());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        });
    }

    @Override
    public void makeAllMessageRead() {
        getModel().makeAllMessageRead(getUserId(), new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean nullDataBean) {
                // Only a successful response updates the view, so after a failure the messages
                // still show their earlier read state.
                getView().showAllMessageRead();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        });
    }

    @Override
    public void deleteMessage(String id) {
        // Whatever the outcome, nothing on screen changes here except on a re-login signal.
        getModel().deleteMessage(getUserId(), id, new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean nullDataBean) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

        });
    }


    @Override
    public String getUserId() {
        // Public so the fragment can read the same id that every request in this presenter uses.
        return getModel().getUserId();
    }
}
