/*
 * Carries a content text and an extra string as a Rong IM message tagged joinGroupWelcomeMsg,
 * counted and persisted. encode and the byte[] constructor use UTF-8 JSON with the keys content
 * and extra, and the parcel methods copy the two strings in that order.
 */
package com.lanmetor.im.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "joinGroupWelcomeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WelcomeMessage extends MessageContent {
    private String content;
    private String extra;

    public static final Creator<WelcomeMessage> CREATOR = new Creator<WelcomeMessage>() {
        @Override
        public WelcomeMessage createFromParcel(Parcel source) {
            return new WelcomeMessage(source);
        }

        @Override
        public WelcomeMessage[] newArray(int size) {
            return new WelcomeMessage[size];
        }
    };

    public WelcomeMessage() {
    }

    /**
     * content becomes an empty string when its key is missing. An extra object is stored as its
     * JSON text, and an absent or JSON-null extra leaves the field null. Only JSONException is
     * caught.
     */
    public WelcomeMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            content = jsonObject.optString("content");
            JSONObject jsonObject1 = jsonObject.optJSONObject("extra");
            if (jsonObject1 != null) {
                this.extra = jsonObject1.toString();
            } else if (!jsonObject.isNull("extra")) {
                this.extra = jsonObject.optString("extra");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public byte[] encode() {
        // put drops null fields. extra goes out as a string, so an object received under extra is
        // sent on as quoted JSON text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 were unsupported.
        return null;
    }

    /**
     * Reads content, then extra, the order writeToParcel uses.
     */
    public WelcomeMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
