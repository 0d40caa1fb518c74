// Stand-in for the app's backend: a listing's detail and what members do with it (favourite,
// talk, report, book a viewing, comment), and a member's own, viewed and favourite listings.
package backend;

import com.ixvafen.baobao.beans.DetailCommentBean;
import com.ixvafen.baobao.beans.DetailsBean;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.YuYueBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ListingApi {
    private static final String[] NAMES = {"", "build", "buy", "rent", "need"};

    static void register(BackendServer server) {
        final Store store = server.store;
        for (int k = 1; k <= 4; k++) {
            final int kind = k;
            server.on("House/" + NAMES[kind], r -> {
                NeedBean row = store.listing(kind, r.num(NAMES[kind] + "Id", 0));
                int me = r.num("memberId", 0);
                row.dianji++;
                if (me != 0) {
                    store.footmarks.remove(find(store.footmarks, me, kind, Store.listingId(kind, row)));
                    store.footmarks.add(0, mark(me, kind, Store.listingId(kind, row), null));
                }
                DetailsBean d = new DetailsBean();
                if (kind == 1) {
                    d.build = row;
                } else if (kind == 2) {
                    d.buy = row;
                } else if (kind == 3) {
                    d.rent = row;
                } else {
                    d.need = row;
                }
                d.collect = find(store.collects, me, kind, Store.listingId(kind, row)) == null ? 0 : 1;
                d.user = store.profile(store.user(row.memberId));
                d.bespoke = String.valueOf(count(store.talks, kind, Store.listingId(kind, row)));
                List<MoreBean> comments = comments(store, kind, Store.listingId(kind, row));
                if (!comments.isEmpty()) {
                    MoreBean last = comments.get(0);
                    d.comment = new DetailCommentBean();
                    d.comment.memberId = last.memberId;
                    d.comment.userName = last.userName;
                    d.comment.img = last.img;
                    d.comment.content = last.content;
                    d.comment.addtime = last.addtime;
                    d.comment.imgs = last.imgs;
                    d.comment.commentId = last.commentId;
                    d.comment.son = last.son;
                    d.comment.count = comments.size();
                }
                d.helps = new ArrayList<>();
                for (HelpsBean h : HelpsApi.near(store, row.lat, row.lng)) {
                    if (d.helps.size() < 3) {
                        d.helps.add(h);
                    }
                }
                return d;
            });
        }
        server.on("Hfive/house", r -> {
            PictureBean page = new PictureBean();
            page.url = server.baseUrl() + "api.php/Hfive/house?type=" + r.num("type", 1) + "&id=" + r.num("id", 0);
            return page;
        });
        server.on("Me/addcollect", r -> {
            int kind = r.num("type", 0);
            NeedBean row = store.listing(kind, r.num("id", 0));
            if (find(store.collects, r.num("memberId", 0), kind, Store.listingId(kind, row)) != null) {
                throw new BackendServer.ApiError("已收藏");
            }
            store.collects.add(0, mark(store.user(r.num("memberId", 0)).memberId, kind, Store.listingId(kind, row), null));
            UserBean owner = store.user(row.memberId);
            MyFollowBean bean = new MyFollowBean();
            bean.memberId = owner.memberId;
            bean.userName = owner.userName;
            bean.img = owner.img;
            bean.collectId = kind + "-" + Store.listingId(kind, row);
            return bean;
        });
        server.on("Me/delcollects", r -> {
            store.collects.remove(find(store.collects, r.num("memberId", 0), r.num("type", 0), r.num("id", 0)));
            return new ArrayList<String>();
        });
        server.on("House/talk", r -> {
            int kind = r.num("type", 0);
            NeedBean row = store.listing(kind, r.num("id", 0));
            int me = store.user(r.num("memberId", 0)).memberId;
            if (find(store.talks, me, kind, Store.listingId(kind, row)) == null) {
                store.talks.add(mark(me, kind, Store.listingId(kind, row), null));
            }
            return new ArrayList<String>();
        });
        server.on("House/report", r -> {
            int kind = r.num("type", 0);
            NeedBean row = store.listing(kind, r.num("id", 0));
            store.reports.add(mark(store.user(r.num("memberId", 0)).memberId, kind, Store.listingId(kind, row), r.need("str")));
            return new ArrayList<String>();
        });
        server.on("Me/bespoke", r -> {
            // type 1 books a sale listing (buildId), type 2 a rental (rentId)
            boolean build = r.num("type", 0) == 1;
            NeedBean row = store.listing(build ? 1 : 3, r.num(build ? "buildId" : "rentId", 0));
            UserBean me = store.user(r.num("memberId", 0));
            YuYueBean b = new YuYueBean();
            b.bespokeId = store.nextId();
            b.memberId = me.memberId;
            b.userName = me.userName;
            b.img = me.img;
            b.fid = row.memberId;
            b.type = build ? 1 : 2;
            b.buildId = row.buildId;
            b.rentId = row.rentId;
            b.name = r.need("name");
            b.tel = r.need("tel");
            b.timed = r.need("timed");
            b.addtime = Store.now();
            b.tixing = 1;
            store.bespokes.add(0, b);
            store.notice(row.memberId).bespoke++;
            return new ArrayList<String>();
        });
        server.on("Qt/comment", r -> {
            store.listing(r.num("type", 0), r.num("id", 0));
            return Store.page(comments(store, r.num("type", 0), r.num("id", 0)), r);
        });
        server.on("House/commenthouse", r -> {
            int kind = r.num("type", 0);
            NeedBean row = store.listing(kind, r.num("id", 0));
            UserBean me = store.user(r.num("memberId", 0));
            MoreBean c = new MoreBean();
            c.commentId = store.nextId();
            c.memberId = me.memberId;
            c.userName = me.userName;
            c.img = me.img;
            c.fid = row.memberId;
            c.type = kind;
            c.buildId = row.buildId;
            c.buyId = row.buyId;
            c.rentId = row.rentId;
            c.needId = row.needId;
            c.content = r.need("content");
            c.addtime = Store.now();
            c.imgs = new ArrayList<>();
            for (Request.Upload f : r.files.values()) {
                PictureBean p = new PictureBean();
                p.imagepath = server.baseUrl() + store.upload(f);
                p.imgpath = p.imagepath;
                c.imgs.add(p);
            }
            store.houseComments.add(c);
            store.notice(row.memberId).house++;
            return new ArrayList<String>();
        });
        server.on("Me/mysend", r -> {
            int member = r.num("memberId", 0);
            List<QualityBean> rows = new ArrayList<>();
            for (NeedBean row : store.listings(r.num("type", 0))) {
                if (row.memberId == member) {
                    rows.add(0, Store.summary(row));
                }
            }
            return Store.page(rows, r);
        });
        server.on("Me/footmark", r -> Store.page(marked(store, store.footmarks, r), r));
        server.on("Me/mycollect", r -> Store.page(marked(store, store.collects, r), r));
        server.on("House/change_status", r -> {
            for (NeedBean row : own(store, r, "id")) {
                row.statusd = r.num("typed", 1) == 1 ? 0 : 1;
            }
            return new ArrayList<String>();
        });
        server.on("House/freshen", r -> {
            List<NeedBean> rows = store.listings(r.num("type", 0));
            for (NeedBean row : own(store, r, "str")) {
                row.addtime = Store.now();
                rows.remove(row);
                rows.add(row);
            }
            return new ArrayList<String>();
        });
        server.on("House/delhouse", r -> {
            store.listings(r.num("type", 0)).removeAll(own(store, r, "str"));
            return new ArrayList<String>();
        });
    }

    /** The listings named by the comma-separated ids under key; each must be the member's own. */
    private static List<NeedBean> own(Store store, Request r, String key) throws BackendServer.ApiError {
        List<NeedBean> rows = new ArrayList<>();
        for (String id : r.need(key).split(",")) {
            NeedBean row = store.listing(r.num("type", 0), Integer.parseInt(id.trim()));
            if (row.memberId != r.num("memberId", 0)) {
                throw new BackendServer.ApiError("只能操作自己发布的房源");
            }
            rows.add(row);
        }
        return rows;
    }

    /** The member's marked listings of the kind asked for, as list rows, newest mark first. */
    private static List<QualityBean> marked(Store store, List<Store.Mark> marks, Request r) {
        List<QualityBean> rows = new ArrayList<>();
        for (Store.Mark m : marks) {
            if (m.memberId == r.num("memberId", 0) && m.kind == r.num("type", 0)) {
                try {
                    rows.add(Store.summary(store.listing(m.kind, m.id)));
                } catch (BackendServer.ApiError gone) {
                    // deleted since: not listed
                }
            }
        }
        return rows;
    }

    /** The listing's comments, newest first. */
    private static List<MoreBean> comments(Store store, int kind, int id) {
        List<MoreBean> rows = new ArrayList<>();
        for (MoreBean c : store.houseComments) {
            if (c.type == kind && (kind == 1 ? c.buildId : kind == 2 ? c.buyId : kind == 3 ? c.rentId : c.needId) == id) {
                rows.add(c);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    static Store.Mark mark(int memberId, int kind, int id, String note) {
        Store.Mark m = new Store.Mark();
        m.memberId = memberId;
        m.kind = kind;
        m.id = id;
        m.note = note;
        m.addtime = Store.now();
        return m;
    }

    static Store.Mark find(List<Store.Mark> marks, int memberId, int kind, int id) {
        for (Store.Mark m : marks) {
            if (m.memberId == memberId && m.kind == kind && m.id == id) {
                return m;
            }
        }
        return null;
    }

    private static int count(List<Store.Mark> marks, int kind, int id) {
        int n = 0;
        for (Store.Mark m : marks) {
            if (m.kind == kind && m.id == id) {
                n++;
            }
        }
        return n;
    }
}
