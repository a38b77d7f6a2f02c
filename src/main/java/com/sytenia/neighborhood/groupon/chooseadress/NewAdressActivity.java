/*
 * Form for creating or editing a delivery address: a name, a phone number, a
 * province/city/district picked from a three-level wheel, and a street detail. initData starts a
 * background thread that reads choose_city.json and fills the three parallel option lists the
 * picker shows. In edit mode (type 1), initData also fills the fields from the passed
 * ChooseAddressListBean. The picker callback stores the chosen names and ids in fields, and
 * getEditAddress validates the form and sends it through JsonThreadFactory.getEditAddress.
 * EditHandler handles the reply on the main thread, sets a result code and closes the screen: 120
 * for one reply code, or 129 or 128 with a "noAddress" ChooseCityBean for the other.
 */
package com.sytenia.neighborhood.groupon.chooseadress;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.groupon.bean.ChooseAddressListBean;
import com.sytenia.neighborhood.groupon.bean.ChooseAddressResultBean;
import com.sytenia.neighborhood.groupon.bean.ChooseAdressResult;
import com.sytenia.neighborhood.groupon.cityseletor.ChooseCityBean;
import com.sytenia.neighborhood.groupon.cityseletor.CityBean;
import com.sytenia.neighborhood.groupon.cityseletor.JsonFileReader;
import com.sytenia.neighborhood.groupon.cityseletor.OnOptionsSelectListener;
import com.sytenia.neighborhood.groupon.cityseletor.OptionsPickerBuilder;
import com.sytenia.neighborhood.groupon.cityseletor.OptionsPickerView;
import com.sytenia.neighborhood.groupon.cityseletor.ProvinceBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewAdressActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = NewAdressActivity.class.getSimpleName();
    private RelativeLayout rlBack;
    private TextView tvTitle;
    private EditText newAdressName;
    private EditText newAdressNumber;
    private EditText newAdressInfo;
    private TextView newAdressPro;
    private TextView newAdressOrg;
    private Button useSave;
    private Handler handler;
    private JsonThread editJs;
    /**
     * The three lists are parallel. options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the district names of that city, so the same indexes also
     * walk the ProvinceBean tree in options1Items.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private ChooseAddressListBean chooseAddressList;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Region ids sent with the save request. They come from the edited bean in type 1 or from the
     * picker, and stay 0 if neither sets them.
     */
    private int proId;
    private int cityId;
    private int areaId;
    /**
     * Stays -1 when the caller passes no "type". 1 selects edit mode, and 2 is what
     * ChooseAdressActivity passes and what decides the 129 result code.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setContentView(R.layout.activity_new_adress);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title);
        newAdressName = findViewById(R.id.new_adress_name);
        newAdressNumber = findViewById(R.id.new_adress_number);
        newAdressInfo = findViewById(R.id.new_adress_info);
        newAdressPro = findViewById(R.id.new_adress_pro);
        newAdressOrg = findViewById(R.id.new_adress_xiaoqu);
        useSave = findViewById(R.id.use_save);
    }

    private void initData() {
        // Keeps reading and parsing the JSON asset off the main thread, while the rest of initData
        // fills the form.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        handler = new EditHandler(this);
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            tvTitle.setText(R.string.edit_adress);
            useSave.setText(R.string.save_address);
            // Edit mode expects the address to edit under the "list" extra.
            chooseAddressList = (ChooseAddressListBean) getIntent().getSerializableExtra("list");
            newAdressName.setText(chooseAddressList.getName());
            newAdressNumber.setText(chooseAddressList.getPhone());
            String address = chooseAddressList.getAddress();
            String postfix = chooseAddressList.getPostfixAddress();
            // Removes the postfix from the end of the full address to leave the region part. For
            // example, an address "ABRoad 5" with postfix "Road 5" gives "AB", which goes to the
            // region field while the postfix goes to the detail field.
            String s = address.substring(0, address.length() - postfix.length());
            newAdressPro.setText(s);
            // The dark color marks the region field as filled, the same way the picker callback
            // does.
            newAdressPro.setTextColor(getResources().getColor(R.color.color_333333));
            newAdressInfo.setText(postfix);

            proId = chooseAddressList.getProvinceId();
            cityId = chooseAddressList.getCityId();
            areaId = chooseAddressList.getAreaId();

        } else {
            tvTitle.setText(R.string.new_build_adress);
        }
    }

    private void initEvent() {
        rlBack.setOnClickListener(this);
        newAdressPro.setOnClickListener(this);
        useSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.new_adress_pro:
                // Hides the keyboard before the picker opens.
                if (isSoftkeyBoardOpen()) {
                    closeSoftKeyBoard();
                }
                showPickerView();
                break;
            case R.id.use_save:
                getEditAddress();
                break;
            default:
                break;
        }
    }

    private void getEditAddress() {

        String name = newAdressName.getText().toString();
        String phone = newAdressNumber.getText().toString();
        String prName = newAdressPro.getText().toString();
        String info = newAdressInfo.getText().toString();
        // Both stay -1 for a new address; only type 1 replaces them with the edited bean's id and
        // default flag.
        int id = -1;
        int setDefault = -1;

        // The checks run in order, and each one shows its own toast and stops at the first
        // failure, so no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, R.string.address_phone_name);
            return;
        }

        if (!phoneCheck(phone)) {
            return;
        }


        // Region text still equal to the placeholder string counts as nothing picked.
        if (TextUtils.isEmpty(prName) || prName.equals(getResources().getText(R.string.new_adress_pro).toString())) {
            ToastUtil.showShortToast(this, R.string.please_choose_address);
            return;
        }

        if (TextUtils.isEmpty(info)) {
            ToastUtil.showShortToast(this, R.string.please_enter_address);
            return;
        }
        // Stops any earlier save request so that only the latest one runs.
        stopHttpThread(editJs);
        if (type == 1) {
            id = chooseAddressList.getId();
            setDefault = chooseAddressList.getDefault_();
        }
        // Type is passed through unchanged along with the org id from the application object and
        // the region ids held in fields.
        editJs = JsonThreadFactory.getEditAddress(getRequestQueue(), handler, type, id, name, phone, proId, cityId, areaId, NeighborApplication.getInstance().getOrgid(), info, setDefault);
        startHttpThread(editJs);
    }

    public boolean phoneCheck(String phone) {
        // Trimming only applies to the emptiness check; the untrimmed phone goes to isMobileNO and
        // to the request.
        if (StringUtil.isEmpty(phone.trim())) {
            ToastUtil.showShortToast(this, R.string.round_empty_phone);
            return false;
        }

        if (!StringUtil.isMobileNO(phone)) {
            ToastUtil.showShortToast(this, R.string.round_illegal_phone);
            return false;
        }

        return true;
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Logger.i("js", options1 + "op2=" + option2 + "op3=" + options3);
                // Joins the three names with no separator, so "A", "B" and "C" display as "ABC".
                // For a city with no districts the third name is "", so only province and city
                // show.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                if (options1Items != null && options1Items.size() > 0) {
                    provinceName = options1Items.get(options1).getPickerViewText();
                    if (!TextUtils.isEmpty(provinceName)) {
                        proId = options1Items.get(options1).getId();
                    } else {
                        proId = 0;
                    }
                }
                if (options2Items != null && options2Items.size() > 0) {
                    cityName = options2Items.get(options1).get(option2);
                    if (!TextUtils.isEmpty(cityName)) {
                        // The city id is read from the ProvinceBean tree at the same indexes,
                        // because options2Items holds names only.
                        cityId = options1Items.get(options1).getNext().get(option2).getId();
                    } else {
                        cityId = 0;
                    }
                }
                if (options3Items != null && options3Items.size() > 0) {
                    areaName = options3Items.get(options1).get(option2).get(options3);
                    if (!TextUtils.isEmpty(areaName)) {
                        // A city padded with the "" placeholder district gives areaId 0 through
                        // the branch below.
                        areaId = options1Items.get(options1).getNext().get(option2).getNext().get(options3).getId();
                    } else {
                        areaId = 0;
                    }
                }

                Logger.i("js", "provinceName" + provinceName + proId + "cityName" + cityName + cityId + "areaName" + areaName + areaId);
                newAdressPro.setText(tx);
                newAdressPro.setTextColor(NewAdressActivity.this.getResources().getColor(R.color.color_333333));
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(16)
                .setOutSideCancelable(false)
                .setDividerColor(getResources().getColor(R.color.light_gray))
                .setLineSpacingMultiplier(3)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Flattens the parsed province tree into the three parallel name lists the picker needs,
     * keeping every index aligned with options1Items.
     */
    private void initJsonData() {//解析数据
        String JsonData = JsonFileReader.getJson(this, "choose_city.json");
        List<ProvinceBean> jsonBean = parseData(JsonData);
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int k = 0; k < jsonBean.size(); k++) {//遍历省份
            ArrayList<String> citys = new ArrayList<>();
            List<List<String>> targets2 = new ArrayList<>();
            List<CityBean> citysList = jsonBean.get(k).getNext();//该省的城市列表（第二级） 如北京 上海
            for (int i = 0; i < citysList.size(); i++) {//遍历该省份的所有城市
                citys.add(jsonBean.get(k).getNext().get(i).getNa());
                ArrayList<String> targets = new ArrayList<>();//该城市的所有目的地列表（第三级）  如北京下面的海淀区
                // A city with no districts gets one "" entry, so the third wheel always has at
                // least one item per city and its indexes stay valid.
                if (jsonBean.get(k).getNext().get(i).getNext() == null || jsonBean.get(k).getNext().get(i).getNext().size() == 0) {
                    targets.add("");
                } else {
                    for (int c = 0; c < jsonBean.get(k).getNext().get(i).getNext().size(); c++) {
                        String targetsName = jsonBean.get(k).getNext().get(i).getNext().get(c).getNa();
                        targets.add(targetsName);
                    }
                }
                targets2.add(targets);
            }
            Logger.e(TAG, citys.size() + "");
            Logger.e(TAG, targets2.size() + "");
            // Each province adds exactly one entry to each list, in province order, which keeps
            // index p pointing to the same province in all three lists.
            options2Items.add(citys);
            options3Items.add(targets2);
        }
    }

    /**
     * If fastjson throws, the empty list created first is returned, so the picker simply has no
     * provinces.
     */
    public List<ProvinceBean> parseData(String result) {//fastjson 解析
        List<ProvinceBean> detail = new ArrayList<>();
        Logger.e(TAG, result);
        try {
            detail = JSON.parseArray(result, ProvinceBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs the save reply on the main thread with the activity passed in by StaticHandler.
     */
    private static class EditHandler extends StaticHandler<NewAdressActivity> {
        public EditHandler(NewAdressActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, NewAdressActivity activity) {
            HttpReturnData data = null;
            switch (msg.what) {
                case 1020008:
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        ChooseAdressResult adressResult = (ChooseAdressResult) data.getObg();
                        if (adressResult.isResult()) {
                            ChooseAddressResultBean bean = adressResult.getData();
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), adressResult.getMessage());
                            if (bean != null) {
                                // The saved address is posted over EventBus only when the reply
                                // carries one; the screen closes with result 120 and no data
                                // either way.
                                EventBus.getDefault().post(bean);
                            }
                            activity.setResult(120);
                            activity.finish();
                        }
                    }
                    break;
                case 1020009:
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        ChooseAdressResult adressResult = (ChooseAdressResult) data.getObg();
                        if (adressResult.isResult()) {
                            ChooseAddressResultBean resultBean = adressResult.getData();
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), adressResult.getMessage());
                            // Repackages the reply into the ChooseCityBean shape that
                            // ChooseAdressActivity reads from the "noAddress" extra.
                            ChooseCityBean bean = new ChooseCityBean();
                            bean.setPhone(resultBean.getPhone());
                            bean.setName(resultBean.getName());
                            bean.setAddress(resultBean.getAddress());
                            bean.setBuyerAddressId(resultBean.getId());
                            Intent intent = new Intent();
                            intent.putExtra("noAddress", bean);
                            // A caller that passed type 2 gets result 129; every other caller gets
                            // 128.
                            if (activity.type == 2) {
                                activity.setResult(129, intent);
                            } else {
                                activity.setResult(128, intent);
                            }


                            activity.finish();
                        } else {
                            // On a rejected save the server message is shown and the screen stays
                            // open so the user can correct the form and retry.
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), adressResult.getMessage());
                        }
                    }
                    break;
            }
        }
    }
}
