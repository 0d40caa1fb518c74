/*
 * Drives a listing's detail screen and the actions offered on it. getDetails maps a numeric type
 * to the id key the server expects and shows the result through the EntityView. The remaining
 * methods post memberId, id and type for sharing, favouriting, unfavouriting, talk, reporting and
 * making an appointment, and answer with a toast where they answer at all. Every method takes the
 * same type argument from its caller.
 */
package com.ixvafen.baobao.presenter;

import android.view.View;

import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.beans.DetailsBean;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailsPresenter extends BasePresenter<EntityView<DetailsBean>> {
    public void getDetails(View rootView, int id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // Type picks the key: 1 gives buildId, 2 buyId, 3 rentId and 4 needId. Any other value
        // sends no id at all, although type still reaches HttpUtils.getDetails below.
        if (type == 1) {
            map.put("buildId", id);
        } else if (type == 2) {
            map.put("buyId", id);
        } else if (type == 3) {
            map.put("rentId", id);
        }else if ( type == 4) {
            map.put("needId", id);
        }
        // Shown before the call so that both onSuccess and completeDialog can dismiss it.
        view.showDialog();
        HttpUtils.getDetails(new SubscriberRes<DetailsBean>(rootView) {
            @Override
            public void onSuccess(DetailsBean model) {
                view.dismissDialog();
                view.model(model);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, HttpUtils.getMap(map), type);
    }

    public void getShare(final View rootView, final int id, final int type, final String title, final String url, final String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // Unlike the other calls, this map is passed as it is rather than through
        // HttpUtils.getMap.
        HttpUtils.getShare(new SubscriberRes<PictureBean>(rootView) {
            @Override
            public void onSuccess(PictureBean model) {
                // All four branches make the same call, passing the server's model.url ahead of
                // content and the caller's url last. A type outside 1 to 4 shows no share sheet.
                if (type == 1) {
                    ToolsUtils.showShare(view.getContext(), title, model.url, content, url);
                } else if (type == 2) {
                    ToolsUtils.showShare(view.getContext(), title, model.url, content, url);
                } else if (type == 3) {
                    ToolsUtils.showShare(view.getContext(), title, model.url, content, url);
                }else if (type == 4) {
                    ToolsUtils.showShare(view.getContext(), title, model.url, content, url);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    public void addcollect(View rootView, int id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("id", id);
        map.put("type", type);
        // Favourites the item for the current member; delcollects sends the same three keys to
        // undo it.
        HttpUtils.addcollect(new SubscriberRes<MyFollowBean>(rootView) {
            @Override
            public void onSuccess(MyFollowBean model) {
                ToolsUtils.toast(view.getContext(), "已收藏");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    public void delcollects(View rootView, int id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("id", id);
        map.put("type", type);
        HttpUtils.delcollects(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                ToolsUtils.toast(view.getContext(), "已取消");
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    public void talk(View rootView, int id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("id", id);
        map.put("type", type);
        // The reply is ignored on both paths, so the view gets no feedback from this request.
        HttpUtils.talk(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {

            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void report(View rootView, int id, int type, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("id", id);
        map.put("type", type);
        // The report text travels under the key "str".
        map.put("str", content);
        HttpUtils.report(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                ToolsUtils.toast(view.getContext(), "举报成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    public void bespoke(View rootView, int id, int type, String tel, String name, String date) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // Only type 1 is kept as a building. Every other type, for example 3, is sent as rentId
        // with type 2, so a type of 2 or 4 also ends up as a rent booking.
        if (type == 1) {
            map.put("buildId", id);
            map.put("type", 1);
        } else {
            map.put("rentId", id);
            map.put("type", 2);
        }
        map.put("name", name);
        // The date string is forwarded as "timed" without being parsed or checked here.
        map.put("timed", date);
        map.put("tel", tel);
        HttpUtils.bespoke(new SubscriberRes<ArrayList<String>>(rootView) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                ToolsUtils.toast(view.getContext(), "预约成功");
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
