/*
 * An AsyncTask that turns the compact DATA strings into an ordered province → city → district map
 * on a worker thread. Back on the main thread, it builds the inner AddressPicker over that map,
 * preselects the three starting names and shows it. execute takes up to three strings: the
 * starting province, city and district. AddressPicker refills the lower wheels when an upper one
 * changes and, on pick, writes into the three TextViews passed to the constructor.
 */
package com.ixvafen.baobao.wheel;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the province/city/district table off the main thread, then shows a three-wheel picker
 * starting on the given (province, city, district). 确定 writes province+city+district into the
 * first TextView, the city into the second and the district into the third.
 * <p>
 * The table is a short built-in list (Shandong's main cities and a few big ones elsewhere); a
 * starting place missing from it is added, so the current location can always be picked again.
 */
public class AddressInitTask extends AsyncTask<String, Void, Map<String, Map<String, String[]>>> {

    /**
     * Each entry is one province: its name, then "|city=district,district,..." for each city. The
     * order here is the order on the wheels, because the parser keeps it in LinkedHashMaps.
     */
    private static final String[] DATA = {
            "山东省|济南市=历下区,市中区,槐荫区,天桥区,历城区,长清区,章丘区,济阳区,莱芜区,钢城区,平阴县,商河县"
                    + "|青岛市=市南区,市北区,黄岛区,崂山区,李沧区,城阳区,即墨区,胶州市,平度市,莱西市"
                    + "|烟台市=芝罘区,福山区,牟平区,莱山区,蓬莱区,龙口市,莱阳市,莱州市,招远市,栖霞市,海阳市"
                    + "|威海市=环翠区,文登区,荣成市,乳山市"
                    + "|潍坊市=潍城区,寒亭区,坊子区,奎文区,临朐县,昌乐县,青州市,诸城市,寿光市,安丘市,高密市,昌邑市"
                    + "|淄博市=淄川区,张店区,博山区,临淄区,周村区,桓台县,高青县,沂源县"
                    + "|临沂市=兰山区,罗庄区,河东区,沂南县,郯城县,沂水县,兰陵县,费县,平邑县,莒南县,蒙阴县,临沭县",
            "北京市|北京市=东城区,西城区,朝阳区,丰台区,石景山区,海淀区,门头沟区,房山区,通州区,顺义区,昌平区,大兴区,怀柔区,平谷区,密云区,延庆区",
            "天津市|天津市=和平区,河东区,河西区,南开区,河北区,红桥区,东丽区,西青区,津南区,北辰区,武清区,宝坻区,滨海新区,宁河区,静海区,蓟州区",
            "上海市|上海市=黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,闵行区,宝山区,嘉定区,浦东新区,金山区,松江区,青浦区,奉贤区,崇明区",
            "江苏省|南京市=玄武区,秦淮区,建邺区,鼓楼区,浦口区,栖霞区,雨花台区,江宁区,六合区,溧水区,高淳区"
                    + "|苏州市=虎丘区,吴中区,相城区,姑苏区,吴江区,常熟市,张家港市,昆山市,太仓市",
            "浙江省|杭州市=上城区,拱墅区,西湖区,滨江区,萧山区,余杭区,临平区,钱塘区,富阳区,临安区,桐庐县,淳安县,建德市"
                    + "|宁波市=海曙区,江北区,北仑区,镇海区,鄞州区,奉化区,余姚市,慈溪市,象山县,宁海县",
            "广东省|广州市=荔湾区,越秀区,海珠区,天河区,白云区,黄埔区,番禺区,花都区,南沙区,从化区,增城区"
                    + "|深圳市=罗湖区,福田区,南山区,宝安区,龙岗区,盐田区,龙华区,坪山区,光明区",
    };

    private final Activity activity;
    private final TextView tvAddress;
    private final TextView tvCity;
    private final TextView tvDistrict;
    /**
     * After doInBackground it always holds three trimmed, non-null names. It is filled on the
     * worker thread and read in onPostExecute.
     */
    private String[] start = new String[3];
    private AddressPicker picker;

    public AddressInitTask(Activity activity, TextView tvAddress, TextView tvCity, TextView tvDistrict) {
        this.activity = activity;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvDistrict = tvDistrict;
    }

    /** The picker once it is shown (null before onPostExecute). */
    public WheelPicker getPicker() {
        return picker;
    }

    @Override
    protected Map<String, Map<String, String[]>> doInBackground(String... params) {
        for (int i = 0; i < 3; i++) {
            // A missing or null argument becomes "". For example, execute("山东省", "青岛市") leaves the
            // district empty and so skips the insertion below.
            start[i] = params != null && params.length > i && params[i] != null ? params[i].trim() : "";
        }
        Map<String, Map<String, String[]>> table = new LinkedHashMap<>();
        for (String row : DATA) {
            // | is a regex metacharacter, hence the escape; parts[0] is the province and the
            // remaining parts are city=districts pairs.
            String[] parts = row.split("\\|");
            Map<String, String[]> cities = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                String[] city = parts[i].split("=");
                cities.put(city[0], city[1].split(","));
            }
            table.put(parts[0], cities);
        }
        // The starting place is added when the table lacks it.
        if (start[0].length() > 0 && start[1].length() > 0 && start[2].length() > 0) {
            Map<String, String[]> cities = table.get(start[0]);
            if (cities == null) {
                cities = new LinkedHashMap<>();
                table.put(start[0], cities);
            }
            String[] districts = cities.get(start[1]);
            if (districts == null) {
                cities.put(start[1], new String[]{start[2]});
            } else if (!contains(districts, start[2])) {
                // Arrays cannot grow, so a copy one element longer is put back in its place;
                // replacing a key's value keeps its position in the LinkedHashMap.
                String[] more = new String[districts.length + 1];
                System.arraycopy(districts, 0, more, 0, districts.length);
                more[districts.length] = start[2];
                cities.put(start[1], more);
            }
        }
        return table;
    }

    @Override
    protected void onPostExecute(Map<String, Map<String, String[]>> table) {
        // If the activity is closing, no picker is built and getPicker keeps returning null.
        if (activity.isFinishing()) {
            return;
        }
        picker = new AddressPicker(activity, table);
        // The wheels are set from the top down, because onColumnChanged fills each lower wheel
        // from the selection above it.
        picker.select(0, start[0]);
        picker.select(1, start[1]);
        picker.select(2, start[2]);
        picker.show();
    }

    private static boolean contains(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private class AddressPicker extends WheelPicker {
        private final Map<String, Map<String, String[]>> table;

        AddressPicker(Activity activity, Map<String, Map<String, String[]>> table) {
            super(activity);
            this.table = table;
            // The lower wheels start with a single empty item; onColumnChanged(0) then fills them
            // for the first province.
            addColumn(table.keySet().toArray(new String[0]), null);
            addColumn(new String[]{""}, null);
            addColumn(new String[]{""}, null);
            onColumnChanged(0);
        }

        @Override
        protected void onColumnChanged(int column) {
            // Column 0's items are exactly the table's keys, so this lookup always finds the shown
            // province. A change in column 2 touches no other wheel.
            Map<String, String[]> cities = table.get(getSelectedItem(0));
            if (column == 0) {
                List<String> names = new ArrayList<>(cities.keySet());
                setColumnItems(1, names.toArray(new String[0]));
                select(1, 0);
            } else if (column == 1) {
                setColumnItems(2, cities.get(getSelectedItem(1)));
                select(2, 0);
            }
        }

        @Override
        protected void onPicked(String[] values) {
            // values follow column order, and the full address joins them without a separator, as
            // in 山东省济南市历下区.
            tvAddress.setText(values[0] + values[1] + values[2]);
            tvCity.setText(values[1]);
            tvDistrict.setText(values[2]);
        }
    }
}
