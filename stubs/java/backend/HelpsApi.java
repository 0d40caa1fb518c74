// Stand-in for the app's backend: helpers (帮主) near a place, and a member's own entries (at
// most three; the first is free, each later one costs 20 from the wallet or by WeChat/Alipay).
package backend;

import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.UserBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HelpsApi {
    static final double PRICE = 20;

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Qt/helps", r -> Store.page(near(store, r.dbl("lat", 0), r.dbl("lng", 0)), r));
        server.on("Qt/myhelps", r -> mine(store, r.num("memberId", 0)));
        server.on("Qt/addhelps", r -> {
            UserBean user = store.user(r.num("memberId", 0));
            int had = mine(store, user.memberId).size();
            if (had >= 3) {
                throw new BackendServer.ApiError("帮主最多申请3个，请删除后在申请");
            }
            HelpsBean h = new HelpsBean();
            h.memberId = user.memberId;
            h.name = user.userName;
            h.img = user.img;
            h.address = r.need("address");
            h.addressed = h.address;
            h.power = r.need("power");
            h.tel = r.str("tel");
            h.lat = String.valueOf(r.dbl("lat", 0));
            h.lng = String.valueOf(r.dbl("lng", 0));
            h.addtime = Store.now();
            h.times = h.addtime.substring(0, 10);
            int type = r.num("type", 0);
            if (had > 0) {
                if (type == 1 || type == 2) {
                    // paid by WeChat/Alipay: the entry waits for a payment that never comes here
                    return store.order(user, PRICE, type, "帮主");
                } else if (type == 3) {
                    store.debit(user, r.str("passwords"), PRICE);
                } else {
                    throw new BackendServer.ApiError("请选择支付方式");
                }
            }
            h.helpsId = store.nextId();
            store.helps.add(h);
            return new PayBean();
        });
        server.on("Qt/delhelps", r -> {
            for (HelpsBean h : mine(store, r.num("memberId", 0))) {
                if (h.helpsId == r.num("helpsId", 0)) {
                    store.helps.remove(h);
                    return new ArrayList<String>();
                }
            }
            throw new BackendServer.ApiError("帮主不存在");
        });
    }

    private static List<HelpsBean> mine(Store store, int memberId) {
        List<HelpsBean> rows = new ArrayList<>();
        for (HelpsBean h : store.helps) {
            if (h.memberId == memberId) {
                rows.add(h);
            }
        }
        return rows;
    }

    /** Every entry, nearest first, with its distance from (lat, lng) filled in. */
    static List<HelpsBean> near(Store store, double lat, double lng) {
        List<HelpsBean> rows = new ArrayList<>(store.helps);
        for (HelpsBean h : rows) {
            h.distance = String.valueOf(Math.round(metres(lat, lng, Double.parseDouble(h.lat), Double.parseDouble(h.lng))));
        }
        rows.sort(Comparator.comparingDouble(h -> Double.parseDouble(h.distance)));
        return rows;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
