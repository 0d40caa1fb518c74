// Stand-in for the app's backend: account settings (Login/alter, Login/tel, My/adduser), feedback
// (Me/view) and identity verification (My/checked, My/addchecked with the uploaded photos).
package backend;

import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.beans.UserBean;

import java.util.ArrayList;

class SettingsApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Login/alter", r -> {
            UserBean user = store.userByTel(r.need("tel"));
            if (user == null) {
                throw new BackendServer.ApiError("该手机号未注册");
            }
            if (!r.need("password").equals(user.password)) {
                throw new BackendServer.ApiError("原密码错误");
            }
            user.password = r.need("newpassword");
            return new ArrayList<String>();
        });
        server.on("Login/tel", r -> {
            store.user(r.num("memberId", 0)).tels = r.need("tel");
            return new ArrayList<String>();
        });
        server.on("My/adduser", r -> {
            UserBean user = store.user(r.num("memberId", 0));
            UserBean owner = store.userByTel(r.need("tel"));
            if (owner != null && owner != user) {
                throw new BackendServer.ApiError("该手机号已被绑定");
            }
            user.tel = r.str("tel");
            return new ArrayList<String>();
        });
        server.on("Me/view", r -> {
            Store.Opinion opinion = new Store.Opinion();
            opinion.memberId = store.user(r.num("memberId", 0)).memberId;
            opinion.title = r.need("title");
            opinion.question = r.need("question");
            opinion.type = r.num("type", 1);
            store.opinions.add(opinion);
            return new ArrayList<String>();
        });
        server.on("My/checked", r -> {
            UserBean user = store.user(r.num("memberId", 0));
            RenZhenBean check = store.checks.get(user.memberId);
            if (check == null) {
                check = new RenZhenBean();
                store.checks.put(user.memberId, check);
            }
            check.tels = user.tel;
            return check;
        });
        server.on("My/addchecked", r -> {
            UserBean user = store.user(r.num("memberId", 0));
            int type = r.num("type", 1);
            Request.Upload head = r.files.get("imgs");
            Request.Upload paper = r.files.get(type == 1 ? "idcard" : "business");
            if (head == null || paper == null) {
                throw new BackendServer.ApiError("请上传照片");
            }
            RenZhenBean check = new RenZhenBean();
            check.imgs = store.upload(head);
            if (type == 1) {
                check.idcard = store.upload(paper);
            } else {
                check.business = store.upload(paper);
            }
            check.lvs = type;
            check.checked = 2;
            check.tels = user.tel;
            store.checks.put(user.memberId, check);
            return new ArrayList<String>();
        });
    }
}
