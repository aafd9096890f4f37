/*
 * Carries a subdistrict's details and a list of operators as a Rong IM message tagged
 * app:subdistrictinfo, counted and persisted. The byte[] constructor uses Gson, with
 * StringJsonDeserializer registered for String, to map the subdistrict_info object and the
 * operator_list array onto the dto types. encode turns them back through the info's own
 * toJsonObject and a plain Gson. Across a Parcel the info goes as a Parcelable and the operators
 * as one JSON string, written and read in the same order.
 */
package com.lanmetor.im.message;

import android.os.Parcel;
import android.util.Log;

import com.lanmetor.dto.ImDetailInfoResp;
import com.lanmetor.dto.MainVideoListResp;

import app.json.StringJsonDeserializer;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

@MessageTag(value = "app:subdistrictinfo", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SubdistrictInfoMessage extends MessageContent {
    /**
     * operators travels in the JSON under "operator_list", as ImDetailInfoResp names it, and in a
     * parcel as that list's JSON.
     */
    private List<MainVideoListResp.Operator> operators;
    /**
     * Null when the received JSON has no subdistrict_info object.
     */
    private ImDetailInfoResp.SubdistrictInfoResp subdistrictInfo;


    public static final Creator<SubdistrictInfoMessage> CREATOR = new Creator<SubdistrictInfoMessage>() {
        @Override
        public SubdistrictInfoMessage createFromParcel(Parcel source) {
            return new SubdistrictInfoMessage(source);
        }

        @Override
        public SubdistrictInfoMessage[] newArray(int size) {
            return new SubdistrictInfoMessage[size];
        }
    };

    public SubdistrictInfoMessage() {

    }

    /**
     * Any exception, from org.json or from Gson, is printed. A failure while mapping the info also
     * leaves operators null, because the operator step comes after it.
     */
    public SubdistrictInfoMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            JSONObject dataObject = jsonObject.optJSONObject("subdistrict_info");
            if (dataObject != null) {
                subdistrictInfo = new GsonBuilder()
                        .registerTypeAdapter(String.class, new StringJsonDeserializer())
                        .create()
                        .fromJson(dataObject.toString(), ImDetailInfoResp.SubdistrictInfoResp.class);
            }
            // A missing "operator_list" becomes an empty list.
            JSONArray operatorJson = jsonObject.optJSONArray("operator_list");
            operators = operatorJson == null ? new ArrayList<>() : new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringJsonDeserializer())
                    .create()
                    .fromJson(operatorJson.toString(), new TypeToken<List<MainVideoListResp.Operator>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // Null fields are skipped, so a message with neither field set encodes as {}. An empty
        // operator list is still written, as operator_list [], and decodes back to an empty list.
        JSONObject jsonObject = new JSONObject();
        try {
            if (subdistrictInfo != null) {
                jsonObject.put("subdistrict_info", subdistrictInfo.toJsonObject());
            }
            if (operators != null) {
                // Gson's text is parsed into a JSONArray so that the list nests as a JSON array
                // rather than as a quoted string.
                jsonObject.put("operator_list", new JSONArray(new Gson().toJson(operators)));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads in writeToParcel's order: subdistrictInfo, then the operators' JSON.
     */
    public SubdistrictInfoMessage(Parcel in) {
        subdistrictInfo = in.readParcelable(ImDetailInfoResp.ImInfoResp.class.getClassLoader());
        String operatorJson = in.readString();
        // A null list is written as a null string and comes back null here, while the byte[] path
        // turns a missing list into an empty one.
        operators = operatorJson == null ? null : new Gson().fromJson(operatorJson,
                new TypeToken<List<MainVideoListResp.Operator>>(){}.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, subdistrictInfo);
        ParcelUtils.writeToParcel(dest, operators == null ? null : new Gson().toJson(operators));
    }


    public List<MainVideoListResp.Operator> getOperators() {
        return operators;
    }

    public void setOperators(List<MainVideoListResp.Operator> operators) {
        this.operators = operators;
    }

    public ImDetailInfoResp.SubdistrictInfoResp getSubdistrictInfo() {
        return subdistrictInfo;
    }

    public void setSubdistrictInfo(ImDetailInfoResp.SubdistrictInfoResp subdistrictInfo) {
        this.subdistrictInfo = subdistrictInfo;
    }
}
