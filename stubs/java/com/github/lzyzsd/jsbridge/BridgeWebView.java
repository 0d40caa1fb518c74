// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge): a WebView whose pages send
// messages with window.WebViewJavascriptBridge.send(data, callbackId); each goes to the default
// handler, whose answer is passed back to the page's bridgeCallback(callbackId, data).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    @JavascriptInterface
    public void send(final String data, final String callbackId) {
        post(new Runnable() {
            @Override
            public void run() {
                defaultHandler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String answer) {
                        loadUrl("javascript:bridgeCallback(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(answer) + ")");
                    }
                });
            }
        });
    }
}
