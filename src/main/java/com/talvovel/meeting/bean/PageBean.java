/*
 * Holds one page of a list result with its page number, page size and total count. Every field
 * reads 0 or null until its setter is called.
 */
package com.talvovel.meeting.bean;

import java.util.List;

/**
 * One page of a paged list: data.page.list, with the page asked for and the total count.
 */
public class PageBean<T> {
    private int currentPage;
    private int pageSize;
    private int totalCount;
    /**
     * A null list passed on to BaseListFragment's setNewData or addNewData counts there as the
     * last page.
     */
    private List<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
