// Stand-in for the app's backend: red packets (Qt/cashmoneys, Qun/sendman, Qun/grouppacket,
// Qun/onepacket). A packet is paid from the wallet (pay password and balance, debited here) or by
// a WeChat/Alipay order, which counts only once a pay service has marked it paid. Claims
// (Qun/getman, Qun/groupget, Qun/twopacket, Qun/lingmeiling) credit the claimer's balance: a
// one-to-one packet once to its receiver, a group packet split at random among up to `human`
// members of its group, never past its amount.
package backend;

import com.google.gson.Gson;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.UserBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class RedPacketApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Qt/cashmoneys", r -> {
            PayBean pay = store.order(store.user(r.num("memberId", 0)), r.dbl("num", 0), r.num("type", 1), "红包");
            RedPackageBean bean = new RedPackageBean();
            bean.orderString = pay.orderString;
            bean.appid = pay.appid;
            bean.partnerid = pay.partnerid;
            bean.prepayid = pay.prepayid;
            bean.packages = pay.packages;
            bean.noncestr = pay.noncestr;
            bean.timestamp = pay.timestamp;
            bean.sign = pay.sign;
            return bean;
        });
        server.on("Qun/sendman", r -> {
            UserBean to = store.user(r.num("memberIds", 0));
            RedPackageBean packet = pay(store, r);
            packet.fid = String.valueOf(to.memberId);
            packet.human = 1;
            return packet;
        });
        server.on("Qun/grouppacket", r -> {
            Store.Group group = store.group(r.need("groupId"));
            int human = r.num("human", 0);
            if (!group.members.contains(r.num("memberId", 0))) {
                throw new BackendServer.ApiError("你不是该团队成员");
            }
            if (human < 1) {
                throw new BackendServer.ApiError("红包个数无效");
            }
            if (r.dbl("num", 0) < human * 0.01) {
                throw new BackendServer.ApiError("单个红包金额不能少于0.01元");
            }
            RedPackageBean packet = pay(store, r);
            packet.groupId = Integer.parseInt(group.group.groupId);
            packet.human = human;
            return packet;
        });
        server.on("Qun/onepacket", r -> {
            store.user(r.num("memberId", 0));
            return store.packet(r.num("cashId", 0));
        });
        server.on("Qun/getman", r -> {
            UserBean me = store.user(r.num("memberId", 0));
            RedPackageBean packet = store.packet(r.num("cashId", 0));
            if (packet.groupId != 0 || !String.valueOf(me.memberId).equals(packet.fid)) {
                throw new BackendServer.ApiError("这不是发给你的红包");
            }
            if (packet.stated != 0) {
                throw new BackendServer.ApiError("红包已领取");
            }
            packet.stated = 1;
            packet.userNames = me.userName;
            packet.imgs = me.img;
            packet.timed = since(packet.addtime);
            credit(me, packet.num);
            return new ArrayList<String>();
        });
        server.on("Qun/groupget", r -> {
            UserBean me = store.user(r.num("memberId", 0));
            RedPackageBean packet = store.packet(r.num("cashId", 0));
            if (!store.group(String.valueOf(packet.groupId)).members.contains(me.memberId)) {
                throw new BackendServer.ApiError("你不是该团队成员");
            }
            if (claim(store, packet, me.memberId) != null) {
                throw new BackendServer.ApiError("你已领过这个红包");
            }
            int rest = packet.human - claims(store, packet).size();
            if (rest <= 0) {
                throw new BackendServer.ApiError("手慢了，红包派完了");
            }
            double left = cents(packet.num - packet.sum);
            double share = rest == 1 ? left
                    : cents(Math.max(0.01, Math.min(left - 0.01 * (rest - 1), RANDOM.nextDouble() * left / rest * 2)));
            RedPackageBean c = new RedPackageBean();
            c.cashId = packet.cashId;
            c.memberId = me.memberId;
            c.userName = me.userName;
            c.img = me.img;
            c.num = share;
            c.addtime = Store.now();
            store.claims.add(c);
            packet.sum = cents(packet.sum + share);
            credit(me, share);
            if (rest == 1) {
                packet.stated = 1;
                packet.timed = since(packet.addtime);
                RedPackageBean best = c;
                for (RedPackageBean o : claims(store, packet)) {
                    best = o.num > best.num ? o : best;
                }
                best.best = 1;
            }
            return seen(store, packet, me.memberId);
        });
        server.on("Qun/twopacket", r -> {
            RedPackageBean packet = store.packet(r.num("cashId", 0));
            ArrayBean<RedPackageBean> bean = new ArrayBean<>();
            bean.content = new ArrayList<>(claims(store, packet));
            bean.count = bean.content.size();
            bean.packet = seen(store, packet, r.num("memberId", 0));
            return bean;
        });
        server.on("Qun/lingmeiling", r -> {
            RedPackageBean packet = store.packet(r.num("cashId", 0));
            RedPackageBean bean = new RedPackageBean();
            bean.cashId = packet.cashId;
            // 1 I took a share, 2 all taken, 3 shares left for me
            bean.type = claim(store, packet, r.num("memberId", 0)) != null ? 1
                    : claims(store, packet).size() >= packet.human ? 2 : 3;
            return bean;
        });
    }

    private static final Random RANDOM = new Random();

    private static List<RedPackageBean> claims(Store store, RedPackageBean packet) {
        List<RedPackageBean> list = new ArrayList<>();
        for (RedPackageBean c : store.claims) {
            if (c.cashId == packet.cashId) {
                list.add(c);
            }
        }
        return list;
    }

    private static RedPackageBean claim(Store store, RedPackageBean packet, int memberId) {
        for (RedPackageBean c : claims(store, packet)) {
            if (c.memberId == memberId) {
                return c;
            }
        }
        return null;
    }

    /** The packet as this member sees it: mymoney is their share. */
    private static RedPackageBean seen(Store store, RedPackageBean packet, int memberId) {
        Gson gson = new Gson();
        RedPackageBean bean = gson.fromJson(gson.toJson(packet), RedPackageBean.class);
        RedPackageBean mine = claim(store, packet, memberId);
        bean.mymoney = mine == null ? 0 : mine.num;
        return bean;
    }

    private static void credit(UserBean user, double amount) {
        user.moneys = (float) cents(user.moneys + amount);
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Seconds since a Store.now() time. */
    private static int since(String time) throws Exception {
        return (int) ((System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 1000);
    }

    /** Pays for a new packet (type 0 wallet, else a paid order) and stores it. */
    private static RedPackageBean pay(Store store, Request r) throws BackendServer.ApiError {
        UserBean from = store.user(r.num("memberId", 0));
        double num = r.dbl("num", 0);
        RedPackageBean packet = new RedPackageBean();
        if (r.num("type", 0) == 0) {
            store.debit(from, r.str("password"), num);
        } else {
            packet.orders = store.paidOrder(from, num, "红包").orderNo;
        }
        packet.cashId = store.nextId();
        packet.memberId = from.memberId;
        packet.userName = from.userName;
        packet.img = from.img;
        packet.num = num;
        packet.intro = r.str("intro");
        packet.type = r.num("type", 0);
        packet.addtime = Store.now();
        store.packets.add(packet);
        return packet;
    }
}
