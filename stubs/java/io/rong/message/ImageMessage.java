// Stand-in for the RongCloud IM SDK (io.rong.message.ImageMessage): a picture message (thumbnail
// and original uris; the stand-in's "upload" makes the remote uri the local one).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean full;

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        m.full = isFull;
        return m;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, Charset.forName("UTF-8")));
            thumUri = uri(o.optString("thumUri", null));
            localUri = uri(o.optString("localUri", null));
            remoteUri = uri(o.optString("remoteUri", null));
            full = o.optBoolean("full");
        } catch (JSONException e) {
            // an empty picture
        }
    }

    private static Uri uri(String s) {
        return s == null || s.length() == 0 ? null : Uri.parse(s);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        // Only uri strings and the full flag are written here, whereas the SDK's ImageMessage also
        // sends the thumbnail's image data.
        try {
            JSONObject o = new JSONObject();
            if (thumUri != null) o.put("thumUri", thumUri.toString());
            if (localUri != null) o.put("localUri", localUri.toString());
            if (remoteUri != null) o.put("remoteUri", remoteUri.toString());
            o.put("full", full);
            return o.toString().getBytes(Charset.forName("UTF-8"));
        } catch (JSONException e) {
            return null;
        }
    }
}
