/*
 * Carries a chat card's content text and extra string between the IM SDK's wire bytes and Android
 * parcels. The byte constructor parses UTF-8 JSON holding a "content" string and an "extra" that
 * may be a nested object or a plain value, and encode writes the same two keys back. The parcel
 * constructor and writeToParcel must handle content and then extra in the same order, and CREATOR
 * rebuilds instances from parcels.
 */
package com.lanmetor.im.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card that asks the user for the whole find-house demand (SubmitDemandProvider shows it; its
 * button opens ImHelpFindHouseDialog). Incoming messages with object name "app:SubmitDemand"
 * decode here.
 */
@MessageTag(value = "app:SubmitDemand", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SubmitDemandMessage extends MessageContent {
    /**
     * Empty string when the decoded JSON has no "content" key, because optString returns "" for a
     * missing key.
     */
    private String content;
    private String extra;

    public static final Creator<SubmitDemandMessage> CREATOR = new Creator<SubmitDemandMessage>() {
        @Override
        public SubmitDemandMessage createFromParcel(Parcel source) {
            return new SubmitDemandMessage(source);
        }

        @Override
        public SubmitDemandMessage[] newArray(int size) {
            return new SubmitDemandMessage[size];
        }
    };

    public SubmitDemandMessage() {
    }

    /**
     * If the bytes are not valid JSON, the JSONException is printed and both fields stay null, so
     * the message still builds.
     */
    public SubmitDemandMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            content = jsonObject.optString("content");
            // An object-valued extra is kept as its JSON text, so {"extra":{"a":1}} stores
            // "{\"a\":1}". A string or number goes through optString. A missing or JSON-null extra
            // leaves the field null.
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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            // org.json drops a key put with a null value, so a null extra is left out of the
            // payload and decodes back to null.
            jsonObject.put("extra", extra);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Must read in the order writeToParcel writes, content then extra, or the two values swap.
     */
    public SubmitDemandMessage(Parcel in) {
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
