/*
 * Pairs the information screen's view and presenter: getInfoClassify requests the categories, and
 * onGetClassify delivers them.
 */
package com.talvovel.meeting.main.contract;

import com.talvovel.meeting.bean.information.InfoClassify;

import java.util.List;

/**
 * 资讯
 */
public class InformationContract {
    public interface IInformationView {
        void onGetClassify(List<InfoClassify> classifyList);
    }

    public interface IInformationPresenter {
        void getInfoClassify();
    }
}
