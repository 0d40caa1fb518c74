// Stand-in for the app's backend: accounts (Login/*) and the user's own data (My/my with the
// customer service number, My/remind).
package backend;

import com.ixvafen.baobao.beans.UserBean;

import java.util.ArrayList;

class AccountApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Login/zhuce", r -> {
            String tel = r.need("tel");
            if (store.userByTel(tel) != null) {
                throw new BackendServer.ApiError("该手机号已注册");
            }
            UserBean user = store.newUser(tel);
            user.tel = tel;
            user.password = r.need("password");
            store.users.add(user);
            return user;
        });
        server.on("Login/login", r -> {
            UserBean user = store.userByTel(r.need("tel"));
            if (user == null) {
                throw new BackendServer.ApiError("该手机号未注册");
            }
            if (!r.need("password").equals(user.password)) {
                throw new BackendServer.ApiError("密码错误");
            }
            return user;
        });
        server.on("Login/forget", r -> {
            UserBean user = store.userByTel(r.need("tel"));
            if (user == null) {
                throw new BackendServer.ApiError("该手机号未注册");
            }
            user.password = r.need("password");
            return new ArrayList<String>();
        });
        server.on("Login/three_zhuce", r -> {
            String openId = r.need("open_id");
            boolean qq = r.num("type", 0) == 1;
            for (UserBean u : store.users) {
                if (openId.equals(qq ? u.qqId : u.wxId)) {
                    return u;
                }
            }
            UserBean user = store.newUser(r.str("userName"));
            user.img = r.str("img");
            user.sex = r.str("sex");
            if (qq) {
                user.qqId = openId;
            } else {
                user.wxId = openId;
            }
            store.users.add(user);
            return user;
        });
        server.on("My/my", r -> {
            UserBean user = store.user(r.num(r.has("fid") ? "fid" : "memberId", 0));
            user.kefu = store.kefu;
            return user;
        });
        server.on("My/remind", r -> store.notice(store.user(r.num("memberId", 0)).memberId));
    }
}
