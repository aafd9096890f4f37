/*
 * Chat message content for the "MINI:checkArea" tag that holds two strings, content and extra.
 * encode writes them as a UTF-8 JSON object, and the byte constructor reads that form back. The
 * parcel constructor and writeToParcel carry the same pair in a fixed order.
 */
package com.lanmetor.im.message;

import android.os.Parcel;

import logging.AppLogger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flags mark the message as counted and persisted.
 */
@MessageTag(value = "MINI:checkArea", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CheckAreaMessage extends MessageContent {
    private String content; // 校区内容信息
    private String extra; // 配置信息

    public CheckAreaMessage() {
    }

    public CheckAreaMessage(String content) {
        this.content = content;
    }

    /**
     * A missing "content" becomes "" rather than null. "extra" is kept as the text of a JSON
     * object or as a string. Malformed JSON is printed and leaves the fields unset. A null
     * array throws NullPointerException out of the constructor.
     */
    public CheckAreaMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            content = jsonObject.optString("content");
            // Examples: {"extra":{"a":1}} stores the text {"a":1}; {"extra":"x"} stores x;
            // {"extra":null} or no key leaves extra null.
            JSONObject jsonObj = jsonObject.optJSONObject("extra");
            if (jsonObj != null) {
                extra = jsonObj.toString();
            } else if (!jsonObject.isNull("extra")) {
                extra = jsonObject.optString("extra");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key whose value is null. So a null content or extra is left out of
            // the output and decodes back as "" or null respectively.
            jsonObj.put("content", content);
            jsonObj.put("extra", extra);
        } catch (JSONException e) {
            AppLogger.logException(e);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<CheckAreaMessage> CREATOR = new Creator<CheckAreaMessage>() {
        @Override
        public CheckAreaMessage createFromParcel(Parcel source) {
            return new CheckAreaMessage(source);
        }

        @Override
        public CheckAreaMessage[] newArray(int size) {
            return new CheckAreaMessage[size];
        }
    };

    /**
     * Reads content then extra, the same order writeToParcel writes them.
     */
    public CheckAreaMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay in step with the parcel constructor.
        dest.writeString(content);
        dest.writeString(extra);
    }
}
