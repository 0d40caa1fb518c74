// Stand-in for the app's backend: red packets (Qt/cashmoneys, Qun/sendman, Qun/grouppacket,
// Qun/onepacket). A packet is paid from the wallet (pay password and balance, debited here) or by
// a WeChat/Alipay order, which counts only once a pay service has marked it paid.
package backend;

import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.UserBean;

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
            RedPackageBean packet = pay(store, r);
            packet.groupId = Integer.parseInt(group.group.groupId);
            packet.human = human;
            return packet;
        });
        server.on("Qun/onepacket", r -> {
            store.user(r.num("memberId", 0));
            return store.packet(r.num("cashId", 0));
        });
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
