// Stand-in for the app's backend: browsing listings (the four lists with their filters, search
// with its history, the daily recommendations), the map's districts and estates, cities, estates
// by name or district, the article feed, the life services, and publishing a listing.
package backend;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.XiaoQuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MapApi {
    private static final String[] LISTS = {"", "buildlist", "buylist", "rentlist", "needlist"};
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?");

    static void register(BackendServer server) {
        final Store store = server.store;
        for (int k = 1; k <= 4; k++) {
            final int kind = k;
            // an estate's listings (villageId), a search (title, remembered for the member) or a
            // place (address: its words, e.g. "上海市 黄浦区"); then the filters
            server.on("Map/" + LISTS[kind], r -> {
                if (r.has("title") && r.has("memberId")) {
                    remember(store, r.num("memberId", 0), r.str("title"), kind);
                }
                List<QualityBean> rows = new ArrayList<>();
                for (NeedBean row : store.listings(kind)) {
                    if ((r.num("villageId", 0) != 0 ? String.valueOf(r.num("villageId", 0)).equals(row.villageId) : in(store, row, r.str("address")))
                            && (!r.has("title") || row.title != null && row.title.contains(r.str("title")))
                            && (kind != 1 || !r.has("buildtype") || ((Store.Listing) row).buildtype == r.num("buildtype", 0))
                            && same(r, "type", row.type) && matches(row, r)) {
                        rows.add(0, Store.summary(row));
                    }
                }
                return Store.page(rows, r);
            });
        }
        // the daily recommendations, also the circle's quality tab (Me/goodbuild)
        BackendServer.Api recommended = r -> {
            List<QualityBean> rows = new ArrayList<>();
            for (NeedBean row : store.builds) {
                if (((Store.Listing) row).recommend && row.statusd == 0 && in(store, row, r.str("city"))) {
                    rows.add(0, Store.summary(row));
                }
            }
            return Store.page(rows, r);
        };
        server.on("Index/good_tui", recommended);
        server.on("Me/goodbuild", recommended);
        // the map: type 1 new, 2 second-hand, 3 rent; the city's districts and estates with the
        // number of listings that pass the filters
        server.on("Map/district", r -> {
            List<CityBean> rows = new ArrayList<>();
            for (Store.District d : store.districts) {
                if (d.city.equals(r.str("city"))) {
                    CityBean b = new CityBean();
                    b.name = d.name;
                    b.lat = d.lat;
                    b.lng = d.lng;
                    b.count = String.valueOf(onMap(store, r, null, d.city + " " + d.name));
                    rows.add(b);
                }
            }
            return rows;
        });
        server.on("Map/community", r -> {
            List<XiaoQuBean> rows = new ArrayList<>();
            for (XiaoQuBean e : store.estates) {
                if (e.city.equals(r.str("city"))) {
                    rows.add(counted(e, onMap(store, r, String.valueOf(e.villageId), null), 0));
                }
            }
            return rows;
        });
        // estates of a city, by district (qu) and name; one page when asked for
        server.on("Me/arealist", r -> {
            List<XiaoQuBean> rows = new ArrayList<>();
            for (XiaoQuBean e : store.estates) {
                if ((!r.has("city") || r.str("city").equals(e.city))
                        && (!r.has("qu") || e.address.contains(r.str("qu")))
                        && (!r.has("name") || e.name.contains(r.str("name")))) {
                    rows.add(counted(e, listed(store.builds, e), listed(store.rents, e)));
                }
            }
            return r.has("p") ? Store.page(rows, r).content : rows;
        });
        server.on("Index/city", r -> store.cities);
        server.on("Qt/city", r -> {
            ArrayBean<CityBean> bean = new ArrayBean<>();
            bean.city = new ArrayList<>(store.cities);
            bean.hot = new ArrayList<>();
            for (CityBean c : store.cities) {
                if (store.hotCities.contains(c.name)) {
                    bean.hot.add(c);
                }
            }
            return bean;
        });
        server.on("Me/article", r -> Store.page(store.articles, r));
        server.on("Map/life", r -> store.services);
        server.on("My/mysearch", r -> {
            List<FriendBean> rows = new ArrayList<>();
            for (FriendBean s : store.searches) {
                if (s.memberId == r.num("memberId", 0)) {
                    rows.add(s);
                }
            }
            return rows;
        });
        server.on("My/delsearch", r -> {
            store.searches.removeIf(s -> s.memberId == r.num("memberId", 0));
            return new ArrayList<String>();
        });
        server.on("House/zonghe", r -> publish(server, r));
    }

    /**
     * A new listing from the publishing form: aa 1 sale, 3 buy, 5 rent, 7 need; its pictures
     * (img1..imgN) and video are kept. A sale or rental names its estate (village), matched by
     * name in the city; a buy or need request keeps the place it names as its villageId.
     */
    private static Object publish(BackendServer server, Request r) throws BackendServer.ApiError {
        Store store = server.store;
        UserBean me = store.user(r.num("memberId", 0));
        int aa = r.num("aa", 0);
        int kind = aa == 1 ? 1 : aa == 3 ? 2 : aa == 5 ? 3 : aa == 7 ? 4 : 0;
        if (kind == 0) {
            throw new BackendServer.ApiError("类型错误");
        }
        Store.Listing row = (Store.Listing) store.addListing(kind, me, r.need("title"));
        row.feature = r.str("feature");
        row.building = r.str("building");
        row.room = r.str("room");
        row.hall = r.str("hall");
        row.bath = r.str("bath");
        row.area = r.str("area");
        row.property = r.str("property");
        row.storey = r.str("storey");
        row.allstorey = r.str("allstorey");
        row.aspect = r.str("aspect");
        row.fixture = r.str("fixture");
        row.year = r.str("year");
        row.affiliated = r.str("affiliated");
        row.school = r.str("school");
        row.moneys = r.str("moneys");
        row.intro = r.str("intro");
        row.address = r.str("address");
        row.addressed = r.str("addressed");
        row.name = r.has("name") ? r.str("name") : me.userName;
        row.tel = r.str("tel");
        row.sex = r.str("sex");
        row.send = r.num("send", 0);
        row.classify = r.num("classify", 0);
        row.identity = r.num("identity", 0);
        row.type = r.str("type");
        row.renttype = kind == 4 ? r.str("needtype") : r.str("renttype");
        row.paytype = r.str("paytype");
        row.mating = r.str("mating");
        row.intros = r.str("intros");
        row.buildtype = r.num("buildtype", 0);
        row.recommend = "1".equals(r.str("recommend"));
        if (kind == 1 || kind == 3) {
            row.village = r.str("village");
            for (XiaoQuBean e : store.estates) {
                if (e.name.equals(row.village) && e.city.equals(r.str("city"))) {
                    row.villageId = String.valueOf(e.villageId);
                    row.lat = e.lat;
                    row.lng = e.lng;
                }
            }
        } else {
            row.villageId = r.str(kind == 2 ? "village" : "villageId");
        }
        for (int i = 1; r.files.containsKey("img" + i); i++) {
            PictureBean p = new PictureBean();
            p.imagepath = server.baseUrl() + store.upload(r.files.get("img" + i));
            p.imgpath = p.imagepath;
            row.img.add(p);
        }
        if (r.files.containsKey("video")) {
            row.video = new PictureBean();
            row.video.videopath = server.baseUrl() + store.upload(r.files.get("video"));
            row.video.imagepath = row.img.isEmpty() ? "" : row.img.get(0).imagepath;
        }
        return new ArrayList<String>();
    }

    /** The listings the map shows for the request's type and filters, of one estate or place. */
    private static int onMap(Store store, Request r, String villageId, String place) {
        int type = r.num("type", 1);
        int n = 0;
        for (NeedBean row : type == 3 ? store.rents : store.builds) {
            if ((villageId != null ? villageId.equals(row.villageId) : in(store, row, place))
                    && (type == 3 || ((Store.Listing) row).buildtype == type - 1) && matches(row, r)) {
                n++;
            }
        }
        return n;
    }

    private static int listed(List<NeedBean> rows, XiaoQuBean e) {
        int n = 0;
        for (NeedBean row : rows) {
            if (row.statusd == 0 && String.valueOf(e.villageId).equals(row.villageId)) {
                n++;
            }
        }
        return n;
    }

    /** The estate as the lists show it, with its sale (count) and rental (rent) numbers. */
    private static XiaoQuBean counted(XiaoQuBean e, int count, int rent) {
        XiaoQuBean b = new XiaoQuBean();
        b.villageId = e.villageId;
        b.name = e.name;
        b.city = e.city;
        b.address = e.address;
        b.lat = e.lat;
        b.lng = e.lng;
        b.logo = e.logo;
        b.moneys = e.moneys;
        b.addtime = e.addtime;
        b.count = String.valueOf(count);
        b.rent = String.valueOf(rent);
        return b;
    }

    /** Whether the row lies in the place: each of its words is in the row's address or estate's. */
    static boolean in(Store store, NeedBean row, String place) {
        if (place == null) {
            return true;
        }
        XiaoQuBean e = store.estate(row.villageId);
        String where = row.address + " " + (e == null ? "" : e.city + " " + e.address);
        for (String word : place.trim().split("\\s+")) {
            if (!where.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the listed row passes the filters the request carries. */
    private static boolean matches(NeedBean row, Request r) {
        return row.statusd == 0
                && within(row.moneys, r.str("minmoneys"), r.str("maxmoneys"))
                && within(row.area, r.str("minarea"), r.str("maxarea"))
                && room(row, r.str("room"))
                && same(r, "moneys", row.moneys) && same(r, "area", row.area)
                && same(r, "year", row.year) && same(r, "fixture", row.fixture)
                && same(r, "aspect", row.aspect) && same(r, "property", row.property)
                && same(r, "storey", row.storey) && same(r, "renttype", row.renttype)
                && same(r, "needtype", row.renttype)
                && (!r.has("affiliated") || row.affiliated != null && row.affiliated.contains(r.str("affiliated")))
                && (!r.has("feature") || row.feature != null && row.feature.contains(r.str("feature")));
    }

    private static boolean same(Request r, String key, String value) {
        return !r.has(key) || r.str(key).equals(value);
    }

    /** A room count ("6" is six or more) or a layout label (一居室…) as buy and need rows hold. */
    private static boolean room(NeedBean row, String room) {
        if (room == null || room.isEmpty()) {
            return true;
        }
        if (room.matches("\\d+") && row.room != null && row.room.matches("\\d+")) {
            int n = Integer.parseInt(row.room);
            return room.equals("6") ? n >= 6 : n == Integer.parseInt(room);
        }
        return room.equals(row.room) || room.equals(row.type);
    }

    /** Whether the value's leading number lies in [min, max]; no max (or 0) is no upper bound. */
    private static boolean within(String value, String min, String max) {
        boolean hasMin = min != null && !min.isEmpty();
        boolean hasMax = max != null && !max.isEmpty() && Double.parseDouble(max) > 0;
        if (!hasMin && !hasMax) {
            return true;
        }
        Matcher m = NUMBER.matcher(value == null ? "" : value);
        if (!m.find()) {
            return false;
        }
        double v = Double.parseDouble(m.group());
        return (!hasMin || v >= Double.parseDouble(min)) && (!hasMax || v <= Double.parseDouble(max));
    }

    /** The member's search, newest first, once. */
    private static void remember(Store store, int memberId, String text, int kind) {
        store.searches.removeIf(s -> s.memberId == memberId && s.type == kind && text.equals(s.searchs));
        FriendBean s = new FriendBean();
        s.searchId = store.nextId();
        s.memberId = memberId;
        s.searchs = text;
        s.type = kind;
        s.addtime = Store.now();
        store.searches.add(0, s);
    }
}
