package com.talvovel.meeting.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.talvovel.meeting.R;
import com.talvovel.meeting.mvp.BasePresenter;

import java.util.List;

/**
 * A paged list with pull to refresh and load more. Page 1 replaces the rows, later pages append;
 * a page shorter than PAGE_SIZE means there is no more data. A failed first load shows an error
 * view whose tap retries.
 */
public abstract class BaseListFragment<P extends BasePresenter, T> extends BaseFragment<P>
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    /** The page size every list asks the server for. */
    public static final int PAGE_SIZE = 10;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    private View errorView;

    public abstract void convertDataToView(BaseViewHolder helper, T item);

    public abstract int getItemLayout();

    /** Whether rows are separated by a divider. */
    protected boolean showDivider() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView returns, so getView is the inflated layout here.
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (showDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        // The adapter is rebuilt with each view, so rows are not kept across a view rebuild.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayout()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertDataToView(helper, item);
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Inflated against the list for its layout params but not attached; the adapter shows it
        // as its empty view.
        errorView = getLayoutInflater().inflate(R.layout.view_list_error, recyclerView, false);
        errorView.setOnClickListener(v -> onErrorRetry());
    }

    /** The first page: replaces the rows. */
    public void setNewData(List<T> data) {
        // Drops the error view first, so a successful reload after a failure shows the rows.
        adapter.setEmptyView(null);
        adapter.setNewData(data);
        // A short page ends loading: with PAGE_SIZE 10, 7 rows stop it, while exactly 10 allow one
        // more load that may come back empty. Null counts as empty.
        refreshLayout.setNoMoreData(data == null || data.size() < PAGE_SIZE);
    }

    /** A later page: appends its rows; a short page ends the loading. */
    public void addNewData(List<T> data) {
        if (data != null) {
            adapter.addData(data);
        }
        // Null appends nothing and, like a short page, stops further loading.
        if (data == null || data.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void closeRefreshOrLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Replaces the rows with the error view, which retries when tapped. */
    public void showErrorView() {
        adapter.setNewData(null);
        adapter.setEmptyView(errorView);
    }

    /** A page failed or was refused: the first shows the error view, a later one keeps the rows. */
    public void showLoadFailed(int page) {
        // Pages count from 1.
        if (page == 1) {
            showErrorView();
        }
    }

    /** Called when the error view is tapped: the error view goes until the next failure. */
    protected void onErrorRetry() {
        adapter.setEmptyView(null);
    }
}
