// Stand-in for the app's backend: the wallet, recharge and membership (Qun/moneys, My/cash,
// My/alterpasswords, My/recharge, My/upgradepage, My/upgrade). Money leaves the wallet only
// through Store.debit (pay password and balance); WeChat/Alipay answers are orders, never settled.
package backend;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.beans.WalletBean;

import java.util.ArrayList;

class WalletApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Qun/moneys", r -> {
            WalletBean wallet = new WalletBean();
            wallet.moneys = store.user(r.num("memberId", 0)).moneys;
            return wallet;
        });
        server.on("My/alterpasswords", r -> {
            UserBean user = store.userByTel(r.need("tel"));
            if (user == null) {
                throw new BackendServer.ApiError("该手机号未注册");
            }
            user.passwords = r.need("passwords");
            return new ArrayList<String>();
        });
        server.on("My/cash", r -> {
            UserBean user = store.user(r.num("memberId", 0));
            r.need("alipay");
            r.need("trueName");
            store.debit(user, r.str("passwords"), r.dbl("num", 0));
            return new ArrayList<String>();
        });
        server.on("My/recharge", r ->
                store.order(store.user(r.num("memberId", 0)), r.dbl("amount", 0), r.num("type", 1), "充值"));
        server.on("My/upgradepage", r -> {
            store.user(r.num("memberId", 0));
            ArrayBean<VipBean> page = new ArrayBean<>();
            page.man = new ArrayList<>();
            page.zhong = new ArrayList<>();
            page.zhi = new ArrayList<>();
            for (VipBean vip : store.vips) {
                (vip.type <= 4 ? page.man : vip.type <= 8 ? page.zhong : page.zhi).add(vip);
            }
            page.mans = store.vipRefreshes[0];
            page.zhongs = store.vipRefreshes[1];
            page.zhis = store.vipRefreshes[2];
            page.img = store.vipImg;
            return page;
        });
        server.on("My/upgrade", r -> {
            UserBean user = store.user(r.num("memberId", 0));
            String upgradeId = r.need("upgradeId");
            for (VipBean vip : store.vips) {
                if (upgradeId.equals(vip.upgradeId)) {
                    return store.order(user, Double.parseDouble(vip.moneys), r.num("type", 1), "会员");
                }
            }
            throw new BackendServer.ApiError("会员类型不存在");
        });
    }
}
