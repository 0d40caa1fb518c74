/*
 * Serialises a red packet to UTF-8 JSON for the chat SDK and rebuilds it from received bytes.
 * Fields are read-only, so decoding and then encoding keeps every value. amount and num stay
 * strings exactly as received, with no numeric parsing.
 */
package com.ixvafen.baobao.rongc;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A red packet in a chat, drawn by MoneyProvider and sent by SendMoneyProvider. It is carried as
 * UTF-8 JSON with the keys hongbaoId, amount, desc, extra, photo, name and num.
 */
@MessageTag(value = "baobao:money", flag = MessageTag.ISCOUNTED)
public class MoneyMessage extends MessageContent {
    private String hongbaoId = "";
    private String amount = "";
    private String desc = "";
    private String extra = "";
    private String photo = "";
    private String name = "";
    private String num = "";

    /**
     * Null bytes, bad JSON and absent keys leave fields as empty strings. For example,
     * {"hongbaoId":"9","amount":"5.00","num":"3"} sets those three fields and leaves four empty.
     */
    public MoneyMessage(byte[] data) {
        super(data);
        if (data == null) return;
        // The JSON parse fails before any assignment, so a bad payload gives an all-empty packet
        // rather than a partly filled one.
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            hongbaoId = json.optString("hongbaoId", "");
            // optString also converts a JSON number, so "amount":5 is read as "5".
            amount = json.optString("amount", "");
            desc = json.optString("desc", "");
            extra = json.optString("extra", "");
            photo = json.optString("photo", "");
            name = json.optString("name", "");
            num = json.optString("num", "");
        } catch (JSONException | UnsupportedEncodingException e) {
            // an empty red packet
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("hongbaoId", hongbaoId);
            json.put("amount", amount);
            json.put("desc", desc);
            json.put("extra", extra);
            json.put("photo", photo);
            json.put("name", name);
            json.put("num", num);
            // If building the JSON fails, this returns null rather than throwing.
            return json.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getHongbaoId() {
        return hongbaoId;
    }

    public String getAmount() {
        return amount;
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

    public String getNum() {
        return num;
    }
}
