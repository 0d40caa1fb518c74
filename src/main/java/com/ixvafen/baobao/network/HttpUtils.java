/*
 * Wraps each server endpoint in a static method that gets the request Observable from
 * Net.getService(), runs it on the RxJava IO scheduler, delivers its result on the Android main
 * thread to the caller's subscriber, and stores the returned Subscription in one shared
 * CompositeSubscription. Callers build a parameter map, pick the wrapper for the endpoint, and
 * receive the typed response only through their subscriber, because no wrapper returns data. A few
 * wrappers take an int type or a String action and choose among several endpoints that share a
 * response type. Two helpers at the end turn a parameter map into an encrypted JSON string, either
 * bare or inside a one-entry map under the key args. All state here is static and shared by every
 * caller: the Gson instance, the composite and the two schedulers.
 */
package com.ixvafen.baobao.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.baobao.beans.ArrayBean;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.beans.DetailsBean;
import com.ixvafen.baobao.beans.FenSiBean;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.FriendBean;
import com.ixvafen.baobao.beans.FuWuBean;
import com.ixvafen.baobao.beans.GroupBean;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.beans.GroupRequstBean;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.HomeBean;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.beans.MyFollowBean;
import com.ixvafen.baobao.beans.NearBean;
import com.ixvafen.baobao.beans.NoticeBean;
import com.ixvafen.baobao.beans.PayBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.QuanZiDegitalFollowBean;
import com.ixvafen.baobao.beans.RedPackageBean;
import com.ixvafen.baobao.beans.RenZhenBean;
import com.ixvafen.baobao.beans.RequestBean;
import com.ixvafen.baobao.beans.TypeBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.VipBean;
import com.ixvafen.baobao.beans.VisiterBean;
import com.ixvafen.baobao.beans.WalletBean;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.beans.YouliaoBean;
import com.ixvafen.baobao.beans.YuYueBean;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds only static members, so every wrapper and helper can be called without an instance.
 */
public class HttpUtils {
    private static Gson gson=new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Collects the Subscription of every request started through addSubscription; it is created
     * once in the static block and never replaced here. Being protected, it can be reached from
     * the package and from subclasses. In RxJava 1, after a CompositeSubscription has been
     * unsubscribed, any Subscription added to it later is unsubscribed at once, so unsubscribing
     * it would cancel every later request as soon as it starts.
     */
    protected static CompositeSubscription mCompositeSubscription;
    /**
     * Each wrapper calls this right after subscribe(), so the request is already running when its
     * Subscription is stored; adding it neither starts nor delays the call. Because it is public,
     * other code can add its own subscriptions to the same composite.
     */
    public static void addSubscription(Subscription s) {
        mCompositeSubscription.add(s);
    }

