/*
 * Lists trainings page by page and opens a training's detail screen on tap. Each row shows a name,
 * time slot, logo and status label. The presenter calls showLatestInformation for page 1 to
 * replace the rows and showAddedInformation for later pages to append them and advance
 * currentPage. Refresh and error retry reset the counter to 1.
 */
package com.talvovel.meeting.homer.training;

import android.os.Bundle;
import android.view.View;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.training.TrainingBean;
import com.talvovel.meeting.homer.meeting.MeetAndTrainDetailActivity;
import com.talvovel.meeting.homer.meeting.PageType;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class TrainListFragment extends BaseListFragment<TrainListPresenter, TrainingBean> {

    /**
     * Highest page shown so far. It rises only when a later page arrives, so after page 3 lands,
     * load-more asks for page 4.
     */
    private int currentPage = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getPresenter().getTrainingList(currentPage);
    }

    @Override
    protected void onErrorRetry() {
        // Resetting first makes the presenter treat the reply as page 1 and replace the rows.
        currentPage = 1;
        getPresenter().getTrainingList(currentPage);
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, TrainingBean item) {
        helper.setText(R.id.tv_train_name, item.getMeetingName());
        helper.setText(R.id.tv_train_slot, item.getTimeSlot());
        GlideUtils.load(GlideUtils.IMG_PREFIX + item.getMeetingLogo(),
                helper.getView(R.id.img_train_logo));
        // Status 0 gets the blue in-progress label and status 1 the yellow ended label; any other
        // value sets neither text nor background.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_train_status, "进行中");
                helper.setBackgroundRes(R.id.tv_train_status, R.drawable.bg_left_bottom_corner_blue);
                break;
            case 1:
                helper.setText(R.id.tv_train_status, "已结束");
                helper.setBackgroundRes(R.id.tv_train_status, R.drawable.bg_left_bottom_corner_yello);
                break;
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_train;
    }

    @Override
    public TrainListPresenter loadPresenter() {
        return new TrainListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from this.adapter at the tapped position. Its id is passed with
        // PageType.TRAINING to the shared meeting-and-training detail screen.
        launchActivity(MeetAndTrainDetailActivity.launch(getContext(), "培训",
                this.adapter.getData().get(position).getId(), PageType.TRAINING));
    }

    public void showLatestInformation(List<TrainingBean> trainingBeanList) {
        setNewData(trainingBeanList);
    }

    /**
     * 上滑加载切换下一页
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented only when the page has arrived, so a failed load asks for it again.
        getPresenter().getTrainingList(currentPage + 1);
    }

    /**
     * 下滑刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getPresenter().getTrainingList(currentPage);
    }

    public void showAddedInformation(List<TrainingBean> trainingBeanList) {
        currentPage++;
        addNewData(trainingBeanList);
    }
}
