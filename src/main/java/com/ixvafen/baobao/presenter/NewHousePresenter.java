/*
 * Holds the filter state for a house listing search and turns it into a paged HttpUtils.houselist
 * request whose results go to the ArrayView. The setters store filter choices, the getters let the
 * screen read them back, and getList copies only the filters that are set into the request map.
 * Calling setters between pages therefore changes what later pages return. chongzhi puts every
 * filter back to its starting point for a fresh search, and types travels as a separate argument
 * outside the parameter map.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.view.ArrayView;

import java.util.HashMap;

/**
 * 新房所对应的网络请求
 */

public class NewHousePresenter extends ListPresenter<ArrayView<QualityBean>> {
    private String title;  //按楼盘名称搜索
    private String address;  //按城市搜索
    /**
     * With the default of 0, a fresh presenter sends buildtype=0 unless setBuildtype changes it.
     */
    private int buildtype = 0; //新房/二手房  0/1, -1 不限
    private String minmoneys; // 最小价格
    private String maxmoneys; //最大价格
    private String room; //户型
    private String minarea; // 面积 最小值
    private String maxarea; // 面积 最大值
    private String year; //年限
    private String fixture; //装修
    private String aspect; //朝向
    private String affiliated; //配套
    private String villageId; //小区ID
    private String property; //物业类型
    private String moneys; //价格
    private String type; // 类型
    private String area; //面积
    private String feature;//特色
    private String storey;//楼层
    private String renttype;//出租方式
    private String needtype;//合租/整租
    /**
     * Passed to houselist as its own argument rather than inside the map. chongzhi leaves it
     * untouched, so it survives a reset.
     */
    private int types = 1;

