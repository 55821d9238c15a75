/*
 * Lets a user fill in or edit a personal profile: an avatar, name, email and work unit, plus
 * dictionary choices for sex, education, professional title, duty and region. A mode extra, set by
 * one of the three intent factories, decides two things: whether the current details are loaded
 * first, and whether submitting updates the user through the presenter or passes a UserInfoParam
 * on to SetPassWordActivity. Each picker reads its dictionary from the local database on a
 * background scheduler. It writes the chosen value into a param field and shows the label in its
 * view. checkInputInfo validates those param fields in a fixed order before building the request.
 */
package com.talvovel.meeting.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.bean.dict.duty.DictValueDuty;
import com.talvovel.meeting.bean.dict.education.DictValueEducation;
import com.talvovel.meeting.bean.dict.region.RegionCity;
import com.talvovel.meeting.bean.dict.region.RegionDistrict;
import com.talvovel.meeting.bean.dict.region.RegionProvince;
import com.talvovel.meeting.bean.dict.sex.DictValueSex;
import com.talvovel.meeting.bean.dict.title.TitleLVOne;
import com.talvovel.meeting.bean.dict.title.TitleLVTwo;
import com.talvovel.meeting.bean.mine.UserDetail;
import com.talvovel.meeting.bean.request.UserInfoParam;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.dialog.ConfirmReturnDialog;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.login.activity.SetPassWordActivity;
import com.talvovel.meeting.mine.contract.PersonInfoContract;
import com.talvovel.meeting.mine.presenter.PersonInfoPresenter;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.FileUtil;
import com.talvovel.meeting.utils.GlideApp;
import com.talvovel.meeting.utils.PictureSelectorProvider;
import com.talvovel.meeting.utils.RxLifecycleUtils;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.utils.glide.GlideEngine;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.talvovel.meeting.widget.CircleImageView;
import com.talvovel.picker.widget.OptionsPickerView;
import com.talvovel.picker.widget.builder.OptionsPickerBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.IPersonInfoView {
    /**
     * EDIT loads and updates the current user. The two NEW_USER modes collect details for
     * registration and differ only in which identifiers they carry to the next screen.
     */
    public enum PageMode {
        EDIT,
        NEW_USER_PHONE,
        NEW_USER_WECHAT
    }

    /**
     * Stays EDIT when the intent has no mode extra, so a bare start of this activity behaves like
     * launch().
     */
    private PageMode myPageMode = PageMode.EDIT;

    @BindView(R.id.civ_person_head)
    CircleImageView civPersonHead;
    @BindView(R.id.edt_person_name)
    EditText edtPersonName;
    @BindView(R.id.edt_person_email)
    EditText edtPersonEmail;
    @BindView(R.id.tv_person_sex)
    TextView tvPersonSex;
    @BindView(R.id.tv_person_education)
    TextView tvPersonEducation;
    @BindView(R.id.tv_person_professional)
    TextView tvPersonProfessional;
    @BindView(R.id.tv_person_duty)
    TextView tvPersonDuty;
    @BindView(R.id.edt_person_work_location)
    EditText edtPersonWorkLocation;
    @BindView(R.id.tv_person_city)
    TextView tvPersonCity;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;


    /**
     * Built on first use and kept, so the region tree is read and flattened only once for this
     * activity instance.
     */
    private OptionsPickerView cityPicker;

    /**
     * Picker indexes of the last confirmed region, used to preselect the same entries when the
     * city picker opens. Starting at 0 selects the first entry of each column.
     */
    private int selectedProvincePosition = 0, selectedCityPosition = 0, selectedAreaPosition = 0;
    /**
     * Avatar to upload or pass on. It is set by an album pick or, in EDIT mode, to the local copy
     * of the current avatar, and submitting requires the file to exist on disk.
     */
    private File headFile;
    private String TAG = "PersonInfoActivity_pic";

    /**
     * Registration identifiers read from the intent in the NEW_USER modes. In NEW_USER_PHONE the
     * union id and open id keep their empty initial values.
     */
    private String paramPhone = "", paramUnionId = "", paramOpenId = "";
    /**
     * Values sent on submit. Dictionary fields hold the stored value rather than the shown label,
     * and an empty value means nothing was chosen yet, which checkInputInfo rejects.
     */
    private String paramName = "", paramEmail = "", paramSex = "", paramEducation = ""
            , paramTitleLv1Id = "", paramTitleLv2Id = "", paramDuty = "", paramWorkUnit = ""
            , paramProvinceId = "", paramCityId = "", paramAreaId = ""
            , paramProvinceName = "", paramCityName = "", paramAreaName = "";

    /**
     * Intent for editing the signed-in user's profile; only the mode extra is set.
     */
    public static Intent launch(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(PageArgsKeys.ARG_PERSON_INFO_MODE, PageMode.EDIT);
        return intent;
    }

    /**
     * Intent for a new user who registered by phone; the number is later placed in the
     * UserInfoParam handed to SetPassWordActivity.
     */
    public static Intent openUserPhone(Context context, String phone) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(PageArgsKeys.ARG_PERSON_INFO_MODE, PageMode.NEW_USER_PHONE);
        intent.putExtra(PageArgsKeys.ARG_NEW_USER_PHONE_NUMBER, phone);
        return intent;
    }

    /**
     * Intent for a new user coming from a WeChat login; the phone, union id and open id all end up
     * in the UserInfoParam built on submit.
     */
    public static Intent openUserWechat(Context context, String phone, String unionId, String openId) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(PageArgsKeys.ARG_PERSON_INFO_MODE, PageMode.NEW_USER_WECHAT);
        intent.putExtra(PageArgsKeys.ARG_NEW_USER_PHONE_NUMBER, phone);
        intent.putExtra(PageArgsKeys.ARG_NEW_USER_PHONE_UNION_ID, unionId);
        intent.putExtra(PageArgsKeys.ARG_NEW_USER_PHONE_OPEN_ID, openId);
        return intent;
    }

    @Override
    public PersonInfoPresenter loadPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("个人信息");
        initButton();
    }

    private void initButton() {
        // The mode is read first because the switch below, checkInputInfo and onLeftClick all
        // branch on it.
        if (getIntent() != null) {
            if (getIntent().hasExtra(PageArgsKeys.ARG_PERSON_INFO_MODE)) {
                myPageMode = (PageMode) getIntent().getSerializableExtra(PageArgsKeys.ARG_PERSON_INFO_MODE);
            }
        }
        switch (myPageMode) {
            case EDIT:
                // Only EDIT fetches existing details. onShowUserInfo is the view callback that
                // fills the form and the param fields from a UserDetail.
                getPresenter().getUserInfo();
                btnNextStep.setText("保存修改");
                break;
            case NEW_USER_PHONE:
                paramPhone = getIntent().getStringExtra(PageArgsKeys.ARG_NEW_USER_PHONE_NUMBER);
                btnNextStep.setText("下一步");
                break;
            case NEW_USER_WECHAT:
                paramPhone = getIntent().getStringExtra(PageArgsKeys.ARG_NEW_USER_PHONE_NUMBER);
                paramUnionId = getIntent().getStringExtra(PageArgsKeys.ARG_NEW_USER_PHONE_UNION_ID);
                paramOpenId = getIntent().getStringExtra(PageArgsKeys.ARG_NEW_USER_PHONE_OPEN_ID);
                btnNextStep.setText("下一步");
                break;
        }
    }

    /**
     * 职称
     */
    private void showProfessionalTitle() {
        // Each call reloads the title tree and builds a new picker. The query runs through
        // RxHelper's schedulers and is bound to the activity lifecycle through RxLifecycleUtils.
        Observable.<List<TitleLVOne>>fromCallable(() -> MeetingApplication.getAppDataBase().titleDao().getAll())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(titleLv1List -> {
                    // The second-column list is built in parallel to the first, so entry i holds
                    // the children of titleLv1List entry i, and the two columns stay linked.
                    List<List<TitleLVTwo>> titleLv2List = new ArrayList<>();
                    for (TitleLVOne lv1 : titleLv1List) {
                        titleLv2List.add(lv1.getChilds());
                    }

                    OptionsPickerView professionalPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        // Example: confirming first-column index 2 and second-column index 0
                        // stores the ids of title 2 and of its first child, and shows their two
                        // names joined by a dash.
                        paramTitleLv1Id = titleLv1List.get(options1).getId();
                        paramTitleLv2Id = titleLv2List.get(options1).get(options2).getId();
                        String titleInfo = titleLv1List.get(options1).getName() + "-"
                                + titleLv2List.get(options1).get(options2).getName();
                        tvPersonProfessional.setText(titleInfo);
                    })
                            .setTitleText("职称")
                            .setDividerColor(getResources().getColor(R.color.color_line))
                            .setSubmitColor(getResources().getColor(R.color.color_shallow_blue))
                            .setCancelColor(getResources().getColor(R.color.color_shallow_blue))
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(16)
                            .build();
                    // Passing two lists gives two linked columns, while the sex, education and
                    // duty pickers pass one list for a single column.
                    professionalPickerView.setPicker(titleLv1List, titleLv2List);
                    professionalPickerView.show();
                });
    }

    /**
     * 性别
     */
    private void showPersonSex() {
        Observable.<List<DictValueSex>>fromCallable(() -> MeetingApplication.getAppDataBase().sexDao().getAll())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(sexList -> {
                            // The label goes to the view and the value to paramSex. The value is
                            // what gets submitted, and it is also what getSexById looks up when
                            // the profile is reloaded.
                            OptionsPickerView sexPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                                String sex = sexList.get(options1).getLabel();
                                paramSex = sexList.get(options1).getValue();
                                tvPersonSex.setText(sex);
                            })
                                    .setTitleText("性别选择")
                                    .setDividerColor(getResources().getColor(R.color.color_line))
                                    .setSubmitColor(getResources().getColor(R.color.color_shallow_blue))
                                    .setCancelColor(getResources().getColor(R.color.color_shallow_blue))
                                    .setTextColorCenter(Color.BLACK)
                                    .setContentTextSize(16)
                                    .build();
                            sexPickerView.setPicker(sexList);
                            sexPickerView.show();
                        }
                );


    }

    /**
     * 学历
     */
    private void showEducation() {
        Observable.<List<DictValueEducation>>fromCallable(() -> MeetingApplication.getAppDataBase().educationDao().getAll())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(educationList -> {
                    // As with sex, only the dictionary value is kept for submission; the label is
                    // only displayed.
                    OptionsPickerView educationPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        String education = educationList.get(options1).getLabel();
                        paramEducation = educationList.get(options1).getValue();
                        tvPersonEducation.setText(education);
                    })
                            .setTitleText("学历选择")
                            .setDividerColor(getResources().getColor(R.color.color_line))
                            .setSubmitColor(getResources().getColor(R.color.color_shallow_blue))
                            .setCancelColor(getResources().getColor(R.color.color_shallow_blue))
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(16)
                            .build();
                    educationPickerView.setPicker(educationList);
                    educationPickerView.show();
                });
    }

    /**
     * 职务
     */
    private void showDuty() {
        Observable.<List<DictValueDuty>>fromCallable(() -> MeetingApplication.getAppDataBase().dutyDao().getAll())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(dutyList -> {
                    // Same pattern for duty: the value is kept in paramDuty and the label is shown
                    // in tvPersonDuty.
                    OptionsPickerView dutyPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        String duty = dutyList.get(options1).getLabel();
                        paramDuty = dutyList.get(options1).getValue();
                        tvPersonDuty.setText(duty);
                    })
                            .setTitleText("职务选择")
                            .setDividerColor(getResources().getColor(R.color.color_line))
                            .setSubmitColor(getResources().getColor(R.color.color_shallow_blue))
                            .setCancelColor(getResources().getColor(R.color.color_shallow_blue))
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(16)
                            .build();
                    dutyPickerView.setPicker(dutyList);
                    dutyPickerView.show();
                });

    }

    /**
     * 地址选择器
     */
    private void showCity() {
        // Reuses the built picker and restores the last confirmed positions, so reopening shows
        // the previous choice without querying the database again.
        if (cityPicker != null) {
            cityPicker.setSelectOptions(selectedProvincePosition, selectedCityPosition, selectedAreaPosition);
            cityPicker.show();
        } else {
            Observable.<List<RegionProvince>>fromCallable(() -> MeetingApplication.getAppDataBase().regionDao().getAll())
                    .compose(RxHelper.applySchedulers())
                    .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                    .subscribe(regionProvinceList -> {

                                // Splits the province tree into three parallel lists:
                                // cityList.get(p) holds province p's cities, and
                                // areaList.get(p).get(c) holds the districts of city c in that
                                // province.
                                List<List<RegionCity>> cityList = new ArrayList<>();
                                List<List<List<RegionDistrict>>> areaList = new ArrayList<>();
                                for (RegionProvince province : regionProvinceList) {
                                    List<RegionCity> cityListInProvince = new ArrayList<>();
                                    List<List<RegionDistrict>> areaListInCity = new ArrayList<>();
                                    for (RegionCity city : province.getChilds()) {
                                        cityListInProvince.add(city);
                                        areaListInCity.add(city.getChilds());
                                    }
                                    cityList.add(cityListInProvince);
                                    areaList.add(areaListInCity);
                                }

                                // Example: confirming (1, 3, 0) picks province 1, its city 3 and
                                // that city's first district. The indexes are saved for the next
                                // opening, and the ids and names are copied into the param fields.
                                // The builder also preselects the saved positions on the first
                                // build.
                                cityPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                                    selectedProvincePosition = options1;
                                    selectedCityPosition = options2;
                                    selectedAreaPosition = options3;
                                    paramProvinceId = regionProvinceList.get(options1).getId();
                                    paramProvinceName = regionProvinceList.get(options1).getName();
                                    paramCityId = cityList.get(options1).get(options2).getId();
                                    paramCityName = cityList.get(options1).get(options2).getName();
                                    paramAreaId = areaList.get(options1).get(options2).get(options3).getId();
                                    paramAreaName = areaList.get(options1).get(options2).get(options3).getName();

                                    String cityInfo = paramProvinceName + "-" + paramCityName + "-" + paramAreaName;
                                    tvPersonCity.setText(cityInfo);
                                })
                                        .setTitleText("城市选择")
                                        .setDividerColor(getResources().getColor(R.color.color_line))
                                        .setSubmitColor(getResources().getColor(R.color.color_shallow_blue))
                                        .setCancelColor(getResources().getColor(R.color.color_shallow_blue))
                                        .setTextColorCenter(Color.BLACK)
                                        .setContentTextSize(16)
                                        .setSelectOptions(selectedProvincePosition, selectedCityPosition, selectedAreaPosition)
                                        .build();
                                // Three lists give three linked columns, indexed the same way as
                                // the lists built above.
                                cityPicker.setPicker(regionProvinceList, cityList, areaList);
                                cityPicker.show();
                            }

                    );
        }
    }

    /**
     * Opens the album for a single image, with a camera entry, followed by a square crop under a
     * circular mask and compression. The result comes back in onActivityResult with request code
     * 188, which must match the check there.
     */
    private void chooseHead() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(new PictureSelectorProvider().providePictureParameterStyle(this))
                .setPictureCropStyle(new PictureSelectorProvider().provideCropParameterStyle(this))
                .imageSpanCount(4)
                .renameCropFileName("person_head.png")
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .compressQuality(100)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .cutOutQuality(100)
                .minimumCompressSize(500)
                .forResult(188);
    }

    @OnClick({R.id.ll_change_head, R.id.tv_person_sex,
            R.id.tv_person_education, R.id.tv_person_professional,
            R.id.tv_person_duty, R.id.tv_person_city, R.id.btn_next_step})
    public void onClick(View view) {
        // The ids listed in @OnClick and the cases here must match for a click to reach its
        // handler.
        switch (view.getId()) {
            case R.id.ll_change_head:
                chooseHead();
                break;
            case R.id.tv_person_sex:
                showPersonSex();
                break;
            case R.id.tv_person_education:
                showEducation();
                break;
            case R.id.tv_person_professional:
                showProfessionalTitle();
                break;
            case R.id.tv_person_duty:
                showDuty();
                break;
            case R.id.tv_person_city:
                showCity();
                break;
            case R.id.btn_next_step:
                checkInputInfo();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so only one
     * message shows at a time. Text fields are read and trimmed here. Picker fields were filled
     * when a picker was confirmed or, in EDIT mode, by onShowUserInfo.
     */
    private void checkInputInfo() {
        if (headFile == null || !headFile.exists()) {
            showToast("请选择头像");
            return;
        }

        paramName = edtPersonName.getText().toString().trim();
        if (TextUtil.isEmpty(paramName)) {
            showToast("请填写姓名");
            return;
        }

        paramEmail = edtPersonEmail.getText().toString().trim();
        // Requires an email-format match rather than just a non-empty value.
        if (!TextUtil.isEmail(paramEmail)) {
            showToast("请填写邮箱");
            return;
        }

        if (TextUtil.isEmpty(paramSex)) {
            showToast("请选择性别");
            return;
        }

        if (TextUtil.isEmpty(paramEducation)) {
            showToast("请选择学历");
            return;
        }

        // Only the first title level is checked, because the title picker sets both levels
        // together.
        if (TextUtil.isEmpty(paramTitleLv1Id)) {
            showToast("请选择职称");
            return;
        }

        if (TextUtil.isEmpty(paramDuty)) {
            showToast("请选择职务");
            return;
        }

        paramWorkUnit = edtPersonWorkLocation.getText().toString().trim();
        if (TextUtil.isEmpty(paramWorkUnit)) {
            showToast("请填写工作单位");
            return;
        }

        // The region picker sets province, city and district together, so the city id is checked
        // for all three.
        if (TextUtil.isEmpty(paramCityId)) {
            showToast("请选择所在城市");
            return;
        }

        // EDIT updates the existing user by its id. The NEW_USER modes have no id yet and send an
        // empty one.
        switch (myPageMode) {
            case EDIT:
                // The user id comes from the presenter's model. The slots that carry the phone,
                // union id and open id in the NEW_USER branch are empty here.
                UserInfoParam editParam = new UserInfoParam(
                        getPresenter().getModel().getUserId(),
                        paramName,
                        paramEmail,
                        paramSex,
                        paramEducation,
                        paramTitleLv1Id,
                        paramTitleLv2Id,
                        paramWorkUnit,
                        "",
                        paramDuty,
                        paramProvinceId,
                        paramCityId,
                        paramAreaId,
                        paramProvinceName,
                        paramCityName,
                        paramAreaName,
                        "",
                        "",
                        "",
                        "");
                // Uploads the avatar file together with the details. onUpdateInfoSuccess is the
                // view callback for a successful update.
                getPresenter().updateUser(headFile, editParam);
                break;
            case NEW_USER_PHONE:
            case NEW_USER_WECHAT:
                UserInfoParam newParam = new UserInfoParam(
                        "",
                        paramName,
                        paramEmail,
                        paramSex,
                        paramEducation,
                        paramTitleLv1Id,
                        paramTitleLv2Id,
                        paramWorkUnit,
                        "",
                        paramDuty,
                        paramProvinceId,
                        paramCityId,
                        paramAreaId,
                        paramProvinceName,
                        paramCityName,
                        paramAreaName,
                        paramPhone,
                        "",
                        paramUnionId,
                        paramOpenId
                );
                // Nothing is sent from this screen. The param and the avatar's absolute path go to
                // SetPassWordActivity, and this activity is not finished here.
                Bundle bundle = new Bundle();
                bundle.putSerializable(PageArgsKeys.ARG_PERSON_INFO_PARAM, newParam);
                bundle.putString(PageArgsKeys.ARG_PERSON_INFO_HEAD_PATH, headFile.getAbsolutePath());
                launchActivity(SetPassWordActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onLeftClick() {
        // New users must confirm in ConfirmReturnDialog before the default left-click behaviour
        // runs; EDIT runs it at once.
        switch (myPageMode) {
            case EDIT:
                super.onLeftClick();
                break;
            case NEW_USER_PHONE:
            case NEW_USER_WECHAT:
                new ConfirmReturnDialog(this, () -> super.onLeftClick()).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through the same mode check, so new users get the
        // confirmation here too.
        onLeftClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the album request from chooseHead is handled; a cancelled
        // pick keeps the previous headFile.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Selection mode is single, so normally one item arrives. If more did, the last one
            // would set headFile.
            for (LocalMedia media : selectList) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());

                // Uses the compressed path, matching compress(true) in chooseHead, so the preview
                // shows the same file that will be submitted.
                headFile = new File(media.getCompressPath());
                GlideUtils.load(media.getCompressPath(), civPersonHead);
            }
        }
    }

    @Override
    public void onShowUserInfo(UserDetail userInfo) {
        // Shows the remote avatar at once; the download below only provides a local file that
        // checkInputInfo and updateUser can use.
        GlideUtils.loadUserHead(GlideUtils.IMG_PREFIX + userInfo.getLogo(), civPersonHead);

        File downloadedHead = headFile = new File(getFilesDir(), "head.jpg");
        // The download blocks on get(), so it has to stay off the main thread. Failures are only
        // printed, so headFile may never appear. The copy goes to this file even if a new avatar
        // has been picked meanwhile, so the pick is kept.
        new Thread(() -> {
            try {
                File file = GlideApp.with(this).download(GlideUtils.IMG_PREFIX + userInfo.getLogo()).submit().get();
                // Copies Glide's downloaded file to a fixed path in the app's files directory,
                // which headFile already points to.
                FileUtil.copy(file, downloadedHead);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        // Preloads every param field, so an untouched form passes checkInputInfo and resubmits the
        // stored values.
        paramName = userInfo.getName();
        paramEmail = userInfo.getEmail();
        paramSex = userInfo.getSex();
        paramEducation = userInfo.getEducation();
        paramTitleLv1Id = userInfo.getTitleslv1();
        paramTitleLv2Id = userInfo.getTitleslv2();
        paramDuty = userInfo.getDuty();
        paramWorkUnit = userInfo.getWorkUnit();
        paramProvinceId = userInfo.getProvinceId();
        paramProvinceName = userInfo.getProvinceName();
        paramCityId = userInfo.getCityId();
        paramCityName = userInfo.getCityName();
        paramAreaId = userInfo.getAreaId();
        paramAreaName = userInfo.getAreaName();


        edtPersonName.setText(paramName);
        edtPersonEmail.setText(paramEmail);
        edtPersonWorkLocation.setText(paramWorkUnit);
        // The region text is built from the stored names directly; no database lookup is needed
        // for it.
        tvPersonCity.setText(paramProvinceName + "-" + paramCityName + "-" + paramAreaName);

        // The dictionary values are turned back into labels for display. A value that is unset or
        // not in the cached dictionary shows a failure text.
        Observable.fromCallable(() -> MeetingApplication.getAppDataBase().sexDao().getSexById(userInfo.getSex()))
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(sex -> tvPersonSex.setText(sex.getLabel()), throwable -> tvPersonSex.setText("获取失败"));

        Observable.fromCallable(() -> MeetingApplication.getAppDataBase().educationDao().getEducationById(userInfo.getEducation()))
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(education -> tvPersonEducation.setText(education.getLabel()), throwable -> tvPersonEducation.setText("获取失败"));

        Observable.fromCallable(() -> MeetingApplication.getAppDataBase().dutyDao().getDutyById(userInfo.getDuty()))
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(duty -> tvPersonDuty.setText(duty.getLabel()), throwable -> tvPersonDuty.setText("获取失败"));

        // The title is first resolved by its first-level id, then narrowed to the saved second
        // level in getTitleInfo.
        Observable.fromCallable(() -> MeetingApplication.getAppDataBase().titleDao().getTitleById(userInfo.getTitleslv1()))
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(
                        titleLVOne -> getTitleInfo(titleLVOne),
                        throwable -> tvPersonProfessional.setText("获取失败")
                );
    }

    /**
     * Searches the first level's children for paramTitleLv2Id and shows both names joined by a
     * dash. If no child matches, the title view is left unchanged.
     */
    private void getTitleInfo(TitleLVOne titleLVOne) {
        for (TitleLVTwo lvTwo : titleLVOne.getChilds()) {
            if (lvTwo.getId().equals(paramTitleLv2Id)) {
                tvPersonProfessional.setText(titleLVOne.getName() + "-" + lvTwo.getName());
                return;
            }
        }
    }

    @Override
    public void onUpdateInfoSuccess(String phoneNumber) {
        // Posts the returned phone number on RxBus under EVENT_UPDATE_USER for subscribers of that
        // event, then closes the page.
        showToast("个人信息修改成功");
        RxBus.getDefault().post(phoneNumber, RxBusEvents.EVENT_UPDATE_USER);
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every view bound with @BindView above and every id in the @OnClick
        // list.
        return R.layout.activity_person_info;
    }
}
