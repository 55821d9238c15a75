/*
 * Loads a user's profile and uploads profile changes. getUserInfo is a plain request, while
 * updateUser packs a logo file and every UserInfoParam field into one multipart form body. Both
 * results go to the caller's observer, with the subscription bound to the held activity's
 * Lifecycle, which onDestroy releases.
 */
package com.talvovel.meeting.mine.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.mine.UpdateUserDataBean;
import com.talvovel.meeting.bean.mine.UserInfoDataBean;
import com.talvovel.meeting.bean.request.UserInfoParam;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public PersonInfoModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getUserInfo(String userUid, BaseHttpObserver<UserInfoDataBean> observer) {
        RetrofitUtils.getHttpService()
                .getUserInfo(userUid)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * logo must be non-null, since its file name is read to name the upload, and the activity
     * reference must still be set.
     */
    public void updateUser(File logo, UserInfoParam param, BaseHttpObserver<UpdateUserDataBean> observer) {
        RequestBody logoBody = RequestBody.create(MediaType.parse("multipart/form-data"), logo);
        MultipartBody.Builder multipartbody = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, so each part carries a Content-Disposition
        // header with its field name.
        multipartbody.setType(MultipartBody.FORM);
        // The file part is named logo and uses the file's own name as its filename, so a file
        // avatar.jpg is sent with filename avatar.jpg.
        multipartbody.addFormDataPart("logo", logo.getName(), logoBody);
        // The text fields follow in this order, because parts appear in the body in the order they
        // are added; the keys are the names the server receives.
        multipartbody.addFormDataPart("userId", param.getUserId());
        multipartbody.addFormDataPart("name", param.getName());
        multipartbody.addFormDataPart("email",param.getEmail());
        multipartbody.addFormDataPart("sex",param.getSex());
        multipartbody.addFormDataPart("education",param.getEducation());
        multipartbody.addFormDataPart("titleslv1",param.getTitleslv1());
        multipartbody.addFormDataPart("titleslv2",param.getTitleslv2());
        multipartbody.addFormDataPart("workUnit",param.getWorkUnit());
        multipartbody.addFormDataPart("departments",param.getDepartments());
        multipartbody.addFormDataPart("duty",param.getDuty());
        multipartbody.addFormDataPart("provinceId",param.getProvinceId());
        multipartbody.addFormDataPart("cityId",param.getCityId());
        multipartbody.addFormDataPart("areaId",param.getAreaId());
        multipartbody.addFormDataPart("provinceName",param.getProvinceName());
        multipartbody.addFormDataPart("cityName",param.getCityName());
        multipartbody.addFormDataPart("areaName",param.getAreaName());
        multipartbody.addFormDataPart("phone", param.getPhone());
        multipartbody.addFormDataPart("password", param.getPassword());
        multipartbody.addFormDataPart("unionid", param.getUnionid());
        multipartbody.addFormDataPart("openId", param.getOpenId());
        RetrofitUtils.getHttpService()
                .updateUser(multipartbody.build())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle = null;
    }
}
