/*
 * Models a find-house strategy made of two optional parts, a collaboration group and another
 * agent's profile. Gson fills it from the JSON keys named in @SerializedName, and Android parcels
 * carry it between components. The outer writeToParcel writes a presence int of 0 or 1 before each
 * nested object, and the outer CREATOR reads that int to choose between null and the nested
 * CREATOR. The nested classes write and read their fields in a fixed order with no markers, so
 * each writer and reader pair must keep the same sequence.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 区域内查找委托房源策略信息
 */
data class FindHouseStrategy(
    @SerializedName("group_info")
    val groupInfo: GroupInfo?,
    @SerializedName("other_agency_info")
    val otherAgencyInfo: OtherAgencyInfo?
) : Parcelable {

    /**
     * 多经纪人协作的群
     */
    class GroupInfo(
        @SerializedName("im_group_id")
        val imGroupId: String?,
        @SerializedName("im_group_name")
        val imGroupName: String?,
        @SerializedName("im_group_head_img")
        val imGroupHeadImg: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GroupInfo> {
                override fun createFromParcel(parcel: Parcel): GroupInfo {
                    // Reads the three strings in the order writeToParcel writes them: id, name,
                    // head image. A null written by writeString comes back as null.
                    return GroupInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Gives the platform a null-filled array of the requested size when it unparcels
                // arrays of this type.
                override fun newArray(size: Int): Array<GroupInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The order of these writes must match the reads in createFromParcel. Swapping two lines
         * would still parse, but the values would land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imGroupId)
            parcel.writeString(imGroupName)
            parcel.writeString(imGroupHeadImg)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * 代委托的经纪人信息
     */
    data class OtherAgencyInfo(
        /**
         * 经纪人id
         */
        @SerializedName("agency_user_id")
        val agencyUserId: String?,
        /**
         * 服务星级分
         */
        @SerializedName("agent_score")
        val agentScore: String?,
        /**
         * 成交次数
         */
        @SerializedName("deal_cnt")
        val dealCnt: String?,
        /**
         * 经纪人描述
         */
        @SerializedName("desc_info")
        val descInfo: String?,
        /**
         * 服务时长
         */
        @SerializedName("done_years")
        val doneYears: String?,
        /**
         * 擅长领域机构标签id
         */
        @SerializedName("good_at_field")
        val goodAtField: List<String?>?,
        /**
         * 资质
         */
        @SerializedName("has_card")
        val hasCard: String?,
        /**
         * 头像
         */
        @SerializedName("head_img")
        val headImg: String?,
        /**
         * 代管量
         */
        @SerializedName("hire_way_1_cnt")
        val hireWay1Cnt: String?,
        /**
         * 委托量
         */
        @SerializedName("hire_way_2_cnt")
        val hireWay2Cnt: String?,
        /**
         * im 账号
         */
        @SerializedName("im_user_id")
        val imUserId: String?,
        /**
         * 是否完成实名认证
         */
        @SerializedName("is_auth")
        val isAuth: String?,
        /**
         * 是否收藏过经纪人
         */
        @SerializedName("is_collect")
        val isCollect: String?,
        /**
         * 是否在线
         */
        @SerializedName("is_online")
        val isOnline: String?,
        /**
         * 擅长区域
         */
        @SerializedName("know_area")
        val knowArea: String?,
        /**
         * 最近7天委托量
         */
        @SerializedName("last_7_ask_cnt")
        val last7AskCnt: String?,
        /**
         * 最近7天成交量
         */
        @SerializedName("last_7_deal_cnt")
        val last7DealCnt: String?,
        /**
         * 最近7天拿客量
         */
        @SerializedName("last_7_service_cnt")
        val last7ServiceCnt: String?,
        /**
         * 经纪人姓名
         */
        @SerializedName("nickname")
        val nickname: String?,
        /**
         * 运营标签id，传播大使等标签id
         */
        @SerializedName("operator_id")
        val operatorId: String?,
        /**
         * 服务分排序结果
         */
        @SerializedName("operator_score_sort")
        val operatorScoreSort: String?,
        /**
         * 当前排序结果
         */
        @SerializedName("operator_sort")
        val operatorSort: String?,
        /**
         * 好评个数
         */
        @SerializedName("praise_cnt")
        val praiseCnt: String?,
        /**
         * 免佣计划比例
         */
        @SerializedName("rent_rate")
        val rentRate: String?,
        /**
         * 经纪人标签展示文案，数据以逗号分隔
         */
        @SerializedName("show_labels")
        val showLabels: String?,
        /**
         * 最新发布文章
         */
        @SerializedName("show_news")
        val showNews: String?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OtherAgencyInfo> {
                override fun createFromParcel(parcel: Parcel): OtherAgencyInfo {
                    // There are 26 values read in declaration order. The sixth is the list, read
                    // with createStringArrayList to match writeStringList. The other 25 are single
                    // strings. Adding a field means inserting it at the same position in the
                    // constructor, in this reader and in writeToParcel.
                    return OtherAgencyInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<OtherAgencyInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Each write here pairs with the read at the same position in createFromParcel. Nothing in
        // the parcel marks field boundaries.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agencyUserId)
            parcel.writeString(agentScore)
            parcel.writeString(dealCnt)
            parcel.writeString(descInfo)
            parcel.writeString(doneYears)
            // writeStringList stores a length followed by the entries. A null list is stored as
            // -1, and createStringArrayList turns that back into null, so a missing goodAtField
            // round-trips as null rather than an empty list.
            parcel.writeStringList(goodAtField)
            parcel.writeString(hasCard)
            parcel.writeString(headImg)
            parcel.writeString(hireWay1Cnt)
            parcel.writeString(hireWay2Cnt)
            parcel.writeString(imUserId)
            parcel.writeString(isAuth)
            parcel.writeString(isCollect)
            parcel.writeString(isOnline)
            parcel.writeString(knowArea)
            parcel.writeString(last7AskCnt)
            parcel.writeString(last7DealCnt)
            parcel.writeString(last7ServiceCnt)
            parcel.writeString(nickname)
            parcel.writeString(operatorId)
            parcel.writeString(operatorScoreSort)
            parcel.writeString(operatorSort)
            parcel.writeString(praiseCnt)
            parcel.writeString(rentRate)
            parcel.writeString(showLabels)
            parcel.writeString(showNews)

        }

        // 0 means no file descriptors are present.
        override fun describeContents(): Int {
            return 0
        }
    }

    companion object CREATOR : Parcelable.Creator<FindHouseStrategy> {
        override fun createFromParcel(parcel: Parcel): FindHouseStrategy {
            // Each presence int is read before its nested object, in the same order the writer
            // emits them. For example, a parcel of 0, 1, followed by 26 agent values gives a null
            // groupInfo, and no group strings are consumed. The agent fields are then parsed from
            // the remaining data.
            return FindHouseStrategy(
                if (parcel.readInt() == 0) null else GroupInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OtherAgencyInfo.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Gives the platform a null-filled array for unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<FindHouseStrategy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence marker is needed because the nested classes write no header of their own.
        // Without it, the reader could not tell whether the next values belong to a group or to an
        // agent.
        if (groupInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast from the null check on this val allows a direct call that appends the
            // three group strings after the 1.
            groupInfo.writeToParcel(parcel, flags)
        }
        if (otherAgencyInfo == null) {
            // The second marker follows the group data, so the reader only sees it after it has
            // fully consumed any group strings.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otherAgencyInfo.writeToParcel(parcel, flags)
        }
    }
}
