/*
 * Collects invoice details for one order and submits them through the presenter. The invoice type
 * is chosen from a single-level picker that toggles the taxpayer-ID row. The mailing region comes
 * from a three-level province/city/district picker, built lazily from the region database on first
 * use and reused after that. On commit, checkInputInfo validates the fields in order, stopping at
 * the first failure with a toast. When they all pass, it builds an InvoiceParam. The presenter
 * reports success through onApplyInvoiceSuccess, which returns RESULT_OK and closes the screen.
 */
package com.talvovel.meeting.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.bean.dict.region.RegionCity;
import com.talvovel.meeting.bean.dict.region.RegionDistrict;
import com.talvovel.meeting.bean.dict.region.RegionProvince;
import com.talvovel.meeting.bean.request.InvoiceParam;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.mine.presenter.InvoicePresenter;
import com.talvovel.meeting.utils.RxLifecycleUtils;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.picker.widget.OptionsPickerView;
import com.talvovel.picker.widget.builder.OptionsPickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceActivity extends BaseActivity<InvoicePresenter> {
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.edt_invoice_title)
    EditText edtInvoiceTitle;
    @BindView(R.id.edt_taxpayer_id)
    EditText edtTaxpayerId;
    @BindView(R.id.ll_enterprise_taxpayer)
    LinearLayout llEnterpriseTaxpayer;
    @BindView(R.id.edt_invoice_post_name)
    EditText edtInvoicePostName;
    @BindView(R.id.edt_invoice_post_phone)
    EditText edtInvoicePostPhone;
    @BindView(R.id.tv_invoice_post_address)
    TextView tvInvoicePostAddress;
    @BindView(R.id.edt_invoice_post_detail_address)
    EditText edtInvoicePostDetailAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private OptionsPickerView invoiceTypePicker;
    private OptionsPickerView addressPicker;


    /**
     * Invoice type as sent to the server: 1 hides the taxpayer row and 2 shows it and makes the
     * taxpayer number required; it starts at 1.
     */
    private int invoiceType = 1;
    /**
     * Read from the launching intent in initViewData and sent unchanged in the request.
     */
    private String orderId ="";
    /**
     * Last confirmed picker indices for province, city and district, all 0 at first; they
     * pre-select the address picker each time it opens.
     */
    private int selectedProvincePosition = 0;
    private int selectedCityPosition = 0;
    private int selectedAreaPosition = 0;

    /**
     * Form values cached between validation and building the request; the region ids and names are
     * filled only by the address picker callback, so they stay empty until a region is confirmed.
     */
    private String paramTitle ="";
    private String  paramNumber ="";
    private String  paramName ="";
    private String  paramPhone ="";
    private String  paramAddress ="";
    private String  paramProvinceId ="";
    private String  paramCityId ="";
    private String  paramAreaId ="";
    private String  paramProvinceName ="";
    private String  paramCityName ="";
    private String  paramAreaName ="";

    @Override
    public InvoicePresenter loadPresenter() {
        return new InvoicePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("申请发票");
        setTitleLine();
        orderId = getIntent().getStringExtra(PageArgsKeys.ARG_ORDER_ID);
        initInvoicePicker();
    }

    private void initInvoicePicker() {
        // The picker entries come from the invoice_type_array resource, and their order fixes the
        // invoiceType values below.
        final List<String> typeList = Arrays.asList(getResources().getStringArray(R.array.invoice_type_array));
        invoiceTypePicker = new OptionsPickerBuilder(InvoiceActivity.this, (options1, option2, options3, v) -> {
            String tx = typeList.get(options1);
            tvInvoiceType.setText(tx);
            // Picker positions are 0-based and invoiceType is 1-based, so choosing the second
            // entry (index 1) gives 2 and shows the taxpayer row.
            invoiceType = options1 + 1;
            checkEnterpriseTaxpayer();
            // 返回的分别是三个级别的选中位置

        }).setTitleText("发票类型").setDividerColor(getResources().getColor(R.color
                .color_line)).setSubmitColor(getResources().getColor(R
                .color.color_shallow_blue)).setCancelColor(getResources()
                .getColor(R.color.color_shallow_blue)).setTextColorCenter(Color
                .BLACK).setContentTextSize(16).build();
        // Only one list is passed, so this picker has one level and only options1 is meaningful in
        // the callback.
        invoiceTypePicker.setPicker(typeList);
    }

    @OnClick({R.id.tv_invoice_type, R.id.tv_invoice_post_address , R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                checkInputInfo();
                break;
            case R.id.tv_invoice_post_address:
                showAddress();
                break;
            case R.id.tv_invoice_type:
                invoiceTypePicker.show();
                break;
        }
    }

    /**
     * Fields are checked top to bottom and the method returns at the first failure, so the user
     * sees one toast at a time and nothing is sent until all checks pass.
     */
    private void checkInputInfo() {

        paramTitle = edtInvoiceTitle.getText().toString().trim();
        if (TextUtil.isEmpty(paramTitle)) {
            showToast("请填写发票抬头");
            return;
        }
        // The taxpayer number is read only for enterprise invoices; personal ones send none.
        if(invoiceType==2) {
            paramNumber = edtTaxpayerId.getText().toString().trim();
            if (TextUtil.isEmpty(paramNumber)) {
                showToast("请填写纳税人识别号");
                return;
            }
        } else {
            paramNumber = "";
        }
        paramName = edtInvoicePostName.getText().toString().trim();
        if (TextUtil.isEmpty(paramName)) {
            showToast("请请填写姓名");
            return;
        }
        paramPhone = edtInvoicePostPhone.getText().toString().trim();
        // The phone must pass TextUtil.isMobile rather than a plain empty check, so a non-empty
        // but malformed number is rejected here.
        if (!TextUtil.isMobile(paramPhone)) {
            showToast("请请填写电话");
            return;
        }
        // The province id is empty until the address picker callback runs, which serves as the
        // check that a region was chosen.
        if(TextUtil.isEmpty(paramProvinceId)){
            showToast("请选择地区");
            return;
        }
        paramAddress = edtInvoicePostDetailAddress.getText().toString().trim();
        if (TextUtil.isEmpty(paramAddress)) {
            showToast("请请填写详细地址");
            return;
        }
        // invoiceType is turned into a String here, e.g. 2 becomes "2"; the argument order must
        // match the InvoiceParam constructor.
        InvoiceParam param = new InvoiceParam(orderId , invoiceType+"" , paramTitle , paramNumber,
                paramName , paramPhone , paramProvinceId , paramProvinceName , paramCityId , paramCityName,
                paramAreaId , paramAreaName , paramAddress);
        getPresenter().applyInvoice(param);
    }

    /**
     * Values other than 1 and 2 leave the taxpayer row's visibility and the title hint as they
     * were.
     */
    private void checkEnterpriseTaxpayer(){
        switch (invoiceType){
            case 1: // 个人
                llEnterpriseTaxpayer.setVisibility(View.GONE);
                edtInvoiceTitle.setHint("个人");
                break;
            case 2: // 企业
                llEnterpriseTaxpayer.setVisibility(View.VISIBLE);
                edtInvoiceTitle.setHint("请填写单位名称");
                break;
            default:
                break;

        }

    }

    /**
     * The first call loads regions asynchronously and builds the picker; later calls reuse it and
     * skip the database.
     */
    private void showAddress() {
        if (addressPicker != null) {
            // Restores the last confirmed selection, since the reused picker may still show
            // positions the user scrolled to but did not confirm.
            addressPicker.setSelectOptions(selectedProvincePosition, selectedCityPosition, selectedAreaPosition);
            addressPicker.show();
            return;
        }
        // The region query is wrapped in fromCallable, passed through RxHelper.applySchedulers,
        // and tied to this activity's lifecycle via RxLifecycleUtils.bindLifecycle.
        Observable.fromCallable(() -> MeetingApplication.getAppDataBase().regionDao().getAll()).compose(RxHelper
                .applySchedulers()).as(RxLifecycleUtils.bindLifecycle(getLifecycle())).subscribe(provinces -> {
            // Builds nested lists whose indices match the picker positions: cityList[p] holds
            // province p's cities, and districtList[p][c] holds the districts of city c in
            // province p.
            final List<List<RegionCity>> cityList = new ArrayList<>();
            final List<List<List<RegionDistrict>>> districtList = new ArrayList<>();
            for (RegionProvince province : provinces) {
                List<RegionCity> cityListChild = new ArrayList<>();
                List<List<RegionDistrict>> districtLists = new ArrayList<>();
                for (RegionCity city : province.getChilds()) {
                    cityListChild.add(city);
                    districtLists.add(city.getChilds());
                }
                cityList.add(cityListChild);
                districtList.add(districtLists);
            }

            // Each confirm overwrites all three positions and the six id/name fields together, so
            // the stored region stays consistent.
            addressPicker = new OptionsPickerBuilder(InvoiceActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                selectedProvincePosition = options1;
                selectedCityPosition = option2;
                selectedAreaPosition = options3;

                this.paramProvinceId = provinces.get(selectedProvincePosition).getId();
                this.paramProvinceName = provinces.get(selectedProvincePosition).getName();

                // Indices go through the same nested lists given to setPicker, so province 2, city
                // 0, district 3 reads cityList[2][0] and districtList[2][0][3].
                this.paramCityId = cityList.get(selectedProvincePosition).get(selectedCityPosition).getId();
                this.paramCityName =  cityList.get(selectedProvincePosition).get(selectedCityPosition).getName();

                this.paramAreaId = districtList.get(selectedProvincePosition).get(selectedCityPosition).get
                        (selectedAreaPosition).getId();
                this.paramAreaName = districtList.get(selectedProvincePosition).get(selectedCityPosition).get
                        (selectedAreaPosition).getName();

                // Displayed as province-city-district joined with hyphens, for example "P-C-D".
                String tx = paramProvinceName + "-" + paramCityName
                        + "-" +paramAreaName;
                tvInvoicePostAddress.setText(tx);
            }).setTitleText("城市选择").setDividerColor(getResources().getColor(R.color.color_line)).setSubmitColor
                    (getResources().getColor(R.color.color_shallow_blue)).setCancelColor(getResources().getColor(R
                            .color.color_shallow_blue)).setTextColorCenter(Color.BLACK).setContentTextSize(16)
                    .setSelectOptions(selectedProvincePosition, selectedCityPosition, selectedAreaPosition).build();
            // The picker is shown only after the data is set, inside the subscriber, so the first
            // tap opens it only once the query has finished.
            addressPicker.setPicker(provinces, cityList, districtList);
            addressPicker.show();
        });
    }

    /**
     * The result code is set before finish so the calling screen receives RESULT_OK.
     */
    public void onApplyInvoiceSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
