package com.talvovel.meeting.bean.homer;

import com.talvovel.meeting.bean.PageBean;

/**
 * 往届回顾分页
 */
public class PreviousPageBean extends PageBean<Previous> {
}
