// Stand-in for the app's backend: the H5 pages WebUrlActivity loads (GET api.php/Hfive/…), plain
// HTML computed from the store. The mortgage calculator (jisuanqi) and the valuation tool (pinggu)
// are the real server's own tools and are not rebuilt: each is a page that names the tool.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.baobao.beans.SlideBean;
import com.ixvafen.baobao.beans.YouliaoBean;

final class HfivePages {
    private HfivePages() {
    }

    /** The page at api.php/Hfive/{page}, with the query's args; null when there is none (404). */
    static String page(Store store, String page, String args) throws Exception {
        if (page.equals("jisuanqi")) {
            return html("房贷计算器", "");
        }
        if (page.equals("pinggu")) {
            return html("房价评估", "");
        }
        for (YouliaoBean article : store.articles) {
            if (page.equals("youliao/articleId/" + article.articleId)) {
                return html(article.title, "<p>" + article.addtime + "</p><div>" + article.content + "</div>");
            }
        }
        if (args == null) {
            return null;
        }
        JsonObject json = JsonParser.parseString(BackendServer.decrypt(args)).getAsJsonObject();
        if (page.equals("slides")) {
            for (SlideBean slide : store.slides) {
                if (json.has("id") && slide.slideId == json.get("id").getAsInt()) {
                    return html("活动详情", "<img src=\"/HU/" + slide.imagepath + "\">");
                }
            }
        } else if (page.equals("aboutour") && json.has("type")) {
            int type = json.get("type").getAsInt();
            if (type == 10) {
                return html("关于我们", store.about);
            } else if (type == 11) {
                return html("隐私声明", store.privacy);
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
