// Stand-in for ShareSDK (cn.sharesdk), a sign-in service: no QQ or WeChat client is reached.
// showUser answers the listener's onComplete with the identity given by the settings (system
// properties) sharesdk.<NAME>.openId, sharesdk.<NAME>.nickname and sharesdk.<NAME>.avatar, and
// onError when no open id is set.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub; in ShareSDK, true turns off signing in through the installed client
     * app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null);
    }

    /**
     * Calls the listener at once on the caller's thread; ShareSDK answers from a background
     * thread.
     */
    public void showUser(String account) {
        String prefix = "sharesdk." + getName() + ".";
        String openId = System.getProperty(prefix + "openId");
        if (openId == null || openId.isEmpty()) {
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR, new Throwable(getName() + ": no signed-in account"));
            }
            return;
        }
        String nickname = System.getProperty(prefix + "nickname", "");
        String avatar = System.getProperty(prefix + "avatar", "");
        db.set(openId, nickname, avatar);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", openId);
        res.put("nickname", nickname);
        res.put("figureurl", avatar);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
