/*
 * Declares the app's HTTP endpoints for Retrofit, which builds a working implementation of this
 * interface at runtime. Each method is one POST to a path resolved against the base URL set when
 * that implementation is built. Callers pass a map that becomes the request body: form fields for
 * most methods, multipart parts for those marked @Multipart. Each method returns an RxJava
 * Observable that parses the response into BaseEntityRes around a payload type, so a caller
 * subscribes and reads the payload after parsing. Nothing is shared between methods; each call
 * stands alone, and its only input is the map it is given.
 */
package com.ixvafen.baobao.network;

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

import java.util.ArrayList;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

public interface ApiService {
    //注册
    @FormUrlEncoded
    @POST("api.php/Login/zhuce")
    Observable<BaseEntityRes<UserBean>> Register(@FieldMap Map<String, Object> map);

    //实名认证修改
    @Multipart
    @POST("api.php/My/alter")
    Observable<BaseEntityRes<UserBean>> alter(@PartMap Map<String, RequestBody> map);

    //意见反馈
    @FormUrlEncoded
    @POST("api.php/Me/view")
    Observable<BaseEntityRes<ArrayList<String>>> opintion(@FieldMap Map<String,Object> map);

    //赞
    @FormUrlEncoded
    @POST("api.php/Me/agree")
    Observable<BaseEntityRes<ArrayList<String>>> agrees(@FieldMap Map<String,Object> map);

    //赞,取消赞
    @FormUrlEncoded
    @POST("api.php/Me/bad")
    Observable<BaseEntityRes<ArrayList<String>>> bad(@FieldMap Map<String,Object> map);

    //举报
    @FormUrlEncoded
    @POST("api.php/House/report")
    Observable<BaseEntityRes<ArrayList<String>>> report(@FieldMap Map<String, Object> map);

    //自如等的网址
    @FormUrlEncoded
    @POST("api.php/Hfive/house")
    Observable<BaseEntityRes<PictureBean>> getShare(@FieldMap Map<String, Object> map);

    //邀请朋友
    @FormUrlEncoded
    @POST("api.php/My/adduser")
    Observable<BaseEntityRes<ArrayList<String>>> adduser(@FieldMap Map<String, Object> map);

    //登录
    @FormUrlEncoded
    @POST("api.php/Login/login")
    Observable<BaseEntityRes<UserBean>> login(@FieldMap Map<String, Object> map);

    //获取微信登录信息
    @FormUrlEncoded
    @POST("api.php/Login/three_zhuce")
    Observable<BaseEntityRes<UserBean>> thirdLogin(@FieldMap Map<String, Object> map);

    //登录修改密码
    @FormUrlEncoded
    @POST("api.php/Login/alter")
    Observable<BaseEntityRes<ArrayList<String>>> changePassword(@FieldMap Map<String, Object> map);

    //获取验证码
    @FormUrlEncoded
    @POST("api.php/Login/tel")
    Observable<BaseEntityRes<ArrayList<String>>> tel(@FieldMap Map<String, Object> map);

    //忘记密码
    @FormUrlEncoded
    @POST("api.php/Login/forget")
    Observable<BaseEntityRes<ArrayList<String>>> forgot(@FieldMap Map<String, Object> map);

    //添加评论
    @FormUrlEncoded
    @POST("api.php/House/talk")
    Observable<BaseEntityRes<ArrayList<String>>> talk(@FieldMap Map<String, Object> map);

    //房源评论
    @Multipart
    @POST("api.php/House/commenthouse")
    Observable<BaseEntityRes<ArrayList<String>>> commenthouse(@PartMap Map<String, RequestBody> map);

    //获取小区
    @FormUrlEncoded
    @POST("api.php/Index/city")
    Observable<BaseEntityRes<ArrayList<CityBean>>> city(@FieldMap Map<String, Object> map);

    //获取我的信息
    @FormUrlEncoded
    @POST("api.php/My/my")
    Observable<BaseEntityRes<UserBean>> getMyInfo(@FieldMap Map<String, Object> map);

    //别人主页
    @FormUrlEncoded
    @POST("api.php/My/peoplehomepage")
    Observable<BaseEntityRes<UserBean>> getOtherInfo(@FieldMap Map<String, Object> map);

