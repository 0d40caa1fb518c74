// Stand-in for the app's backend: groups (teams). Creating one from friends, my groups, a group
// with its members, renaming it and its notice, logo and join setting, requests to join (pending
// where the group asks for approval) and their approval, muting, managers (副团长), removing
// members, handing over the leadership, leaving and dissolving.
package backend;

import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.beans.GroupRequstBean;
import com.ixvafen.baobao.beans.UserBean;

import java.util.ArrayList;
import java.util.List;

class GroupApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Qun/addgroup", r -> {
            UserBean leader = store.user(r.num("memberId", 0));
            List<Integer> ids = ids(store, r.need("memberIds"));
            Store.Group g = store.newGroup(leader, leader.userName + "的团队");
            g.group.lat = r.str("lat");
            g.group.lng = r.str("lng");
            for (int id : ids) {
                if (!g.members.contains(id)) {
                    g.members.add(id);
                }
            }
            return g.group;
        });
        server.on("Qun/qundata", r -> {
            int me = r.num("memberId", 0);
            Store.Group g = store.group(r.need("groupId"));
            GroupInfoBean info = new GroupInfoBean();
            info.group = g.group;
            info.name = g.group.name;
            info.status = g.role(me);
            info.user = new ArrayList<>();
            info.manager = new ArrayList<>();
            for (int id : g.members) {
                info.user.add(row(store, g, id));
            }
            for (int id : g.managers) {
                info.manager.add(row(store, g, id));
            }
            info.count = requests(store, g).size();
            return info;
        });
        server.on("Qun/qunname", r -> {
            Store.Group g = member(store, r);
            g.nicknames.put(r.num("memberId", 0), r.need("name"));
            return new ArrayList<String>();
        });
        server.on("Qun/alterqunnew", r -> {
            Store.Group g = store.group(r.need("groupId"));
            UserBean me = store.user(r.num("memberId", 0));
            if (g.role(me.memberId) != 2 && g.role(me.memberId) != 1) {
                throw new BackendServer.ApiError("您不是副团长，没有修改权限");
            }
            if (r.has("name")) {
                g.group.name = r.str("name");
            }
            if (r.has("content")) {
                g.group.content = r.str("content");
            }
            if (r.files.containsKey("img")) {
                g.group.logo = server.baseUrl() + store.upload(r.files.get("img"));
            }
            g.group.stated = r.num("stated", g.group.stated);
            return me;
        });
        server.on("Qun/applyqun", r -> {
            // memberId: who joins (one id, or the ids a member invites); fid: the inviter, 0 if none
            Store.Group g = store.group(r.need("groupId"));
            int by = r.num("fid", 0);
            boolean approved = g.group.stated != 0 || g.role(by) == 2 || g.role(by) == 1;
            for (int id : ids(store, r.need("memberId"))) {
                if (g.members.contains(id)) {
                    continue;
                }
                if (approved) {
                    g.members.add(id);
                } else if (pending(store, g, id) == null) {
                    UserBean u = store.user(id);
                    GroupRequstBean join = new GroupRequstBean();
                    join.joinId = store.nextId();
                    join.memberId = id;
                    join.groupId = Integer.parseInt(g.group.groupId);
                    join.userName = u.userName;
                    join.img = u.img;
                    join.sex = u.sex;
                    store.joins.add(join);
                }
            }
            return new ArrayList<String>();
        });
        server.on("Qun/qunnewfriend", r -> {
            Store.Group g = managed(store, r);
            return Store.page(requests(store, g), r);
        });
        server.on("Qun/agreequn", r -> {
            GroupRequstBean join = join(store, r.num("joinId", 0));
            Store.Group g = store.group(String.valueOf(join.groupId));
            int me = r.num("memberId", 0);
            if (g.role(me) != 2 && g.role(me) != 1) {
                throw new BackendServer.ApiError("您不是副团长，没有权限");
            }
            if (!g.members.contains(join.memberId)) {
                g.members.add(join.memberId);
            }
            store.joins.remove(join);
            return new ArrayList<String>();
        });
        server.on("Qun/refusequn", r -> {
            store.joins.remove(join(store, r.num("joinId", 0)));
            return new ArrayList<String>();
        });
        server.on("Qun/jinyan", r -> {
            Store.Group g = member(store, r);
            Integer id = r.num("memberId", 0);
            if (!g.muted.contains(id)) {
                g.muted.add(id);
            }
            return new ArrayList<String>();
        });
        server.on("Qun/deljinyan", r -> {
            Store.Group g = member(store, r);
            g.muted.remove((Integer) r.num("memberId", 0));
            return new ArrayList<String>();
        });
        server.on("Qun/setmanager", r -> {
            // memberId: all the managers chosen ("0" for none); they replace the old ones
            Store.Group g = store.group(r.need("groupId"));
            List<Integer> ids = "0".equals(r.need("memberId")) ? new ArrayList<>() : ids(store, r.str("memberId"));
            if (ids.size() > 10) {
                throw new BackendServer.ApiError("最多设置10个管理员");
            }
            for (int id : ids) {
                if (g.role(id) == 3 || g.role(id) == 2) {
                    throw new BackendServer.ApiError("只能任命团队成员为副团长");
                }
            }
            g.managers.clear();
            g.managers.addAll(ids);
            return new ArrayList<String>();
        });
        server.on("Qun/altergroupfather", r -> {
            Store.Group g = store.group(r.need("groupId"));
            int fid = r.num("fid", 0);
            if (g.role(r.num("memberId", 0)) != 2) {
                throw new BackendServer.ApiError("您不是团长");
            }
            if (g.role(fid) == 3 || g.role(fid) == 2) {
                throw new BackendServer.ApiError("只能转让给团队成员");
            }
            g.managers.remove((Integer) fid);
            g.leader = fid;
            return new ArrayList<String>();
        });
        server.on("Qun/tuiqun", r -> {
            // memberId: who leaves (the member themself as fid) or who is removed (by fid)
            Store.Group g = store.group(r.need("groupId"));
            int by = r.num("fid", 0);
            for (int id : ids(store, r.need("memberId"))) {
                if (g.role(id) == 3) {
                    throw new BackendServer.ApiError("不是团队成员");
                }
                if (g.role(id) == 2) {
                    throw new BackendServer.ApiError("团长不能退出团队，请解散或转让");
                }
                if (id != by && g.role(by) != 2 && !(g.role(by) == 1 && g.role(id) == 0)) {
                    throw new BackendServer.ApiError("没有权限踢出该成员");
                }
                g.members.remove((Integer) id);
                g.managers.remove((Integer) id);
                g.muted.remove((Integer) id);
            }
            return new ArrayList<String>();
        });
        server.on("Qun/delgroup", r -> {
            Store.Group g = store.group(r.need("groupId"));
            if (g.role(r.num("memberId", 0)) != 2) {
                throw new BackendServer.ApiError("只有团长可以解散团队");
            }
            store.joins.removeAll(requests(store, g));
            store.groups.remove(g);
            return new ArrayList<String>();
        });
    }

    /** The users of a comma-separated id list. */
    private static List<Integer> ids(Store store, String csv) throws BackendServer.ApiError {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            ids.add(store.user(Integer.parseInt(s.trim())).memberId);
        }
        return ids;
    }

    /** A member with their role (status), muting (talk) and nickname in the group. */
    private static FriendBean row(Store store, Store.Group g, int id) throws BackendServer.ApiError {
        FriendBean f = store.member(id);
        f.status = g.role(id) == 3 ? 0 : g.role(id);
        f.talk = g.muted.contains(id) ? 1 : 0;
        f.nickName = g.nicknames.containsKey(id) ? g.nicknames.get(id) : f.userName;
        f.groupId = g.group.groupId;
        return f;
    }

    /** The group of groupId, whose member memberId is. */
    private static Store.Group member(Store store, Request r) throws BackendServer.ApiError {
        Store.Group g = store.group(r.need("groupId"));
        if (g.role(r.num("memberId", 0)) == 3) {
            throw new BackendServer.ApiError("不是团队成员");
        }
        return g;
    }

    /** The group of groupId, led or managed by memberId. */
    private static Store.Group managed(Store store, Request r) throws BackendServer.ApiError {
        Store.Group g = store.group(r.need("groupId"));
        int role = g.role(r.num("memberId", 0));
        if (role != 2 && role != 1) {
            throw new BackendServer.ApiError("您不是副团长，没有权限");
        }
        return g;
    }

    private static List<GroupRequstBean> requests(Store store, Store.Group g) {
        List<GroupRequstBean> list = new ArrayList<>();
        for (GroupRequstBean j : store.joins) {
            if (String.valueOf(j.groupId).equals(g.group.groupId)) {
                list.add(j);
            }
        }
        return list;
    }

    private static GroupRequstBean pending(Store store, Store.Group g, int memberId) {
        for (GroupRequstBean j : requests(store, g)) {
            if (j.memberId == memberId) {
                return j;
            }
        }
        return null;
    }

    private static GroupRequstBean join(Store store, int joinId) throws BackendServer.ApiError {
        for (GroupRequstBean j : store.joins) {
            if (j.joinId == joinId) {
                return j;
            }
        }
        throw new BackendServer.ApiError("申请不存在");
    }
}
