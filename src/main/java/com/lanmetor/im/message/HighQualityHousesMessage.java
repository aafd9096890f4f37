/*
 * Chat message content for the "joinGroupRobotCard" tag. It carries content and extra strings plus
 * two lists: HouseInfo items under "house_list" and HouseListing items under "sublet_list". encode
 * builds a UTF-8 JSON object from each item's toJson. The byte constructor parses the lists back
 * with Gson. The parcel pair writes and reads the four fields in one fixed order, content, house
 * list, sublet list, extra.
 */
package com.lanmetor.im.message;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import logging.AppLogger;

import app.json.StringJsonDeserializer;

import app.im.operatorcheck.HouseInfo;
import app.im.operatorcheck.HouseListing;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "joinGroupRobotCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HighQualityHousesMessage extends MessageContent {
    private String content;   // 消息内容信息
    private List<HouseInfo> houseList;
    private List<HouseListing> subletList;
    private String extra;     // 配置信息

    public HighQualityHousesMessage() {
    }

    /**
     * Parses the JSON written by encode. Fields are filled in order, so a failure part way keeps
     * whatever was set before it.
     */
    public HighQualityHousesMessage(byte[] data) {
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            content = jsonObject.optString("content");
            JSONObject jsonObj = jsonObject.optJSONObject("extra");
            if (jsonObj != null) {
                extra = jsonObj.toString();
            } else if (!jsonObject.isNull("extra")) {
                extra = jsonObject.optString("extra");
            }
            // get throws when "house_list" is missing. A payload without that key therefore ends
            // in the catch with content and extra set but both lists still null.
            jsonObject.get("house_list");
            // Built with the custom String adapter so it applies to every String field of the
            // listings.
            Gson jsonParser = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringJsonDeserializer())
                    .create();
            Type houseType = new TypeToken<List<HouseInfo>>(){}.getType();
            Type subletType = new TypeToken<List<HouseListing>>(){}.getType();
            // optJSONArray returns null for a missing key or a non-array value; either case gives
            // an empty list below.
            JSONArray houseJson = jsonObject.optJSONArray("house_list");
            JSONArray subletJson = jsonObject.optJSONArray("sublet_list");
            if (houseJson != null) {
                houseList = jsonParser.fromJson(houseJson.toString(), houseType);
            } else {
                houseList = new ArrayList<>();
            }
            if (subletJson != null) {
                subletList = jsonParser.fromJson(subletJson.toString(), subletType);
            } else {
                subletList = new ArrayList<>();
            }
        } catch (Exception e) {
            AppLogger.logger("zhangsan").error(e);
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value leaves the key out, so a null content or extra is omitted from
            // the bytes.
            jsonObj.put("content", content);
            jsonObj.put("extra", extra);
            JSONArray houseListJson = new JSONArray();
            // The null lists are replaced in the fields themselves, so after encode getHouseList
            // and getSubletList return empty lists instead of null.
            if (houseList == null) {
                houseList = new ArrayList<>();
            }
            for (HouseInfo houseInfo : houseList) {
                houseListJson.put(houseInfo.toJson());
            }
            jsonObj.put("house_list", houseListJson);
            JSONArray subletListJson = new JSONArray();
            if (subletList == null) {
                subletList = new ArrayList<>();
            }
            for (HouseListing houseListing : subletList) {
                subletListJson.put(houseListing.toJson());
            }
            jsonObj.put("sublet_list", subletListJson);
        } catch (JSONException e) {
            AppLogger.logger("JSONException").error(e);
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public String getContent() {
        return content;
    }

    public List<HouseInfo> getHouseList() {
        return houseList;
    }

    public List<HouseListing> getSubletList() {
        return subletList;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHouseList(List<HouseInfo> houseList) {
        this.houseList = houseList;
    }

    public void setSubletList(List<HouseListing> subletList) {
        this.subletList = subletList;
    }

    public static final Creator<HighQualityHousesMessage> CREATOR = new Creator<HighQualityHousesMessage>() {
        @Override
        public HighQualityHousesMessage createFromParcel(Parcel source) {
            return new HighQualityHousesMessage(source);
        }

        @Override
        public HighQualityHousesMessage[] newArray(int size) {
            return new HighQualityHousesMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes. A list written as null by writeTypedList comes back
     * as null from createTypedArrayList.
     */
    public HighQualityHousesMessage(Parcel in) {
        content = in.readString();
        houseList = in.createTypedArrayList(HouseInfo.CREATOR);
        subletList = in.createTypedArrayList(HouseListing.CREATOR);
        extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeTypedList(houseList);
        dest.writeTypedList(subletList);
        dest.writeString(extra);
    }
}
