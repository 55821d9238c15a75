/*
 * Shows a schedule detail screen by placing a MeetingScheduleFragment into fl_container. The
 * fragment is built from the page id extra of the launching intent.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.homer.meeting.MeetingScheduleFragment;

public class ScheduleDetailActivity extends BaseNullActivity {
    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("日程详情");
        setTitleLine();

        // replace removes any fragment already in fl_container, so the container holds only the
        // new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, MeetingScheduleFragment.newInstance(getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID)))
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }
}
