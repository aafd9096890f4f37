/*
 * Carries the form data for publishing a sublet listing and passes it between Android components
 * as a Parcelable. Fields marked JsonField are named for the request body, while JsonIgnore fields
 * hold display names, the raw list of deleted image ids and local image Uris. writeToParcel and
 * CREATOR.createFromParcel are written by hand and must handle the same fields in the same order.
 * The nested Image type is parcelled by the Parcelize plugin and embedded inline in that stream.
 */
package com.lanmetor.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField
import app.api.JsonIgnore
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * 信息发布
 */
data class PublishSubletReq(
        @JsonField(name = "id")
        val id: String? = null,

        @JsonIgnore
        val delImgIds: List<String>? = null,

        @JsonField(name = "del_img_ids")
        val delImgIdsReq: String? = null,

        @JsonField(name = "hire_way")
        val hireWay: Int = 0,

        @JsonField(name = "city_id")
        val cityId: String? = null,
        @JsonIgnore
        val cityName: String? = null,

        @JsonField(name = "district_id")
        val districtId: String? = null,

        @JsonField(name = "area_id")
        val areaId: String? = null,
        @JsonIgnore
        val areaGroupName: String? = null,
        @JsonIgnore
        val areaName: String? = null,

        @JsonField(name = "subdistrict_name")
        val subdistrictName: String? = null,

        @JsonField(name = "bedroom")
        val bedroom: Int = 0,
        @JsonField(name = "livingroom")
        val livingroom: Int = 0,

        @JsonField(name = "short_describe")
        val shortDescribe: String? = null,

        @JsonField(name = "month_rent")
        val monthRent: String? = null,

        @JsonField(name = "check_in_time")
        val checkInTime: String? = null,

        @JsonField(name = "rent_describe")
        val rentDescribe: String? = null,

        @JsonField(name = "connect_mobile")
        val connectMobile: String? = null,

        @JsonField(name = "wx_num")
        val wxNum: String? = null,

        @JsonIgnore
        val imageUri: List<Image>? = null,

        @JsonField(name = "image", toJson = true)
        val image: List<String>? = null,

        /**
         * 默认给 1
         */
        @JsonField(name = "category")
        val category: Int = 1
) : Parcelable {

    // Values for hireWay; the constructor default of 0 matches neither constant.
    companion object {
        /** 整租 */
        const val HIRE_WAY_WHOLE_RENT = 1
        /** 合租 */
        const val HIRE_WAY_SHARE_RENT = 2

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublishSubletReq> {
            // Arguments are evaluated top to bottom, so each read consumes the next value in
            // writeToParcel's order; one mismatch shifts every later field.
            override fun createFromParcel(source: Parcel) = PublishSubletReq(
                    id = source.readString(),
                    delImgIds = source.createStringArrayList(),
                    delImgIdsReq = source.readString(),
                    hireWay = source.readInt(),
                    cityId = source.readString(),
                    cityName = source.readString(),
                    districtId = source.readString(),
                    areaId = source.readString(),
                    areaGroupName = source.readString(),
                    areaName = source.readString(),
                    subdistrictName = source.readString(),
                    bedroom = source.readInt(),
                    livingroom = source.readInt(),
                    shortDescribe = source.readString(),
                    monthRent = source.readString(),
                    checkInTime = source.readString(),
                    rentDescribe = source.readString(),
                    connectMobile = source.readString(),
                    wxNum = source.readString(),
                    imageUri = if (source.readInt() == 0) null else {
                        // The size follows the non-null flag, mirroring writeToParcel.
                        val size = source.readInt()
                        // Each element is rebuilt by the Parcelize-generated creator for Image,
                        // reading exactly what Image.writeToParcel wrote.
                        val imageUri = ArrayList<Image>(size)
                        (0 until size).forEach { imageUri += parcelableCreator<Image>().createFromParcel(source) }
                        // An empty list was written as flag 1 and size 0, so it comes back as an
                        // empty list rather than null.
                        imageUri
                    },
                    image = source.createStringArrayList(),
                    category = source.readInt()
            )

            // Required by Parcelable.Creator; it returns a typed array of nulls for the framework
            // to fill.
            override fun newArray(size: Int): Array<PublishSubletReq?> = arrayOfNulls(size)
        }
    }

    // Zero because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // writeStringList marks a null list, so createStringArrayList returns null rather than
            // an empty list.
            writeStringList(delImgIds)
            writeString(delImgIdsReq)
            writeInt(hireWay)
            writeString(cityId)
            writeString(cityName)
            writeString(districtId)
            writeString(areaId)
            writeString(areaGroupName)
            writeString(areaName)
            writeString(subdistrictName)
            writeInt(bedroom)
            writeInt(livingroom)
            writeString(shortDescribe)
            writeString(monthRent)
            writeString(checkInTime)
            writeString(rentDescribe)
            writeString(connectMobile)
            writeString(wxNum)
            // For example, two images are written as 1, 2 and then two Image payloads, while null
            // is written as a single 0.
            if (imageUri == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(imageUri.size)
                // Images are written inline without a class name, so the reader must call Image's
                // creator directly instead of readParcelable.
                imageUri.forEach { it.writeToParcel(dest, flags) }
            }
            writeStringList(image)
            // category is written last and must stay last in createFromParcel too.
            writeInt(category)
        }
    }

    // Pairs an optional id with a content Uri, and Parcelize generates its parcel code.
    @Parcelize
    data class Image(
            val id: String? = null, val uri: Uri
    ) : Parcelable
}
