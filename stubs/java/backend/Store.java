// Stand-in for the app's backend: the in-memory data the endpoints read and write. Tests put their
// own rows here.
package backend;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VipBean;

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

    /** A new user with its id, login token and join time; not yet stored. */
    public UserBean newUser(String userName) {
        UserBean user = new UserBean();
        user.memberId = nextId();
        user.userName = userName;
        user.token = UUID.randomUUID().toString();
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

    // --- Groups (teams): a group and its members. The chat-and-groups issue grows this block. ---

    public static class Group {
        public final GroupBean group = new GroupBean();
        /** The leader (团长); managers and the leader are members too. */
        public int leader;
        public final List<Integer> managers = new ArrayList<>();
        public final List<Integer> members = new ArrayList<>();
    }

    public final List<Group> groups = new ArrayList<>();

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
}