    @Override
    public void getList(View view, int page, int num) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike every other string filter, address is put unconditionally, even when null.
        // chongzhi sets it to the model's city, so a reset search is scoped to that city.
        map.put("address", address);
        map.put("p", page);
        map.put("num", num);
        if (!StringUtil.isEmpty(title)) {
            map.put("title", title);
        }
        // -1 is the only value that drops buildtype from the request; 0, 1 or any other int is
        // sent as it is.
        if (buildtype != -1) {
            map.put("buildtype", buildtype);
        }
        // Each string filter is added only when StringUtil.isEmpty does not treat it as empty, so
        // the empty strings written by chongzhi remove the filter. Example: minmoneys "100" with
        // maxmoneys "" sends only minmoneys=100 and leaves the upper bound open.
        if (!StringUtil.isEmpty(minmoneys)) {
            map.put("minmoneys", minmoneys);
        }
        if (!StringUtil.isEmpty(maxmoneys)) {
            map.put("maxmoneys", maxmoneys);
        }
        if (!StringUtil.isEmpty(room)) {
            map.put("room", room);
        }
        if (!StringUtil.isEmpty(minarea)) {
            map.put("minarea", minarea);
        }
        if (!StringUtil.isEmpty(maxarea)) {
            map.put("maxarea", maxarea);
        }
        if (!StringUtil.isEmpty(year)) {
            map.put("year", year);
        }
        if (!StringUtil.isEmpty(fixture)) {
            map.put("fixture", fixture);
        }
        if (!StringUtil.isEmpty(aspect)) {
            map.put("aspect", aspect);
        }
        if (!StringUtil.isEmpty(affiliated)) {
            map.put("affiliated", affiliated);
        }
        if (!StringUtil.isEmpty(villageId)) {
            map.put("villageId", villageId);
        }
        if (!StringUtil.isEmpty(property)) {
            map.put("property", property);
        }
        if (!StringUtil.isEmpty(moneys)) {
            map.put("moneys", moneys);
        }
        if (!StringUtil.isEmpty(type)) {
            map.put("type", type);
        }
        if (!StringUtil.isEmpty(area)) {
            map.put("area", area);
        }
        if (!StringUtil.isEmpty(feature)) {
            map.put("feature", feature);
        }
        if (!StringUtil.isEmpty(storey)) {
            map.put("storey", storey);
        }
        if (!StringUtil.isEmpty(renttype)) {
            map.put("renttype", renttype);
        }
        if (!StringUtil.isEmpty(needtype)) {
            map.put("needtype", needtype);
        }
        // The map is passed through HttpUtils.getMap before sending, and types follows it as the
        // last argument.
        HttpUtils.houselist(new SubscriberRes<ArrayBean<QualityBean>>(view) {
            @Override
            public void onSuccess(ArrayBean<QualityBean> qualityBeanArrayBean) {
                // Progress is hidden even when the body is null; only a non-null body reaches
                // addNews with its content and total count.
                NewHousePresenter.this.view.hideProgress();
                if (null != qualityBeanArrayBean) {
                    NewHousePresenter.this.view.addNews(qualityBeanArrayBean.content, qualityBeanArrayBean.count);
                }
            }

            @Override
            public void completeDialog() {
                NewHousePresenter.this.view.hideProgress();
            }
        }, HttpUtils.getMap(map),types);
    }

    /**
     * Setters only store values; nothing is sent until getList runs.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildtype(int buildtype) {
        this.buildtype = buildtype;
    }

    public void setMinmoneys(String minmoneys) {
        this.minmoneys = minmoneys;
    }

    public void setMaxmoneys(String maxmoneys) {
        this.maxmoneys = maxmoneys;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setMinarea(String minarea) {
        this.minarea = minarea;
    }

    public void setMaxarea(String maxarea) {
        this.maxarea = maxarea;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setFixture(String fixture) {
        this.fixture = fixture;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public void setAffiliated(String affiliated) {
        this.affiliated = affiliated;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * Among the setters, only this one changes the houselist argument instead of the map.
     */
    public void setTypes(int types) {
        this.types = types;
    }

    public void setMoneys(String moneys) {
        this.moneys = moneys;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setStorey(String storey) {
        this.storey = storey;
    }

    public void setRenttype(String renttype) {
        this.renttype = renttype;
    }

    public void setNeedtype(String needtype) {
        this.needtype = needtype;
    }

    /**
     * The getters return the stored values as they are, including null for filters that were never
     * set and never reset.
     */
    public int getTypes() {
        return types;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public int getBuildtype() {
        return buildtype;
    }

    public String getMinmoneys() {
        return minmoneys;
    }

    public String getMaxmoneys() {
        return maxmoneys;
    }

    public String getRoom() {
        return room;
    }

    public String getMinarea() {
        return minarea;
    }

    public String getMaxarea() {
        return maxarea;
    }

    public String getYear() {
        return year;
    }

    public String getFixture() {
        return fixture;
    }

    public String getAspect() {
        return aspect;
    }

    public String getAffiliated() {
        return affiliated;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getProperty() {
        return property;
    }

    public String getMoneys() {
        return moneys;
    }

    public String getType() {
        return type;
    }

    public String getArea() {
        return area;
    }

    public String getFeature() {
        return feature;
    }

    public String getStorey() {
        return storey;
    }

    public String getRenttype() {
        return renttype;
    }

    public String getNeedtype() {
        return needtype;
    }

    /**
     * Resets every filter. Strings become empty, so getList skips them. buildtype returns to 0,
     * which is still sent, not to -1. address takes the current city from BaseApp's model. types
     * is not reset. Call it before getList to start a search with no user filters.
     */
    public void chongzhi() {
        title = "";
        address = BaseApp.getModel().getCity();
        buildtype = 0;
        minmoneys = "";
        maxmoneys = "";
        room = "";
        minarea = "";
        maxarea = "";
        year = "";
        fixture = "";
        aspect = "";
        affiliated = "";
        villageId = "";
        property = "";
        moneys = "";
        type = "";
        area = "";
        feature = "";
        storey = "";
        renttype = "";
        needtype = "";
    }
}