    //我的评论
    @FormUrlEncoded
    @POST("api.php/Me/mecomment")
    Observable<BaseEntityRes<ArrayBean<CommentMyBean>>> mecomment(@FieldMap Map<String, Object> map);

    //评论我的
    @FormUrlEncoded
    @POST("api.php/Me/commentme")
    Observable<BaseEntityRes<ArrayBean<CommentMyBean>>> commentme(@FieldMap Map<String, Object> map);

    //对评论评论
    @FormUrlEncoded
    @POST("api.php/Me/backcommentme")
    Observable<BaseEntityRes<ArrayList<String>>> backcommentme(@FieldMap Map<String,Object> map);

    /**
     * Parses visitor records into ArrayBean<VisiterBean>, while goodlist just below parses the
     * same element type into a plain ArrayList. The parsed shape is fixed by the declared type and
     * not by the endpoint. A server reply for this path must therefore match whatever ArrayBean
     * expects, or parsing fails, and the error reaches the subscriber's onError rather than a
     * result.
     */
    @FormUrlEncoded
    @POST("api.php/Me/seeme")
    Observable<BaseEntityRes<ArrayBean<VisiterBean>>> seeme(@FieldMap Map<String,Object> map);

    //点赞列表
    @FormUrlEncoded
    @POST("api.php/My/goodlist")
    Observable<BaseEntityRes<ArrayList<VisiterBean>>> goodlist(@FieldMap Map<String,Object> map);

    //浏览足迹
    @FormUrlEncoded
    @POST("api.php/Me/footmark")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> footmark(@FieldMap Map<String, Object> map);

    //获取优选房源
    @FormUrlEncoded
    @POST("api.php/Index/good_tui")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> good_tui(@FieldMap Map<String, Object> map);

    //优质房源
    @FormUrlEncoded
    @POST("api.php/Me/goodbuild")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> goodbuild(@FieldMap Map<String, Object> map);

    //获取同小区房源
    @FormUrlEncoded
    @POST("api.php/Map/buylist")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> buylist(@FieldMap Map<String, Object> map);

    //获取同小区房源
    @FormUrlEncoded
    @POST("api.php/Map/rentlist")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> rentlist(@FieldMap Map<String, Object> map);

    //房源详情
    @FormUrlEncoded
    @POST("api.php/House/buy")
    Observable<BaseEntityRes<DetailsBean>> buy(@FieldMap Map<String, Object> map);

    //租房详情
    @FormUrlEncoded
    @POST("api.php/House/rent")
    Observable<BaseEntityRes<DetailsBean>> rent(@FieldMap Map<String, Object> map);

    //求购详情
    @FormUrlEncoded
    @POST("api.php/House/need")
    Observable<BaseEntityRes<DetailsBean>> need(@FieldMap Map<String, Object> map);

    //新房详情
    @FormUrlEncoded
    @POST("api.php/House/build")
    Observable<BaseEntityRes<DetailsBean>> build(@FieldMap Map<String, Object> map);

    //更新房源状态
    @FormUrlEncoded
    @POST("api.php/House/change_status")
    Observable<BaseEntityRes<ArrayList<String>>> changestatus(@FieldMap Map<String, Object> map);

    //刷新房源
    @FormUrlEncoded
    @POST("api.php/House/freshen")
    Observable<BaseEntityRes<ArrayList<String>>> freshen(@FieldMap Map<String, Object> map);

    //删除房源
    @FormUrlEncoded
    @POST("api.php/House/delhouse")
    Observable<BaseEntityRes<ArrayList<String>>> delhouse(@FieldMap Map<String, Object> map);

    //首页
    @FormUrlEncoded
    @POST("api.php/Index/index")
    Observable<BaseEntityRes<HomeBean>> index(@FieldMap Map<String, Object> map);

    //优质评论
    @FormUrlEncoded
    @POST("api.php/Qt/comment")
    Observable<BaseEntityRes<ArrayBean<MoreBean>>> comment(@FieldMap Map<String, Object> map);

