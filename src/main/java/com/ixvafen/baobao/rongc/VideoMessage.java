/*
 * Serialises a forwarded video's id, cover and address to UTF-8 JSON for the chat SDK and rebuilds
 * it from received bytes. It has no setters, so decoding and then encoding keeps all three values.
 */
package com.ixvafen.baobao.rongc;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A forwarded short video in a chat (ZhuanFriendActivity, ZhuanGroupActivity). It is carried as
 * UTF-8 JSON with the keys movieId, photo (the cover) and url.
 */
@MessageTag(value = "baobao:video", flag = MessageTag.ISCOUNTED)
public class VideoMessage extends MessageContent {
    private String movieId = "";
    private String photo = "";
    private String url = "";

    /**
     * Null bytes, bad JSON and missing keys leave fields as empty strings, never null, so callers
     * can test them with isEmpty. For example, {"url":"v.mp4"} leaves movieId and photo empty.
     */
    public VideoMessage(byte[] data) {
        super(data);
        if (data == null) return;
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            movieId = json.optString("movieId", "");
            photo = json.optString("photo", "");
            url = json.optString("url", "");
        } catch (JSONException | UnsupportedEncodingException e) {
            // an empty video
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("movieId", movieId);
            json.put("photo", photo);
            json.put("url", url);
            // Returns null instead of bytes when building the JSON fails.
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getMovieId() {
        return movieId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }
}
