// Stand-in for the app's backend: the me tab's lists — comments on my listings (with the owner's
// reply) and my own comments, my followers and whom I follow, who viewed my listings, and the
// viewing bookings made with me and mine.
package backend;

import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.beans.FenSiBean;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.PingLunBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.beans.YuYueBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MeApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Me/commentme", r -> Store.page(comments(store, r.num("memberId", 0), true), r));
        server.on("Me/mecomment", r -> Store.page(comments(store, r.num("memberId", 0), false), r));
        server.on("Me/backcommentme", r -> {
            // the listing owner's reply (业主回复) to the comment fid
            for (MoreBean c : store.houseComments) {
                if (c.commentId == r.num("fid", 0)) {
                    c.son = r.need("content");
                    return new ArrayList<String>();
                }
            }
            throw new BackendServer.ApiError("评论不存在");
        });
        server.on("My/fanslist", r -> {
            List<FenSiBean> rows = new ArrayList<>();
            for (Store.Follow f : store.follows) {
                if (f.fid == r.num("memberId", 0)) {
                    UserBean u = store.user(f.memberId);
                    FenSiBean b = new FenSiBean();
                    b.memberId = u.memberId;
                    b.userName = u.userName;
                    b.img = u.img;
                    rows.add(0, b);
                }
            }
            return Store.page(rows, r);
        });
        server.on("My/myfans", r -> {
            List<MyFollowBean> rows = new ArrayList<>();
            for (Store.Follow f : store.follows) {
                if (f.memberId == r.num("memberId", 0)) {
                    UserBean u = store.user(f.fid);
                    MyFollowBean b = new MyFollowBean();
                    b.memberId = u.memberId;
                    b.userName = u.userName;
                    b.img = u.img;
                    rows.add(0, b);
                }
            }
            return Store.page(rows, r);
        });
        server.on("Me/seeme", r -> {
            // other members' views (footmarks) of my listings, newest first
            int me = r.num("memberId", 0);
            List<VisiterBean> rows = new ArrayList<>();
            for (Store.Mark m : store.footmarks) {
                NeedBean row = listing(store, m.kind, m.id);
                if (row != null && row.memberId == me && m.memberId != me) {
                    UserBean u = store.user(m.memberId);
                    VisiterBean v = new VisiterBean();
                    v.memberId = u.memberId;
                    v.userName = u.userName;
                    v.nickName = u.nickName;
                    v.img = u.img;
                    v.sex = u.sex;
                    v.lv = u.lv;
                    v.overtime = String.valueOf(u.overtime);
                    v.addtime = m.addtime;
                    v.fid = me;
                    v.type = m.kind;
                    v.buildId = row.buildId;
                    v.buyId = row.buyId;
                    v.rentId = row.rentId;
                    v.needId = row.needId;
                    v.house = Store.summary(row);
                    rows.add(v);
                }
            }
            return Store.page(rows, r);
        });
        server.on("Me/bespokeme", r -> Store.page(bookings(store, r.num("memberId", 0), true), r));
        server.on("Me/mybespoke", r -> Store.page(bookings(store, r.num("memberId", 0), false), r));
    }

    /** Comments on the member's listings (onMine) or written by the member, newest first. */
    private static List<CommentMyBean> comments(Store store, int member, boolean onMine) {
        List<CommentMyBean> rows = new ArrayList<>();
        for (MoreBean c : store.houseComments) {
            NeedBean row = listing(store, c.type, c.type == 1 ? c.buildId : c.type == 2 ? c.buyId : c.type == 3 ? c.rentId : c.needId);
            if (row != null && (onMine ? c.fid : c.memberId) == member) {
                CommentMyBean b = new CommentMyBean();
                b.commentId = c.commentId;
                b.memberId = c.memberId;
                b.userName = c.userName;
                b.img = c.img;
                b.content = c.content;
                b.addtime = c.addtime;
                b.fid = c.fid;
                b.type = c.type;
                b.buildId = c.buildId;
                b.buyId = c.buyId;
                b.rentId = c.rentId;
                b.needId = c.needId;
                b.house = Store.summary(row);
                b.son = new PingLunBean();
                b.son.content = c.son;
                rows.add(0, b);
            }
        }
        return rows;
    }

    /**
     * Bookings of the member's listings (withMe) or made by the member, newest first, as the
     * lists show them: the booker's avatar (imgs), the listing's picture (img), ups 1 while the
     * listing is up, times 1 once the booked time has passed.
     */
    private static List<YuYueBean> bookings(Store store, int member, boolean withMe) throws BackendServer.ApiError {
        List<YuYueBean> rows = new ArrayList<>();
        for (YuYueBean b : store.bespokes) {
            if ((withMe ? b.fid : b.memberId) == member) {
                NeedBean row = b.type == 1 ? listing(store, 1, b.buildId) : listing(store, 3, b.rentId);
                b.imgs = store.user(b.memberId).img;
                b.img = row == null ? "" : Store.summary(row).img;
                b.ups = row != null && row.statusd == 0 ? 1 : 0;
                b.times = past(b.timed) ? 1 : 0;
                rows.add(b);
            }
        }
        return rows;
    }

    /** The booked time ("2024-05-01 14时30分", as the app's picker writes it) is over. */
    private static boolean past(String timed) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH时mm分").parse(timed).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** The listing, or null once deleted. */
    private static NeedBean listing(Store store, int kind, int id) {
        try {
            return store.listing(kind, id);
        } catch (BackendServer.ApiError gone) {
            return null;
        }
    }
}