    /**
     * Reads cities from the Qt controller and wraps them in ArrayBean<CityBean>. The city method
     * above reads the same bean type from Index/city as a plain ArrayList. The two are separate
     * endpoints with separate response shapes, so a caller switching between them has to change
     * its subscriber's type as well, not only the method name.
     */
    @FormUrlEncoded
    @POST("api.php/Qt/city")
    Observable<BaseEntityRes<ArrayBean<CityBean>>> getCity(@FieldMap Map<String, Object> map);

    /**
     * Lists help posts under Qt, parsed as ArrayBean<HelpsBean>. The myhelps method further down
     * returns the same bean in a plain ArrayList from Qt/myhelps, so code shared between the two
     * screens cannot take one list type for both results.
     */
    @FormUrlEncoded
    @POST("api.php/Qt/helps")
    Observable<BaseEntityRes<ArrayBean<HelpsBean>>> helps(@FieldMap Map<String, Object> map);

    /**
     * Deletes a help post. The reply is parsed as ArrayList<String>, so a subscriber can only tell
     * success from failure through BaseEntityRes and gets no typed data back. Which post to
     * delete, and any user check, depend entirely on the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api.php/Qt/delhelps")
    Observable<BaseEntityRes<ArrayList<String>>> delhelps(@FieldMap Map<String, Object> map);

    //删除多张图片
    @FormUrlEncoded
    @POST("api.php/My/delbbs")
    Observable<BaseEntityRes<ArrayList<String>>> delbbs(@FieldMap Map<String, Object> map);

    //发布求助
    @FormUrlEncoded
    @POST("api.php/Qt/addhelps")
    Observable<BaseEntityRes<PayBean>> addhelps(@FieldMap Map<String, Object> map);

    //发布红包
    @FormUrlEncoded
    @POST("api.php/Qt/cashmoneys")
    Observable<BaseEntityRes<RedPackageBean>> cashmoneys(@FieldMap Map<String, Object> map);

    //我的求助
    @FormUrlEncoded
    @POST("api.php/Qt/myhelps")
    Observable<BaseEntityRes<ArrayList<HelpsBean>>> myhelps(@FieldMap Map<String, Object> map);

    //转发
    @FormUrlEncoded
    @POST("api.php/Me/zhuanfa")
    Observable<BaseEntityRes<ArrayList<String>>> zhuanfa(@FieldMap Map<String, Object> map);

    //转发动态
    @Multipart
    @POST("api.php/Me/zhuanfabbs")
    Observable<BaseEntityRes<ArrayList<String>>> zhuanfabbs(@PartMap Map<String, RequestBody> map);

    //获取区域
    @FormUrlEncoded
    @POST("api.php/Me/arealist")
    Observable<BaseEntityRes<ArrayList<XiaoQuBean>>> arealist(@FieldMap Map<String, Object> map);

    /**
     * Asks the Map controller for communities, parsed into the same ArrayList<XiaoQuBean> as
     * arealist above. Because both share the result type, one subscriber or adapter can show
     * either list, although they come from different controllers and may be called with different
     * fields.
     */
    @FormUrlEncoded
    @POST("api.php/Map/community")
    Observable<BaseEntityRes<ArrayList<XiaoQuBean>>> community(@FieldMap Map<String, Object> map);


    /**
     * Asks the Map controller for districts. The result is parsed as CityBean elements rather than
     * XiaoQuBean, so district rows reuse the city bean. They are held in a plain ArrayList and not
     * the ArrayBean used by getCity.
     */
    @FormUrlEncoded
    @POST("api.php/Map/district")
    Observable<BaseEntityRes<ArrayList<CityBean>>> district(@FieldMap Map<String, Object> map);

    //我的房源审核
    @FormUrlEncoded
    @POST("api.php/My/checked")
    Observable<BaseEntityRes<RenZhenBean>> checked(@FieldMap Map<String, Object> map);


    /**
     * Submits verification material as multipart. Each map key becomes a part name, and each value
     * must already be an OkHttp RequestBody, with media type and content set by the caller, for
     * example built from text or a file. The checked method above reads the resulting state back
     * as a RenZhenBean. Here only an untyped ArrayList<String> confirms the upload.
     */
    @Multipart
    @POST("api.php/My/addchecked")
    Observable<BaseEntityRes<ArrayList<String>>> addchecked(@PartMap Map<String, RequestBody> map);

