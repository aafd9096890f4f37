/*
 * Carries a house listing card as a Rong IM message, tagged app:tokerIMHouseCard and flagged to be
 * counted and persisted. Its fields travel two ways. encode writes them as a flat UTF-8 JSON
 * object and the byte[] constructor reads the same keys back. writeToParcel and the Parcel
 * constructor move them across a Parcel in one fixed order, and CREATOR hands incoming parcels to
 * that constructor, so the two parcel methods must change together. The setters change the same
 * fields that both paths read.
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

@MessageTag(value = "app:tokerIMHouseCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HouseCardMessage extends MessageContent {
    private String content;


    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<HouseCardMessage> CREATOR = new Creator<HouseCardMessage>() {
        @Override
        public HouseCardMessage createFromParcel(Parcel source) {
            return new HouseCardMessage(source);
        }

        @Override
        public HouseCardMessage[] newArray(int size) {
            return new HouseCardMessage[size];
        }
    };

    private String picUrl;
    private String title;
    private String money;
    private String houseId;
    /**
     * Stays false when a decoded JSON body lacks the isRentBetter key.
     */
    private boolean isRentBetter;
    private String subId;
    private String areaId;
    private String subwayId;
    private String consultMsg;

    /**
     * areaId and subwayId stay null here, so encode leaves their keys out until the setters fill
     * them.
     */
    public HouseCardMessage(String houseId, boolean isRentBetter, String picUrl, String title, String money, String content, String subId) {
        this.houseId = houseId;
        this.isRentBetter = isRentBetter;
        this.picUrl = picUrl;
        this.title = title;
        this.money = money;
        this.content = content;
        this.subId = subId;
    }

    public HouseCardMessage() {
    }

    /**
     * Each key is copied only when present, so a missing key leaves its field null or false. If
     * the text is not valid JSON, the JSONObject constructor throws before any field is set, and
     * the exception is only printed. consultMsg is never read here.
     */
    public HouseCardMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("picUrl")) {
                picUrl = jsonObject.optString("picUrl");
            }
            if (jsonObject.has("title")) {
                title = jsonObject.optString("title");
            }
            if (jsonObject.has("money")) {
                money = jsonObject.optString("money");
            }
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("houseId")) {
                houseId = jsonObject.optString("houseId");
            }
            if (jsonObject.has("isRentBetter")) {
                isRentBetter = jsonObject.optBoolean("isRentBetter");
            }
            if (jsonObject.has("subId")) {
                subId = jsonObject.optString("subId");
            }
            if (jsonObject.has("areaId")) {
                areaId = jsonObject.optString("areaId");
            }
            if (jsonObject.has("subwayId")) {
                subwayId = jsonObject.optString("subwayId");
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // org.json removes a key when put gets a null value, so null fields are left out: with
        // title null the output has no title key, and decoding it leaves title null again.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("picUrl", picUrl);
            jsonObject.put("title", title);
            jsonObject.put("money", money);
            jsonObject.put("content", content);
            jsonObject.put("houseId", houseId);
            // Stored as a JSON boolean, which optBoolean in the byte[] constructor reads back.
            jsonObject.put("isRentBetter", isRentBetter);
            jsonObject.put("subId", subId);
            jsonObject.put("areaId", areaId);
            jsonObject.put("subwayId", subwayId);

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
     * Reads the fields in exactly the order writeToParcel writes them; if one order changes
     * without the other, values land in the wrong fields.
     */
    public HouseCardMessage(Parcel in) {
        picUrl = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        money = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        houseId = ParcelUtils.readFromParcel(in);
        // writeToParcel stores the flag as 1 or 0, so the comparison with zero maps 1 to true.
        isRentBetter = ParcelUtils.readIntFromParcel(in) > 0;
        subId = ParcelUtils.readFromParcel(in);
        areaId = ParcelUtils.readFromParcel(in);
        subwayId = ParcelUtils.readFromParcel(in);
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

    public boolean isRentBetter() {
        return isRentBetter;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getMoney() {
        return money;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getSubId() {
        return subId;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * consultMsg lives only on this object: encode, the byte[] constructor and both parcel methods
     * skip it.
     */
    public String getConsultMsg() {
        return consultMsg;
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

    public void setMoney(String money) {
        this.money = money;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setRentBetter(boolean rentBetter) {
        isRentBetter = rentBetter;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setSubwayId(String subwayId) {
        this.subwayId = subwayId;
    }

    public String getSubwayId() {
        return subwayId;
    }

    public void setConsultMsg(String consultMsg) {
        this.consultMsg = consultMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
        dest.writeString(title);
        dest.writeString(money);
        dest.writeString(content);
        dest.writeString(houseId);
        // The flag goes out as the int 1 or 0, read back by the Parcel constructor's comparison
        // with zero.
        dest.writeInt(isRentBetter ? 1 : 0);
        dest.writeString(subId);
        dest.writeString(areaId);
        dest.writeString(subwayId);

    }


}
