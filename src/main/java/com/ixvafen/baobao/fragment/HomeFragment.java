/*
 * Drives the home screen, which shows four house lists, a banner, adverts, a scrolling daily
 * ticker and a rotating nearby recommendation. model, the EntityView callback, fills all of these
 * from one HomeBean. The stored place in BaseApp.getModel() is the shared state. The AMap location
 * callback and the two picker results (request codes 10001 and 10086) write it, update the city
 * and place labels, and call presenter.index to reload. A Timer thread advances the static count
 * and posts to mHandler, which shows houseList[count]. On each resume a Pgyer update check runs,
 * whose dialog downloads the APK here, checks its signature and hands it to the package installer.
 * The fragment also connects to RongIM and answers its user, group and member lookups by pushing
 * fetched data into the library's caches.
 */
package com.ixvafen.baobao.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.sunfusheng.marqueeview.MarqueeView;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.CityActivity;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.activity.FuWuActivity;
import com.ixvafen.baobao.activity.LoginActivity;
import com.ixvafen.baobao.activity.MapActivity;
import com.ixvafen.baobao.activity.NewHouseActivity;
import com.ixvafen.baobao.activity.SearchActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.activity.SendLocationActivity;
import com.ixvafen.baobao.activity.TuiJianActivity;
import com.ixvafen.baobao.activity.WebUrlActivity;
import com.ixvafen.baobao.activity.XiaoQuActivity;
import com.ixvafen.baobao.activity.YouLiaoActivity;
import com.ixvafen.baobao.activity.YuYueActivity;
import com.ixvafen.baobao.adapter.QualityAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.ToolBarFragment;
import com.ixvafen.baobao.beans.GroupInfoBean;
import com.ixvafen.baobao.beans.HomeBean;
import com.ixvafen.baobao.beans.HouseBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.HomePresenter;
import com.ixvafen.baobao.utils.AESCrypt;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.view.EntityView;
import com.ixvafen.baobao.widget.SealExtensionModule;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Beyond the home view, this instance serves the IM library as user, group and member provider,
 * conversation click listener and connection listener. It registers itself for those roles in
 * connet's onSuccess.
 */
