/*
 * A single callback that the confirm buttons of several dialogs call just before dismissing.
 */
package com.talvovel.meeting.dialog;

public interface DialogInterface {
    public void onClickConfirm();
}
