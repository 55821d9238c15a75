package com.talvovel.meeting.bean.information;

import com.talvovel.meeting.bean.PageBean;

/**
 * 资讯分页
 */
public class InfoArticleListPage extends PageBean<InformationArticle> {
}