    static {
        // Static initializers run in textual order, so this runs after gson and before sc1 and
        // sc2; the composite exists before any static method of the class can be called.
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Schedulers.io() is a growing thread pool meant for blocking work. Passing it to subscribeOn
     * makes the network call run off the main thread.
     */
    private static Scheduler sc1 = Schedulers.io();
    /**
     * RxAndroid's main-thread scheduler. observeOn with it delivers onNext, onError and
     * onCompleted on the UI thread, so subscribers may touch views directly. The fully qualified
     * name and the imported AndroidSchedulers name the same class.
     */
    private static Scheduler sc2 = rx.android.schedulers.AndroidSchedulers.mainThread();





    /**
     * Template for every single-endpoint wrapper below: get the endpoint's Observable from
     * Net.getService(), subscribe on sc1, observe on sc2, subscribe the caller's subscriber, then
     * store the Subscription. The map is handed to the service as given, because nothing here
     * encrypts it; getMap is a separate step the caller must run when needed.
     */
    public static void Register(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().Register(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Same chain and the same BaseEntityRes<UserBean> payload as Register. thirdLogin, getMyInfo,
     * getOtherInfo, alter and alterqunnew deliver that type as well.
     */
    public static void login(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().login(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Delivers a NoticeBean inside BaseEntityRes. If the subscriber unsubscribes before the reply
     * arrives, nothing more is delivered to it on the main thread.
     */
    public static void remind(Subscriber<BaseEntityRes<NoticeBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().remind(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    public static void thirdLogin(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().thirdLogin(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * The payload is ArrayList<String>, like many wrappers further down. Unlike those, this one
     * takes a plain Subscriber over BaseEntityRes instead of a SubscriberRes.
     */
    public static void paypassword(Subscriber<BaseEntityRes<ArrayList<String>>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().paypassword(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    public static void getMyInfo(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getMyInfo(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * First wrapper taking a SubscriberRes, which is parameterized by the payload type itself,
     * here ArrayList<TypeBean>, not by BaseEntityRes. The service Observable must emit what this
     * subscriber accepts, so changing the type on one side means changing it on the other.
     */
    public static void getPag(SubscriberRes<ArrayList<TypeBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getPag(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Delivers cities as an ArrayBean inside BaseEntityRes. city and district further down deliver
     * a bare ArrayList<CityBean> through SubscriberRes instead; they are separate service methods
     * and their subscribers are not interchangeable.
     */
    public static void getCity(Subscriber<BaseEntityRes<com.ixvafen.baobao.beans.ArrayBean<CityBean>>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getCity(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void checked(Subscriber<BaseEntityRes<RenZhenBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().checked(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Shares the UserBean payload with getMyInfo and differs only in the service method, so which
     * user is fetched depends on what the caller puts in maps.
     */
    public static void getOtherInfo(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getOtherInfo(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers a PayBean, the same payload type as recharge and upgrade near the end of the class.
     */
    public static void addhelps(Subscriber<BaseEntityRes<PayBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().addhelps(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Single PictureBean payload through a plain Subscriber over BaseEntityRes.
     */
    public static void getShare(Subscriber<BaseEntityRes<PictureBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getShare(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Chooses the endpoint by type: 1 calls build, 2 buy, 3 rent and 4 need, all delivering
     * DetailsBean. For example type 3 sends maps to rent. Any other value, such as 0 or 5, matches
     * no branch, so no request starts, nothing is added to the composite and the subscriber is
     * never called.
     */
    public static void getDetails(Subscriber<BaseEntityRes<DetailsBean>> subscriber, Map<String,Object> maps,int type){
        if (type==1){
            addSubscription(Net.getService().build(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        } else if (type==2){
            addSubscription(Net.getService().buy(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (type==3){
            addSubscription(Net.getService().rent(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (type==4){
            addSubscription(Net.getService().need(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }
    }

    /**
     * Delivers one QuanZiDegitalFollowBean. bbslist and record deliver FollowBean lists, which is
     * a different type.
     */
    public static void bbsdetail(Subscriber<BaseEntityRes<QuanZiDegitalFollowBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().bbsdetail(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Group list wrapped as ArrayBean<GroupBean> in BaseEntityRes. creategroup delivers a single
     * GroupBean.
     */
    public static void mequnlist(Subscriber<BaseEntityRes<com.ixvafen.baobao.beans.ArrayBean<GroupBean>>> subscriber, Map<String,Object> maps){
       addSubscription(Net.getService().mequnlist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }


    /**
     * One of many wrappers whose SubscriberRes payload is ArrayList<String>. They differ only in
     * the service method named, so a new endpoint of this kind is added by copying the chain with
     * the new method.
     */
    public static void changePassword(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().changePassword(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void opintion(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().opintion(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void adduser(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().adduser(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    public static void forgot(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().forgot(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Takes OkHttp 2 RequestBody values instead of plain objects, as do addchecked, sendbbs,
     * commenthouse, sendbuild and alterqunnew. The caller must build each RequestBody, and such a
     * map cannot be passed to getMap, because Map<String, RequestBody> is not a Map<String,
     * Object>.
     */
    public static void alter(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,RequestBody> maps){
        addSubscription(Net.getService().alter(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

   public static void addchecked(SubscriberRes<ArrayList<String>> subscriber, Map<String,RequestBody> maps){
        addSubscription(Net.getService().addchecked(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Chooses the endpoint by exact, case-sensitive string: "send" calls sendbbs, "zhuanfa" calls
     * zhuanfabbs and "change" calls alterbbs. A null action throws NullPointerException at the
     * first equals, before any request. Any other string, for example "Send", starts nothing and
     * the subscriber is never notified.
     */
    public static void sendbbs(SubscriberRes<ArrayList<String>> subscriber, Map<String,RequestBody> maps,String action){
        if (action.equals("send")){
            addSubscription(Net.getService().sendbbs(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (action.equals("zhuanfa")){
            addSubscription(Net.getService().zhuanfabbs(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (action.equals("change")){
            addSubscription(Net.getService().alterbbs(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }

    }
    /**
     * RequestBody map, ArrayList<String> reply.
     */
    public static void commenthouse(SubscriberRes<ArrayList<String>> subscriber, Map<String,RequestBody> maps){
        addSubscription(Net.getService().commenthouse(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Same RequestBody form as commenthouse, with the same ArrayList<String> reply.
     */
    public static void sendbuild(SubscriberRes<ArrayList<String>> subscriber, Map<String,RequestBody> maps){
        addSubscription(Net.getService().sendbuild(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * List of VipBean wrapped in ArrayBean and delivered through SubscriberRes.
     */
    public static void upgradepage(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<VipBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().upgradepage(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void newfriend(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<RequestBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().newfriend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Same shape as newfriend but for GroupRequstBean items. The two service methods are separate,
     * so each needs its own subscriber type.
     */
    public static void qunnewfriend(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<GroupRequstBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().qunnewfriend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers a bare ArrayList<FriendBean>. oldsearch, mysearch and search deliver the same type.
     */
    public static void friend(SubscriberRes<ArrayList<FriendBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().friend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers the single GroupBean the server returns through a plain Subscriber over
     * BaseEntityRes.
     */
    public static void creategroup(Subscriber<BaseEntityRes<GroupBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().creategroup(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void tuiqun(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().tuiqun(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delbbs(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delbbs(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delgroup(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delgroup(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Single GroupInfoBean in BaseEntityRes.
     */
    public static void groupInfo(Subscriber<BaseEntityRes<GroupInfoBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().groupInfo(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void qunname(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().qunname(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Sends RequestBody values yet delivers a UserBean, the same payload type as alter.
     */
    public static void alterqunnew(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String,RequestBody> maps){
        addSubscription(Net.getService().alterqunnew(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void setVip(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().setVip(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void jinyan(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().jinyan(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void deljinyan(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().deljinyan(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void addgroup(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().addgroup(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void altergroupfather(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().altergroupfather(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers a list of red packets as ArrayBean<RedPackageBean>. onepacket, groupget,
     * lingmeiling, sendman, cashmoneys and grouppacket deliver a single RedPackageBean instead.
     */
    public static void twopacket(Subscriber<BaseEntityRes<com.ixvafen.baobao.beans.ArrayBean<RedPackageBean>>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().twopacket(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Single RedPackageBean, unlike the list from twopacket just above.
     */
    public static void onepacket(Subscriber<BaseEntityRes<RedPackageBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().onepacket(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void getman(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getman(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void groupget(Subscriber<BaseEntityRes<RedPackageBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().groupget(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void lingmeiling(Subscriber<BaseEntityRes<RedPackageBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().lingmeiling(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Only wrapper delivering a WalletBean.
     */
    public static void getMoney(Subscriber<BaseEntityRes<WalletBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().getMoney(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void sendman(Subscriber<BaseEntityRes<RedPackageBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().sendman(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void cashmoneys(Subscriber<BaseEntityRes<RedPackageBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().cashmoneys(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void grouppacket(Subscriber<BaseEntityRes<RedPackageBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().grouppacket(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * The next run of wrappers, down to refusequn, all deliver ArrayList<String> through
     * SubscriberRes and differ only in the service method.
     */
    public static void addfriend(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().addfriend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void setseebbs(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().setseebbs(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void remarks(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().remarks(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void agree(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().agree(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void refuse(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().refuse(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void changestatus(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().changestatus(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delhouse(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delhouse(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void freshen(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().freshen(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void agreequn(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().agreequn(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void refusequn(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().refusequn(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers a MyFollowBean, while delcollects just below delivers ArrayList<String>. The two
     * subscribers are therefore typed differently.
     */
    public static void addcollect(SubscriberRes<MyFollowBean> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().addcollect(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delcollects(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delcollects(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void talk(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().talk(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * The chain is the same as the neighbouring ArrayList<String> wrappers; only the service
     * method differs.
     */
    public static void report(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().report(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void bespoke(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().bespoke(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void fans(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().fans(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delfans(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delfans(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Same ArrayList<String> reply form.
     */
    public static void tel(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().tel(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delhelps(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delhelps(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void cash(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().cash(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers a bare ArrayList<VisiterBean>, whereas seeme delivers VisiterBean items wrapped in
     * ArrayBean.
     */
    public static void goodlist(SubscriberRes<ArrayList<VisiterBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().goodlist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void changeremind(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().changeremind(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void agrees(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().agrees(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void bbsback(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().bbsback(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    public static void bad(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().bad(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void zhuanfa(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().zhuanfa(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * List of YouliaoBean in ArrayBean through SubscriberRes.
     */
    public static void article(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<YouliaoBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().article(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers ArrayBean<QualityBean>, the payload also used by houselist, good_tui and mysend.
     */
    public static void goodbuild(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<QualityBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().goodbuild(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * city and district share the bare ArrayList<CityBean> reply and differ only in the service
     * method.
     */
    public static void city(SubscriberRes<ArrayList<CityBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().city(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void district(SubscriberRes<ArrayList<CityBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().district(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers ArrayList<XiaoQuBean>, the same type as community.
     */
    public static void arealist(SubscriberRes<ArrayList<XiaoQuBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().arealist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Same 1-to-4 mapping as getDetails, but for list endpoints: 1 calls buildlist, 2 buylist, 3
     * rentlist and 4 needlist, all delivering ArrayBean<QualityBean>. Any other type starts no
     * request and leaves the subscriber uncalled.
     */
    public static void houselist(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<QualityBean>> subscriber, Map<String,Object> maps,int type){
        if (type==1){
            addSubscription(Net.getService().buildlist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        } else if (type==2){
            addSubscription(Net.getService().buylist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (type==3){
            addSubscription(Net.getService().rentlist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (type==4){
            addSubscription(Net.getService().needlist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }
    }

    public static void good_tui(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<QualityBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().good_tui(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * bespokeme and mybespoke both deliver ArrayBean<YuYueBean> and differ only in the service
     * method.
     */
    public static void bespokeme(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<YuYueBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().bespokeme(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void mybespoke(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<YuYueBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().mybespoke(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void community(SubscriberRes<ArrayList<XiaoQuBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().community(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * type 1 and type 4 both call mysend, 2 calls footmark and 3 calls mycollect, all delivering
     * ArrayBean<QualityBean>. Any other value starts nothing.
     */
    public static void mysend(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<QualityBean>> subscriber, Map<String,Object> maps,int type){
        if (type==1){
            addSubscription(Net.getService().mysend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        } else if (type==2){
            addSubscription(Net.getService().footmark(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (type==3){
            addSubscription(Net.getService().mycollect(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }else if (type==4){
            addSubscription(Net.getService().mysend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
        }
    }
    /**
     * VisiterBean items wrapped in ArrayBean.
     */
    public static void seeme(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<VisiterBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().seeme(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delsearch(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delsearch(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * oldsearch, mysearch and search all deliver ArrayList<FriendBean>.
     */
    public static void oldsearch(SubscriberRes<ArrayList<FriendBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().oldsearch(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void mysearch(SubscriberRes<ArrayList<FriendBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().mysearch(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delmysearch(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delmysearch(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
  public static void search(SubscriberRes<ArrayList<FriendBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().search(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }

    /**
     * Delivers ArrayBean<FollowBean>, the same payload as record.
     */
    public static void bbslist(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<FollowBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().bbslist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void helps(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<HelpsBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().helps(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers ArrayBean<MoreBean>.
     */
    public static void comment(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<MoreBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().comment(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void life(SubscriberRes<ArrayList<FuWuBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().life(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * commentme and mecomment share ArrayBean<CommentMyBean> and differ only in the service
     * method.
     */
    public static void commentme(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<CommentMyBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().commentme(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void mecomment(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<CommentMyBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().mecomment(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void backcommentme(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().backcommentme(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Delivers ArrayBean<FenSiBean>, while myfans delivers ArrayBean<MyFollowBean>.
     */
    public static void fanslist(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<FenSiBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().fanslist(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void record(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<FollowBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().record(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void myfans(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<MyFollowBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().myfans(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void myhelps(SubscriberRes<ArrayList<HelpsBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().myhelps(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void delfriend(SubscriberRes<ArrayList<String>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().delfriend(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * aroundman and aroundgroup both deliver ArrayBean<NearBean>.
     */
    public static void aroundman(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<NearBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().aroundman(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void aroundgroup(SubscriberRes<com.ixvafen.baobao.beans.ArrayBean<NearBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().aroundgroup(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * Only wrapper delivering a HomeBean, which comes directly through SubscriberRes.
     */
    public static void index(SubscriberRes<HomeBean> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().index(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    /**
     * recharge and upgrade both deliver a PayBean through a plain Subscriber over BaseEntityRes.
     */
    public static void recharge(Subscriber<BaseEntityRes<PayBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().recharge(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    public static void upgrade(Subscriber<BaseEntityRes<PayBean>> subscriber, Map<String,Object> maps){
        addSubscription(Net.getService().upgrade(maps).subscribeOn(sc1).observeOn(sc2).subscribe(subscriber));
    }
    // Serializes the parameters to JSON, encrypts them and wraps the result in a single "args" entry.
    public static HashMap getMap(Map<String, Object> maps){
        // Raw HashMap, so the caller gets an unchecked map holding one String entry, or a null
        // value if encryption failed.
        HashMap map = new HashMap();
        // Gson writes the map as a JSON object in the map's iteration order. Under Gson's default
        // settings, entries with a null value are left out, so a map of uid to "7" and page to
        // null becomes {"uid":"7"}.
        String json = gson.toJson(maps);
        // Stays null when encrypt throws, so the only sign of failure is the printed stack trace.
        String content = null;
        String args;
        try {
            // The AESCrypt instance is fetched through getInstance() on each call. Any exception
            // from encrypt is caught just below.
            content = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not encryption succeeded; after a failure it receives null.
        args= StringUtil.replaceBlank(content);
        // The whole encrypted payload travels under the single key args, so the parameter names do
        // not appear in the returned map.
        map.put("args",args);
        return map;
    }
    /**
     * Runs the same serialize, encrypt and replaceBlank steps as getMap, but returns the string
     * itself instead of wrapping it. It accepts only a HashMap, so a plain Map must be copied into
     * one first.
     */
    public static String getArgs(HashMap<String, Object> maps){
        HashMap map = new HashMap();
        String json = gson.toJson(maps);
        String content = null;
        String args;
        try {
            content = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in getMap, a failed encryption leaves content null when it reaches this step.
        args= StringUtil.replaceBlank(content);
        return args;
    }
}
