/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, which no registry serves here.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