    //想租房
    @FormUrlEncoded
    @POST("api.php/Map/needlist")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> needlist(@FieldMap Map<String, Object> map);

    //优质房源
    @FormUrlEncoded
    @POST("api.php/Map/buildlist")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> buildlist(@FieldMap Map<String, Object> map);


    //发布求购
    @Multipart
    @POST("api.php/House/zonghe")
    Observable<BaseEntityRes<ArrayList<String>>> sendbuild(@PartMap Map<String, RequestBody> map);

    //发布动态
    @Multipart
    @POST("api.php/Me/sendbbs")
    Observable<BaseEntityRes<ArrayList<String>>> sendbbs(@PartMap Map<String, RequestBody> map);

    //修改动态
    @Multipart
    @POST("api.php/Me/alterbbs")
    Observable<BaseEntityRes<ArrayList<String>>> alterbbs(@PartMap Map<String, RequestBody> map);

    //预约
    @FormUrlEncoded
    @POST("api.php/Me/bespoke")
    Observable<BaseEntityRes<ArrayList<String>>> bespoke(@FieldMap Map<String, Object> map);

    /**
     * Lists appointments made with the current user, parsed as ArrayBean<YuYueBean>. It shares its
     * bean with mybespoke below, so one list adapter can show both directions. Only the path
     * decides whose appointments come back, and any user identity must travel inside the field
     * map.
     */
    @FormUrlEncoded
    @POST("api.php/Me/bespokeme")
    Observable<BaseEntityRes<ArrayBean<YuYueBean>>> bespokeme(@FieldMap Map<String, Object> map);

    /**
     * Lists the appointments the user has made, the reverse of bespokeme and with the same
     * ArrayBean<YuYueBean> shape. New appointments are created through bespoke above, which
     * returns only an untyped confirmation, so a screen must call this method again to see the
     * added entry.
     */
    @FormUrlEncoded
    @POST("api.php/Me/mybespoke")
    Observable<BaseEntityRes<ArrayBean<YuYueBean>>> mybespoke(@FieldMap Map<String, Object> map);

    /**
     * Reads the user's reminder settings into one NoticeBean rather than a list. A settings screen
     * would read state here and write it back through changeremind below. The two calls are
     * independent requests, so the values shown are only as fresh as the last call to this method.
     */
    @FormUrlEncoded
    @POST("api.php/My/remind")
    Observable<BaseEntityRes<NoticeBean>> remind(@FieldMap Map<String, Object> map);

    /**
     * Writes reminder settings. The reply is only an ArrayList<String>, so the new state is not
     * returned. A caller that needs the stored values after a change must fetch them again with
     * remind or keep its own copy. The fields to send are entirely up to the map contents.
     */
    @FormUrlEncoded
    @POST("api.php/My/changeremind")
    Observable<BaseEntityRes<ArrayList<String>>> changeremind(@FieldMap Map<String, Object> map);

    /**
     * Posts a visibility setting for the user's posts. No typed result comes back, so success is
     * read from BaseEntityRes alone. Related removal goes through delfans, which also returns an
     * untyped list, so the two form a set-and-remove pair with no shared client state.
     */
    @FormUrlEncoded
    @POST("api.php/My/setseebbs")
    Observable<BaseEntityRes<ArrayList<String>>> setseebbs(@FieldMap Map<String, Object> map);

    /**
     * Fetches a list of TypeBean from My/pag as a plain ArrayList. Unlike the ArrayBean results
     * elsewhere, this shape carries only the elements themselves, so any extra fields a screen
     * needs must come from BaseEntityRes or from another call.
     */
    @FormUrlEncoded
    @POST("api.php/My/pag")
    Observable<BaseEntityRes<ArrayList<TypeBean>>> getPag(@FieldMap Map<String, Object> map);

    //钱包操作
    @FormUrlEncoded
    @POST("api.php/Qun/moneys")
    Observable<BaseEntityRes<WalletBean>> getMoney(@FieldMap Map<String, Object> map);

    //提现和微信操作
    @FormUrlEncoded
    @POST("api.php/My/cash")
    Observable<BaseEntityRes<ArrayList<String>>> cash(@FieldMap Map<String, Object> map);

