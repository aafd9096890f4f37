/*
 * Models an IM detail response: user profile, house, operator list and subdistrict, which Gson
 * fills from the snake_case keys on each field. Every field is nullable, so any part may be
 * absent. Only the user and subdistrict parts can pass through an Android Parcel. Both can also be
 * turned into a JSONObject with the same keys, so that output fits the same Gson mapping.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

data class ImDetailInfoResp (
    // 用户信息
    @SerializedName("im_info")
    val imInfo: ImInfoResp?,
    // 房源信息
    @SerializedName("house_info")
    val houseInfo: HouseInfoResp?,
    // 接待人(房源的经纪人)
    @SerializedName("operator_list")
    val operatorList: List<MainVideoListResp.Operator>?,
    // 小区信息
    @SerializedName("subdistrict_info")
    val subdistrictInfoResp: SubdistrictInfoResp?,
) {
    data class HouseInfoResp(
        @SerializedName("house_id")
        val houseId: String?,
        val picUrl: String?,
        val money: String?,
        val content: String?,
    )

    data class ImInfoResp(
        @SerializedName("nickname")
        val nickname:String?,
        @SerializedName("last_7_service_cnt")
        val last7ServiceCnt:String?,
        @SerializedName("done_years")
        val doneYears:String?,
        @SerializedName("head_portrait")
        val headPortrait:String?,
        @SerializedName("hire_way_cnt")
        val hireWayCnt:String?,
        @SerializedName("agent_score")
        val agentScore:String?,
        @SerializedName("know_area")
        val knowArea:List<String>?,
    ):Parcelable{
        /**
         * Fields are written in constructor order and createFromParcel reads them back by
         * position, so both must change together when a field is added or moved.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(nickname)
            out.writeString(last7ServiceCnt)
            out.writeString(doneYears)
            out.writeString(headPortrait)
            out.writeString(hireWayCnt)
            out.writeString(agentScore)
            // A null list is written as a missing list, and createStringArrayList then returns
            // null rather than an empty list.
            out.writeStringList(knowArea)
        }

        override fun describeContents(): Int = 0
        companion object CREATOR : Parcelable.Creator<ImInfoResp> {
            override fun createFromParcel(parcel: Parcel): ImInfoResp {
                return ImInfoResp(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<ImInfoResp?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Uses the same keys as the Gson annotations; on Android, put with a null value drops the
         * key, so null strings are left out.
         */
        fun toJsonObject():JSONObject{
            val json = JSONObject()
            json.put("nickname", nickname)
            json.put("last_7_service_cnt",last7ServiceCnt)
            json.put("done_years",doneYears)
            json.put("head_portrait",headPortrait)
            json.put("hire_way_cnt",hireWayCnt)
            json.put("agent_score",agentScore)
            // know_area is always written: a null knowArea gives "know_area": [] while ["A","B"]
            // gives ["A","B"].
            val jsonArray = JSONArray()
            knowArea?.forEach {
                jsonArray.put(it)
            }
            json.put("know_area",jsonArray)
            return json
        }
    }

    data class SubdistrictInfoResp(
        @SerializedName("subdistrict_id")
        val subdistrictId: String?,
        @SerializedName("subdistrict_name")
        val subdistrictName:String?,
        @SerializedName("desc_text")
        val descText:String?
    ): Parcelable{
        /**
         * The write order must match the three reads in createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(subdistrictId)
            out.writeString(subdistrictName)
            out.writeString(descText)
        }

        override fun describeContents(): Int  = 0

        companion object CREATOR : Parcelable.Creator<SubdistrictInfoResp> {
            override fun createFromParcel(parcel: Parcel): SubdistrictInfoResp {
                return SubdistrictInfoResp(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<SubdistrictInfoResp?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Null fields are dropped by put, so an object with only subdistrictId set yields a JSON
         * object with one key.
         */
        fun toJsonObject():JSONObject{
            val json = JSONObject()
            json.put("subdistrict_id", subdistrictId)
            json.put("subdistrict_name",subdistrictName)
            json.put("desc_text",descText)

            return json
        }
    }
}
