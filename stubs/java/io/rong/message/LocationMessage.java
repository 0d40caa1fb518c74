// Stand-in for the RongCloud IM SDK (io.rong.message.LocationMessage): a shared map point.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        return m;
    }

    public LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, Charset.forName("UTF-8")));
            lat = o.optDouble("latitude");
            lng = o.optDouble("longitude");
            poi = o.optString("poi", "");
            String img = o.optString("imgUri", "");
            imgUri = img.length() == 0 ? null : Uri.parse(img);
        } catch (JSONException e) {
            poi = "";
        }
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    @Override
    public byte[] encode() {
        // Only the point, poi and image uri are written, whereas the SDK's LocationMessage also
        // sends the map thumbnail's image data.
        try {
            JSONObject o = new JSONObject();
            o.put("latitude", lat);
            o.put("longitude", lng);
            o.put("poi", poi);
            if (imgUri != null) o.put("imgUri", imgUri.toString());
            return o.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            return null;
        }
    }
}
