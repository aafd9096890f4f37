/*
 * Chat message content for the "MINI:checkTag" tag that holds a content string and an extra
 * string. encode produces a UTF-8 JSON object with both keys, and the byte constructor parses it
 * back. The parcel constructor and writeToParcel move the same two strings in matching order.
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
 * Counted and persisted flags apply to every message of this tag.
 */
@MessageTag(value = "MINI:checkTag", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CheckTagMessage extends MessageContent {

    private String content;//标签内容信息
    private String extra;//配置信息

    public CheckTagMessage() {
    }

    public CheckTagMessage(String content) {
        this.content = content;

    }

    /**
     * An absent "content" decodes to "", not null. "extra" is read from a JSON object, kept as
     * its text, or from a string. Bad JSON is printed and leaves the fields unset, and a null array throws
     * NullPointerException.
     */
    public CheckTagMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            content = jsonObject.optString("content");
            // Example: {"content":"a","extra":{"k":2}} yields content "a" and extra the text
            // {"k":2}; {"content":"a"} yields extra null.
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
            // A null value passed to put removes the key, so unset fields are missing from the
            // bytes; after decoding, content becomes "" and extra stays null.
            jsonObj.put("content", content);
            jsonObj.put("extra",extra);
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

    public static final Creator<CheckTagMessage> CREATOR = new Creator<CheckTagMessage>() {
        @Override
        public CheckTagMessage createFromParcel(Parcel source) {
            return new CheckTagMessage(source);
        }

        @Override
        public CheckTagMessage[] newArray(int size) {
            return new CheckTagMessage[size];
        }
    };

    /**
     * Field order is content, then extra, matching writeToParcel; changing one side alone would
     * swap the values.
     */
    public CheckTagMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);

    }
}
