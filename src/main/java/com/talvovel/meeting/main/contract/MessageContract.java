/*
 * Pairs the message screen's view and presenter: load, check unread, mark all read, delete one,
 * and the user id for notice pages.
 */
package com.talvovel.meeting.main.contract;

import com.talvovel.meeting.bean.message.MessageNotice;

import java.util.List;

/**
 * 消息
 */
public class MessageContract {
    public interface IMessageView {
        void showMessageEmpty();

        void showMessageContent(List<MessageNotice> noticeList);

        void closeRefresh();

        void showMessageError();

        /**
         * MessageFragment treats 1 as having unread messages and any other value as none.
         */
        void showHasUnread(int isUnread);

        void showAllMessageRead();
    }

    public interface IMessagePresenter {
        void loadAllMessage();

        void checkUnreadMessage();

        void makeAllMessageRead();

        void deleteMessage(String id);

        String getUserId();
    }
}
