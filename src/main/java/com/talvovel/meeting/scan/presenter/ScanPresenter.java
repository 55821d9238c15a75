/*
 * Presenter for ScanActivity whose provideModel supplies a new ScanModel; it adds no behaviour
 * beyond BasePresenter.
 */
package com.talvovel.meeting.scan.presenter;

import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.scan.ScanActivity;
import com.talvovel.meeting.scan.contract.ScanContract;
import com.talvovel.meeting.scan.model.ScanModel;

public class ScanPresenter extends BasePresenter<ScanActivity, ScanModel> implements ScanContract.IScanPresenter {

    @Override
    public ScanModel provideModel() {
        return new ScanModel();
    }
}
