/*
 * Holds a sublet listing's detail as Gson maps it from JSON, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because the parcel stores values by position and not by name. ConnectInfo and
 * ImageList are nested Parcelables written inline into the outer parcel, so their read and write
 * order forms part of that shared sequence. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so Gson leaves a field null when its JSON key is absent rather than
 * failing.
 */
data class SubletDetailResp(
    @SerializedName("bedroom")
    val bedroom: Int?,
    @SerializedName("check_in_time")
    val checkInTime: String?,
    @SerializedName("check_status")
    val checkStatus: Int?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("connect_info")
    val connectInfo: ConnectInfo?,
    @SerializedName("district_id")
    val districtId: String?,
    @SerializedName("district_name")
    val districtName: String?,
    @SerializedName("area_id")
    val areaId: String?,
    @SerializedName("area_name")
    val areaName: String?,
    @SerializedName("head_portrait")
    val headPortrait: String?,
    @SerializedName("hire_way")
    val hireWay: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_list")
    val imageList: List<ImageList>?,
    @SerializedName("livingroom")
    val livingroom: Int?,
    @SerializedName("month_rent")
    val monthRent: String?,
    @SerializedName("on_create")
    val onCreate: String?,
    @SerializedName("refuse_reason")
    val refuseReason: String?,
    @SerializedName("rent_describe")
    val rentDescribe: String?,
    @SerializedName("short_describe")
    val shortDescribe: String?,
    @SerializedName("subdistrict_name")
    val subdistrictName: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("category")
    val category: Int?
) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 when absent, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ConnectInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The element count follows the presence flag, and exactly that many ImageList records
            // are read in order; an empty list arrives as flag 1 with size 0 and is restored as an
            // empty list, not null.
            val size = parcel.readInt()
            ArrayList<ImageList>(size).apply {
                repeat(size) { add(ImageList.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    ) {
    }

    /**
     * The contact strings need no presence flags, because writeString and readString carry null
     * themselves.
     */
    data class ConnectInfo(
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("wx_num")
        val wxNum: String?
    ):Parcelable{
        /**
         * Reads mobile and then wxNum, the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mobile)
            parcel.writeString(wxNum)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConnectInfo> {
            override fun createFromParcel(parcel: Parcel): ConnectInfo {
                return ConnectInfo(parcel)
            }

            override fun newArray(size: Int): Array<ConnectInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class ImageList(
        @SerializedName("id")
        val id: String?,
        @SerializedName("img_url")
        val imgUrl: String?
    ):Parcelable{
        /**
         * Reads id and then imgUrl, which must stay aligned with writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(imgUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by the outer parcel constructor to read each image record that follows the list
         * size.
         */
        companion object CREATOR : Parcelable.Creator<ImageList> {
            override fun createFromParcel(parcel: Parcel): ImageList {
                return ImageList(parcel)
            }

            override fun newArray(size: Int): Array<ImageList?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Writes each field in the order the Parcel constructor reads it, so reordering or adding a
     * field on only one side shifts every later read. For example, bedroom 3 writes 1 then 3,
     * while a null bedroom writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bedroom?.let { 1 } ?: 0)
        bedroom?.let { parcel.writeInt(it) }
        parcel.writeString(checkInTime)
        parcel.writeInt(checkStatus?.let { 1 } ?: 0)
        checkStatus?.let { parcel.writeInt(it) }
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        // The nested object gets no length prefix; its two strings follow the flag directly and
        // are read back through ConnectInfo.CREATOR.
        parcel.writeInt(connectInfo?.let { 1 } ?: 0)
        connectInfo?.writeToParcel(parcel, flags)
        parcel.writeString(districtId)
        parcel.writeString(districtName)
        parcel.writeString(areaId)
        parcel.writeString(areaName)
        parcel.writeString(headPortrait)
        parcel.writeInt(hireWay?.let { 1 } ?: 0)
        hireWay?.let { parcel.writeInt(it) }
        parcel.writeString(id)
        // A non-null list writes flag 1, then its size, then each image; with two images that is
        // 1, 2, and two pairs of strings.
        parcel.writeInt(imageList?.let { 1 } ?: 0)
        imageList?.let {
            parcel.writeInt(it.size)
            it.forEach { image -> image.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(livingroom?.let { 1 } ?: 0)
        livingroom?.let { parcel.writeInt(it) }
        parcel.writeString(monthRent)
        parcel.writeString(onCreate)
        parcel.writeString(refuseReason)
        parcel.writeString(rentDescribe)
        parcel.writeString(shortDescribe)
        parcel.writeString(subdistrictName)
        parcel.writeString(userName)
        parcel.writeInt(category?.let { 1 } ?: 0)
        category?.let { parcel.writeInt(it) }
    }

    /**
     * A result of 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object to recreate the class from a parcel; newArray only allocates a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SubletDetailResp> {
        override fun createFromParcel(parcel: Parcel): SubletDetailResp {
            return SubletDetailResp(parcel)
        }

        override fun newArray(size: Int): Array<SubletDetailResp?> {
            return arrayOfNulls(size)
        }
    }
}
