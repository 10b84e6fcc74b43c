/*
 * Edits one delivery address, either a new one or an existing one whose id arrives in the intent.
 * An existing address is fetched from the server and copied into the form. The region comes back
 * from AreaFragmentDialog through onReturnData, which fills the shared address field. Saving
 * checks the form, posts all fields to the add endpoint and closes the screen when the server
 * answers with code 0. Alongside this, a three-level options picker is built from the bundled
 * province.json asset, and its selection writes region names into the same text view.
 */
package net.fentatra.app.fentatra.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.base.BaseActivity;
import net.fentatra.app.fentatra.bean.Address;
import net.fentatra.app.fentatra.bean.Area;
import net.fentatra.app.fentatra.bean.JsonBean;
import net.fentatra.app.fentatra.databinding.ActivityAddressAddBinding;
import net.fentatra.app.fentatra.global.UrlFactory;
import net.fentatra.app.fentatra.utils.DataUtil;
import net.fentatra.app.fentatra.utils.GetJsonDataUtils;
import net.fentatra.app.fentatra.utils.ToastUtil;
import net.fentatra.app.fentatra.utils.okhttp.StringCallback;
import net.fentatra.app.fentatra.utils.okhttp.WonderfulOkhttpUtils;

import okhttp3.MediaType;

import org.json.JSONArray;

public class AddressAddActivity extends BaseActivity implements AreaFragmentDialog.CallBackListener {

    private ActivityAddressAddBinding binding;
    private int id;
    /**
     * Built once in showPickerView; its options come from the three parallel lists below.
     */
    private OptionsPickerView pickerView;
    /**
     * The three lists are parallel by index. For province i, options2Items.get(i) holds its
     * cities, and options3Items.get(i).get(j) holds the districts of city j.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Stays null until loadAddress gets an answer or the area dialog returns. save() reads the
     * region ids and the id from it, so it must hold a region before a save can go through.
     */
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.tvTitle.setText(R.string.activity_address_add_title);
        // An id of 0 means a new address is being added, and loadAddress() then loads nothing.
        id = getIntent().getIntExtra("id", 0);
        loadAddress();
        // initJsonData must run before showPickerView, because setPicker takes the lists as they
        // are at that moment.
        initJsonData();
        showPickerView();
        binding.tvSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // The current address goes to the dialog, so an existing region opens already
                // chosen. A null is also passed through, and the dialog then starts from the top
                // level.
                args.putSerializable("address_info", address);
                AreaFragmentDialog.getInstance(args).show(getSupportFragmentManager(),"");
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.head.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onReturnData(Area area1, Area area2, Area area3) {
        // Only the six region fields are overwritten, so the name, phone and id of an address
        // loaded earlier stay as they were.
        if(address == null) {
            address = new Address();
        }
        address.setProvince(area1.getId());
        address.setProvince_name(area1.getName());
        address.setCity(area2.getId());
        address.setCity_name(area2.getName());
        address.setCounty(area3.getId());
        address.setCounty_name(area3.getName());
        // The names are joined with no separator. In the two-level case the dialog sends an empty
        // county name, so only two names appear.
        binding.tvSelectArea.setText(area1.getName()+area2.getName()+area3.getName());
    }

    private void loadAddress() {
        // With no id there is nothing to fetch. The form starts empty and address stays null until
        // a region is picked.
        if(id == 0){
            return;
        }
        WonderfulOkhttpUtils
                .postJson()
                .url(UrlFactory.getUserAddressDetail())
                .addParams("id", String.valueOf(id))
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String data) {
                        System.out.println(data);
                        JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                        // The raw JSON text of "code" is compared, so only a numeric 0 matches; a
                        // string "0" would print with its quotes.
                        if(jsonObject.get("code").toString().equals("0")){
                            // The record sits two levels deep, under data.data.
                            address = new Gson().fromJson(jsonObject.get("data").getAsJsonObject().get("data").toString(), Address.class);
                            binding.etPerson.setText(address.getName());
                            binding.etPhone.setText(address.getTel());
                            binding.etAddressInfo.setText(address.getAddress());
                            // Only the value 1 checks the default box; every other value leaves it
                            // unchecked.
                            binding.checkboxDefault.setChecked(address.getIs_default() == 1);
                            binding.tvSelectArea.setText(address.getProvince_name()+address.getCity_name()+address.getCounty_name());
                        }
                    }
                });
    }

    /**
     * The checks run in form order, and the first empty field shows its toast and stops, so no
     * request is sent. A province id of 0 counts as no region selected.
     */
    private void save(){
        String name = binding.etPerson.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String addressInfo = binding.etAddressInfo.getText().toString().trim();
        if(DataUtil.isEmpty(name)){
            ToastUtil.toastShort(this, "请填写收货人姓名");
            return;
        }
        if(DataUtil.isEmpty(phone)){
            ToastUtil.toastShort(this, "请填写收货人电话");
            return;
        }
        if(address == null || address.getProvince() == 0){
            ToastUtil.toastShort(this, "请选择所在地区");
            return;
        }
        if(DataUtil.isEmpty(addressInfo)){
            ToastUtil.toastShort(this, "请填写收货人详细地址");
            return;
        }
        WonderfulOkhttpUtils
                .postJson()
                .url(UrlFactory.getUserAddressAdd())
                .addParams("id", String.valueOf(address.getId()))
                .addParams("name", name)
                .addParams("tel", phone)
                .addParams("address", addressInfo)
                .addParams("province", String.valueOf(address.getProvince()))
                .addParams("city", String.valueOf(address.getCity()))
                .addParams("county", String.valueOf(address.getCounty()))
                .addParams("is_default", binding.checkboxDefault.isChecked() ? "1" : "0")
                .mime(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String data) {
                        System.out.println(data);
                        try {
                            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                            // The server message is shown whatever the code. If "msg" or "code" is
                            // missing, the exception is caught, so the screen stays open and shows
                            // nothing.
                            String msg = jsonObject.get("msg").getAsString();
                            if (!DataUtil.isEmpty(msg)) {
                                ToastUtil.toastShort(AddressAddActivity.this, msg);
                            }
                            int code = jsonObject.get("code").getAsInt();
                            // Only code 0 closes the screen; any other code leaves the form as it
                            // is for another try.
                            if (code == 0) {
                                finish();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showPickerView() {
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indices walk the parallel lists. For example, (2, 0, 3) reads province
                // 2, its first city and that city's fourth district.
                binding.tvSelectArea.setText(options1Items.get(options1)+options2Items.get(options1).get(options2)+options3Items.get(options1).get(options2).get(options3));
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
    }

    private void initJsonData() {
        // If parsing fails, parseData returns an empty or partial list, and the picker then has
        // fewer options or none.
        String provinceJson = new GetJsonDataUtils().getJson(this, "province.json");
        ArrayList<JsonBean> provinces = parseData(provinceJson);
        for (int i = 0; i < provinces.size(); i++) {
            options1Items.add(provinces.get(i).getName());
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                cityList.add(provinces.get(i).getCity().get(j).getName());
                ArrayList<String> city_AreaList = new ArrayList<>();
                // A city with no districts, or a null district list, still gets one empty entry.
                // That keeps options3Items the same shape as options2Items, so the third index
                // always has something to point at.
                if (provinces.get(i).getCity().get(j).getArea() == null
                        || provinces.get(i).getCity().get(j).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(provinces.get(i).getCity().get(j).getArea());
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Each array element is turned into a JsonBean one at a time. An error stops the loop, but the
     * list built so far is still returned; text that is not a JSON array gives an empty list.
     */
    private ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.getJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
