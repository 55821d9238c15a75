/*
 * Runs one dining-room check for a meeting when the view is created. It shows the result together
 * with a list of dining rooms and their serving times. initView reads the meeting id, builds the
 * list adapter and attaches it to the RecyclerView before asking the presenter. Because of that
 * order, the adapter already exists when showSignResult fills it. showSignResult sets the success
 * or failure icon and text, and it replaces the list data in both cases. Unlike the meeting
 * fragment, this check is sent once and not repeated.
 */
package com.talvovel.meeting.scan;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.bean.sign.DiningRoom;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.scan.presenter.SignRestaurantPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SignRestaurantFragment extends BaseFragment<SignRestaurantPresenter> {


    @BindView(R.id.iv_dinner_state)
    ImageView ivDinnerState;
    @BindView(R.id.tv_dinner_state)
    TextView tvDinnerState;
    @BindView(R.id.rv_restaurant_time)
    RecyclerView rvRestaurantTime;
    /**
     * Each row shows a room name and its time span as start, " - ", end; for example, start 11:30
     * and end 13:00 give "11:30 - 13:00".
     */
    private BaseQuickAdapter<DiningRoom, BaseViewHolder> adapter;
    String meetingId = "";

    public static SignRestaurantFragment newInstance(String meetingId){
        SignRestaurantFragment signRestaurantFragment = new SignRestaurantFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetingId);
        signRestaurantFragment.setArguments(bundle);
        return signRestaurantFragment;
    }

    @Override
    public SignRestaurantPresenter loadPresenter() {
        return new SignRestaurantPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_sign_restaurant;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        meetingId = getArguments().getString(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        adapter = new BaseQuickAdapter<DiningRoom, BaseViewHolder>(R.layout.item_restaurant_time) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, DiningRoom diningRoom) {
                baseViewHolder.setText(R.id.tv_dinner_name, diningRoom.getName());
                baseViewHolder.setText(R.id.tv_dinner_time, diningRoom.getStartTime() + " - "+ diningRoom.getEndTime());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvRestaurantTime.setLayoutManager(linearLayoutManager);
        // The list's own size does not depend on how many rooms are loaded, so RecyclerView can
        // skip re-measuring when the data changes.
        rvRestaurantTime.setHasFixedSize(true);
        rvRestaurantTime.setAdapter(adapter);

        // Sent last, so a result that arrives calls showSignResult with the adapter already in
        // place.
        getPresenter().signInDiningRoom(meetingId);

    }

    public void showSignResult(boolean isSuccess,String errorMsg,List<DiningRoom> restaurantTime){

        if (isSuccess){
            ivDinnerState.setImageResource(R.drawable.icon_sign_success);
            tvDinnerState.setText("校验成功");
        }else{
            // On failure the server message is shown as a toast as well as the red "failed" state,
            // and the room list is still filled below.
            showToast(errorMsg);
            ivDinnerState.setImageResource(R.drawable.icon_sign_failed);
            tvDinnerState.setText("校验失败");
            tvDinnerState.setTextColor(getResources().getColor(R.color.color_e03437));
        }
        // Replaces any rows shown before rather than appending, whichever branch ran.
        adapter.setNewData(restaurantTime);
    }
}