    //修改支付密码
    @FormUrlEncoded
    @POST("api.php/My/alterpasswords")
    Observable<BaseEntityRes<ArrayList<String>>> paypassword(@FieldMap Map<String, Object> map);

    /**
     * Starts a recharge and parses the reply as a PayBean. addhelps and upgrade return the same
     * type, so one payment-handling path can process all three replies. Nothing here performs the
     * payment itself; the caller takes the PayBean and acts on it after the request completes.
     */
    @FormUrlEncoded
    @POST("api.php/My/recharge")
    Observable<BaseEntityRes<PayBean>> recharge(@FieldMap Map<String, Object> map);

    /**
     * Requests a membership upgrade, replying with a PayBean like recharge. The available levels
     * come from upgradepage as ArrayBean<VipBean>, so a caller would usually load that list first
     * and send the chosen choice in this map. The order is up to the caller and is not enforced
     * here.
     */
    @FormUrlEncoded
    @POST("api.php/My/upgrade")
    Observable<BaseEntityRes<PayBean>> upgrade(@FieldMap Map<String, Object> map);

    //会员
    @FormUrlEncoded
    @POST("api.php/My/upgradepage")
    Observable<BaseEntityRes<ArrayBean<VipBean>>> upgradepage(@FieldMap Map<String, Object> map);

    //获取粉丝
    @FormUrlEncoded
    @POST("api.php/My/fans")
    Observable<BaseEntityRes<ArrayList<String>>> fans(@FieldMap Map<String, Object> map);

    //获取我的文章
    @FormUrlEncoded
    @POST("api.php/Me/article")
    Observable<BaseEntityRes<ArrayBean<YouliaoBean>>> article(@FieldMap Map<String, Object> map);

    //获取粉丝的列表
    @FormUrlEncoded
    @POST("api.php/My/fanslist")
    Observable<BaseEntityRes<ArrayBean<FenSiBean>>> fanslist(@FieldMap Map<String, Object> map);

    //获取关注我的
    @FormUrlEncoded
    @POST("api.php/My/myfans")
    Observable<BaseEntityRes<ArrayBean<MyFollowBean>>> myfans(@FieldMap Map<String, Object> map);

    //获取我的收藏列表
    @FormUrlEncoded
    @POST("api.php/Me/mycollect")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> mycollect(@FieldMap Map<String, Object> map);

    //获取发表过的文章列表
    @FormUrlEncoded
    @POST("api.php/Me/mysend")
    Observable<BaseEntityRes<ArrayBean<QualityBean>>> mysend(@FieldMap Map<String, Object> map);


    //收藏房源
    @FormUrlEncoded
    @POST("api.php/Me/addcollect")
    Observable<BaseEntityRes<MyFollowBean>> addcollect(@FieldMap Map<String, Object> map);

    //取消收藏
    @FormUrlEncoded
    @POST("api.php/Me/delcollects")
    Observable<BaseEntityRes<ArrayList<String>>> delcollects(@FieldMap Map<String, Object> map);

    //动态
    @FormUrlEncoded
    @POST("api.php/Me/bbslist")
    Observable<BaseEntityRes<ArrayBean<FollowBean>>> bbslist(@FieldMap Map<String, Object> map);

    //我的记录
    @FormUrlEncoded
    @POST("api.php/Me/mybbs")
    Observable<BaseEntityRes<ArrayBean<FollowBean>>> record(@FieldMap Map<String, Object> map);
    //删除记录
    @FormUrlEncoded
    @POST("api.php/Me/bbsback")
    Observable<BaseEntityRes<ArrayList<String>>> bbsback(@FieldMap Map<String, Object> map);

    //删除可见
    @FormUrlEncoded
    @POST("api.php/My/del_fans")
    Observable<BaseEntityRes<ArrayList<String>>> delfans(@FieldMap Map<String, Object> map);

    //动态文章详情
    @FormUrlEncoded
    @POST("api.php/Me/bbsdetail")
    Observable<BaseEntityRes<QuanZiDegitalFollowBean>> bbsdetail(@FieldMap Map<String, Object> map);

    //查找群
    @FormUrlEncoded
    @POST("api.php/Qun/search")
    Observable<BaseEntityRes<ArrayList<FriendBean>>> search(@FieldMap Map<String, Object> map);

