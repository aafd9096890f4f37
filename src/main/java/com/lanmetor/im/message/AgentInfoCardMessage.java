/*
 * Chat message content carrying one agent info card. Its wire form is a UTF-8 JSON object whose
 * "im_info" key holds the card, which is decoded with Gson. The message can also travel through
 * Android parcels. The tag marks it as counted and persisted.
 */
package com.lanmetor.im.message;

import android.os.Parcel;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.lanmetor.dto.ImDetailInfoResp;

import app.json.StringJsonDeserializer;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 概述：聊天页面经纪人信息卡片
 */
@MessageTag(value = "app:agentinfo", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AgentInfoCardMessage extends MessageContent {
    private ImDetailInfoResp.ImInfoResp imInfo; //im页面展示经纪人信息

    public AgentInfoCardMessage() {
    }

    /**
     * Decodes the bytes written by encode. A missing or non-object "im_info", malformed JSON, or a
     * Gson failure all leave imInfo null, because every exception is caught and printed.
     */
    public AgentInfoCardMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject jsonObj = jsonObject.optJSONObject("im_info");
            if (jsonObj != null) {
                // The custom String adapter is applied to every String field of the card during
                // this parse.
                Gson jsonParser = new GsonBuilder()
                        .registerTypeAdapter(String.class, new StringJsonDeserializer())
                        .create();
                imInfo = jsonParser.fromJson(jsonObj.toString(), ImDetailInfoResp.ImInfoResp.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // With no card the output is just "{}", which decodes back to a message whose imInfo
            // is null.
            if (imInfo != null) {
                jsonObj.put("im_info", imInfo.toJsonObject());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public ImDetailInfoResp.ImInfoResp getImInfo() {
        return imInfo;
    }

    public void setImInfo(ImDetailInfoResp.ImInfoResp imInfo) {
        this.imInfo = imInfo;
    }

    public static final Creator<AgentInfoCardMessage> CREATOR = new Creator<AgentInfoCardMessage>() {
        @Override
        public AgentInfoCardMessage createFromParcel(Parcel source) {
            return new AgentInfoCardMessage(source);
        }
        @Override
        public AgentInfoCardMessage[] newArray(int size) {
            return new AgentInfoCardMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, imInfo);
    }

    /**
     * Restores imInfo, which is the only field writeToParcel writes.
     */
    public AgentInfoCardMessage(Parcel in) {
        imInfo = in.readParcelable(ImDetailInfoResp.ImInfoResp.class.getClassLoader());
    }
}
