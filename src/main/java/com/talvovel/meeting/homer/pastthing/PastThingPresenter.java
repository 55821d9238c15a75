/*
 * Requests a page of past events through the model and routes the outcome to the fragment. Page 1
 * replaces the list and any other page is appended. Failures go to showLoadFailed with the page
 * number, and a re-login demand goes to handleNeedReLogin. Whatever the outcome, the finally
 * action closes the refresh or load-more indicator.
 */
package com.talvovel.meeting.homer.pastthing;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.homer.PreviousDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class PastThingPresenter extends BasePresenter<PastThingFragment, PastThingModel> {
    @Override
    public PastThingModel provideModel() {
        // The fragment must be attached to an AppCompatActivity, or this cast throws
        // ClassCastException.
        return new PastThingModel((AppCompatActivity) getView().getActivity());
    }

    public void getPreviousList(int currentPage) {
        getModel().getPreviousList("" + currentPage,
                new BaseHttpObserver<PreviousDataBean>() {
                    @Override
                    public void onSuccess(PreviousDataBean data) {
                        if (data != null) {
                            // The requested page number, not the response, picks the branch. A
                            // refresh asks for 1 and replaces the rows; a load-more from page 2
                            // asks for 3 and appends.
                            if (currentPage == 1) {
                                getView().showLatestInformation(data.getPage().getList());
                            } else {
                                getView().showAddedInformation(data.getPage().getList());
                            }
                        }
                    }

                    // A first page that is refused or fails shows the error view, whose tap retries;
                    // a later page keeps the rows, and the finally action below closes the spinner.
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
