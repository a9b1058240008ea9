/*
 * Builds and submits an order for one Goods passed in as an extra. initVariables seeds a
 * CreateOrderRequest with the user's id, mobile and token, and sets the pre-order and pepper flags
 * to "1". The radio rows flip those flags, and the area and building rows open UpdateManager list
 * dialogs. The pay button checks area, building and a three-character room, builds the address and
 * sends the order under code 5. On success the address is saved back to the local UserInfo row and
 * PaySuccessActivity opens.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.analytics.agent.StatAgent;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Area;
import com.telraria.happyfun.bean.Building;
import com.telraria.happyfun.bean.Goods;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.request.CreateOrderRequest;
import com.telraria.happyfun.util.JsonUtil;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;
import common.util.UpdateManager;

import java.util.List;

public class CreateOrderActivity extends BaseActivity {

    // 四个选择单选按钮
    private RadioButton noPepperyRadio;
    private RadioButton addPepperyRadio;
    private RadioButton finishClassRadio;
    private RadioButton immediatelyRadio;

    /**
     * Holds the tips text that loadData recolours with spans.
     */
    private TextView tipsView;

    private Goods goods;

    // 用户输入的信息
    private String room;
    private String address;

    private UserInfo userInfo;
    private List<Area> areas;
    private List<Building> buildings;

    // 区域和楼栋对象
    Area area;
    /**
     * Current area and building. Both are read when code 5 is sent and again on its success, so
     * they must be non-null then; loadData fills them from the saved user info when it has names.
     */
    Building building;

    /**
     * Collects order fields; the pepper and pre-order flags follow the radio rows and are copied
     * into the request body in requestData.
     */
    private CreateOrderRequest orderParams;

    public CreateOrderActivity() {
        com.a.a.a.b.a_2.a(this, null);
    }

    @Override
    public final void initVariables() {
        goods = (Goods) getIntent().getSerializableExtra(Goods.class.getSimpleName());

        // 获取用户信息实体类对象
        userInfo = AppUtils.getUserInfo(this);
        orderParams = new CreateOrderRequest();
        orderParams.setUserId(userInfo.getUser_id());
        orderParams.setGoodsId(goods.getGoods_id());
        orderParams.setMobile(userInfo.getMobile());
        // "1" is also what the ll_finishClass row sets; ll_immediately sets "0".
        orderParams.setIsPreOrder("1");// 默认为提前预定
        // "1" is also what ll_addPeppery sets; ll_noPeppery sets "0".
        orderParams.setIsPepper("1"); // 默认加辣
        orderParams.setToken(userInfo.getToken());
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_create_order);
        addPepperyRadio = (RadioButton) findViewById(R.id.rb_addPeppery);
        noPepperyRadio = (RadioButton) findViewById(R.id.rb_noPeppery);
        finishClassRadio = (RadioButton) findViewById(R.id.rb_finishClass);
        immediatelyRadio = (RadioButton) findViewById(R.id.rb_immediately);
        // 温馨提示
        tipsView = (TextView) findViewById(R.id.tv_tips);
        // 寝室编号
        findViewById(R.id.tv_dormitory);
    }

    /**
     * Registers the click ids and a CreateOrderSelectListener with UpdateManager, then fills the
     * order texts and fetches the area list. It recolours the tips, prefills the address from the
     * saved user info, and shows the immediately row only when the goods' is_realtime is "1"; any
     * other value, including null, hides it.
     */
    @Override
    public final void loadData() {
        // 设置点击事件
        setClickListeners(new int[] {R.id.ll_addPeppery, R.id.ll_noPeppery, R.id.ll_finishClass, R.id.ll_immediately,
                R.id.tv_pay, R.id.ll_area, R.id.ll_building});
        // 设置选择事件
        UpdateManager.setItemSelectListener(new CreateOrderSelectListener(this));
        // Display-only number: current millis followed by a random 0 to 99 with no padding, e.g.
        // millis 1234 and random 7 give "12347"; it is not sent with the order.
        setViewText(R.id.tv_order_no,
                System.currentTimeMillis() + "" + (int) (Math.random() * 100));
        setViewText(R.id.tv_shopName, goods.getShop_name());
        setViewText(R.id.tv_goodsName, goods.getName());
        setViewText(R.id.tv_price, goods.getPrice());
        setViewText(R.id.tv_mobile, userInfo.getMobile());
        // The area list is fetched up front; its reply only fills areas and opens no dialog.
        requestData(REQUEST_AREA_LIST_CODE);
        // 让textView使用spanbuilder让字体显示不同的颜色
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tipsView
                .getText().toString());
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.text_huang_price));

        ForegroundColorSpan orangeSpan1 = new ForegroundColorSpan(getResources().getColor(
                R.color.text_huang_price));

        // 白色的span
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));

        int start = 0;
        int end = 2;
        // The tip text must be at least 20 characters or setSpan throws IndexOutOfBoundsException;
        // characters 0 to 1 are orange, 2 to 10 white and 11 to 19 orange, each end index being
        // exclusive.
        spannableStringBuilder.setSpan(orangeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start1 = 2;
        int end1 = 11;
        spannableStringBuilder.setSpan(whiteSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start2 = 11;
        int end2 = 20;
        spannableStringBuilder.setSpan(orangeSpan1, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipsView.setText(spannableStringBuilder);

        // 显示地址信息-区域，楼栋
        if (!TextUtils.isEmpty(userInfo.getArea_name())) {
            // An empty saved name leaves area or building null and its text blank, so the pay
            // checks ask for it.
            area = new Area(userInfo.getArea_id(), userInfo.getArea_name());
            setViewText(R.id.tv_area, userInfo.getArea_name());
        }
        if (!TextUtils.isEmpty(userInfo.getBuilding_name())) {
            building = new Building(userInfo.getBuilding_id(), userInfo.getBuilding_name());
            setViewText(R.id.tv_building, userInfo.getBuilding_name());
        }
        // Here room only fills the text; at pay time room is read again from the view.
        if (!TextUtils.isEmpty(userInfo.getRoom())) {
            room = userInfo.getRoom();
            setViewText(R.id.tv_dormitory, userInfo.getRoom());
        }
        // 商品支持实时下单时才显示“立即”选项
        if ("1".equals(goods.getIs_realtime())) {
            ((LinearLayout) findView(R.id.ll_immediately)).setVisibility(android.view.View.VISIBLE);
        } else {
            ((LinearLayout) findView(R.id.ll_immediately)).setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onViewClick(int resId) {
        switch (resId) {
            case R.id.ll_addPeppery:
                // Each pair is kept exclusive by hand, and the flag in orderParams tracks the
                // checked row.
                addPepperyRadio.setChecked(true);
                noPepperyRadio.setChecked(false);
                orderParams.setIsPepper("1");
                break;
            case R.id.ll_noPeppery:
                addPepperyRadio.setChecked(false);
                noPepperyRadio.setChecked(true);
                orderParams.setIsPepper("0");
                break;
            case R.id.ll_finishClass:
                finishClassRadio.setChecked(true);
                immediatelyRadio.setChecked(false);
                orderParams.setIsPreOrder("1");
                break;
            case R.id.ll_immediately:
                finishClassRadio.setChecked(false);
                immediatelyRadio.setChecked(true);
                orderParams.setIsPreOrder("0");
                break;
            case R.id.ll_area:
                // areas is still null if the area list has not returned yet or failed; it is
                // asked for again, and a later tap shows it.
                if (areas == null) {
                    requestData(REQUEST_AREA_LIST_CODE);
                }
                UpdateManager.showListDialog(this, areas, "选择区域");
                break;
            case R.id.ll_building:
                // Buildings depend on the chosen area; their dialog opens when code 4 succeeds,
                // not here.
                if(area == null){
                    ActivityUtils.showToast(this, "请选择区域!");
                }else{
                    requestData(REQUEST_BUILDING_LIST_CODE,area.getArea_id());
                }
                break;
            case R.id.tv_pay:
                // Checks run in order and stop at the first failure; they read the displayed
                // texts, not the area and building fields. The room text, once trimmed, must be
                // exactly 3 characters, e.g. " 305" passes while "35" and "3050" fail.
                if (TextUtils.isEmpty(getViewText(R.id.tv_area))) {
                    ActivityUtils.showToast(this, "请选择区域");
                } else if (TextUtils.isEmpty(getViewText(R.id.tv_building))) {
                    ActivityUtils.showToast(this, "请选择楼栋");
                } else if (TextUtils.isEmpty(getViewText(R.id.tv_dormitory))) {
                    ActivityUtils.showToast(this, "请输入寝室编号");
                } else if (getViewText(R.id.tv_dormitory).trim().length() != 3) {
                    ActivityUtils.showToast(this, "寝室编号必须为3位");
                } else {
                    //拼地址
                    address = getViewText(R.id.tv_area) + " - " + getViewText(R.id.tv_building) + " - " + getViewText(R.id.tv_dormitory);
                    // The untrimmed room text is what gets sent and saved.
                    room = getViewText(R.id.tv_dormitory);
                    //提交到服务器
                    LoadingDialog.showLoading(this);
                    requestData(REQUEST_CREATE_ORDER_CODE);
                }
                break;
        }
    }

    /**
     * Request codes passed to sendRequest and matched in onRequestSuccess.
     */
    private static final int REQUEST_AREA_LIST_CODE = 3;
    private static final int REQUEST_BUILDING_LIST_CODE = 4;
    private static final int REQUEST_CREATE_ORDER_CODE = 5;

    /**
     * Builds a UTF-8 body for the given code and sends it. Code 4 needs the area id as objects[0];
     * code 5 reads orderParams, address, room, area and building. Any other code sends nothing.
     */
    private void requestData(int what, Object... objects) {
        RequestParams dataParams = new RequestParams(
                "utf-8");
        switch (what) {
            case REQUEST_AREA_LIST_CODE:
                sendRequest("https://203.0.113.24/api/index.php/user/getAreaList", what, dataParams);
                break;
            case REQUEST_BUILDING_LIST_CODE:
                dataParams.addBodyParameter("area_id", objects[0].toString());
                sendRequest("https://203.0.113.24/api/index.php/user/getBuildingList", what, dataParams);
                break;
            case REQUEST_CREATE_ORDER_CODE:
                dataParams.addBodyParameter("user_id", orderParams.getUserId());
                dataParams.addBodyParameter("goods_id", orderParams.getGoodsId());
                dataParams.addBodyParameter("mobile", orderParams.getMobile());

                dataParams.addBodyParameter("is_pre_order", orderParams.getIsPreOrder());
                dataParams.addBodyParameter("is_pepper", orderParams.getIsPepper());
                dataParams.addBodyParameter("token", orderParams.getToken());

                //address、area_id
                dataParams.addBodyParameter("address", address);
                dataParams.addBodyParameter("area_id", area.getArea_id());
                dataParams.addBodyParameter("building_id", building.getBuilding_id());
                dataParams.addBodyParameter("room", room);

                //发起请求
                sendRequest("https://203.0.113.24/api/index.php/order/create", what, dataParams);
                break;
        }
    }

    @Override
    public final void onRequestSuccess(int httpRequestcode, MsMessage msg) {
        switch (httpRequestcode) {
            case REQUEST_AREA_LIST_CODE:
                // Only stored; the area row opens its dialog from this list on a later tap.
                areas = JsonUtil.parseList(msg.getData().toString(), Area.class);
                break;
            case REQUEST_BUILDING_LIST_CODE:
                buildings = JsonUtil.parseList(msg.getData().toString(), Building.class);
                // Every building reply opens the dialog, so each tap on the building row fetches
                // the list again.
                UpdateManager.showListDialog(this, buildings, "选择楼栋");
                break;
            case REQUEST_CREATE_ORDER_CODE:
                //修改本地数据库-重置用户信息
                userInfo.setAddress(address);
                userInfo.setArea_id(area.getArea_id());
                userInfo.setArea_name(area.getArea_name());
                userInfo.setBuilding_id(building.getBuilding_id());
                userInfo.setBuilding_name(building.getBuilding_name());
                userInfo.setRoom(room);

                try {
                    // Only these six columns are written; other stored fields of the user row are
                    // left untouched.
                    getDbUtils().update(userInfo,"address","area_id","area_name",
                            "building_id","building_name","room");
                } catch (DbException e) {
                    // A failed save is only printed; the order still counts as placed and the
                    // success screen opens.
                    e.printStackTrace();
                }

                //跳转到支付成功界面
                ActivityUtils.showToast(this, "预定成功!");
                LoadingDialog.dismiss();
                Intent intent = new Intent(this,PaySuccessActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public final void onRequestFailure(int httpRequestcode, MsMessage msg) {
        // Shows the same toast for every request code, including a failed area list, which leaves
        // areas null.
        ActivityUtils.showToast(this, "请求失败");
    }

    @Override
    protected final void onRequestFinish(int httpRequestcode, MsMessage msg) {
        super.onRequestFinish(httpRequestcode, msg);
        // Closes the dialog shown when the order is sent; the list requests open none.
        LoadingDialog.dismiss();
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