public class HomeFragment extends ToolBarFragment<HomePresenter> implements EntityView<HomeBean>
        , RongIM.UserInfoProvider, RongIM.GroupInfoProvider,
        RongIM.GroupUserInfoProvider, RongIM.ConversationBehaviorListener,
        RongIM.IGroupMembersProvider, RongIMClient.ConnectionStatusListener {
    /**
     * model replaces this reference with data.village rather than changing its contents, and both
     * the ticker and the ll_tuijian tap read it at index count.
     */
    public ArrayList<HouseBean> houseList = new ArrayList<>();
    ConvenientBanner cb_banner;
    RecyclerView recycle_view_sell;
    public QualityAdapter sellAdapter;
    RecyclerView recycle_view_buy;
    public QualityAdapter buyAdapter;

    RecyclerView recycle_view_rent;
    public QualityAdapter rentAdapter;
    RecyclerView recycle_view_need;
    public QualityAdapter needAdapter;

    TextView tv_postion;
    TextView tv_weizhi;
    TextView tv_name;
    TextView tv_content;
    TextView tv_yuyuenumber;
    TextView tv_distence;
    ImageView iv_guanggao1;
    ImageView iv_guanggao2;
    MarqueeView marqueeView;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Static, so the ticker position is shared by every HomeFragment and survives view recreation.
     */
    private static int count = 0;            //初始化显示的文本
    /**
     * The first run comes 1000 ms after startTimer. Because each run sleeps 5000 ms on the single
     * Timer thread, later runs come no closer than about 5 s apart.
     */
    private static int delay = 1000;        //1s
    private static int period = 1000;        //1s
    /**
     * While this is true, the running task keeps sleeping in 5 s steps and count stays where it
     * is.
     */
    private boolean isPause = false;
    /**
     * mHandler and handler both use this what code, but they are separate Handlers, so ticker
     * updates and download progress never reach each other.
     */
    private static final int UPDATE_TEXTVIEW = 0;

    /**
     * Shows the entry at count as three texts. For example, moneys 120 and village X give
     * "120万·X", and the distance text comes from StringUtil.distance.
     */
    private void updateTextView() {
        // The bound check covers model having swapped in a shorter list after count advanced, and
        // an empty list leaves the previous texts in place.
        if (houseList.size() > 0 && count < houseList.size()) {
            TextUtil.setText(tv_name, houseList.get(count).title);
            TextUtil.setText(tv_content, houseList.get(count).moneys + "万·" + houseList.get(count).village);
            TextUtil.setText(tv_distence, "距您" + StringUtil.distance(houseList.get(count).distance));
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, and
     * updateTextView touches views, so the fragment must be built on the UI thread.
     */
    private Handler mHandler = new Handler() {
        //handleMessage为处理消息的方法
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_TEXTVIEW) {
                updateTextView();
            }
        }
    };
    /**
     * idList and have run parallel to the banner images, so a banner click at position i reads
     * idList[i] and have[i].
     */
    public List<String> idList = new ArrayList<>();
    public ArrayList<Integer> have = new ArrayList<>();

    /**
     * Starts the rotation of the nearby recommendation. The Timer and the task are created once
     * per view and released in onDestroyView. A second call would schedule the same TimerTask
     * again, and Timer rejects that with IllegalStateException.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            // Each run first posts the current index for display, then sleeps, then advances, so
            // the shown entry stays up for the whole sleep.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    sendMessage(UPDATE_TEXTVIEW);
                    // The body runs at least once, and an interrupt is swallowed, after which
                    // isPause is checked again.
                    do {
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {

                        }
                    } while (isPause);

                    // Wraps at the end of the list. With 3 houses count goes 0, 1, 2, 0, and with
                    // an empty list size minus 1 is -1, so count is set to 0.
                    if (count < houseList.size() - 1) {
                        count++;
                    } else {
                        count = 0;
                    }

                }
            };
        }

        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, period);
    }

    //发送消息
    public void sendMessage(int id) {
        // Called from the Timer thread. Posting through mHandler moves the view update onto the
        // handler's looper.
        if (mHandler != null) {
            // Message.obtain takes a pooled message already targeted at mHandler with what set to
            // id.
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Fills the city and place from the stored model before any fix arrives, then starts the
     * rotation. init() must run after the base class binds the views, because it uses the
     * RecyclerViews. With no place stored yet, the member is located as the iv_shuaxin tap does;
     * otherwise location starts from that tap.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Both labels read the stored model, so after a restart they show the last saved place
        // until a new fix arrives.
        TextUtil.setText(tv_postion, BaseApp.getModel().getCity());
        TextUtil.setText(tv_weizhi, BaseApp.getModel().getWeizhi());
        // Starts before any data has arrived, so early ticks find houseList empty and
        // updateTextView leaves the texts alone until model supplies data.village.
        startTimer();
        init();
        // UserUtil.getUser() must already hold a logged-in user here, because its token opens the
        // IM connection.
        connet(UserUtil.getUser().token);
        // onGrant passes mLocationListener to each new client, so this field must be set before
        // the button(iv_shuaxin) call below can run.
        mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {
                // AMap reports success with errorCode 0. Any other result only closes the progress
                // dialog and leaves the stored place unchanged.
                if (location != null && location.getErrorCode() == 0) {
                    Log.e("TAG", "位置：" + location.getAoiName());
                    // The getters from here down to getLocationDetail do nothing with their
                    // results, and only the setters below keep data.
                    location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表

                    location.getLatitude();//获取纬度

                    location.getLongitude();//获取经度

                    location.getAccuracy();//获取精度信息

                    location.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。

                    location.getCountry();//国家信息

                    location.getProvince();//省信息

                    location.getCity();//城市信息

                    location.getDistrict();//城区信息

                    location.getStreet();//街道信息

                    location.getPoiName();//获取当前定位点的POI名称

                    location.getAoiName();//获取当前定位点的AOI信息

                    location.getAddress();//获取地址

                    location.getLocationDetail();

                    // Coordinates are stored as strings, for example 31.2 becomes "31.2", and an
                    // empty lat is what makes initAllMembersView locate on start.
                    BaseApp.getModel().setWeizhi(location.getPoiName());
                    BaseApp.getModel().setLat(location.getLatitude() + "");
                    BaseApp.getModel().setLng(location.getLongitude() + "");
                    BaseApp.getModel().setCity(location.getCity().toString());
                    BaseApp.getModel().setProvince(location.getProvince());
                    BaseApp.getModel().setDistrict(location.getDistrict());
                    TextUtil.setText(tv_postion, BaseApp.getModel().getCity());
                    TextUtil.setText(tv_weizhi, BaseApp.getModel().getWeizhi());
                    // Each successful fix opens the place popup under the city label and reloads
                    // the home data for the new place.
                    showPopwindowWeiZhi();
                    dismissDialog();
                    presenter.index(rootView);
                    Log.e("TAG", "纬度：" + BaseApp.getModel().getLat());
                    Log.e("TAG", "经度：" + BaseApp.getModel().getLng());
                    Log.e("TAG", "省：" + location.getProvince());
                    Log.e("TAG", "市：" + location.getCity());
                    Log.e("TAG", "县：" + location.getDistrict());
                    Log.e("TAG", "1：" + location.getSpeed());
                } else {
                    dismissDialog();
                }
            }
        };
        // The view is looked up only so button can switch on its id, so its state does not matter
        // here.
        if (StringUtil.isEmpty(BaseApp.getModel().getLat()))
            button(view.findViewById(R.id.iv_shuaxin));
    }


    /**
     * Runs the download on a new thread, saving apkPath as baobao.apk at the root of external
     * storage. Progress goes to handler, a failure closes the dialog, and a finished file goes to
     * showSelectAPK. progressDialog must exist before this is called.
     */
    public void showDownloadAPK(final Context context, final String apkPath)
            throws InterruptedException {
        new Thread(new Runnable() {
            public void run() {
                OkHttpUtils.get()
                        .url(apkPath)
                        .build()
                        .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "baobao.apk")
                        {

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);
                                Message msg = new Message();
                                msg.what = UPDATE_TEXTVIEW;
                                Bundle data = new Bundle();
                                // Converts the progress fraction to a percent to match the
                                // dialog's maximum of 100. For example, 0.37 becomes 37.
                                data.putInt("msg", (int) (progress * 100));
                                msg.setData(data);
                                // Sent to handler, not mHandler, so the progress bar moves and the
                                // ticker is untouched.
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                // showSelectAPK reads back the same directory and file name, so
                                // the two paths must stay equal.
                                showSelectAPK(context);
                            }
                        });
            }
        }).start();
    }

    /**
     * Sets the bar from the "msg" int. It relies on progressDialog existing, which holds when the
     * download was started from the update dialog after initProgress.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TEXTVIEW:
                    progressDialog.setProgress(msg.getData().getInt("msg"));
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        ;
    };

    private void showSelectAPK(Context context) {
        File apkFile = new File(Environment.getExternalStorageDirectory(), "baobao.apk");
        if (!apkFile.exists()) {
            return;
        }
        // An APK that fails the signature check is deleted before the dialog closes, so it is
        // never passed to the installer.
        if (!isSignedLikeThisApp(context, apkFile)) {
            apkFile.delete();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(context, "com.ixvafen.baobao.FileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        // This MIME type routes the intent to the system package installer.
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
        progressDialog.dismiss();
    }

    /**
     * Returns true only when the APK parses, carries at least one signature, has this app's
     * package name, and has a signature array equal, element by element and in order, to the
     * installed app's. For example, an APK for another package, or one signed with a different
     * key, returns false.
     */
    private boolean isSignedLikeThisApp(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // The lookup is for this app's own package, and if it throws, the result is false.
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Runs on every onResume, so each resume registers a fresh check. The check is forced, does
     * not offer a retry, and deletes earlier downloaded APKs first.
     */
    public void UpdateVersion() {
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制升级
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {

                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新
                        Log.d("pgyer", "there is no new version");
                    }

                    // The dialog cannot be cancelled and has a single button, so the only way
                    // forward is the update. That button creates the progress dialog before
                    // starting the fragment's own download.
                    @Override
                    public void onUpdateAvailable( AppBean appBean) {
                        //有更新
                        Log.d("pgyer", "there is new version can update" + "new versionCode is " + appBean.getVersionCode());

                        // 弹出对话框让用户选择是否下载更新
                        new AlertDialog.Builder(getContext()).
                                setTitle("更新").
                                setMessage("发现新版本，请更新后继续使用！")
                                .setCancelable(false)
                                .setNegativeButton("立即更新", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick( DialogInterface dialog,  int which) {
                                        //创建ProgressDialog对象
                                        initProgress();
                                        try {
                                            // getContext() is captured now, and the download
                                            // thread later passes it to showSelectAPK for the
                                            // signature check and install intent.
                                            showDownloadAPK(getContext(), appBean.getDownloadURL());
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }).show();

                    }

                    @Override
                    public void checkUpdateFailed( Exception e) {
                        //更新检测失败
                        Log.e("pgyer", "check update failed ", e);
                    }

                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        Log.e("pgyer", "download apk failed");
                    }


                    @Override
                    public void downloadSuccessful(Uri uri) {
                        Log.e("pgyer", "download apk failed");
                        PgyUpdateManager.installApk(uri);  // 会自动安装apk
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        Log.e("pgyer", "update download apk progress" + integers);
                    }
                })
                .register();
    }

    /**
     * 10001 comes from the city picker opened by ll_postion and changes only the city. 10086 comes
     * from SendLocationActivity, opened by the popup's tv_change, and replaces the whole place.
     * Null data, as when a picker closes without a result, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && data != null) {
            BaseApp.getModel().setCity(data.getStringExtra("city"));
            // setName is given the picked city before index is called.
            presenter.setName(data.getStringExtra("city"));
            presenter.index(rootView);
            TextUtil.setText(tv_postion, BaseApp.getModel().getCity());
        } else if (requestCode == 10086 && data != null) {
            BaseApp.getModel().setWeizhi(data.getStringExtra("address"));
            // Missing coordinates default to 0, which is stored as "0.0".
            BaseApp.getModel().setLat(data.getDoubleExtra("latitude", 0) + "");
            BaseApp.getModel().setLng(data.getDoubleExtra("longitude", 0) + "");
            BaseApp.getModel().setCity(data.getStringExtra("city"));
            BaseApp.getModel().setProvince(data.getStringExtra("province"));
            BaseApp.getModel().setDistrict(data.getStringExtra("district"));
            TextUtil.setText(tv_postion, BaseApp.getModel().getCity());
            TextUtil.setText(tv_weizhi, BaseApp.getModel().getWeizhi());
            presenter.index(rootView);
        }
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot serve
     * two RecyclerViews. A row click opens DetailsActivity with the section type 1 to 4 and that
     * type's id field: buildId, buyId, rentId or needId.
     */
    public void init() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recycle_view_sell.setLayoutManager(llm);
        //创建适配器
        sellAdapter = new QualityAdapter(getContext(), 1,2);
        sellAdapter.setShowFooter(false);
        //对RecyclerView设置适配器
        recycle_view_sell.setAdapter(sellAdapter);
        sellAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's mData, which holds the list cut to at most four
                // entries in model.
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("type", 1)
                        .putExtra("houseId", sellAdapter.mData.get(position).buildId)
                );
            }
        });
        LinearLayoutManager llm2 = new LinearLayoutManager(getContext());
        recycle_view_buy.setLayoutManager(llm2);
        //创建适配器
        buyAdapter = new QualityAdapter(getContext(), 2,2);
        buyAdapter.setShowFooter(false);
        //对RecyclerView设置适配器
        recycle_view_buy.setAdapter(buyAdapter);
        buyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 2).putExtra("houseId", buyAdapter.mData.get(position).buyId));
            }
        });

        LinearLayoutManager llm3 = new LinearLayoutManager(getContext());
        recycle_view_rent.setLayoutManager(llm3);
        //创建适配器
        rentAdapter = new QualityAdapter(getContext(), 3,3);
        //对RecyclerView设置适配器
        recycle_view_rent.setAdapter(rentAdapter);
        rentAdapter.setShowFooter(false);
        rentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 3).putExtra("houseId", rentAdapter.mData.get(position).rentId));
            }
        });

        LinearLayoutManager llm4 = new LinearLayoutManager(getContext());
        recycle_view_need.setLayoutManager(llm4);
        //创建适配器
        needAdapter = new QualityAdapter(getContext(), 4,4);
        //对RecyclerView设置适配器
        recycle_view_need.setAdapter(needAdapter);
        needAdapter.setShowFooter(false);
        needAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 4).putExtra("houseId", needAdapter.mData.get(position).needId));
            }
        });
        recycle_view_sell.canScrollVertically(0);
        recycle_view_sell.setHasFixedSize(true);
        // With nested scrolling off, the lists move with the page rather than scrolling on their
        // own, and fixed size tells RecyclerView that adapter changes do not resize it.
        recycle_view_sell.setNestedScrollingEnabled(false);
        recycle_view_buy.setHasFixedSize(true);
        recycle_view_buy.setNestedScrollingEnabled(false);
        recycle_view_rent.setHasFixedSize(true);
        recycle_view_rent.setNestedScrollingEnabled(false);
        recycle_view_need.setHasFixedSize(true);
        recycle_view_need.setNestedScrollingEnabled(false);

        recycle_view_buy.canScrollVertically(0);

        recycle_view_rent.canScrollVertically(0);

        recycle_view_need.canScrollVertically(0);
    }

    /**
     * One handler serves every clickable view the binder wired, keyed by view id. Several ids open
     * the same screen: ll_old and tv_type1_more both open NewHouseActivity type 1 titled 二手房, and
     * qiu and tv_type4_more both open type 4 titled 求租. ll_new also passes type 1, with its own
     * title. iv_guanggao1, iv_guanggao2 and marqueeView have no case, so their taps fall to
     * default and do nothing.
     */
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tv_type1_more:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "二手房").putExtra("type", 1));

                break;

            case R.id.tv_type2_more:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "买房").putExtra("type", 2));

                break;
            case R.id.tv_type3_more:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "出租").putExtra("type", 3));

                break;
            case R.id.tv_type4_more:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "求租").putExtra("type", 4));

                break;
            case R.id.ll_fuwu: {
                startActivity(FuWuActivity.class);
                break;
            }
            case R.id.ll_zhoubian: {
                // Only this entry passes zoom 17 to MapActivity, while ll_zhaofang and ll_map open
                // it with no extras.
                startActivity(new Intent(getContext(), MapActivity.class).putExtra("zoom", 17));
                break;
            }
            case R.id.ll_yuyue: {
                startActivity(YuYueActivity.class);
                break;
            }
            case R.id.ll_zhaoxiaoqu: {
                startActivity(XiaoQuActivity.class);
                break;
            }
            case R.id.ll_zhaofang:
                startActivity(MapActivity.class);
                break;
            case R.id.ll_you:
                startActivity(YouLiaoActivity.class);
                break;
            case R.id.qiu: {
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "求租").putExtra("type", 4));
                break;
            }
            case R.id.ll_zu:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "出租").putExtra("type", 3));

                break;
            case R.id.ll_mai:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "买房").putExtra("type", 2));

                break;
            case R.id.ll_old:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "二手房").putExtra("type", 1));
                break;
            case R.id.ll_new:
                startActivity(new Intent(getContext(), NewHouseActivity.class).putExtra("title", "新房").putExtra("type", 1));
                break;
            case R.id.ll_map:
                startActivity(MapActivity.class);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);

                break;
            case R.id.ll_youtui:
                startActivity(TuiJianActivity.class);
                break;
            case R.id.ll_tuijian:
                // Opens the house at the ticker's current index count, or shows a toast when there
                // are no nearby houses.
                if (houseList != null && houseList.size() > 0)
                    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 1).putExtra("houseId", houseList.get(count).buildId));
                else
                    ToolsUtils.toast(getContext(), "附近没有推荐");
                break;
            case R.id.ll_postion:
                // The result comes back as request 10001 in onActivityResult.
                startActivityForResult(CityActivity.class, 10001);
                break;
            case R.id.iv_shuaxin:
                // Requests fine location through the permission helper, with an explanation and
                // retry. A denial does nothing, so no dialog opens and the stored place stays as
                // it is.
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .explain("需要获取定位权限")
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // Each grant builds a new AMapLocationClient, and the dialog
                                // opened here is closed by the listener on either outcome.
                                showDialog();
                                //权限通过后希望执行的方法
                                //初始化定位
                                mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
                                //设置定位回调监听
                                mLocationClient.setLocationListener(mLocationListener);
                                //初始化AMapLocationClientOption对象
                                mLocationOption = new AMapLocationClientOption();
                                if (null != mLocationClient) {
                                    mLocationClient.setLocationOption(mLocationOption);
                                }

