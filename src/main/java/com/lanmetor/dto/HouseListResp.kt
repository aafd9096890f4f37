package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import xa.c_2

/**
 * Every property is nullable, so each one must be null-checked before use.
 */
data class HouseListResp(

    @c_2("house_cnt")
    val houseCnt:Int?,
    @c_2("house_list")
    val houseList:List<House>?,
    @c_2("list_cnt")
    val listCnt:Int?,
    @c_2("other_city")
    val otherCity:String?,
    @c_2("city_name")
    val cityName:String?,
    @c_2("city_id")
    val cityId:String?,
    @c_2("im_group_info")
    val imGroupInfo: ImGroupInfo?,
) {
    /**
     * isRecList is the only property with no c_2 key and the only var. It starts as false and can
     * be changed after construction.
     */
    data class House(
        @c_2("area_fid")
        val areaFid:String?,
        @c_2("area_id")
        val areaId:String?,
        @c_2("area_name")
        val areaName:String?,
        @c_2("avg_price_info")
        val avgPriceInfo: AvgPriceInfo?,
        @c_2("head_img_list")
        val headImgList:List<String>?,
        @c_2("house_area_desc")
        val houseAreaDesc:String?,
        @c_2("house_tags")
        val houseTags:List<String>?,
        @c_2("house_title")
        val houseTitle:String?,
        @c_2("image_list")
        val imageList:List<String>?,
        @c_2("more_info")
        val moreInfo:MoreInfo?,
        @c_2("pop_price_info")
        val popPriceInfo: PopPriceInfo?,
        @c_2("subdistrict_id")
        val subdistrictId:String?,
        @c_2("subdistrict_name")
        val subdistrictName:String?,
        @c_2("subway_desc")
        val subwayDesc:String?,
        @c_2("consult_cnt")
        val consultCnt:String?,
        @c_2("agency_user_id")
        val agencyUserId:String?,
        @c_2("main_image")
        val mainImage:String?,
        @c_2("show_labels")
        val showLabels:List<String>?,
        @c_2("video_data")
        val videoData:VideoData?,
        @c_2("hire_way_cnt")
        val hireWayCnt:String?,
        @c_2("is_village")
        val isVillage:String?,
        @c_2("operator")
        val operator:MainVideoListResp.Operator?,
        var isRecList:Boolean = false
    ){

        data class VideoData(
            @c_2("house_info")
            val houseInfo:HouseInfo?,
            @c_2("operator_info")
            val operatorInfo:OperatorInfo?
        ){
            data class HouseInfo(
                @c_2("house_id")
                val houseId:String?,
                @c_2("city_id")
                val cityId:String?,
                @c_2("area_id")
                val areaId:String?,
                @c_2("subdistrict_id")
                val subdistrictId:String?,
                @c_2("subdistrict_name")
                val subdistrictName:String?,
                @c_2("house_source")
                val houseSource:String?,
                @c_2("hire_way")
                val hireWay:String?,
                @c_2("hire_way_name")
                val hireWayName:String?,
                @c_2("month_rent")
                val monthRent:String?,
                @c_2("video_info")
                val videoInfo:VideoInfo?,
            ){
                data class VideoInfo(
                    @c_2("video_id")
                    val videoId:String?,
                    @c_2("video_cover_url")
                    val videoCoverUrl:String?,
                    @c_2("video_url")
                    val videoUrl:String?
                )
            }

            data class OperatorInfo(
                @c_2("nickname")
                val nickName:String?,
                @c_2("head_img")
                val headImg:String?,
                @c_2("agency_user_id")
                val agencyUserId:String?,
                @c_2("agent_score")
                val agentScore:String?,
                @c_2("hire_way_1_cnt")
                val hireWay1Cnt:String?,
                @c_2("hire_way_2_cnt")
                val hireWay2Cnt:String?,
                @c_2("operator_id")
                val operatorId:String?,
                @c_2("good_at_field")
                val goodAtField: List<String>?,
                @c_2("last_7_ask_cnt")
                val last7AskCnt: String?
            )
        }

        data class AvgPriceInfo(
            @c_2("hire_way_1")
            val hireWay1:Int?,
            @c_2("hire_way_2")
            val hireWay2:Int?
        )
        data class MoreInfo(
            @c_2("help_cnt")
            val helpCnt:Int?,
            @c_2("nearby_server_cnt")
            val nearbyServerCnt:Int?
        )
        /**
         * This has the same shape as AvgPriceInfo but is a separate type, so the two cannot be
         * passed in place of each other.
         */
        data class PopPriceInfo(
            @c_2("hire_way_1")
            val hireWay1:Int?,
            @c_2("hire_way_2")
            val hireWay2:Int?
        )
    }

    data class ImGroupInfo(
        @c_2("id")
        val id:String?,
        @c_2("im_group_id")
        val imGroupId:String?,
        @c_2("im_group_name")
        val imGroupName:String?,
        @c_2("im_group_head_img")
        val imGroupHeadImg:String?,
        @c_2("desc_info")
        val descInfo:String?,
    ):Parcelable{
        /**
         * The companion is named CREATOR so it compiles to the static CREATOR field that Parcel
         * looks up when it recreates this type.
         */
        companion object CREATOR : Parcelable.Creator<ImGroupInfo>{
            /**
             * readString gives back null wherever writeString wrote null, so every nullable field
             * round-trips unchanged.
             */
            override fun createFromParcel(parcel: Parcel):ImGroupInfo {
                return ImGroupInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * The array holds size entries, all null, for the caller to fill.
             */
            override fun newArray(size: Int): Array<ImGroupInfo?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in constructor order, and createFromParcel reads them back by
         * position. Any field added, removed or reordered here needs the same change there, or
         * values land in the wrong property.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(imGroupId)
            dest.writeString(imGroupName)
            dest.writeString(imGroupHeadImg)
            dest.writeString(descInfo)
        }
    }
}
