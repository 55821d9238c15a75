/*
 * Empty view and presenter interfaces that mark the roles of the scan screen.
 */
package com.talvovel.meeting.scan.contract;

public class ScanContract {
    public interface IScanView {

    }

    public interface IScanPresenter {

    }
}
