/*
 * Shows a web page inside a JS-bridge web view, picking the address from the intent's type and
 * path extras. The generated view binder fills wv_recharge, and initAllMembersView then configures
 * and loads it. The back key walks the page history before it leaves the screen. Messages the page
 * sends without a named handler go to myHadlerCallBack.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.beans.BridgeBean;
import com.ixvafen.baobao.network.Net;
import com.ixvafen.baobao.presenter.WebUrlPresenter;
import com.ixvafen.baobao.utils.StringUtil;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    /**
     * Package-private so the view binder can assign it.
     */
    BridgeWebView wv_recharge;
    private AlertDialog dialog;
    public String url;

    @Override
    protected String provideTitle() {
        // The toolbar title comes straight from the title extra, so callers such as
        // VisiterActivity set it.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // JavaScript, the default handler and the bridge client are all set before any loadUrl
        // below, so the first page already runs with the bridge.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        String path = getIntent().getStringExtra("path");
        // A missing type extra falls back to 0.
        int type = getIntent().getIntExtra("type", 0);
        /**
         * type：0：HU/api.php/Hfive/aabb?args=path
         * 1：HU/api.php/Hfive/slides?args=path
         * 2：HU/api.php/Hfive/jisuanqi
         *3：HU/api.php/Hfive/pinggu
         * 4：HU/api.php/Hfive/aboutour?args=path
         *5：HU/api.php/Hfive/aboutour?args=path
         * 6：HU/api.php/Hfive/youliao/path
         * 7：自定义
         */
        Log.e("TAG","进入H5加载页");
        if (type == 0) {
            // Each case appends a server path to Net.getBaseUrl(). For example, type 6 with path
            // abc loads the base url plus api.php/Hfive/youliao/abc, and types 4 and 5 build the
            // same address.
            url = Net.getBaseUrl() + "api.php/Hfive/aabb?args=" + path;
            wv_recharge.loadUrl(url);
        } else if (type == 1) {
            url = Net.getBaseUrl() + "api.php/Hfive/slides?args=" + path;
            wv_recharge.loadUrl(url);
        } else if (type == 2) {
            url = Net.getBaseUrl() + "api.php/Hfive/jisuanqi";
            wv_recharge.loadUrl(url);
        } else if (type == 3) {
            url = Net.getBaseUrl() + "api.php/Hfive/pinggu";
            wv_recharge.loadUrl(url);
        } else if (type == 4) {
            url = Net.getBaseUrl() + "api.php/Hfive/aboutour?args=" + path;
            wv_recharge.loadUrl(url);
        } else if (type == 5) {
            url = Net.getBaseUrl() + "api.php/Hfive/aboutour?args=" + path;
            wv_recharge.loadUrl(url);
        } else if (type == 6) {
            url = Net.getBaseUrl() + "api.php/Hfive/youliao/" + path;
            wv_recharge.loadUrl(url);
        } else if (type == 7) {
            if (!StringUtil.isEmpty(path)){
                if (path.startsWith("http")){
                    wv_recharge.loadUrl(path);
                }else {
                    wv_recharge.loadUrl("http://"+path);
                }
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the screen only once the web view has no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }


    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }


    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            // Page data is parsed as JSON into BridgeBean only when the page supplied a callback.
            if (function != null) {
                BridgeBean bridgeBean = new Gson().fromJson(data, BridgeBean.class);
                int flg = bridgeBean.flg;
            }
        }
    }
}
