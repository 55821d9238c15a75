/*
 * Loads the user's schedule page by page, filtered by search text, and routes each page to the
 * ScheduleListFragment. Page 1 replaces the shown list and any later page is appended, so callers
 * pass 1 to refresh and higher numbers to load more. Refused and failed requests both reach
 * showLoadFailed with the page number, and a re-login response reaches handleNeedReLogin.
 */
package com.talvovel.meeting.mine.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.mine.MyScheduleDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mine.ScheduleListFragment;
import com.talvovel.meeting.mine.model.ScheduleModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class SchedulePresenter extends BasePresenter<ScheduleListFragment,ScheduleModel>{
    @Override
    public ScheduleModel provideModel() {
        return new ScheduleModel((AppCompatActivity) getView().getActivity());
    }

    public void getMySchedule(final int currentPage,String searchText){
        // The page number is sent as a string, so 3 becomes "3"; getUserId() supplies an empty
        // string when no login is stored.
        getModel().getMySchedule(""+currentPage,getModel().getUserId(),searchText,new BaseHttpObserver<MyScheduleDataBean>(){

            @Override
            public void onSuccess(MyScheduleDataBean dataBean) {
                if(dataBean != null){
                    if(currentPage == 1){
                        getView().showLatestSchedule(dataBean.getPage().getList());
                    }else{
                        getView().showAddedSchedule(dataBean.getPage().getList());
                    }
                }
            }

            // A first page that is refused or fails shows the error view; the trailing callback
            // still ends the refresh or load-more state.
            @Override
            public void onUnSuccess(String msg) {
                getView().showLoadFailed(currentPage);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                getView().showLoadFailed(currentPage);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();

            }
        }, () -> getView().closeRefreshOrLoadMore());
    }
}
