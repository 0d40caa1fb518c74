// Stand-in for the app's backend: the in-memory data the endpoints read and write. Tests put their
// own rows here.
package backend;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.CommentQuanBean;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.FuWuBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.beans.GroupRequstBean;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.beans.SlideBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.beans.YouliaoBean;
import com.ixvafen.baobao.beans.YuYueBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public final List<UserBean> users = new ArrayList<>();
    public final Map<Integer, NoticeBean> notices = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** WeChat and Alipay orders: made, never settled here (no pay service answers paid). */
    public final List<Order> orders = new ArrayList<>();
    private int nextId = 1;

    public synchronized int nextId() {
        return nextId++;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A new user with its id, login token (the id, ':', a random part: the chat reads the id from
     * it) and join time; not yet stored.
     */
    public UserBean newUser(String userName) {
        UserBean user = new UserBean();
        user.memberId = nextId();
        user.userName = userName;
        user.token = user.memberId + ":" + UUID.randomUUID();
        user.addtime = now();
        user.img = "";
        return user;
    }

    public UserBean user(int memberId) throws BackendServer.ApiError {
        for (UserBean u : users) {
            if (u.memberId == memberId) {
                return u;
            }
        }
        throw new BackendServer.ApiError("用户不存在");
    }

    public UserBean userByTel(String tel) {
        for (UserBean u : users) {
            if (tel != null && tel.equals(u.tel)) {
                return u;
            }
        }
        return null;
    }

    public NoticeBean notice(int memberId) {
        NoticeBean n = notices.get(memberId);
        if (n == null) {
            n = new NoticeBean();
            notices.put(memberId, n);
        }
        return n;
    }

    /** An order sent to WeChat (type 1) or Alipay (type 2). */
    public static class Order {
        public int memberId;
        public double amount;
        public int type;
        public String what;
        public String orderNo;
        public boolean paid;
    }

    /**
     * A payment from the wallet: the pay password must match and the balance cover the amount,
     * which is then debited.
     */
    public void debit(UserBean user, String passwords, double amount) throws BackendServer.ApiError {
        if (user.passwords == null || user.passwords.isEmpty()) {
            throw new BackendServer.ApiError("请先设置支付密码");
        }
        if (!user.passwords.equals(passwords)) {
            throw new BackendServer.ApiError("支付密码错误");
        }
        if (amount <= 0) {
            throw new BackendServer.ApiError("金额无效");
        }
        if (user.moneys + 1e-6 < amount) {
            throw new BackendServer.ApiError("余额不足");
        }
        user.moneys = (float) (Math.round((user.moneys - amount) * 100) / 100.0);
    }

    /**
     * An order for WeChat (type 1: the answer carries appid and the prepay fields) or Alipay
     * (type 2: the answer carries orderString). It stays unpaid: the pay services' stand-ins never
     * report a payment back.
     */
    public PayBean order(UserBean user, double amount, int type, String what) throws BackendServer.ApiError {
        if (amount <= 0) {
            throw new BackendServer.ApiError("金额无效");
        }
        Order order = new Order();
        order.memberId = user.memberId;
        order.amount = amount;
        order.type = type;
        order.what = what;
        order.orderNo = "BB" + System.currentTimeMillis() + orders.size();
        orders.add(order);
        PayBean pay = new PayBean();
        if (type == 2) {
            pay.orderString = "out_trade_no=" + order.orderNo + "&total_amount=" + amount + "&subject=" + what;
        } else {
            pay.appid = "wxbaobao";
            pay.partnerid = "baobao";
            pay.prepayid = order.orderNo;
            pay.packages = "Sign=WXPay";
            pay.noncestr = UUID.randomUUID().toString().replace("-", "");
            pay.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            pay.sign = Integer.toHexString((pay.prepayid + pay.noncestr).hashCode());
        }
        return pay;
    }

    // --- Account settings: feedback, identity verification, uploads ---

    /** Feedback sent from the app (Me/view). */
    public static class Opinion {
        public int memberId;
        public String title;
        public String question;
        public int type;
    }

    public final List<Opinion> opinions = new ArrayList<>();
    /** Identity verification requests by member (My/checked, My/addchecked). */
    public final Map<Integer, RenZhenBean> checks = new HashMap<>();

    /** Keeps an uploaded file; the answer is its path, served back under HU/. */
    public String upload(Request.Upload file) {
        String path = "Uploads/" + nextId() + "_" + file.fileName;
        files.put(path, file.bytes);
        return path;
    }

    // --- The me tab: the customer service number (客服) the profile (My/my) carries; none set: the
    // tab has no number to call. ---

    public String kefu;

    // --- The H5 pages (api.php/Hfive/aboutour): the about text (关于我们) and the privacy statement. ---

    public String about = "";
    public String privacy = "";

    // --- Wallet, membership and red packets ---

    /**
     * Membership tiers (My/upgradepage). Types 1–4 are level 1's month, quarter, half-year and
     * year tiers, 5–8 level 2's, 9–12 level 3's.
     */
    public final List<VipBean> vips = new ArrayList<>();
    /** The refreshes a day each level (1, 2, 3) gives, and the membership page's picture. */
    public final int[] vipRefreshes = new int[3];
    public String vipImg = "";
    /** Red packets: fid is the receiver of a one-to-one packet, groupId that of a split one. */
    public final List<RedPackageBean> packets = new ArrayList<>();

    public RedPackageBean packet(int cashId) throws BackendServer.ApiError {
        for (RedPackageBean p : packets) {
            if (p.cashId == cashId) {
                return p;
            }
        }
        throw new BackendServer.ApiError("红包不存在");
    }

    /**
     * The paid order that pays for something (e.g. a red packet) and is not yet used by any
     * packet; none is refused. Orders are only paid if a pay service says so, which no stand-in
     * does.
     */
    public Order paidOrder(UserBean user, double amount, String what) throws BackendServer.ApiError {
        outer:
        for (Order o : orders) {
            if (o.paid && o.memberId == user.memberId && o.what.equals(what) && Math.abs(o.amount - amount) < 1e-6) {
                for (RedPackageBean p : packets) {
                    if (o.orderNo.equals(p.orders)) {
                        continue outer;
                    }
                }
                return o;
            }
        }
        throw new BackendServer.ApiError("订单未支付");
    }

    /** One page (p from 1, num rows a page) of the rows, with their total, as list answers are. */
    public static <T> ArrayBean<T> page(List<T> rows, Request r) {
        int num = r.num("num", 20);
        int from = Math.min(rows.size(), (r.num("p", 1) - 1) * num);
        ArrayBean<T> bean = new ArrayBean<>();
        bean.content = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + num)));
        bean.count = rows.size();
        return bean;
    }

    // --- Listings (房源): the four kinds 1 sale (build), 2 buy, 3 rent, 4 need (求租), one list
    // each. A row is a NeedBean (a Listing) with its kind's id (buildId, buyId, rentId, needId),
    // memberId the publisher, statusd 0 listed (上架) or 1 taken down, img its pictures, video or
    // null. The detail, browsing, publishing and home endpoints all read these rows. ---

    public final List<NeedBean> builds = new ArrayList<>();
    public final List<NeedBean> buys = new ArrayList<>();
    public final List<NeedBean> rents = new ArrayList<>();
    public final List<NeedBean> needs = new ArrayList<>();

    /** What a member did with a listing (kind, id): favourite, viewed (footmark), talk, report. */
    public static class Mark {
        public int memberId;
        public int kind;
        public int id;
        public String note;
        public String addtime;
    }

    public final List<Mark> collects = new ArrayList<>();
    public final List<Mark> footmarks = new ArrayList<>();
    public final List<Mark> talks = new ArrayList<>();
    public final List<Mark> reports = new ArrayList<>();
    /** Viewing bookings (Me/bespoke): memberId books, fid owns the listing. */
    public final List<YuYueBean> bespokes = new ArrayList<>();
    /** Comments on listings (House/commenthouse), newest last; type is the kind. */
    public final List<MoreBean> houseComments = new ArrayList<>();

    public List<NeedBean> listings(int kind) throws BackendServer.ApiError {
        switch (kind) {
            case 1:
                return builds;
            case 2:
                return buys;
            case 3:
                return rents;
            case 4:
                return needs;
            default:
                throw new BackendServer.ApiError("类型错误");
        }
    }

    public static int listingId(int kind, NeedBean row) {
        return kind == 1 ? row.buildId : kind == 2 ? row.buyId : kind == 3 ? row.rentId : row.needId;
    }

    public NeedBean listing(int kind, int id) throws BackendServer.ApiError {
        for (NeedBean row : listings(kind)) {
            if (listingId(kind, row) == id) {
                return row;
            }
        }
        throw new BackendServer.ApiError("房源不存在");
    }

    /** A new listed row of that kind by the owner, stored; callers (and tests) fill the rest. */
    public NeedBean addListing(int kind, UserBean owner, String title) throws BackendServer.ApiError {
        NeedBean row = new Listing();
        int id = nextId();
        if (kind == 1) {
            row.buildId = id;
        } else if (kind == 2) {
            row.buyId = id;
        } else if (kind == 3) {
            row.rentId = id;
        } else {
            row.needId = id;
        }
        row.memberId = owner.memberId;
        row.name = owner.userName;
        row.title = title;
        row.addtime = now();
        row.img = new ArrayList<>();
        listings(kind).add(row);
        return row;
    }

    /** The row as the listing lists show it (QualityBean). */
    public static QualityBean summary(NeedBean row) {
        QualityBean q = new QualityBean();
        q.buildId = row.buildId;
        q.buyId = row.buyId;
        q.rentId = row.rentId;
        q.needId = row.needId;
        q.moneys = row.moneys;
        q.area = row.area;
        q.type = row.type;
        q.property = row.property;
        q.fixture = row.fixture;
        q.classify = row.classify;
        q.room = row.room == null || !row.room.matches("\\d+") ? 0 : Integer.parseInt(row.room);
        q.hall = row.hall;
        q.bath = row.bath;
        q.renttype = row.renttype;
        q.address = row.address;
        q.addressed = row.addressed;
        q.village = row.village;
        q.villageId = row.villageId;
        q.statusd = row.statusd;
        q.addtime = row.addtime;
        q.img = row.img != null && !row.img.isEmpty() ? row.img.get(0).imagepath : "";
        q.buildtype = ((Listing) row).buildtype;
        q.needtype = row.needId != 0 ? row.renttype : null;
        return q;
    }

    // --- Browsing and publishing listings: a stored row's list-only values, cities (the hot
    // ones offered first), each city's districts, the estates (小区) listings belong to by
    // villageId, members' listing searches, the article feed (有料) and the life services. ---

    /** A stored listing: its detail and what only the lists use. */
    public static class Listing extends NeedBean {
        /** Sale rows: 0 new (新房), 1 second-hand (二手房). */
        public int buildtype;
        /** Pushed to the daily recommendations (每日优推). */
        public boolean recommend;
    }

    public static class District {
        public String city;
        public String name;
        public double lat;
        public double lng;
    }

    /** Cities to pick: name, lat, lng. */
    public final List<CityBean> cities = new ArrayList<>();
    public final List<String> hotCities = new ArrayList<>();
    public final List<District> districts = new ArrayList<>();
    /** Estates: villageId, name, city, address (its district first), lat, lng, logo, moneys. */
    public final List<XiaoQuBean> estates = new ArrayList<>();
    /** Listing searches: memberId searched searchs among kind type; newest first. */
    public final List<FriendBean> searches = new ArrayList<>();
    public final List<YouliaoBean> articles = new ArrayList<>();
    public final List<FuWuBean> services = new ArrayList<>();

    public CityBean addCity(String name, double lat, double lng, boolean hot) {
        CityBean c = new CityBean();
        c.name = name;
        c.lat = lat;
        c.lng = lng;
        cities.add(c);
        if (hot) {
            hotCities.add(name);
        }
        return c;
    }

    public District addDistrict(String city, String name, double lat, double lng) {
        District d = new District();
        d.city = city;
        d.name = name;
        d.lat = lat;
        d.lng = lng;
        districts.add(d);
        return d;
    }

    /** A new estate in the city's district, stored; callers (and tests) fill the rest. */
    public XiaoQuBean addEstate(String city, String district, String name, double lat, double lng) {
        XiaoQuBean e = new XiaoQuBean();
        e.villageId = nextId();
        e.city = city;
        e.address = district;
        e.name = name;
        e.lat = lat;
        e.lng = lng;
        e.logo = "";
        e.addtime = now();
        estates.add(e);
        return e;
    }

    public XiaoQuBean estate(String villageId) {
        for (XiaoQuBean e : estates) {
            if (String.valueOf(e.villageId).equals(villageId)) {
                return e;
            }
        }
        return null;
    }

    // --- Helpers (帮主): entries near a place; the first of a member's entries is free. ---

    public final List<HelpsBean> helps = new ArrayList<>();

    // --- Relations between members: follows (粉丝), friends with their remarks, and who does
    // not see whose diary. ---

    /** memberId follows fid. */
    public static class Follow {
        public int memberId;
        public int fid;
    }

    /** One side of a friendship: memberId's friend fid, under memberId's remark for fid. */
    public static class Friend {
        public int memberId;
        public int fid;
        public String remarks;
    }

    public final List<Follow> follows = new ArrayList<>();
    public final List<Friend> friends = new ArrayList<>();
    /** memberId does not see fid's diary (both profile switches write such rows). */
    public final List<Follow> hides = new ArrayList<>();

    /** A member as others see them: no password, token or wallet. */
    public UserBean profile(UserBean u) {
        UserBean p = new UserBean();
        p.memberId = u.memberId;
        p.userName = u.userName;
        p.nickName = u.nickName;
        p.img = u.img;
        p.background = u.background;
        p.sex = u.sex;
        p.born = u.born;
        p.pag = u.pag;
        p.intro = u.intro;
        p.checked = u.checked;
        p.lv = u.lv;
        p.opentel = u.opentel;
        p.weixin = u.weixin;
        p.tels = u.tels;
        p.report = u.report;
        p.fans = u.fans;
        p.follow = u.follow;
        p.addtime = u.addtime;
        return p;
    }

    public Friend friend(int memberId, int fid) {
        for (Friend f : friends) {
            if (f.memberId == memberId && f.fid == fid) {
                return f;
            }
        }
        return null;
    }

    /** Makes the two members friends (both sides); for tests and the friend requests. */
    public void befriend(int memberId, int fid) {
        for (int[] pair : new int[][]{{memberId, fid}, {fid, memberId}}) {
            if (friend(pair[0], pair[1]) == null) {
                Friend f = new Friend();
                f.memberId = pair[0];
                f.fid = pair[1];
                friends.add(f);
            }
        }
    }

    // --- Posts (日志/圈子): FollowBean rows with their pictures and video (full addresses),
    // comments with their replies, and who liked or disliked which. ---

    public final List<FollowBean> bbs = new ArrayList<>();
    public final List<CommentQuanBean> bbsComments = new ArrayList<>();
    /** kind 1 like (点赞), 2 dislike (鸡蛋) of post id by memberId. */
    public final List<Mark> bbsVotes = new ArrayList<>();

    public FollowBean post(int bbsId) throws BackendServer.ApiError {
        for (FollowBean b : bbs) {
            if (b.bbsId == bbsId) {
                return b;
            }
        }
        throw new BackendServer.ApiError("动态不存在");
    }

    /** A new text post by the member, stored; callers (and tests) fill the rest. */
    public FollowBean addPost(UserBean owner, String content) {
        FollowBean b = new FollowBean();
        b.bbsId = nextId();
        b.memberId = owner.memberId;
        b.userName = owner.userName;
        b.img = owner.img;
        b.type = 3;
        b.content = content;
        b.addtime = now();
        b.good = "0";
        b.bad = "0";
        b.comment = "0";
        b.zhuanfa = "0";
        b.zhuanfas = "0";
        b.images = new ArrayList<>();
        bbs.add(0, b);
        return b;
    }

    // --- Groups (teams): a group (its GroupBean: name, notice content, logo, stated 0 joining
    // needs approval / 1 anyone may join), its leader, managers (副团长), members, muted members
    // and members' own nicknames; requests to join; red packet claims. ---

    public static class Group {
        public final GroupBean group = new GroupBean();
        /** The leader (团长); managers and the leader are members too. */
        public int leader;
        public final List<Integer> managers = new ArrayList<>();
        public final List<Integer> members = new ArrayList<>();
        /** Members who may not speak (禁言). */
        public final List<Integer> muted = new ArrayList<>();
        public final Map<Integer, String> nicknames = new HashMap<>();

        /** 2 leader, 1 manager, 0 member, 3 not a member. */
        public int role(int memberId) {
            return leader == memberId ? 2 : managers.contains(memberId) ? 1 : members.contains(memberId) ? 0 : 3;
        }
    }

    public final List<Group> groups = new ArrayList<>();
    /** Requests to join a group, waiting for its leader or a manager (joinId, memberId, groupId). */
    public final List<GroupRequstBean> joins = new ArrayList<>();
    /** Red packet claims: cashId, the claimer (memberId, userName, img), num the share, best. */
    public final List<RedPackageBean> claims = new ArrayList<>();

    /** A new group led by the user, its only member; stored. */
    public Group newGroup(UserBean leader, String name) {
        Group g = new Group();
        g.group.groupId = String.valueOf(nextId());
        g.group.name = name;
        g.group.addtime = now();
        g.leader = leader.memberId;
        g.members.add(leader.memberId);
        groups.add(g);
        return g;
    }

    public Group group(String groupId) throws BackendServer.ApiError {
        for (Group g : groups) {
            if (g.group.groupId.equals(groupId)) {
                return g;
            }
        }
        throw new BackendServer.ApiError("团队不存在");
    }

    /** A member as the group lists show them. */
    public FriendBean member(int memberId) throws BackendServer.ApiError {
        UserBean u = user(memberId);
        FriendBean f = new FriendBean();
        f.memberId = u.memberId;
        f.userName = u.userName;
        f.nickName = u.nickName;
        f.img = u.img;
        f.sex = u.sex;
        return f;
    }

    // --- Contacts and nearby: friend requests (memberId asks fid to be friends, saying say;
    // status 0 waiting, 1 agreed; a refused one is dropped) and members' user searches
    // (searchs, newest first). Members' places are their lng/lat. ---

    public static class FriendRequest {
        public int memberId;
        public int fid;
        public String say;
        public int status;
    }

    public final List<FriendRequest> friendRequests = new ArrayList<>();
    public final List<FriendBean> userSearches = new ArrayList<>();

    // --- Home (Index/index): the banner's slides and the adverts (imagepath; a slide with have 1
    // opens its page). ---

    public final List<SlideBean> slides = new ArrayList<>();
    public final List<SlideBean> adverts = new ArrayList<>();
}
