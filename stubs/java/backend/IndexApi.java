// Stand-in for the app's backend: the home page (Index/index) — the banner's slides and the
// adverts, the four newest listings of each kind in the city, today's new sales, and the sales
// near the member's place.
package backend;

import com.ixvafen.baobao.beans.HomeBean;
import com.ixvafen.baobao.beans.HouseBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.XiaoQuBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class IndexApi {
    /** How far (metres) a sale counts as near the member. */
    static final double NEAR = 5000;

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Index/index", r -> {
            String city = r.str("city");
            HomeBean home = new HomeBean();
            home.slide = new ArrayList<>(store.slides);
            home.advert = new ArrayList<>(store.adverts);
            home.build = newest(store, store.builds, city);
            home.buy = newest(store, store.buys, city);
            home.rent = newest(store, store.rents, city);
            home.need = newest(store, store.needs, city);
            home.day = new ArrayList<>();
            home.village = new ArrayList<>();
            String today = Store.now().substring(0, 10);
            for (NeedBean row : store.builds) {
                if (row.statusd == 0 && MapApi.in(store, row, city)) {
                    HouseBean h = house(store, row);
                    if (row.addtime.startsWith(today)) {
                        home.day.add(0, h);
                    }
                    if (r.has("lat") && r.has("lng") && h.lat != 0) {
                        h.distance = HelpsApi.metres(r.dbl("lat", 0), r.dbl("lng", 0), h.lat, h.lng);
                        if (h.distance <= NEAR) {
                            home.village.add(h);
                        }
                    }
                }
            }
            home.village.sort(Comparator.comparingDouble(h -> h.distance));
            return home;
        });
    }

    /** The city's four newest listed rows of one kind. */
    private static ArrayList<QualityBean> newest(Store store, List<NeedBean> rows, String city) {
        ArrayList<QualityBean> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0 && list.size() < 4; i--) {
            if (rows.get(i).statusd == 0 && MapApi.in(store, rows.get(i), city)) {
                list.add(Store.summary(rows.get(i)));
            }
        }
        return list;
    }

    /** A sale as the home's lines show it, placed at its own point or else its estate's. */
    private static HouseBean house(Store store, NeedBean row) {
        HouseBean h = new HouseBean();
        h.buildId = row.buildId;
        h.title = row.title;
        h.moneys = row.moneys;
        h.area = row.area;
        h.village = row.village;
        h.villageId = row.villageId;
        h.address = row.address;
        h.img = row.img != null && !row.img.isEmpty() ? row.img.get(0).imagepath : "";
        XiaoQuBean e = store.estate(row.villageId);
        h.lat = row.lat != 0 || e == null ? row.lat : e.lat;
        h.lng = row.lng != 0 || e == null ? row.lng : e.lng;
        return h;
    }
}
