/*
 * Lists one meeting's schedule grouped into rows that carry a date and a place name. initView
 * reads the meeting id and time from the arguments, builds the adapter and asks the presenter for
 * the list. showScheduleDetail replaces the adapter's data with a list it is handed. Each row
 * inflates one nested view per schedule entry, and that view's text lists the entry's speakers and
 * then its hosts.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.bean.meeting.MeetingSchedule;
import com.talvovel.meeting.bean.meeting.MeetingScheduleList;
import com.talvovel.meeting.bean.meeting.OrgSpecialist;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.mine.presenter.ScheduleDetailPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleDetailFragment extends BaseFragment<ScheduleDetailPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<MeetingScheduleList, BaseViewHolder> adapter;
    /**
     * Both start empty and are overwritten from the arguments in initView; newInstance must have
     * been used or getArguments() is null there.
     */
    private String meetingId = "";
    private String time = "";

    public static ScheduleDetailFragment newInstance(String meetingId,String time){
        ScheduleDetailFragment fragment = new ScheduleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID,meetingId);
        bundle.putString(PageArgsKeys.ARG_SCHEDULE_TIME,time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ScheduleDetailPresenter loadPresenter() {
        return new ScheduleDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        meetingId = getArguments().getString(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        time = getArguments().getString(PageArgsKeys.ARG_SCHEDULE_TIME);
        // When the time equals the overview tab label, an empty string is sent to the presenter
        // instead of the label text.
        if ("总览".equals(time)) {
            time = "";
        }

        adapter = new BaseQuickAdapter<MeetingScheduleList, BaseViewHolder>(R.layout.item_schedule) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingScheduleList item) {
                helper.setText(R.id.tv_schedule_time,item.getScheduleDate());
                helper.setText(R.id.tv_schedule_room,item.getPlaceName());
                LinearLayout llScheduleDetail  = helper.getView(R.id.ll_schedule_detail);
                // Row views are recycled, so the nested container is emptied before refilling.
                // Without this, entries from an earlier bound item would remain above the new
                // ones.
                llScheduleDetail.removeAllViews();
                for (MeetingSchedule meetingSchedule : item.getList()) {
                    llScheduleDetail.addView(getItemSchedule(meetingSchedule));
                }

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        getPresenter().getMeetingScheduleList(meetingId,time);
    }

    public void showScheduleDetail(List<MeetingScheduleList> list) {
        adapter.setNewData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_schedule_detail;
    }

    private View getItemSchedule(MeetingSchedule meetingSchedule) {
        StringBuilder sb = new StringBuilder();
        // Inflating with a null parent means the layout_ attributes on the inflated root are
        // ignored when addView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_schedule,null);
        TextView timeQuantum = view.findViewById(R.id.tv_time_quantum);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSchedulePersonnInfo = view.findViewById(R.id.tv_schedule_person_info);
        timeQuantum.setText(meetingSchedule.getTimeQuantum());
        tvTitle.setText(meetingSchedule.getTitle());
        // Speakers come before hosts. Each person adds two lines, "label name title" and then the
        // work unit, each ending in a newline. For example, one speaker and no hosts gives "label
        // A T\nU\n", which becomes "label A T\nU" after the trim below.
        for (OrgSpecialist jzOrgSpecialistBean : meetingSchedule.getJzOrgSpecialist()) {
            sb.append("讲者：");
            sb.append(jzOrgSpecialistBean.getName());
            sb.append(" ");
            sb.append(jzOrgSpecialistBean.getTitleslv2Name());
            sb.append('\n');
            sb.append(jzOrgSpecialistBean.getWorkUnit());
            sb.append('\n');
        }

        for (OrgSpecialist zcBean : meetingSchedule.getZcOrgSpecialist()) {
            sb.append("主持：");
            sb.append(zcBean.getName());
            sb.append(" ");
            sb.append(zcBean.getTitleslv2Name());
            sb.append('\n');
            sb.append(zcBean.getWorkUnit());
            sb.append('\n');
        }
        // drop the trailing line break
        if (sb.length() > 0) {
            // The guard matters because an entry with no speakers and no hosts leaves sb empty,
            // and deleteCharAt(-1) would throw.
            sb.deleteCharAt(sb.length() - 1);
        }
        tvSchedulePersonnInfo.setText(sb.toString());
        return view;
    }
}
