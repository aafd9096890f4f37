/*
 * Holds the details of a house-card listing: agent ids, title, image, rent type, layout,
 * decoration and location. Gson fills it through the serialized names, Parcelable carries it
 * between Android components, and toJson builds an org.json object from it. writeToParcel and the
 * Parcel constructor must use the same field order, because values are read back by position only.
 */
package app.im.operatorcheck

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * @Description 房源信息卡片信息
 */
data class HouseInfo(
    @SerializedName("agentUserId")
    val agentUserId: String, // 房源经济人userId
    @SerializedName("rongyunId")
    val rongyunId: String, // 房源经济人rongyunId
    @SerializedName("title")
    val title: String,
    @SerializedName("mainImage")
    val mainImage: String,
    @SerializedName("rentType")
    val rentType: String, // 整租
    @SerializedName("bedRoomCnt")
    val bedRoomCnt: String, // 1房1厅1厕1厨
    @SerializedName("decorateLevel")
    val decorateLevel: String, //  精装修
    @SerializedName("areaName")
    val areaName: String?, // 南山区
    @SerializedName("distName")
    val distName: String?,  // 西乡
    @SerializedName("communityId")
    val communityId: String? // 房源Id
) : Parcelable {
    /**
     * Reads strings in exactly the order writeToParcel wrote them; the first seven use !! and
     * throw if a null is read, while the last three stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentUserId)
        parcel.writeString(rongyunId)
        parcel.writeString(title)
        parcel.writeString(mainImage)
        parcel.writeString(rentType)
        parcel.writeString(bedRoomCnt)
        parcel.writeString(decorateLevel)
        parcel.writeString(areaName)
        parcel.writeString(distName)
        parcel.writeString(communityId)
    }

    /**
     * Zero because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * areaName and distName are not written, and a null communityId makes JSONObject.put drop that
     * key, so the result can hold seven or eight keys.
     */
    fun toJson() = JSONObject().apply {
        put("agentUserId", agentUserId)
        put("rongyunId", rongyunId)
        put("title", title)
        put("mainImage", mainImage)
        put("rentType", rentType)
        put("bedRoomCnt", bedRoomCnt)
        put("decorateLevel", decorateLevel)
        put("communityId", communityId)
    }


    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * loading looks up.
     */
    companion object CREATOR : Parcelable.Creator<HouseInfo> {
        override fun createFromParcel(parcel: Parcel): HouseInfo {
            return HouseInfo(parcel)
        }

        override fun newArray(size: Int): Array<HouseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
