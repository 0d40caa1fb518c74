// Stand-in for the app's backend: the in-memory data the endpoints read and write. Tests put their
// own rows here.
package backend;

import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.UserBean;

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
}
