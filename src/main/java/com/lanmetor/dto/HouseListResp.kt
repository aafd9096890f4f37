/*
 * Describes, for Gson, the JSON returned for a list of houses: top-level counts and city fields, a
 * list of House entries, and optional group info. Each nested class mirrors one nested JSON object
 * and is found by the key in its SerializedName annotation. Nearly every property is nullable, so
 * a missing or null key leaves null, and readers must check before use. Only ImGroupInfo
 * implements Parcelable, so of these types only it can be written to a Parcel, and it must write
 * and read its fields in the same order.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both houseCnt and listCnt are held as Int, while counts inside House such as consultCnt and
 * hireWayCnt arrive as String and must be parsed by callers.
 */
data class HouseListResp(

    @SerializedName("house_cnt")
    val houseCnt:Int?,
    @SerializedName("house_list")
    val houseList:List<House>?,
    @SerializedName("list_cnt")
    val listCnt:Int?,
    @SerializedName("other_city")
    val otherCity:String?,
    @SerializedName("city_name")
    val cityName:String?,
    @SerializedName("city_id")
    val cityId:String?,
    @SerializedName("im_group_info")
    val imGroupInfo: ImGroupInfo?,
) {
    /**
     * One entry of houseList. The operator property reuses the Operator type nested in
     * MainVideoListResp instead of a type declared here. isRecList is the only var in this file
     * and has no SerializedName, so it can be changed on an instance after parsing. It defaults to
     * false when the constructor is called from Kotlin.
     */
    data class House(
        @SerializedName("area_fid")
        val areaFid:String?,
        @SerializedName("area_id")
        val areaId:String?,
        @SerializedName("area_name")
        val areaName:String?,
        @SerializedName("avg_price_info")
        val avgPriceInfo: AvgPriceInfo?,
        @SerializedName("head_img_list")
        val headImgList:List<String>?,
        @SerializedName("house_area_desc")
        val houseAreaDesc:String?,
        @SerializedName("house_tags")
        val houseTags:List<String>?,
        @SerializedName("house_title")
        val houseTitle:String?,
        @SerializedName("image_list")
        val imageList:List<String>?,
        @SerializedName("more_info")
        val moreInfo:MoreInfo?,
        @SerializedName("pop_price_info")
        val popPriceInfo: PopPriceInfo?,
        @SerializedName("subdistrict_id")
        val subdistrictId:String?,
        @SerializedName("subdistrict_name")
        val subdistrictName:String?,
        @SerializedName("subway_desc")
        val subwayDesc:String?,
        @SerializedName("consult_cnt")
        val consultCnt:String?,
        @SerializedName("agency_user_id")
        val agencyUserId:String?,
        @SerializedName("main_image")
        val mainImage:String?,
        @SerializedName("show_labels")
        val showLabels:List<String>?,
        @SerializedName("video_data")
        val videoData:VideoData?,
        @SerializedName("hire_way_cnt")
        val hireWayCnt:String?,
        @SerializedName("is_village")
        val isVillage:String?,
        @SerializedName("operator")
        val operator:MainVideoListResp.Operator?,
        var isRecList:Boolean = false
    ){

        // Groups a house summary with the person tied to it, each as its own optional nested
        // object.
        data class VideoData(
            @SerializedName("house_info")
            val houseInfo:HouseInfo?,
            @SerializedName("operator_info")
            val operatorInfo:OperatorInfo?
        ){
            /**
             * monthRent is a String here, unlike the Int prices in AvgPriceInfo and PopPriceInfo,
             * so arithmetic needs a conversion.
             */
            data class HouseInfo(
                @SerializedName("house_id")
                val houseId:String?,
                @SerializedName("city_id")
                val cityId:String?,
                @SerializedName("area_id")
                val areaId:String?,
                @SerializedName("subdistrict_id")
                val subdistrictId:String?,
                @SerializedName("subdistrict_name")
                val subdistrictName:String?,
                @SerializedName("house_source")
                val houseSource:String?,
                @SerializedName("hire_way")
                val hireWay:String?,
                @SerializedName("hire_way_name")
                val hireWayName:String?,
                @SerializedName("month_rent")
                val monthRent:String?,
                @SerializedName("video_info")
                val videoInfo:VideoInfo?,
            ){
                /**
                 * Cover and video addresses are separate fields, so either can be null while the
                 * other is set.
                 */
                data class VideoInfo(
                    @SerializedName("video_id")
                    val videoId:String?,
                    @SerializedName("video_cover_url")
                    val videoCoverUrl:String?,
                    @SerializedName("video_url")
                    val videoUrl:String?
                )
            }

            /**
             * All counts and the score are Strings, and goodAtField may be null as well as empty.
             */
            data class OperatorInfo(
                @SerializedName("nickname")
                val nickName:String?,
                @SerializedName("head_img")
                val headImg:String?,
                @SerializedName("agency_user_id")
                val agencyUserId:String?,
                @SerializedName("agent_score")
                val agentScore:String?,
                @SerializedName("hire_way_1_cnt")
                val hireWay1Cnt:String?,
                @SerializedName("hire_way_2_cnt")
                val hireWay2Cnt:String?,
                @SerializedName("operator_id")
                val operatorId:String?,
                @SerializedName("good_at_field")
                val goodAtField: List<String>?,
                @SerializedName("last_7_ask_cnt")
                val last7AskCnt: String?
            )
        }

        // Holds one Int per hire way, keyed hire_way_1 and hire_way_2. PopPriceInfo has the same
        // shape, so the two can be handled alike.
        data class AvgPriceInfo(
            @SerializedName("hire_way_1")
            val hireWay1:Int?,
            @SerializedName("hire_way_2")
            val hireWay2:Int?
        )
        // Both counts are nullable Ints, so a missing key gives null rather than zero.
        data class MoreInfo(
            @SerializedName("help_cnt")
            val helpCnt:Int?,
            @SerializedName("nearby_server_cnt")
            val nearbyServerCnt:Int?
        )
        data class PopPriceInfo(
            @SerializedName("hire_way_1")
            val hireWay1:Int?,
            @SerializedName("hire_way_2")
            val hireWay2:Int?
        )
    }

    /**
     * Can be passed through a Parcel. writeToParcel and createFromParcel must stay in step field
     * for field, or the values come back shifted.
     */
    data class ImGroupInfo(
        @SerializedName("id")
        val id:String?,
        @SerializedName("im_group_id")
        val imGroupId:String?,
        @SerializedName("im_group_name")
        val imGroupName:String?,
        @SerializedName("im_group_head_img")
        val imGroupHeadImg:String?,
        @SerializedName("desc_info")
        val descInfo:String?,
    ):Parcelable{
        /**
         * Android looks for a static CREATOR field on a Parcelable class, and a companion object
         * named CREATOR compiles to that field.
         */
        companion object CREATOR : Parcelable.Creator<ImGroupInfo>{
            override fun createFromParcel(parcel: Parcel):ImGroupInfo {
                // The five readString calls fill the constructor arguments by position, so their
                // order has to match the writeString order exactly. A null written by writeString
                // is read back as null.
                return ImGroupInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Returns an array of the given size filled with nulls, for the platform to fill in.
             */
            override fun newArray(size: Int): Array<ImGroupInfo?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Zero declares that no special objects, such as file descriptors, are in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Keep this order (id, imGroupId, imGroupName, imGroupHeadImg, descInfo) aligned with
            // createFromParcel. Adding a field means adding it in the same position in both
            // places.
            dest.writeString(id)
            dest.writeString(imGroupId)
            dest.writeString(imGroupName)
            dest.writeString(imGroupHeadImg)
            dest.writeString(descInfo)
        }
    }
}
