/*
 * Represents one image by its URL string and exposes it both through getImgUrl and through
 * provideLogo for ImageUrlProvider. It is also an Android Parcelable: writeToParcel writes only
 * imgUrl, and the Parcel constructor reads it back from the same position. Any field added later
 * must be written and read in matching order, or unparcelled objects will get shifted values.
 */
package com.talvovel.meeting.bean.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvovel.meeting.utils.glide.ImageUrlProvider;

public class MeetingImage implements ImageUrlProvider, Parcelable {
    /**
     * 图片地址
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String provideLogo() {
        return imgUrl;
    }

    //<editor-fold desc="Parcelable implements">
    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
    }

    public MeetingImage() {
    }

    protected MeetingImage(Parcel in) {
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<MeetingImage> CREATOR = new Parcelable.Creator<MeetingImage>() {
        @Override
        public MeetingImage createFromParcel(Parcel source) {
            return new MeetingImage(source);
        }

        @Override
        public MeetingImage[] newArray(int size) {
            return new MeetingImage[size];
        }
    };
    //</editor-fold>
}
