// Stand-in for ShareSDK's one-key share screen (cn.sharesdk.onekeyshare), a host program: no
// WeChat or QQ client is reached and no share menu is shown. show() records the share and reports
// it as done: onComplete(platform, 9, the share's fields) to the callback when one is set. The
// platform is the one set with setPlatform, or WeChat when none is set (the first entry of the
// real share menu).
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class OnekeyShare {
    /** The action code a share is reported with. */
    public static final int ACTION_SHARE = 9;

    private static HashMap<String, Object> lastShare;

    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    /** The platform to share to, by name (QQ.NAME, Wechat.NAME), skipping the share menu. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Empty here, so calling it changes nothing; in ShareSDK's OnekeyShare this call makes
     * authorization skip the platform client's single sign-on and use the web login instead.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform != null ? platform : Wechat.NAME);
        HashMap<String, Object> share = new HashMap<>(params);
        share.put("platform", target.getName());
        synchronized (OnekeyShare.class) {
            lastShare = share;
        }
        if (callback != null) {
            callback.onComplete(target, ACTION_SHARE, new HashMap<>(share));
        }
    }

    /** For tests: the fields of the last share shown (title, titleUrl, text, imageUrl, url, site, siteUrl, platform), or null. */
    public static synchronized HashMap<String, Object> getLastShare() {
        return lastShare;
    }
}
