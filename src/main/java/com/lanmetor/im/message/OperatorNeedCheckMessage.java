/*
 * Carries a content text plus a sender id, agency user id, message id and message type, and a map
 * of extra values, as a Rong IM message tagged app:OperatorNeedCheck, counted and persisted. The
 * four-argument constructor builds a message whose extra map holds send_type 1, and encode writes
 * the strings flat with the map nested under extra. The byte[] constructor reads the ids at the
 * top level, lets an extra object override them, and keeps only a fixed set of keys in the map.
 * writeToParcel and the Parcel constructor move the five strings and the map in one shared order.
 */
package com.lanmetor.im.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des: 工作人员 站内消息的 需要审批的Message
 */

@MessageTag(value = "app:OperatorNeedCheck", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OperatorNeedCheckMessage extends MessageContent {
    private String send_id;
    private String agency_user_id;
    private String message_id;
    private String message_type;

    private String content;

    /**
     * Holds an Integer for send_type when built by the four-argument constructor, and Strings for
     * the keys copied during decoding.
     */
    private HashMap<String, Object> extra;


    public static final Creator<OperatorNeedCheckMessage> CREATOR = new Creator<OperatorNeedCheckMessage>() {
        @Override
        public OperatorNeedCheckMessage createFromParcel(Parcel source) {
            return new OperatorNeedCheckMessage(source);
        }

        @Override
        public OperatorNeedCheckMessage[] newArray(int size) {
            return new OperatorNeedCheckMessage[size];
        }
    };

    /**
     * message_type is not set here, so encode leaves that key out.
     */
    public OperatorNeedCheckMessage(String content, String send_id, String agency_user_id ,String message_id) {
        this.content = content;
        this.send_id = send_id;
        this.agency_user_id = agency_user_id;
        this.message_id = message_id;
        extra = new HashMap<String, Object>();
        extra.put("send_type", 1);

    }

    /**
     * Fields whose keys are absent stay null, and extra stays null unless the body has an extra
     * key. A JSONException, as from a body that is not JSON, is printed and ends the parse.
     */
    public OperatorNeedCheckMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }

            if (jsonObject.has("send_id")) {
                send_id = jsonObject.optString("send_id");
            }
            if (jsonObject.has("agency_user_id")) {
                agency_user_id = jsonObject.optString("agency_user_id");
            }
            if (jsonObject.has("message_type")) {
                message_type = jsonObject.optString("message_type");
            }
            if (jsonObject.has("message_id")) {
                message_id = jsonObject.optString("message_id");
            }

            // On receipt, send_id, agency_user_id, message_type and message_id may sit at the top
            // level or inside "extra", and its value must be a JSON object for the cast. Values
            // inside "extra" take precedence. Without an "extra" key, the extra map stays null.
            if (jsonObject.has("extra")) {
                JSONObject extraObject = (JSONObject) jsonObject.opt("extra");

                if (extraObject.has("send_id")) {
                    send_id = extraObject.optString("send_id");
                }

                if (extraObject.has("agency_user_id")) {
                    agency_user_id = extraObject.optString("agency_user_id");
                }

                if (extraObject.has("message_type")) {
                    message_type = extraObject.optString("message_type");

                    // A message_id inside extra is read only when extra also has message_type;
                    // otherwise the top-level message_id stands.
                    if (extraObject.has("message_id")) {
                        message_id = extraObject.optString("message_id");
                    }
                }

                // The map keeps only the six keys below. The ids read above go to fields, not into
                // the map, and a send_type inside extra is not kept.
                extra = new HashMap<String, Object>();
                if (extraObject.has("web_url")) {
                    extra.put("web_url", extraObject.getString("web_url"));
                }
                if (extraObject.has("btn_text")) {
                    extra.put("btn_text", extraObject.getString("btn_text"));
                }
                if (extraObject.has("type")) {
                    extra.put("type", extraObject.getString("type"));
                }

                if (extraObject.has("im_return_info")) {
                    extra.put("im_return_info", extraObject.getString("im_return_info"));
                }
                if (extraObject.has("btn_auto_send_msg")) {
                    extra.put("btn_auto_send_msg", extraObject.getString("btn_auto_send_msg"));
                }
                if (extraObject.has("method_type")) {
                    extra.put("method_type", extraObject.getString("method_type"));
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // put drops null strings, so a message from the four-argument constructor goes out without
        // message_type. The map becomes a nested object: with only send_type set, extra is
        // {"send_type":1}, and decoding that gives an empty map because send_type is not among the
        // copied keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);

            jsonObject.put("send_id", send_id);

            jsonObject.put("agency_user_id", agency_user_id);

            jsonObject.put("message_type", message_type);

            jsonObject.put("message_id", message_id);

            jsonObject.put("extra", new JSONObject(extra));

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
     * Reads in writeToParcel's order: content, send_id, agency_user_id, message_type, message_id,
     * then the map last.
     */
    public OperatorNeedCheckMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        send_id = ParcelUtils.readFromParcel(in);
        agency_user_id = ParcelUtils.readFromParcel(in);
        message_type = ParcelUtils.readFromParcel(in);
        message_id = ParcelUtils.readFromParcel(in);

        extra = (HashMap) ParcelUtils.readMapFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSend_id() {
        return send_id;
    }

    public String getAgency_user_id() {
        return agency_user_id;
    }

    public String getContent() {
        return content;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public void setAgency_user_id(String agency_user_id) {
        this.agency_user_id = agency_user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    /**
     * Replaces the map used by encode and writeToParcel; the send_type entry set by the
     * four-argument constructor is gone unless the new map holds it.
     */
    public void setCustomExtra(HashMap<String, Object> extra) {
        this.extra = extra;
    }

    /**
     * Returns the field itself, so changes made through it show up in the next encode or parcel
     * write.
     */
    public HashMap<String, Object> getCustomExtra() {
        return extra;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, send_id);
        ParcelUtils.writeToParcel(dest, agency_user_id);
        ParcelUtils.writeToParcel(dest, message_type);
        ParcelUtils.writeToParcel(dest, message_id);
        ParcelUtils.writeToParcel(dest, extra);
    }


}
