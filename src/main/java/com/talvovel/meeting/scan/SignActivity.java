/*
 * Opens the sign-in result screen chosen by the type extra. Type "1" shows the meeting sign-in
 * fragment with the detail page id and printer id. Type "2" shows the dining-room check fragment
 * with only the detail page id. launch packs the three extras, and both isNeedShowTitle and
 * initViewData read the type back from the intent. So the intent built by launch must be the one
 * that starts this activity.
 */
package com.talvovel.meeting.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.configs.PageArgsKeys;

/**
 * desc：签到
 */
public class SignActivity extends BaseNullActivity{

    /**
     * printerId is only read on the type "1" path; for type "2" it is carried but unused.
     */
    public static Intent launch(Context context, String type, String detailPageId, String printerId){
        Intent intent = new Intent(context,SignActivity.class);
        intent.putExtra(PageArgsKeys.ARG_SIGN_TYPE, type);
        intent.putExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID, detailPageId);
        intent.putExtra(PageArgsKeys.ARG_SIGN_PRINTER_ID, printerId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    /** The meeting page draws its own header, so only the dining page has the title bar. */
    @Override
    protected boolean isNeedShowTitle() {
        return !"1".equals(getIntent().getStringExtra(PageArgsKeys.ARG_SIGN_TYPE));
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {

        // The type extra must be present, because a switch on a null String throws
        // NullPointerException; any value other than "1" or "2" leaves fl_container empty.
        switch (getIntent().getStringExtra(PageArgsKeys.ARG_SIGN_TYPE)){
            case "1": //跳转的页面:参会人员签到
                findViewById(R.id.sign_title).setVisibility(View.GONE);
                // replace, not add, so a recreated activity that runs this again does not stack a
                // second fragment in the container.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, SignMeetingFragment.newInstance(getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID),getIntent().getStringExtra(PageArgsKeys.ARG_SIGN_PRINTER_ID))).commit();
                break;
            case "2": //跳转的页面:餐厅校验
                setBarTitle("餐厅校验");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, SignRestaurantFragment.newInstance(getIntent().getStringExtra(PageArgsKeys.ARG_DETAIL_PAGE_ID))).commit();
                break;
        }
    }
}