//                设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                                mLocationOption.setOnceLocationLatest(true);
                                mLocationOption.setInterval(3000);
//            设置是否返回地址信息
                                mLocationOption.setNeedAddress(true);
//                设置是否允许模拟位置
                                mLocationOption.setMockEnable(true);
//                设置定位请求超时时间，单位是毫秒
                                mLocationOption.setHttpTimeOut(8000);
                                // The filled-in options are applied again before location starts.
                                if (null != mLocationClient) {
                                    mLocationClient.setLocationOption(mLocationOption);
                                    mLocationClient.startLocation();
                                }

                            }

                            @Override
                            public void onDenied(String permission, boolean never) {

                            }
                        })
                        .build()
                        .request();
                break;

            default:
                break;
        }
    }

    /**
     * Every resume reloads the home data and runs the update check, so coming back from any screen
     * triggers both requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.index(rootView);
        UpdateVersion();
        // A count of 0 hides the badge, counts from 1 to 98 show the number, and 99 or more show
        // "99". For example, 7 shows "7" and 150 shows "99".
        if (UserUtil.getNotice().bespoke == 0) {
            tv_yuyuenumber.setVisibility(View.GONE);
        } else if (UserUtil.getNotice().bespoke < 99) {
            tv_yuyuenumber.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_yuyuenumber, UserUtil.getNotice().bespoke + "");
        } else {
            tv_yuyuenumber.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_yuyuenumber, "99");
        }

    }

    /**
     * Fills every home section from one HomeBean. Each list section shows at most four items,
     * because a longer list is cut to its first four before addDatas.
     */
    @Override
    public void model(HomeBean data) {
        List<String> list_Path = new ArrayList<>();
        // With no slides, the banner, idList and have keep their earlier content, though the click
        // listener below is still replaced.
        if (data.slide.size() > 0) {
            idList.clear();
            have.clear();
            for (int i = 0; i < data.slide.size(); i++) {
                list_Path.add(TextUtil.getImagePaths(data.slide.get(i).imagepath));
                idList.add(data.slide.get(i).slideId+"");
                have.add(data.slide.get(i).have);
            }
            ToolsUtils.initBannerSetting(cb_banner, list_Path);
        }
        // On a click, builds the JSON {"id": idList[position]}, encrypts it with AESCrypt and
        // strips blanks to pass it as the path extra. Only slides with have equal to 1 open
        // WebUrlActivity, and other slides do nothing.
        cb_banner.setOnItemClickListener(new OnItemClickListener() {//设置监听
            @Override
            public void onItemClick(int position) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id",idList.get(position));
                String json = StringUtil.toJson(map);
                String data = null;
                try {
                    data = AESCrypt.getInstance().encrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                data = StringUtil.replaceBlank(data);
                Log.e("TAG", data);
                if (have.get(position) == 1) {
                    startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "活动详情").putExtra("path", data).putExtra("type", 1));
                }
            }
        });

        // The ticker picks up the new list on its next tick, and count is not reset, which
        // updateTextView's bound check allows for.
        houseList = data.village;
        // With 0 adverts both views are hidden. With 1, only the second view shows advert 0. With
        // 2 or more, the first two adverts fill both views and the rest are ignored.
        if (data.advert.size() == 0) {
            iv_guanggao1.setVisibility(View.GONE);
            iv_guanggao2.setVisibility(View.GONE);
        } else if (data.advert.size() == 1) {
            iv_guanggao1.setVisibility(View.GONE);
            iv_guanggao2.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), data.advert.get(0).imagepath, iv_guanggao2, 2);
        } else {
            iv_guanggao1.setVisibility(View.VISIBLE);
            iv_guanggao2.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), data.advert.get(0).imagepath, iv_guanggao1, 2);
            TextUtil.getImagePath(getContext(), data.advert.get(1).imagepath, iv_guanggao2, 2);

        }
        // For example, 6 build entries give items 0 to 3, while 3 entries are passed as they are.
        if (data.build.size() > 4) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add(data.build.get(i));
            }
            sellAdapter.addDatas(list, 1);
        } else {
            sellAdapter.addDatas(data.build, 1);
        }

        if (data.buy.size() > 4) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add(data.buy.get(i));
            }
            buyAdapter.addDatas(list, 1);
        } else {
            buyAdapter.addDatas(data.buy, 1);
        }

        if (data.rent.size() > 4) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add(data.rent.get(i));
            }
            rentAdapter.addDatas(list, 1);
        } else {
            rentAdapter.addDatas(data.rent, 1);
        }
        if (data.need.size() > 4) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add(data.need.get(i));
            }
            needAdapter.addDatas(list, 1);
        } else {
            needAdapter.addDatas(data.need, 1);
        }
        // An empty day list leaves the marquee with its earlier lines and listener.
        if (data.day.size() == 0) {
        } else {
            List<String> info = new ArrayList<>();
            for (int i = 0; i < data.day.size(); i++) {
                // For example, title A, village B, area 90 and moneys 200 give "A B 90m² 200万元".
                info.add(data.day.get(i).title + " " + data.day.get(i).village + " " + data.day.get(i).area + "m² " + data.day.get(i).moneys + "万元");
            }
            marqueeView.startWithList(info);
            // The second call passes the enter and leave animations for the same lines.
            marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // position indexes data.day, the same list the lines were built from, so line
                    // i opens data.day[i].
                    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("type", 1).putExtra("houseId", data.day.get(position).buildId));
                }
            });
        }
    }

    /**
     * Swaps the library's DefaultExtensionModule for SealExtensionModule when it is registered,
     * and leaves the list alone otherwise, for example after an earlier swap. It then connects
     * only when the current process name equals the package name, that is, in the main process.
     */
    private void connet(String token) {

        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
        }
        if (getContext().getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getContext().getApplicationContext()))) {
            /**
             * 建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {

                    Log.d("LoginActivity", "--onSuccess" + userid);

                    Log.e("TAG", "连接融云成功");
                    // The true flags ask the library to cache provider data, which is how the
                    // lookups below, which return null, take effect once they refresh the cache.
                    RongIM.setUserInfoProvider(HomeFragment.this, true);
                    RongIM.setGroupInfoProvider(HomeFragment.this, true);
                    RongIM.setGroupUserInfoProvider(HomeFragment.this, true);
                    RongIM.setConversationBehaviorListener(HomeFragment.this);
                    // From here on, connection changes such as a login on another device reach
                    // onChanged.
                    if (RongIM.getInstance() != null)
                        RongIM.setConnectionStatusListener(HomeFragment.this);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError" + errorCode);
                    Log.e("TAG", "连接融云失败");
                }
            });
        }
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = null;

    /**
     * Returns null at once. When the profile request succeeds, refreshUserInfoCache stores the
     * name, or 未设置, and the avatar for userid. The same id is sent as both memberId and fid.
     */
    @Override
    public UserInfo getUserInfo(String userid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", userid);
        map.put("fid", userid);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid + "",
                        StringUtil.isEmpty(model.userName) ? StringUtil.toString(model.userName, "未设置") : StringUtil.toString(model.userName, "未设置"),
                        Uri.parse(TextUtil.getImagePaths(model.img))));

            }
        }, HttpUtils.getMap(map));


        return null;
    }

    /**
     * Fetches the group as the logged-in member and refreshes the group cache with its name, or
     * 未设置, and its logo, returning null in the meantime.
     */
    @Override
    public Group getGroupInfo(final String groupId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", groupId);
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(GroupInfoBean bean) {
                RongIM.getInstance().refreshGroupInfoCache(new Group(groupId,
                        StringUtil.toString(bean.group.name, "未设置"),
                        Uri.parse(TextUtil.getImagePaths(bean.group.logo))));
            }
        }, HttpUtils.getMap(map));

        return null;
    }

    /**
     * Requests the group with userId as memberId, then refreshes the member cache for every member
     * returned, not only userId, in a loop on a new thread.
     */
    @Override
    public GroupUserInfo getGroupUserInfo(final String groupId, final String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", userId);
        map.put("groupId", groupId);
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(GroupInfoBean user) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < user.user.size(); i++) {
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, user.user.get(i).memberId + "", user.user.get(i).userName));
                        }
                    }
                }).start();
            }
        }, HttpUtils.getMap(map));
        return null;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // userId must be a decimal integer, because Integer.parseInt throws NumberFormatException
        // otherwise.
        startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("title", "个人信息").putExtra("fid", Integer.parseInt(userInfo.getUserId())));
        // Returning false leaves the click to the library's own handling as well.
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
        // Only location messages are handled here: their coordinates and POI open
        // SendLocationActivity with from set to "message", and every click still returns false.
        if (message.getContent() instanceof LocationMessage) {
            Intent intent = new Intent(context, SendLocationActivity.class);
            intent.putExtra("lat", ((LocationMessage) message.getContent()).getLat());
            intent.putExtra("lng", ((LocationMessage) message.getContent()).getLng());
            intent.putExtra("from", "message");
            intent.putExtra("title", ((LocationMessage) message.getContent()).getPoi());
            context.startActivity(intent);
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
        return false;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only KICKED_OFFLINE_BY_OTHER_CLIENT acts: it clears the stored model and user, opens
        // login and finishes the host activity. The other states do nothing.
        switch (connectionStatus) {

            case CONNECTED://连接成功。

                break;
            case DISCONNECTED://断开连接。
                break;
            case CONNECTING://连接中。
                break;
            case NETWORK_UNAVAILABLE://网路不可用。
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                BaseApp.getModel().clear();
                UserUtil.removeUserInfo();
                startActivity(LoginActivity.class);
                finishActivity();
                break;
        }
    }

    /**
     * Unlike the lookups above, this one answers through callback, with one UserInfo per member,
     * but only when the request succeeds.
     */
    @Override
    public void getGroupMembers(String groupId, final RongIM.IGroupMemberCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("groupId", groupId);
        HttpUtils.groupInfo(new SubscriberRes<GroupInfoBean>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(GroupInfoBean bean) {
                List<UserInfo> list = new ArrayList<>();
                for (int i = 0; i < bean.user.size(); i++) {
                    list.add(new UserInfo(bean.user.get(i).memberId + "", StringUtil.isEmpty(bean.user.get(i).userName) ? StringUtil.toString(bean.user.get(i).userName, "未设置") : StringUtil.toString(bean.user.get(i).userName, "未设置"), Uri.parse(TextUtil.getImagePaths(bean.user.get(i).img))));
                }
                callback.onGetGroupMembersResult(list);
            }
        }, HttpUtils.getMap(map));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it stops while the fragment is not
        // visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        // A cancelled Timer cannot schedule again, so both references are dropped and startTimer
        // builds new ones for the next view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = null;
        super.onDestroyView();
    }

    public PopupWindow window;

    /**
     * Builds a new full-screen PopupWindow on each call and keeps it in window, so a later fix
     * replaces the reference. tv_change opens SendLocationActivity for result 10086, while
     * iv_close and ll_setting only dismiss the popup.
     */
    private void showPopwindowWeiZhi() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.ui_pop_weizhi, null);


        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, so a tap outside or the back key closes the popup.
        window.setFocusable(true);
        // 设置允许在外点击消失
        window.setOutsideTouchable(true);

        // Translucent black with alpha 0x38 out of 0xFF, about 22%, dims the screen under the
        // popup.
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        // 动画效果
        window.setAnimationStyle(R.style.Animation_Popup);

        window.showAsDropDown(tv_postion);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_address = (TextView) contentView.findViewById(R.id.tv_address);
        TextView tv_change = (TextView) contentView.findViewById(R.id.tv_change);
        // Shows the place already stored by the location callback that opened this popup.
        TextUtil.setText(tv_address, BaseApp.getModel().getWeizhi());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SendLocationActivity.class);
                intent.putExtra("from", "home");
                // The picked place comes back as request 10086 in onActivityResult.
                startActivityForResult(intent, 10086);
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_setting = (LinearLayout) contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });


    }

    /**
     * handler sets this dialog's progress, and it closes in showSelectAPK, on a failed signature
     * check or on download error.
     */
    public ProgressDialog progressDialog;

    /**
     * Must run on the UI thread before a download starts. The dialog cannot be cancelled and
     * closes in showSelectAPK or when the download fails.
     */
    public void initProgress() {
        //创建ProgressDialog对象
        progressDialog = new ProgressDialog(getContext());
        // 设置进度条最大值
        progressDialog.setMax(100);
        // 设置ProgressDialog 标题
        progressDialog.setTitle("文件下载");
        // 设置ProgressDialog 标题图标
        progressDialog.setIcon(R.mipmap.logo);
        // 设置ProgressDialog 进度条样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置ProgressDialog 提示信息
        progressDialog.setMessage("房宝宝正在下载，请稍后");
        // 设置ProgressDialog 进度条进度
        progressDialog.incrementProgressBy(0);
        // 设置ProgressDialog 的进度条是否不明确
        progressDialog.setIndeterminate(false);
        // 设置ProgressDialog 是否可以按退回按键取消
        progressDialog.setCancelable(false);
        // The dialog appears at 0 of 100 and advances with the percent values sent from
        // inProgress.
        progressDialog.show();
    }
}
