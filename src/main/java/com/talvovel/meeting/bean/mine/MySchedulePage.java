package com.talvovel.meeting.bean.mine;

import com.talvovel.meeting.bean.PageBean;

/**
 * 我的日程分页
 */
public class MySchedulePage extends PageBean<ScheduleList> {
}
