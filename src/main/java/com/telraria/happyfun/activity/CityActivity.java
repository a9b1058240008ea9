/*
 * Lets the user pick a city. The city from the "current_city" extra is shown on a default-city
 * button. The list fetched under request code 22 is parsed with Gson and shown in a grid, whose
 * CitySelectListener is given this activity. Pressing the default button stores the city under
 * "default_city", posts it on the EventBus and closes the screen.
 */
package com.telraria.happyfun.activity;

import android.widget.GridView;

import com.analytics.agent.StatAgent;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.CityAdapter;
import com.telraria.happyfun.model.City;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;
import common.util.PrefsUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 城市选择页面
 */
public class CityActivity extends BaseActivity {

    /*gridView*/
    private GridView gridView;

    private CityAdapter cityAdapter;
    List<City> cities;

    private String currentCity;

    /** The screen created last; a tap on a city in the grid tells it the chosen city. */
    private static CityActivity instance;

    /**
     * Returns the activity that last ran initVariables, or null if none has yet.
     */
    static CityActivity getInstance() {
        return instance;
    }

    /** Posts the chosen city on the event bus, as the default-city button does with its city. */
    final void onCityChanged(String city) {
        // Unlike the default-city button, this neither writes the preference nor finishes the
        // screen.
        EventBus.getDefault().post(city);
    }

    @Override
    public final void initVariables() {
        
        // Set here, so getInstance returns null until the first CityActivity reaches
        // initVariables.
        instance = this;
    	 currentCity = getIntent().getStringExtra("current_city");
    }

    @Override
    public final void initViews() {
        /**设置布局文件*/
        setContentView(R.layout.activity_city);
        /**设置标题栏*/
        setClickListener(R.id.btn_defaultcity);
        /**设置默认城市*/
        setViewText(R.id.btn_defaultcity, currentCity);
        gridView = (GridView) findViewById(R.id.gv_city);
    }

    @Override
    public final void loadData() {
        /**请求城市列表*/
        RequestParams dataParams = new RequestParams(
                "utf-8");
        sendRequest("https://app.shop.example/store/city.php", 22, dataParams);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onViewClick(int resId) {
        switch (resId) {
            case R.id.btn_defaultcity:
                // The city is stored before it is posted and before the screen closes.
                PrefsUtil.putPrefValue(this, "default_city", currentCity);
                EventBus.getDefault().post(currentCity);
                finish();
                break;
        }
    }

    @Override
    public final void onRequestSuccess(int httpRequestcode, MsMessage msg) {
        switch (httpRequestcode) {
            case 22:
                Type type = new CityListTypeToken(this).getType();
                // msg.getData() is turned into text and parsed as a JSON array of City.
                cities = new Gson().fromJson(msg.getData().toString(), type);
                /**设置适配器-传递数据源-传递监听回调对象*/
                cityAdapter = new CityAdapter(this,cities,new CitySelectListener(this));
                // A fresh adapter is built on each successful reply and replaces the grid's
                // contents.
                gridView.setAdapter(cityAdapter);
                break;
        }
    }

    @Override
    public final void onRequestFailure(int httpRequestcode, MsMessage msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatAgent.onPageStart(this.getClass().getSimpleName());
        StatAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatAgent.onPageEnd(this.getClass().getSimpleName());
        StatAgent.onPause(this);
    }
}
