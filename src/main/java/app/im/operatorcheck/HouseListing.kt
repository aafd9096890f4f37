/*
 * Describes a rental listing with ids, area, rent, hire way, size, image and a nested contact
 * record. Gson maps the snake_case JSON keys through the serialized names, and toJson writes the
 * same keys back, nesting connect_info. For Parcelable, the eight listing strings are followed
 * directly by ConnectInfo's two strings in the same parcel. Reading therefore depends on that
 * exact write order.
 */
package app.im.operatorcheck

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * @Description 房源信息卡片信息
 */
data class HouseListing(
    @SerializedName("id")
    val houseId: String,
    @SerializedName("area_id")
    val areaId: String, // 区域id 410
    @SerializedName("subdistrict_name")
    val subdistrictName: String, // 南山区 中心区
    @SerializedName("rent_describe")
    val rentDescribe: String, //整租-方庄芳星园普通-1室1厅1卫
    @SerializedName("month_rent")
    val monthRent: String,  // 月租金 低价
    @SerializedName("hire_way")
    val hireWay: String,  // 出租方式
    @SerializedName("area_info")
    val areaInfo: String,  //20.51
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("connect_info")
    val connectInfo: ConnectInfo,

    ) : Parcelable {
    /**
     * ConnectInfo is read inline from the same parcel right after the eight listing strings,
     * mirroring writeToParcel; any null among the eight throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ConnectInfo(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(houseId)
        parcel.writeString(areaId)
        parcel.writeString(subdistrictName)
        parcel.writeString(rentDescribe)
        parcel.writeString(monthRent)
        parcel.writeString(hireWay)
        parcel.writeString(areaInfo)
        parcel.writeString(imgUrl)
        // Writes the contact fields directly, with no class name or Parcelable wrapper, which is
        // why the constructor rebuilds them with ConnectInfo(parcel) instead of a creator lookup.
        connectInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keys match the serialized names, so the output has the same shape Gson reads, with
     * connect_info as a nested object.
     */
    fun toJson() = JSONObject().apply {
        put("id", houseId)
        put("area_id", areaId)
        put("subdistrict_name", subdistrictName)
        put("rent_describe", rentDescribe)
        put("month_rent", monthRent)
        put("hire_way", hireWay)
        put("area_info", areaInfo)
        put("img_url", imgUrl)
        put("connect_info", connectInfo.toJson())
    }

    companion object CREATOR : Parcelable.Creator<HouseListing> {
        override fun createFromParcel(parcel: Parcel): HouseListing {
            return HouseListing(parcel)
        }

        override fun newArray(size: Int): Array<HouseListing?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Contact details for a listing; both fields may be null and are parcelled in
     * mobile-then-wxNum order.
     */
    data class ConnectInfo(
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("wx_num")
        val wxNum: String?,
    ) : Parcelable {
        /**
         * Reads mobile then wxNum, the same order writeToParcel uses, because the two values sit
         * unlabelled inside the outer listing's parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobile)
            parcel.writeString(wxNum)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * JSONObject.put with a null value removes that key, so a missing mobile or wxNum is left
         * out rather than written as null.
         */
        fun toJson() = JSONObject().apply {
            put("mobile", mobile)
            put("wx_num", wxNum)
        }

        /**
         * Only used when ConnectInfo is parcelled alone; inside HouseListing it is read through
         * the constructor instead.
         */
        companion object CREATOR : Parcelable.Creator<ConnectInfo> {
            override fun createFromParcel(parcel: Parcel): ConnectInfo {
                return ConnectInfo(parcel)
            }

            override fun newArray(size: Int): Array<ConnectInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
