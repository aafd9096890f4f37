// Stand-in for RongCloud IMLib's io.rong.imlib.model.MentionedInfo: who an @ message names.
package io.rong.imlib.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's MentionedInfo, this stub is not Parcelable.
 */
public class MentionedInfo {
    /**
     * Only ALL and PART exist here; the library's MentionedType also has NONE.
     */
    public enum MentionedType { ALL, PART }

    private final MentionedType type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type.name())
                .put("userIdList", new JSONArray(userIdList == null ? new ArrayList<String>() : userIdList))
                .put("mentionedContent", mentionedContent);
    }

    public static MentionedInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("userIdList");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return new MentionedInfo(MentionedType.valueOf(json.optString("type", "PART")), ids,
                json.optString("mentionedContent", null));
    }
}
