/*
 * Serialises a business card to UTF-8 JSON for the chat SDK and rebuilds it from received bytes.
 * Fields have no setters, so an instance holds only what its bytes contained. encode writes all
 * six keys back, so decoding and then encoding keeps every value.
 */
package com.ixvafen.baobao.rongc;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A business card in a chat, sent by SendCardProvider. It is carried as UTF-8 JSON with the keys
 * cardId, ids, desc, extra, photo and name.
 */
@MessageTag(value = "baobao:card", flag = MessageTag.ISCOUNTED)
public class CardMessage extends MessageContent {
    private String cardId = "";
    private String ids = "";
    private String desc = "";
    private String extra = "";
    private String photo = "";
    private String name = "";

    /**
     * Null bytes, unparseable text and missing keys all leave the affected fields as empty
     * strings, never null. For example, {"cardId":"7"} yields cardId "7" and five empty fields.
     */
    public CardMessage(byte[] data) {
        super(data);
        if (data == null) return;
        // Parsing fails before any field is assigned, so a bad payload gives a wholly empty card
        // rather than a partly filled one.
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            cardId = json.optString("cardId", "");
            ids = json.optString("ids", "");
            desc = json.optString("desc", "");
            extra = json.optString("extra", "");
            photo = json.optString("photo", "");
            name = json.optString("name", "");
        } catch (JSONException | UnsupportedEncodingException e) {
            // an empty card
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("cardId", cardId);
            json.put("ids", ids);
            json.put("desc", desc);
            json.put("extra", extra);
            json.put("photo", photo);
            json.put("name", name);
            // Returns null instead of bytes if building the JSON fails.
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getCardId() {
        return cardId;
    }

    public String getIds() {
        return ids;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }
}
