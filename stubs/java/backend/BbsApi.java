// Stand-in for the app's backend: posts (日志/圈子) — write, edit, repost and delete them, a post's
// detail with its comments and replies, likes and dislikes, a member's diary.
package backend;

import com.ixvafen.baobao.beans.CommentQuanBean;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.PingLunBean;
import com.ixvafen.baobao.beans.QuanZiDegitalFollowBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.beans.YuYueBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class BbsApi {
    static void register(BackendServer server) {
        final Store store = server.store;
        server.on("Me/bbsdetail", r -> {
            QuanZiDegitalFollowBean d = new QuanZiDegitalFollowBean();
            d.bbs = store.post(r.num("bbsId", 0));
            d.comments = new ArrayList<>();
            for (CommentQuanBean c : store.bbsComments) {
                if (c.bbsId == d.bbs.bbsId) {
                    d.comments.add(c);
                }
            }
            return d;
        });
        server.on("Me/agree", r -> vote(store, r, 1));
        server.on("Me/bad", r -> vote(store, r, 2));
        server.on("My/goodlist", r -> {
            ArrayList<VisiterBean> list = new ArrayList<>();
            for (Store.Mark m : store.bbsVotes) {
                if (m.kind == 1 && m.id == r.num("bbsId", 0)) {
                    UserBean u = store.user(m.memberId);
                    VisiterBean v = new VisiterBean();
                    v.memberId = u.memberId;
                    v.userName = u.userName;
                    v.img = u.img;
                    v.addtime = m.addtime;
                    list.add(v);
                }
            }
            return list;
        });
        server.on("Me/bbsback", r -> {
            FollowBean post = store.post(r.num("bbsId", 0));
            UserBean me = store.user(r.num("memberId", 0));
            String content = r.need("content");
            if (r.has("fid")) {
                // a reply to the comment fid (its backId)
                for (CommentQuanBean c : store.bbsComments) {
                    if (c.backId == r.num("fid", 0)) {
                        PingLunBean reply = new PingLunBean();
                        reply.backId = String.valueOf(store.nextId());
                        reply.bbsId = String.valueOf(post.bbsId);
                        reply.memberId = String.valueOf(me.memberId);
                        reply.fid = String.valueOf(c.backId);
                        reply.name1 = me.userName;
                        reply.name2 = c.userName;
                        reply.content = content;
                        reply.addtime = Store.now();
                        c.son.add(reply);
                        remind(store, post, me);
                        return new ArrayList<String>();
                    }
                }
                throw new BackendServer.ApiError("评论不存在");
            }
            CommentQuanBean c = new CommentQuanBean();
            c.backId = store.nextId();
            c.bbsId = post.bbsId;
            c.memberId = me.memberId;
            c.userName = me.userName;
            c.img = me.img;
            c.content = content;
            c.addtime = Store.now();
            c.son = new ArrayList<>();
            store.bbsComments.add(c);
            post.comment = String.valueOf(Integer.parseInt(post.comment) + 1);
            remind(store, post, me);
            return new ArrayList<String>();
        });
        server.on("Me/zhuanfa", r -> {
            FollowBean from = store.post(r.num("bbsId", 0));
            FollowBean post = repost(store, r, from);
            post.type = from.type;
            post.content = from.content;
            post.images = from.images;
            post.video = from.video;
            return new ArrayList<String>();
        });
        server.on("Me/sendbbs", r -> {
            write(server, r, store.addPost(store.user(r.num("memberId", 0)), null), null);
            return new ArrayList<String>();
        });
        server.on("Me/zhuanfabbs", r -> {
            FollowBean from = store.post(r.num("bbsId", 0));
            write(server, r, repost(store, r, from), from);
            return new ArrayList<String>();
        });
        server.on("Me/alterbbs", r -> {
            FollowBean post = store.post(r.num("bbsId", 0));
            if (post.memberId != r.num("memberId", 0)) {
                throw new BackendServer.ApiError("只能修改自己的日志");
            }
            write(server, r, post, post);
            return new ArrayList<String>();
        });
        server.on("Me/mybbs", r -> {
            int owner = r.num("memberId", 0);
            int viewer = r.num("memberIds", 0);
            List<FollowBean> rows = new ArrayList<>();
            boolean hidden = ProfileApi.find(store.hides, viewer, owner) != null;
            for (FollowBean b : store.bbs) {
                if (b.memberId == owner && (viewer == owner || !hidden)) {
                    rows.add(b);
                }
            }
            return Store.page(rows, r);
        });
        // the circle's follow feed: the member's own posts and those of whom they follow, newest
        // first, but none of an author who hides their diary from the member
        server.on("Me/bbslist", r -> {
            int me = store.user(r.num("memberId", 0)).memberId;
            List<FollowBean> rows = new ArrayList<>();
            for (FollowBean b : store.bbs) {
                if (b.memberId == me || ProfileApi.find(store.follows, me, b.memberId) != null
                        && ProfileApi.find(store.hides, me, b.memberId) == null) {
                    rows.add(b);
                }
            }
            return Store.page(rows, r);
        });
        server.on("My/delbbs", r -> {
            for (String id : r.need("bbsId").split(",")) {
                FollowBean post = store.post(Integer.parseInt(id.trim()));
                if (post.memberId != r.num("memberId", 0)) {
                    throw new BackendServer.ApiError("只能删除自己的日志");
                }
                store.bbs.remove(post);
            }
            return new ArrayList<String>();
        });
        server.on("My/changeremind", r -> {
            // 1 comments, 2 friends, 3 bookings, 4 posts (one post's count when bbsId is given)
            NoticeBean n = store.notice(store.user(r.num("memberId", 0)).memberId);
            int type = r.num("type", 0);
            if (type == 1) {
                n.house = 0;
            } else if (type == 2) {
                n.friend = 0;
            } else if (type == 3) {
                n.bespoke = 0;
                for (YuYueBean b : store.bespokes) {
                    b.tixing = b.fid == r.num("memberId", 0) ? 0 : b.tixing;
                }
            } else if (type == 4 && r.has("bbsId")) {
                FollowBean post = store.post(r.num("bbsId", 0));
                if (post.memberId == r.num("memberId", 0)) {
                    n.bbs = Math.max(0, n.bbs - post.tixing);
                    post.tixing = 0;
                }
            } else if (type == 4) {
                n.bbs = 0;
            }
            return new ArrayList<String>();
        });
    }

    private static ArrayList<String> vote(Store store, Request r, int kind) throws BackendServer.ApiError {
        FollowBean post = store.post(r.num("bbsId", 0));
        int me = store.user(r.num("memberId", 0)).memberId;
        if (ListingApi.find(store.bbsVotes, me, kind, post.bbsId) != null) {
            throw new BackendServer.ApiError(kind == 1 ? "您已经点过赞了" : "您已经扔过鸡蛋了");
        }
        store.bbsVotes.add(ListingApi.mark(me, kind, post.bbsId, null));
        if (kind == 1) {
            post.good = String.valueOf(Integer.parseInt(post.good) + 1);
        } else {
            post.bad = String.valueOf(Integer.parseInt(post.bad) + 1);
        }
        return new ArrayList<>();
    }

    /** A new post by the member that reposts from; from counts one repost more. */
    private static FollowBean repost(Store store, Request r, FollowBean from) throws BackendServer.ApiError {
        FollowBean post = store.addPost(store.user(r.num("memberId", 0)), null);
        post.zhuanfas = from.userName;
        post.fid = String.valueOf(from.bbsId);
        post.address = r.str("address");
        post.lat = r.dbl("lat", 0);
        post.lng = r.dbl("lng", 0);
        from.zhuanfa = String.valueOf(Integer.parseInt(from.zhuanfa) + 1);
        return post;
    }

    /**
     * Fills the post from the request: text, place, type, and its media — the pictures and video
     * of old whose ids str keeps, then the uploaded ones.
     */
    private static void write(BackendServer server, Request r, FollowBean post, FollowBean old) {
        Store store = server.store;
        List<String> keep = r.has("str") ? Arrays.asList(r.str("str").split(",")) : new ArrayList<String>();
        post.content = r.str("content");
        post.type = r.num("type", 3);
        post.address = r.str("address");
        post.lat = r.dbl("lat", 0);
        post.lng = r.dbl("lng", 0);
        ArrayList<PictureBean> images = new ArrayList<>();
        PictureBean video = null;
        if (old != null) {
            for (PictureBean p : old.images) {
                if (keep.contains(p.imgId)) {
                    images.add(p);
                }
            }
            if (old.video != null && keep.contains(old.video.videoId)) {
                video = old.video;
            }
        }
        for (Request.Upload f : r.files.values()) {
            PictureBean p = new PictureBean();
            String url = server.baseUrl() + store.upload(f);
            if (f.name.equals("video")) {
                p.videoId = String.valueOf(store.nextId());
                p.videopath = url;
                video = p;
            } else {
                p.imgId = String.valueOf(store.nextId());
                p.imagepath = url;
                p.imgpath = url;
                images.add(p);
            }
        }
        post.images = images;
        post.video = video;
    }

    /** The post's owner is told of a comment by someone else. */
    private static void remind(Store store, FollowBean post, UserBean from) {
        if (post.memberId != from.memberId) {
            post.tixing++;
            store.notice(post.memberId).bbs++;
        }
    }
}
