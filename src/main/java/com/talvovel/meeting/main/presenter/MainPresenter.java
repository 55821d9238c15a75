/*
 * Runs the main activity's startup work: it routes the user to login or to the enrollment check,
 * and keeps locally cached reference data up to date. getAllVersion asks the server for current
 * versions, tells the activity about a newer app build, then calls checkVersion to compare the
 * region and title versions against those stored in SharedPreferences. Where a version is missing
 * or older, the matching list is fetched, written to the app database on a new thread, and only
 * then is its version stored. The dictionary cache is fetched separately by getDictValue. Failures
 * are ignored, so nothing is stored and a later call tries again.
 */
package com.talvovel.meeting.main.presenter;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.bean.dict.DictDataBean;
import com.talvovel.meeting.bean.dict.region.RegionDataBean;
import com.talvovel.meeting.bean.dict.title.TitleInfoDataBean;
import com.talvovel.meeting.bean.dict.version.VersionDataBean;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.main.contract.MainContract;
import com.talvovel.meeting.main.model.MainModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;

public class MainPresenter extends BasePresenter<MainActivity, MainModel> implements MainContract.IMainPresenter {

    @Override
    public MainModel provideModel() {
        // The model takes the activity itself, unlike the fragment presenters, which cast
        // getActivity().
        return new MainModel(getView());
    }

    public boolean isUserLogin() {
        return getModel().isUserLogin();
    }

    @Override
    public void checkUserLogin() {
        // Logged-in users go on to the enrollment check; everyone else is sent to login and no
        // enrollment check is made.
        if (isUserLogin()) {
            checkEnrollState();
        } else {
            getView().openLoginActivity();
        }
    }

    @Override
    public void checkEnrollState() {
        // The model answers synchronously and the result goes straight to the activity.
        boolean hasUserEnroll = getModel().checkEnrollState();
        getView().showUserHasEnroll(hasUserEnroll);
    }


    @Override
    public void getRegionInfo(final int version) {
        // The version is not sent with the request; it is only the value stored once the rows are
        // written.
        getModel().getRegionInfo(new BaseHttpObserver<RegionDataBean>() {
            @Override
            public void onSuccess(RegionDataBean regionInfoDataBean) {
                // The database insert runs on a new thread to keep it off the callback thread; the
                // version is saved only once the rows are written, so a failed insert is retried.
                new Thread(() -> {
                    MeetingApplication.getAppDataBase().
                            regionDao().insertAll(regionInfoDataBean.getRegionInfos());
                    // Storing a version such as 7 makes checkVersion skip region fetches until the
                    // server reports 8 or more.
                    SharedPrefUtils.getInstance().saveIntValue(SPKeys.SP_KEY_REGION_CACHE_VERSION, version);
                }).start();
            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            // Empty re-login handlers mean these background cache requests never send the user to
            // login.
            @Override
            public void onNeedReLogin() {

            }
        });
    }

    @Override
    public void getTitlesCache(int version) {
        getModel().getTitlesCache(new BaseHttpObserver<TitleInfoDataBean>() {
            @Override
            public void onSuccess(TitleInfoDataBean titleInfoDataBean) {
                // Same order as regions: insert on a background thread, then the version.
                new Thread(() -> {
                    MeetingApplication.getAppDataBase().titleDao().insertAll(titleInfoDataBean.getTitlesInfos());
                    SharedPrefUtils.getInstance().saveIntValue(SPKeys.SP_KEY_TITLES_CACHE_VERSION, version);
                }).start();
            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onNeedReLogin() {

            }
        });
    }

    @Override
    public void getDictValue() {
        // Only key presence is checked, so once the dictionary is stored it is never fetched
        // again.
        boolean hasCache = SharedPrefUtils.getInstance().contains(SPKeys.SP_KEY_DICT_HAS_CACHE);
        // Only the key's presence is tested, not its stored value.
        if (hasCache) {
            return;
        }
        getModel().getDictValue(new BaseHttpObserver<DictDataBean>() {
            @Override
            public void onSuccess(DictDataBean dictDataBean) {
                // Marked cached only once the four inserts have finished.
                new Thread(() -> {
                    //缓存：学历、职务、酒店房型、性别
                    MeetingApplication.getAppDataBase().educationDao().insertAll(dictDataBean.getEducationDict());
                    MeetingApplication.getAppDataBase().dutyDao().insertAll(dictDataBean.getDutyDict());
                    MeetingApplication.getAppDataBase().hotelDao().insertAll(dictDataBean.getHotelRoomTypeDict());
                    MeetingApplication.getAppDataBase().sexDao().insertAll(dictDataBean.getSexDict());
                    SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_DICT_HAS_CACHE, true);
                }).start();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {

            }
        });
    }

    @Override
    public void getAllVersion() {

        getModel().getAllVersion(new BaseHttpObserver<VersionDataBean>() {
            @Override
            public void onSuccess(VersionDataBean versionDataBean) {
                // A reported Android version above 4, such as 5, hands the download URL to the
                // activity; 4 or lower does nothing here.
                if (versionDataBean.getVersionInfos().getAndroidVersion() > 4) {
                    getView().onHaveNewVersion(versionDataBean.getVersionInfos().getAndroidUrl());
                }
                //处理缓存
                checkVersion(versionDataBean.getVersionInfos().getRegionCacheVersion(), versionDataBean.getVersionInfos().getTitlesCacheVersion());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {

            }
        });
    }

    /**
     * 检查版本
     */
    private void checkVersion(int regionCacheVersion, int titlesCacheVersion) {
        //地区：没有缓存则获取，有缓存则对比版本后更新
        if (!SharedPrefUtils.getInstance().contains(SPKeys.SP_KEY_REGION_CACHE_VERSION)) {
            // No stored key means nothing is cached yet, so the list is fetched at whatever
            // version the server reports.
            getRegionInfo(regionCacheVersion);
        } else {
            // With 3 stored, a server version of 5 triggers a refetch, while 3 or 2 is skipped, so
            // the cache never moves to a lower version.
            if (regionCacheVersion > SharedPrefUtils.getInstance().getIntValue(SPKeys.SP_KEY_REGION_CACHE_VERSION, 0)) {
                getRegionInfo(regionCacheVersion);
            }
        }

        //职称：没有缓存则获取，有缓存则对比版本后更新
        if (!SharedPrefUtils.getInstance().contains(SPKeys.SP_KEY_TITLES_CACHE_VERSION)) {
            // Titles are checked on their own, so both fetches can be in flight together.
            getTitlesCache(titlesCacheVersion);
        } else {
            if (titlesCacheVersion > SharedPrefUtils.getInstance().getIntValue(SPKeys.SP_KEY_TITLES_CACHE_VERSION, 0)) {
                getTitlesCache(titlesCacheVersion);
            }
        }
    }
}
