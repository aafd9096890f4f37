/*
 * Carries a content text, a list of HouseInfo entries and an extra string as a Rong IM message
 * tagged todayNewHouseCard, counted and persisted. encode builds UTF-8 JSON with the houses under
 * house_list, each from HouseInfo.toJson, and the byte[] constructor maps that array back with
 * Gson. Across a Parcel the list travels as a typed list, rebuilt through HouseInfo.CREATOR,
 * between content and extra.
 */
package com.lanmetor.im.message;

import android.os.Parcel;

import timber.log.Timber;

import app.json.StringJsonDeserializer;

import app.im.operatorcheck.HouseInfo;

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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

@MessageTag(value = "todayNewHouseCard", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TodayNewHousesMessage extends MessageContent {
    private String content;
    /**
     * Null until set or decoded; encode replaces a null list with an empty one.
     */
    private List<HouseInfo> houseList;
    private String extra;

    public static final Creator<TodayNewHousesMessage> CREATOR = new Creator<TodayNewHousesMessage>() {
        @Override
        public TodayNewHousesMessage createFromParcel(Parcel source) {
            return new TodayNewHousesMessage(source);
        }

        @Override
        public TodayNewHousesMessage[] newArray(int size) {
            return new TodayNewHousesMessage[size];
        }
    };

    /**
     * Reads content, the typed list, then extra, matching writeToParcel; a null list written by
     * writeTypedList comes back null.
     */
    public TodayNewHousesMessage(Parcel in) {
        content = in.readString();
        houseList = in.createTypedArrayList(HouseInfo.CREATOR);
        extra = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("extra", extra);
            JSONArray jsonArray = new JSONArray();
            // Assigns the empty list to the field itself, so after encode houseList is non-null
            // and house_list is written as [] rather than left out.
            if (houseList == null) {
                houseList = new ArrayList<>();
            }
            for (HouseInfo houseInfo : houseList) {
                jsonArray.put(houseInfo.toJson());
            }
            jsonObject.put("house_list", jsonArray);
        } catch (JSONException e) {
            Timber.tag("JSONException").e(e);
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }


    public TodayNewHousesMessage() {
    }

    /**
     * The catch takes any exception, so a Gson failure is printed without undoing the content and
     * extra already set.
     */
    public TodayNewHousesMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);


            // A missing "content" gives an empty string, not null. extra is kept only when its
            // value is a JSON object or a non-null string.
            content = jsonObject.optString("content");
            JSONObject jsonObject1 = jsonObject.optJSONObject("extra");
            if (jsonObject1 != null) {
                this.extra = jsonObject1.toString();
            } else if (!jsonObject.isNull("extra")) {
                this.extra = jsonObject.optString("extra");
            }

            Gson jsonParse = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringJsonDeserializer())
                    .create();
            Type type = new TypeToken<List<HouseInfo>>() {
            }.getType();

            // With no house_list array, optJSONArray returns null and the toString call throws;
            // the catch absorbs it, houseList stays as it was, and content and extra keep their
            // parsed values.
            houseList = jsonParse.fromJson(jsonObject.optJSONArray("house_list").toString(),
                    type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeTypedList(houseList);
        dest.writeString(extra);
    }

    public String getContent() {
        return content;
    }

    public List<HouseInfo> getHouseList() {
        return houseList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHouseList(List<HouseInfo> houseList) {
        this.houseList = houseList;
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
