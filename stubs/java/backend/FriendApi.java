// Stand-in for the app's backend: finding members (search with its history), friend requests
// and their answers, and the members and groups near a place.
package backend;

import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.beans.RequestBean;
import com.ixvafen.baobao.beans.UserBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class FriendApi {

    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Qun/search", r -> {
            // by name (part of it), phone number or id; the words go to the member's history
            UserBean me = store.user(r.num("memberId", 0));
            String value = r.need("value").trim();
            store.userSearches.removeIf(s -> s.memberId == me.memberId && value.equals(s.searchs));
            FriendBean search = new FriendBean();
            search.searchId = store.nextId();
            search.memberId = me.memberId;
            search.searchs = value;
            search.addtime = Store.now();
            store.userSearches.add(0, search);
            ArrayList<FriendBean> found = new ArrayList<>();
            for (UserBean u : store.users) {
                if (u != me && (u.userName != null && u.userName.contains(value) || value.equals(u.tel)
                        || value.equals(String.valueOf(u.memberId)))) {
                    FriendBean f = store.member(u.memberId);
                    f.status = store.friend(me.memberId, u.memberId) == null ? 0 : 1;
                    found.add(f);
                }
            }
            return found;
        });
        server.on("Qun/oldsearch", r -> {
            ArrayList<FriendBean> rows = new ArrayList<>();
            for (FriendBean s : store.userSearches) {
                if (s.memberId == r.num("memberId", 0)) {
                    rows.add(s);
                }
            }
            return rows;
        });
        server.on("Qun/delsearch", r -> {
            store.userSearches.removeIf(s -> s.memberId == r.num("memberId", 0));
            return new ArrayList<String>();
        });
        server.on("Qun/addfriend", r -> {
            UserBean me = store.user(r.num("memberId", 0));
            UserBean him = store.user(r.num("fid", 0));
            if (me == him) {
                throw new BackendServer.ApiError("不能添加自己为好友");
            }
            if (store.friend(me.memberId, him.memberId) != null) {
                throw new BackendServer.ApiError("你们已经是好友了");
            }
            Store.FriendRequest asked = request(store, me.memberId, him.memberId);
            if (asked == null) {
                asked = new Store.FriendRequest();
                asked.memberId = me.memberId;
                asked.fid = him.memberId;
                store.friendRequests.add(0, asked);
                store.notice(him.memberId).friend++;
            }
            asked.say = r.str("say");
            return new ArrayList<String>();
        });
        server.on("Qun/newfriend", r -> {
            // the requests sent to the member, newest first
            int me = r.num("memberId", 0);
            List<RequestBean> rows = new ArrayList<>();
            for (Store.FriendRequest q : store.friendRequests) {
                if (q.fid == me) {
                    UserBean from = store.user(q.memberId);
                    RequestBean b = new RequestBean();
                    b.memberId = from.memberId;
                    b.name = from.userName;
                    b.img = from.img;
                    b.say = q.say;
                    b.status = q.status;
                    b.friendId = store.friend(me, from.memberId) == null ? 0 : 1;
                    rows.add(b);
                }
            }
            return Store.page(rows, r);
        });
        server.on("Qun/agreefriend", r -> {
            Store.FriendRequest asked = waiting(store, r);
            asked.status = 1;
            store.befriend(asked.memberId, asked.fid);
            return new ArrayList<String>();
        });
        server.on("Qun/refusefriend", r -> {
            store.friendRequests.remove(waiting(store, r));
            return new ArrayList<String>();
        });
        server.on("Qun/aroundman", r -> {
            // other members with a place, nearest first; the asker's place is kept for the others
            UserBean me = store.user(r.num("memberId", 0));
            me.lat = r.need("lat");
            me.lng = r.need("lng");
            List<NearBean> rows = new ArrayList<>();
            for (UserBean u : store.users) {
                if (u != me && u.lat != null && u.lng != null && (!r.has("sex") || r.str("sex").equals(u.sex))) {
                    NearBean b = new NearBean();
                    b.memberId = u.memberId;
                    b.userName = u.userName;
                    b.nickName = u.nickName;
                    b.img = u.img;
                    b.sex = u.sex;
                    b.pags = u.pag;
                    b.lv = u.lv;
                    b.lat = Double.parseDouble(u.lat);
                    b.lng = Double.parseDouble(u.lng);
                    rows.add(b);
                }
            }
            return near(rows, r);
        });
        server.on("Qun/aroundgroup", r -> {
            List<NearBean> rows = new ArrayList<>();
            for (Store.Group g : store.groups) {
                if (g.group.lat != null && g.group.lng != null) {
                    NearBean b = new NearBean();
                    b.groupId = Integer.parseInt(g.group.groupId);
                    b.name = g.group.name;
                    b.logo = g.group.logo;
                    b.content = g.group.content;
                    b.count = String.valueOf(g.members.size());
                    b.lat = Double.parseDouble(g.group.lat);
                    b.lng = Double.parseDouble(g.group.lng);
                    rows.add(b);
                }
            }
            return near(rows, r);
        });
    }

    private static Store.FriendRequest request(Store store, int memberId, int fid) {
        for (Store.FriendRequest q : store.friendRequests) {
            if (q.memberId == memberId && q.fid == fid) {
                return q;
            }
        }
        return null;
    }

    /** The waiting request fid sent to memberId. */
    private static Store.FriendRequest waiting(Store store, Request r) throws BackendServer.ApiError {
        Store.FriendRequest asked = request(store, r.num("fid", 0), r.num("memberId", 0));
        if (asked == null || asked.status != 0) {
            throw new BackendServer.ApiError("该好友申请已处理");
        }
        return asked;
    }

    /** One page of the rows, nearest to (lat, lng) first, each with its distance in metres. */
    private static ArrayBean<NearBean> near(List<NearBean> rows, Request r) throws BackendServer.ApiError {
        double lat = Double.parseDouble(r.need("lat"));
        double lng = Double.parseDouble(r.need("lng"));
        for (NearBean b : rows) {
            b.distance = Math.round(HelpsApi.metres(lat, lng, b.lat, b.lng));
        }
        rows.sort(Comparator.comparingDouble(b -> b.distance));
        return Store.page(rows, r);
    }
}