    //查询私聊记录
    @FormUrlEncoded
    @POST("api.php/My/mysearch")
    Observable<BaseEntityRes<ArrayList<FriendBean>>> mysearch(@FieldMap Map<String, Object> map);

    //删除聊天记录
    @FormUrlEncoded
    @POST("api.php/My/delsearch")
    Observable<BaseEntityRes<ArrayList<String>>> delmysearch(@FieldMap Map<String, Object> map);

    //删除聊天记录
    @FormUrlEncoded
    @POST("api.php/Qun/delsearch")
    Observable<BaseEntityRes<ArrayList<String>>> delsearch(@FieldMap Map<String, Object> map);

    //查询查看记录
    @FormUrlEncoded
    @POST("api.php/Qun/oldsearch")
    Observable<BaseEntityRes<ArrayList<FriendBean>>> oldsearch(@FieldMap Map<String, Object> map);

    //获取入群申请
    @FormUrlEncoded
    @POST("api.php/Qun/qunnewfriend")
    Observable<BaseEntityRes<ArrayBean<GroupRequstBean>>> qunnewfriend(@FieldMap Map<String, Object> map);

    /**
     * 获取我的群列表
     */
    @FormUrlEncoded
    @POST("api.php/Qun/mequnlist")
    Observable<BaseEntityRes<ArrayBean<GroupBean>>> mequnlist(@FieldMap Map<String, Object> map);

    /**
     * 获取我的群聊列表
     */
    @FormUrlEncoded
    @POST("api.php/Qun/friendlist")
    Observable<BaseEntityRes<ArrayBean<HomeBean>>> home(@FieldMap Map<String, Object> map);

    /**
     * 获取我的新的朋友
     */
    @FormUrlEncoded
    @POST("api.php/Qun/newfriend")
    Observable<BaseEntityRes<ArrayBean<RequestBean>>> newfriend(@FieldMap Map<String, Object> map);

    /**
     * 同意
     */
    @FormUrlEncoded
    @POST("api.php/Qun/agreequn")
    Observable<BaseEntityRes<ArrayList<String>>> agreequn(@FieldMap Map<String, Object> map);

    /**
     * 拒绝
     */
    @FormUrlEncoded
    @POST("api.php/Qun/refusequn")
    Observable<BaseEntityRes<ArrayList<String>>> refusequn(@FieldMap Map<String, Object> map);

    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("api.php/Qun/jinyan")
    Observable<BaseEntityRes<ArrayList<String>>> jinyan(@FieldMap Map<String, Object> map);


    /**
     * 品质生活
     */
    @FormUrlEncoded
    @POST("api.php/Map/life")
    Observable<BaseEntityRes<ArrayList<FuWuBean>>> life(@FieldMap Map<String, Object> map);

    /**
     * 取消禁言
     */
    @FormUrlEncoded
    @POST("api.php/Qun/deljinyan")
    Observable<BaseEntityRes<ArrayList<String>>> deljinyan(@FieldMap Map<String, Object> map);


    /**
     * 修改外面备注
     */
    @FormUrlEncoded
    @POST("api.php/Qun/remarks")
    Observable<BaseEntityRes<ArrayList<String>>> remarks(@FieldMap Map<String, Object> map);

    /**
     * 红包列表
     */
    @FormUrlEncoded
    @POST("api.php/Qun/twopacket")
    Observable<BaseEntityRes<ArrayBean<RedPackageBean>>> twopacket(@FieldMap Map<String, Object> map);

    /**
     * 红包详情
     */
    @FormUrlEncoded
    @POST("api.php/Qun/onepacket")
    Observable<BaseEntityRes<RedPackageBean>> onepacket(@FieldMap Map<String, Object> map);

    /**
     * 领取
     */
    @FormUrlEncoded
    @POST("api.php/Qun/lingmeiling")
    Observable<BaseEntityRes<RedPackageBean>> lingmeiling(@FieldMap Map<String, Object> map);

    /**
     * 群对外公告
     */
    @FormUrlEncoded
    @POST("api.php/Qun/altergroupfather")
    Observable<BaseEntityRes<ArrayList<String>>> altergroupfather(@FieldMap Map<String, Object> map);

