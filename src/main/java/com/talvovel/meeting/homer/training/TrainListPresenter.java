/*
 * Requests a page of trainings through the model and routes the result to the fragment. Page 1
 * replaces the list and other pages are appended. Refusals and network errors both go to
 * showLoadFailed with the page number, and a re-login demand goes to handleNeedReLogin. The
 * finally action closes the indicator on every outcome.
 */
package com.talvovel.meeting.homer.training;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.training.TrainingListDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class TrainListPresenter extends BasePresenter<TrainListFragment, TrainListModel> {
    @Override
    public TrainListModel provideModel() {
        // The fragment must sit in an AppCompatActivity; otherwise this cast throws
        // ClassCastException.
        return new TrainListModel((AppCompatActivity) getView().getActivity());
    }

    public void getTrainingList(int currentPage) {
        getModel().getTrainingList("" + currentPage,
                new BaseHttpObserver<TrainingListDataBean>() {
                    @Override
                    public void onSuccess(TrainingListDataBean data) {
                        // A null body makes no view call, so only the finally action then runs.
                        if (data != null) {
                            // The branch depends only on the requested page. A load-more from page
                            // 1 asks for 2, lands here and appends.
                            if (currentPage == 1) {
                                getView().showLatestInformation(data.getPage().getList());
                            } else {
                                getView().showAddedInformation(data.getPage().getList());
                            }
                        }
                    }

                    // A first page that is refused or fails shows the error view, whose tap retries;
                    // the spinner still closes through the finally action.
                    @Override
                    public void onUnSuccess(String msg) {
                        getView().showLoadFailed(currentPage);
                    }

                    @Override
                    public void onNeedReLogin() {
                        getView().handleNeedReLogin();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        getView().showLoadFailed(currentPage);
                    }
                },
                () -> {
                    getView().closeRefreshOrLoadMore();
                });
    }
}
