/*
 * Chat message content for the "MINI:houseCardBtn" tag that carries one house card: id, price,
 * cover image URL and title, plus content and extra strings. encode writes all six as a flat UTF-8
 * JSON object, and the byte constructor reads them back. The parcel constructor and writeToParcel
 * carry the six strings in one shared order.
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

@MessageTag(value = "MINI:houseCardBtn", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HouseCardBtnMessage extends MessageContent {
    private String content;
    private String extra;
    private String houseId; // 房源ID
    private String money; // 房源价格
    private String picUrl; // 房源封面
    private String title; // 房源标题


    public HouseCardBtnMessage() {
    }

    public HouseCardBtnMessage(String content) {
        this.content = content;
    }

    /**
     * Decodes the JSON from encode. Malformed input is printed and leaves every field null; a null
     * array throws NullPointerException out of the constructor.
     */
    public HouseCardBtnMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString turns a missing key into "" and other values into their text. For example,
            // {"money":1200} gives money "1200", and no "title" key gives title "".
            content = jsonObject.optString("content");
            houseId = jsonObject.optString("houseId");
            money = jsonObject.optString("money");
            picUrl = jsonObject.optString("picUrl");
            title = jsonObject.optString("title");
            // An object-valued "extra" is kept as its JSON text, a string as it is; any other value
            // leaves extra null.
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
            jsonObj.put("content", content);
            // org.json removes a key put with null, so unset fields are left out. When decoded,
            // they become "", except extra, which stays null.
            jsonObj.put("extra", extra);
            jsonObj.put("houseId", houseId);
            jsonObj.put("money", money);
            jsonObj.put("picUrl", picUrl);
            jsonObj.put("title", title);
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

    public String getHouseId() {
        return houseId;
    }

    public String getMoney() {
        return money;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<HouseCardBtnMessage> CREATOR = new Creator<HouseCardBtnMessage>() {
        @Override
        public HouseCardBtnMessage createFromParcel(Parcel source) {
            return new HouseCardBtnMessage(source);
        }

        @Override
        public HouseCardBtnMessage[] newArray(int size) {
            return new HouseCardBtnMessage[size];
        }
    };

    /**
     * Reads six strings in the order writeToParcel writes them. Adding a field means changing both
     * methods at the same position.
     */
    public HouseCardBtnMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        houseId = ParcelUtils.readFromParcel(in);
        money = ParcelUtils.readFromParcel(in);
        picUrl = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the parcel constructor: content, extra, houseId, money, picUrl, title.
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(houseId);
        dest.writeString(money);
        dest.writeString(picUrl);
        dest.writeString(title);
    }
}