    /**
     * 查询群好友
     */
    @FormUrlEncoded
    @POST("api.php/Qun/friendlist")
    Observable<BaseEntityRes<ArrayList<FriendBean>>> friend(@FieldMap Map<String, Object> map);

    /**
     * 群详情
     */
    @FormUrlEncoded
    @POST("api.php/Qun/qundata")
    Observable<BaseEntityRes<GroupInfoBean>> groupInfo(@FieldMap Map<String, Object> map);

    /**
     * 改群名字
     */
    @FormUrlEncoded
    @POST("api.php/Qun/qunname")
    Observable<BaseEntityRes<ArrayList<String>>> qunname(@FieldMap Map<String, Object> map);

    /**
     * 修改群信息
     */
    @Multipart
    @POST("api.php/Qun/alterqunnew")
    Observable<BaseEntityRes<UserBean>> alterqunnew(@PartMap Map<String, RequestBody> map);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("api.php/Qun/delfriend")
    Observable<BaseEntityRes<ArrayList<String>>> delfriend(@FieldMap Map<String, Object> map);

    /**
     * 修改群聊天设置
     */
    @FormUrlEncoded
    @POST("api.php/Qun/getman")
    Observable<BaseEntityRes<ArrayList<String>>> getman(@FieldMap Map<String, Object> map);

    /**
     * 设置群管理
     */
    @FormUrlEncoded
    @POST("api.php/Qun/setmanager")
    Observable<BaseEntityRes<ArrayList<String>>> setVip(@FieldMap Map<String, Object> map);

    /**
     * 踢出群
     */
    @FormUrlEncoded
    @POST("api.php/Qun/tuiqun")
    Observable<BaseEntityRes<ArrayList<String>>> tuiqun(@FieldMap Map<String, Object> map);

    /**
     * 群红包
     */
    @FormUrlEncoded
    @POST("api.php/Qun/grouppacket")
    Observable<BaseEntityRes<RedPackageBean>> grouppacket(@FieldMap Map<String, Object> map);

    /**
     * 发红包
     */
    @FormUrlEncoded
    @POST("api.php/Qun/sendman")
    Observable<BaseEntityRes<RedPackageBean>> sendman(@FieldMap Map<String, Object> map);

    /**
     * 收红包
     */
    @FormUrlEncoded
    @POST("api.php/Qun/groupget")
    Observable<BaseEntityRes<RedPackageBean>> groupget(@FieldMap Map<String, Object> map);

    /**
     * 拒绝
     */
    @FormUrlEncoded
    @POST("api.php/Qun/refusefriend")
    Observable<BaseEntityRes<ArrayList<String>>> refuse(@FieldMap Map<String, Object> map);

    /**
     * 同意
     */
    @FormUrlEncoded
    @POST("api.php/Qun/agreefriend")
    Observable<BaseEntityRes<ArrayList<String>>> agree(@FieldMap Map<String, Object> map);

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("api.php/Qun/addfriend")
    Observable<BaseEntityRes<ArrayList<String>>> addfriend(@FieldMap Map<String, Object> map);

    /**
     * 申请加群
     */
    @FormUrlEncoded
    @POST("api.php/Qun/applyqun")
    Observable<BaseEntityRes<ArrayList<String>>> addgroup(@FieldMap Map<String, Object> map);

    /**
     * 创建群组
     */
    @FormUrlEncoded
    @POST("api.php/Qun/addgroup")
    Observable<BaseEntityRes<GroupBean>> creategroup(@FieldMap Map<String, Object> map);

    /**
     * 删除群组
     */
    @FormUrlEncoded
    @POST("api.php/Qun/delgroup")
    Observable<BaseEntityRes<ArrayList<String>>> delgroup(@FieldMap Map<String, Object> map);

    /**
     * 附近的群
     */
    @FormUrlEncoded
    @POST("api.php/Qun/aroundgroup")
    Observable<BaseEntityRes<ArrayBean<NearBean>>> aroundgroup(@FieldMap Map<String, Object> map);

    /**
     * 附近的人
     */
    @FormUrlEncoded
    @POST("api.php/Qun/aroundman")
    Observable<BaseEntityRes<ArrayBean<NearBean>>> aroundman(@FieldMap Map<String, Object> map);


}
