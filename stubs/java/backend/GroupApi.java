// Stand-in for the app's backend: groups (teams). Qun/qundata answers a group with its members;
// the chat-and-groups issue adds the rest of the Qun/ group endpoints here.
package backend;

import com.ixvafen.baobao.beans.GroupInfoBean;

import java.util.ArrayList;

class GroupApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Qun/qundata", r -> {
            int me = r.num("memberId", 0);
            Store.Group g = store.group(r.need("groupId"));
            GroupInfoBean info = new GroupInfoBean();
            info.group = g.group;
            info.name = g.group.name;
            // 2 leader, 1 manager, 0 member, 3 not a member
            info.status = g.leader == me ? 2 : g.managers.contains(me) ? 1 : g.members.contains(me) ? 0 : 3;
            info.user = new ArrayList<>();
            info.manager = new ArrayList<>();
            for (int id : g.members) {
                info.user.add(store.member(id));
            }
            for (int id : g.managers) {
                info.manager.add(store.member(id));
            }
            return info;
        });
    }
}
