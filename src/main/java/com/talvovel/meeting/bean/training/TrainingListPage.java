package com.talvovel.meeting.bean.training;

import com.talvovel.meeting.bean.PageBean;

/**
 * 培训分页
 */
public class TrainingListPage extends PageBean<TrainingBean> {
}
