package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.adapter.NewHouseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.SwipeRefreshActivity;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.NewHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Routes a list item click to the details screen for the current house type and
 * loads the city and district lists.
 */
public class NewHouseActivity extends SwipeRefreshActivity<NewHousePresenter, NewHouseAdapter, QualityBean> {
    /**
     * House type passed to the city request; getDistrict sends type 1 regardless of this value.
     */
    public int type;
    public CityAdapter cityAdapter;
    public CityAdapter townAdapter;

    @Override
    public void onItemClick(View itemView, int position) {
        // The adapter's type, not this activity's type field, picks the id: 1 uses buildId, 2
        // buyId, 3 rentId, 4 needId. Any other value opens nothing.
        if (((NewHouseAdapter) adapter).type==1){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",1)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).buildId));
        }else if(((NewHouseAdapter) adapter).type ==2){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",2)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).buyId));
        }else if (((NewHouseAdapter) adapter).type==3){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",3)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).rentId));
        }else if (((NewHouseAdapter) adapter).type==4){
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("type",4)
                    .putExtra("houseId",((NewHouseAdapter) adapter).mData.get(position).needId));
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shaixuan;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    
    /**
     * cityAdapter and townAdapter must be set before this runs, since both callbacks write to them
     * without a null check.
     */
    public void getCity() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type",type);
        HttpUtils.city(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                if (data!=null){
                    cityAdapter.addDatas(data,1);
                    // Districts load only after the city list arrives, and for the city held by
                    // the app model rather than any city in the returned list.
                    getDistrict(BaseApp.getModel().getCity());
                }
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(params));
    }
    
    public void getDistrict(String city) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city",city);
        params.put("type",1);
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> data) {
                if (data!=null){
                    // First entry stands for the whole city, followed by its districts
                    ArrayList<CityBean> cityBeans = new ArrayList<>();
                    CityBean cityBean = new CityBean();
                    // The whole-city entry has only a name, so for city "X" the list reads "全X"
                    // and then each district; a null city gives "全null".
                    cityBean.name="全"+city;
                    cityBeans.add(cityBean);
                    for (int i = 0; i < data.size(); i++) {
                        // Copies only the name, so every other field of the returned districts is
                        // dropped.
                        CityBean bean = new CityBean();
                        bean.name=data.get(i).name;
                        cityBeans.add(bean);
                    }
                    // With an empty response the list still holds the single whole-city entry.
                    townAdapter.addDatas(cityBeans,1);
                }
            }

            @Override
            public void completeDialog() {

            }
        },HttpUtils.getMap(params));
    }
}
