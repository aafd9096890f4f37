/*
 * Carries a house card as a Rong IM message under the tag card:kdyHouseDetail, counted and
 * persisted. It uses snake_case JSON keys (pic_url, month_rent, house_id) and holds only a
 * picture, title, monthly rent, house id and a free extra string. encode and the byte[]
 * constructor convert to and from UTF-8 JSON, and writeToParcel and the Parcel constructor copy
 * the same five fields in one shared order.
 */
package com.lanmetor.im.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "card:kdyHouseDetail", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class KdyHouseCardMessage extends MessageContent {
    /**
     * extra holds plain text; when it arrived as a JSON object, it is that object's JSON text.
     */
    private String picUrl, title, monthRent, houseId, extra;

    public static final Creator<KdyHouseCardMessage> CREATOR = new Creator<KdyHouseCardMessage>() {
        @Override
        public KdyHouseCardMessage createFromParcel(Parcel source) {
            return new KdyHouseCardMessage(source);
        }

        @Override
        public KdyHouseCardMessage[] newArray(int size) {
            return new KdyHouseCardMessage[size];
        }
    };

    public KdyHouseCardMessage() {
    }

    /**
     * Fields whose keys are missing stay null; a JSONException from text that is not valid JSON is
     * printed and leaves them null.
     */
    public KdyHouseCardMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("pic_url")) {
                picUrl = jsonObject.optString("pic_url");
            }
            if (jsonObject.has("title")) {
                title = jsonObject.optString("title");
            }
            if (jsonObject.has("month_rent")) {
                monthRent = jsonObject.optString("month_rent");
            }
            if (jsonObject.has("house_id")) {
                houseId = jsonObject.optString("house_id");
            }
            // An object value under "extra" is turned back into its JSON text. Any other value
            // is kept as its string form.
            if (jsonObject.has("extra")) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("extra");
                if(jsonObject1 != null){
                    this.extra = jsonObject1.toString();
                } else {
                    this.extra = jsonObject.optString("extra");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public byte[] encode() {
        // Null fields are omitted because put removes a key on null. extra is written as a JSON
        // string even when it was decoded from an object, so an incoming extra of {"a":1} goes
        // back out as the quoted string "{\"a\":1}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pic_url", picUrl);
            jsonObject.put("title", title);
            jsonObject.put("month_rent", monthRent);
            jsonObject.put("house_id", houseId);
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
     * Must read in writeToParcel's order: picUrl, title, monthRent, houseId, extra.
     */
    public KdyHouseCardMessage(Parcel in) {
        picUrl = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        monthRent = ParcelUtils.readFromParcel(in);
        houseId = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Overrides the MessageContent accessor, so callers holding the base type reach this field.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(title);
        dest.writeString(monthRent);
        dest.writeString(houseId);
        dest.writeString(extra);

    }


}
