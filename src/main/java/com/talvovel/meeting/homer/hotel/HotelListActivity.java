/*
 * Shows the hotels for one meeting in a list and opens a booking page for the tapped hotel. The
 * page arguments travel as intent extras that launch writes and initViewData reads back. The
 * meeting id, page type and date range are forwarded to the booking page, while longitude and
 * latitude are used only in the hotel-list request. Results from HotelModel fill the adapter, and
 * server errors, network errors and re-login cases go to the base activity's handlers.
 */
package com.talvovel.meeting.homer.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.bean.hotel.HotelItem;
import com.talvovel.meeting.bean.hotel.HotelListDataBean;
import com.talvovel.meeting.bean.request.HotelListParam;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.homer.meeting.PageType;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.utils.glide.GlideUtils;

/**
 * 酒店列表: the meeting's hotels for its dates, nearest first; a hotel opens its booking.
 */
public class HotelListActivity extends BaseNullActivity {
    private BaseQuickAdapter<HotelItem, BaseViewHolder> adapter;
    private HotelModel hotelModel;

    /**
     * PageType is written with putExtra and read back with getSerializableExtra under the same
     * key, so every key used here must match the ones read in initViewData.
     */
    public static Intent launch(Context context, String meetingId, PageType pageType, String startDate,
                                String endDate, String longitude, String latitude) {
        return new Intent(context, HotelListActivity.class)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetingId)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE, pageType)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_START_TIME, startDate)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_END_TIME, endDate)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_LONGITUDE, longitude)
                .putExtra(PageArgsKeys.ARG_DETAIL_PAGE_LATITUDE, latitude);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_schedule_detail;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("酒店列表");
        setTitleLine();
        Intent intent = getIntent();
        String meetingId = intent.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        PageType pageType = (PageType) intent.getSerializableExtra(PageArgsKeys.ARG_DETAIL_PAGE_TYPE);
        String startDate = intent.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_START_TIME);
        String endDate = intent.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_END_TIME);

        adapter = new BaseQuickAdapter<HotelItem, BaseViewHolder>(R.layout.item_past_thing) {
            @Override
            protected void convert(BaseViewHolder helper, HotelItem item) {
                helper.setText(R.id.tv_past_title, item.getHotelName());
                // The second line shows the address and the distance separated by two spaces; the
                // image URL is GlideUtils.IMG_PREFIX followed by the hotel's logo value.
                helper.setText(R.id.tv_past_time, item.getAddress() + "  " + item.getDistance());
                GlideUtils.load(GlideUtils.IMG_PREFIX + item.getLogo(), helper.getView(R.id.riv_past_image));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped hotel's id and name are passed along with the meeting id, page type and
            // dates captured from the intent above.
            HotelItem hotel = adapter.getItem(position);
            launchActivity(BookHotelActivity.launch(this, meetingId, pageType, startDate, endDate,
                    hotel.getId(), hotel.getHotelName()));
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        hotelModel = new HotelModel(this);
        // The request carries the meeting id, the dates, and the longitude and latitude from the
        // intent, with an empty string as its last argument.
        hotelModel.getMeetingHotelList(new HotelListParam(meetingId, startDate, endDate,
                intent.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_LONGITUDE),
                intent.getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_LATITUDE), ""), new BaseHttpObserver<HotelListDataBean>() {
            @Override
            public void onSuccess(HotelListDataBean data) {
                // A null body is passed on as null, which the adapter treats as an empty list.
                adapter.setNewData(data == null ? null : data.getMeetingHotelList());
            }

            @Override
            public void onUnSuccess(String msg) {
                onApiError(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                onNetWorkError(errorMsg);
            }

            @Override
            public void onNeedReLogin() {
                handleNeedReLogin();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model created in initViewData gets its onDestroy call after the base class has done
        // its own cleanup.
        hotelModel.onDestroy();
    }
}
