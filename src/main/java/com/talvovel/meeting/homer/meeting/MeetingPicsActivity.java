/*
 * Shows a meeting's pictures in a swipeable banner. launch packs the picture list and the tapped
 * index into the intent, and initViewData reads both back under the same keys, loads each picture
 * with Glide and turns to that index.
 */
package com.talvovel.meeting.homer.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.bean.meeting.MeetingImage;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.utils.glide.GlideBannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * A meeting's pictures, full size, opened at the one that was tapped.
 */
public class MeetingPicsActivity extends BaseNullActivity {
    public static Intent launch(Context context, ArrayList<MeetingImage> pics, int position) {
        return new Intent(context, MeetingPicsActivity.class)
                .putParcelableArrayListExtra(PageArgsKeys.ARG_MEET_PICS_PICS, pics)
                .putExtra(PageArgsKeys.ARG_MEET_PICS_POSITION, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_pics;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("会议图片");
        ArrayList<MeetingImage> pics = getIntent().getParcelableArrayListExtra(PageArgsKeys.ARG_MEET_PICS_PICS);
        Banner banner = findViewById(R.id.banner);
        banner.setImageLoader(new GlideBannerImageLoader());
        // A missing list becomes an empty one, so the banner still starts, with no pages.
        banner.setImages(pics == null ? new ArrayList<MeetingImage>() : pics);
        banner.start();
        // Turned after start(), once the pages exist; a missing index opens the first picture.
        banner.getViewPager().setCurrentItem(getIntent().getIntExtra(PageArgsKeys.ARG_MEET_PICS_POSITION, 0));
    }
}
