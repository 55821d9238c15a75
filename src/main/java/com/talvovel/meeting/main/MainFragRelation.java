/*
 * Callbacks a fragment uses to ask its host to select a tab.
 */
package com.talvovel.meeting.main;

public interface MainFragRelation {
    void onClickToShowHomeTab();
    void onClickToShowInfoTab();
}
