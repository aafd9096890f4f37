/*
 * Holds a list of image records, each with an optional operator record, that can be filled from
 * JSON fields and flattened into an Android Parcel. Each level writes its fields in a fixed order.
 * Before a nullable list, object or Int it writes a 0/1 presence flag. Its CREATOR reads the same
 * sequence back. The outer list writes a flag, a count, then each ImageInfo in turn, and each
 * ImageInfo nests its OperatorInfo inline. Any change to the order in a writeToParcel must be
 * mirrored in the matching createFromParcel, or every later read is shifted.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import app.api.JsonField

data class SubdistrictPhotoListResp(
    @JsonField("image_list")
    val imageList: List<ImageInfo>?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubdistrictPhotoListResp> {
            override fun createFromParcel(source: Parcel): SubdistrictPhotoListResp {
                // Reads the presence flag first, and only a non-zero flag is followed by the
                // element count. Two images arrive as 1, 2, then the two ImageInfo records.
                return SubdistrictPhotoListResp(
                    imageList = if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<ImageInfo>(size).apply {
                            repeat(size) {
                                add(ImageInfo.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SubdistrictPhotoListResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks a null list, while an empty list writes 1 then 0, so null and empty stay
        // distinct after reading.
        if (imageList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageList.size)
            // Elements are written inline without type tags, so the reader must call
            // ImageInfo.CREATOR directly rather than a generic Parcelable read.
            imageList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    data class ImageInfo(
        @JsonField("img_url")
        val imgUrl: String?,
        @JsonField("area_id")
        val areaId: String?,
        @JsonField("operator_info")
        val operatorInfo: OperatorInfo?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageInfo> {
                override fun createFromParcel(source: Parcel): ImageInfo {
                    // Reads the two strings in write order, then the flag that decides whether an
                    // OperatorInfo follows.
                    return ImageInfo(
                        imgUrl = source.readString(),
                        areaId = source.readString(),
                        operatorInfo = if (source.readInt() == 0) null else OperatorInfo.CREATOR.createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<ImageInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imgUrl)
            dest.writeString(areaId)
            // A nested writeToParcel writes nothing that marks null, so this flag tells the reader
            // whether operator data follows.
            if (operatorInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                operatorInfo.writeToParcel(dest, flags)
            }
        }

        data class OperatorInfo(
            @JsonField("head_img")
            val headImg: String?,
            @JsonField("house_area_desc")
            val houseAreaDesc: String?,
            @JsonField("nickname")
            val nickname: String?,
            @JsonField("operator_id")
            val operatorId: String?,
            @JsonField("hire_way_1_cnt")
            val hireWay1Cnt: Int?,
            @JsonField("hire_way_2_cnt")
            val hireWay2Cnt: Int?
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OperatorInfo> {
                    override fun createFromParcel(source: Parcel): OperatorInfo {
                        // The reads must match writeToParcel exactly: four strings, then a
                        // flag-and-value pair for each count.
                        return OperatorInfo(
                            headImg = source.readString(),
                            houseAreaDesc = source.readString(),
                            nickname = source.readString(),
                            operatorId = source.readString(),
                            hireWay1Cnt = if (source.readInt() == 0) null else source.readInt(),
                            hireWay2Cnt = if (source.readInt() == 0) null else source.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<OperatorInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(headImg)
                dest.writeString(houseAreaDesc)
                dest.writeString(nickname)
                dest.writeString(operatorId)
                // An Int cannot be written as null, so a flag precedes it. A count of 3 is stored
                // as 1, 3, and a null count is stored as a single 0.
                if (hireWay1Cnt == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(hireWay1Cnt)
                }
                if (hireWay2Cnt == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(hireWay2Cnt)
                }
            }
        }
    }
}
