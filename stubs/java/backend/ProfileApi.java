// Stand-in for the app's backend: profiles (another member's page, editing one's own), follows,
// friends and their remarks, who sees whose diary, and the groups a member is in.
package backend;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.beans.TypeBean;
import com.ixvafen.baobao.beans.UserBean;

import java.util.ArrayList;
import java.util.List;

class ProfileApi {
    /** The tags a member can pick for the profile (My/pag). */
    static final String[] TAGS = {"诚信", "专业", "热情", "靠谱", "高效", "耐心"};

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("My/peoplehomepage", r -> {
            int me = r.num("memberId", 0);
            UserBean u = store.profile(store.user(r.num("fid", 0)));
            Store.Friend friend = store.friend(me, u.memberId);
            u.friend = friend == null ? 0 : 1;
            u.remarks = friend == null ? null : friend.remarks;
            u.fand = follow(store, me, u.memberId) == null ? 0 : 1;
            u.seehe = hide(store, me, u.memberId) == null ? 0 : 1;
            u.seeme = hide(store, u.memberId, me) == null ? 0 : 1;
            u.cansee = u.seehe == 0 && u.seeme == 0 ? 1 : 0;
            return u;
        });
        server.on("My/alter", r -> {
            UserBean u = store.user(r.num("memberId", 0));
            for (String key : new String[]{"userName", "sex", "nickName", "born", "pag", "alipay", "trueName", "weixin", "intro"}) {
                if (r.has(key)) {
                    UserBean.class.getField(key).set(u, r.str(key));
                }
            }
            if (r.has("opentel")) {
                u.opentel = r.num("opentel", 0);
            }
            if (r.files.containsKey("img")) {
                u.img = server.baseUrl() + store.upload(r.files.get("img"));
            }
            if (r.files.containsKey("background")) {
                u.background = server.baseUrl() + store.upload(r.files.get("background"));
            }
            return u;
        });
        server.on("My/pag", r -> {
            ArrayList<TypeBean> tags = new ArrayList<>();
            for (int i = 0; i < TAGS.length; i++) {
                TypeBean t = new TypeBean();
                t.pagId = i + 1;
                t.name = TAGS[i];
                tags.add(t);
            }
            return tags;
        });
        server.on("My/fans", r -> {
            UserBean me = store.user(r.num("memberId", 0));
            UserBean him = store.user(r.num("fid", 0));
            if (me == him) {
                throw new BackendServer.ApiError("不能关注自己");
            }
            if (follow(store, me.memberId, him.memberId) == null) {
                Store.Follow f = new Store.Follow();
                f.memberId = me.memberId;
                f.fid = him.memberId;
                store.follows.add(f);
                store.notice(him.memberId).fans++;
            }
            counts(store, me, him);
            return new ArrayList<String>();
        });
        server.on("My/del_fans", r -> {
            UserBean me = store.user(r.num("memberId", 0));
            UserBean him = store.user(r.num("fid", 0));
            store.follows.remove(follow(store, me.memberId, him.memberId));
            counts(store, me, him);
            return new ArrayList<String>();
        });
        server.on("My/setseebbs", r -> {
            // memberId does not see fid's diary while the switch is on (type 1); type 2 turns it off
            int member = store.user(r.num("memberId", 0)).memberId;
            int fid = store.user(r.num("fid", 0)).memberId;
            store.hides.remove(hide(store, member, fid));
            if (r.num("type", 0) == 1) {
                Store.Follow h = new Store.Follow();
                h.memberId = member;
                h.fid = fid;
                store.hides.add(h);
            }
            return new ArrayList<String>();
        });
        server.on("Qun/remarks", r -> {
            Store.Friend friend = store.friend(r.num("memberId", 0), r.num("fid", 0));
            if (friend == null) {
                throw new BackendServer.ApiError("你们还不是好友");
            }
            friend.remarks = r.str("name");
            return new ArrayList<String>();
        });
        server.on("Qun/delfriend", r -> {
            int me = r.num("memberId", 0);
            int fid = r.num("fid", 0);
            if (store.friend(me, fid) == null) {
                throw new BackendServer.ApiError("你们还不是好友");
            }
            store.friends.remove(store.friend(me, fid));
            store.friends.remove(store.friend(fid, me));
            return new ArrayList<String>();
        });
        server.on("Qun/friendlist", r -> {
            // groupId 0: all friends; a group's id: the friends not yet in it (to invite)
            List<Integer> in = r.num("groupId", 0) == 0 ? new ArrayList<>() : store.group(r.str("groupId")).members;
            ArrayList<FriendBean> list = new ArrayList<>();
            for (Store.Friend f : store.friends) {
                if (f.memberId == r.num("memberId", 0) && !in.contains(f.fid)) {
                    UserBean u = store.user(f.fid);
                    FriendBean b = new FriendBean();
                    b.memberId = u.memberId;
                    b.userName = f.remarks == null || f.remarks.isEmpty() ? u.userName : f.remarks;
                    b.nickName = u.nickName;
                    b.img = u.img;
                    b.sex = u.sex;
                    list.add(b);
                }
            }
            return list;
        });
        server.on("Qun/mequnlist", r -> {
            int me = r.num("memberId", 0);
            ArrayBean<GroupBean> bean = new ArrayBean<>();
            bean.father = new ArrayList<>();
            bean.manager = new ArrayList<>();
            bean.join = new ArrayList<>();
            for (Store.Group g : store.groups) {
                if (g.leader == me) {
                    bean.father.add(g.group);
                } else if (g.managers.contains(me)) {
                    bean.manager.add(g.group);
                } else if (g.members.contains(me)) {
                    bean.join.add(g.group);
                }
            }
            return bean;
        });
    }

    private static Store.Follow follow(Store store, int memberId, int fid) {
        return find(store.follows, memberId, fid);
    }

    private static Store.Follow hide(Store store, int memberId, int fid) {
        return find(store.hides, memberId, fid);
    }

    static Store.Follow find(java.util.List<Store.Follow> rows, int memberId, int fid) {
        for (Store.Follow f : rows) {
            if (f.memberId == memberId && f.fid == fid) {
                return f;
            }
        }
        return null;
    }

    /** Refreshes the follow and fans counts the profiles show. */
    private static void counts(Store store, UserBean... users) {
        for (UserBean u : users) {
            int follows = 0, fans = 0;
            for (Store.Follow f : store.follows) {
                follows += f.memberId == u.memberId ? 1 : 0;
                fans += f.fid == u.memberId ? 1 : 0;
            }
            u.follow = String.valueOf(follows);
            u.fans = String.valueOf(fans);
        }
    }
}
