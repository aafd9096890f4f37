/*
 * Holds the JSON response for a subdistrict detail screen. Gson's SerializedName maps each JSON
 * key to a Kotlin property, and every class here implements Parcelable so an instance can be put
 * into an Intent or Bundle. The outer response nests a tree of objects: subdistrict info with
 * position, video, village, price and strategy objects, lists of around items and nearby
 * subdistricts, group chat info, and a daily-rent block with agent items. In each class,
 * writeToParcel and the private Parcel constructor form a pair that must handle fields in exactly
 * the same order. Nested objects are written inline by the child's writeToParcel and read back
 * through the child's CREATOR.
 */
package com.lanmetor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 小区详情返回数据
 * */
data class SubdistrictDetailResp(
    /**
     * 周边信息
     * */
    @SerializedName(value = "around_info")
    val aroundInfo: List<AroundInfo>?,
    /** 小区基本信息 */
    @SerializedName(value = "subdistrict_info")
    val subdistrictInfo: SubdistrictInfo?,
    /** 周边小区信息 */
    @SerializedName(value = "around_list")
    val aroundList: List<SubdistrictInfo>?,
    /** im群聊信息 */
    @SerializedName(value = "im_group_info")
    val imGroupInfo: ImGroupInfo?,
    /** 周边日租房 */
    @SerializedName(value = "area_rent_daily")
    val areaRentDaily: AreaRentDaily?,
) : Parcelable {
    // 每个可空字段先写一个是否存在的标记，列表再写长度和各项
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AroundInfo.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else SubdistrictInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SubdistrictInfo.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else ImGroupInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AreaRentDaily.CREATOR.createFromParcel(parcel)
    )


    /**
     * Writes the five top-level values in declaration order, matching the reads in the private
     * constructor. For example, an aroundInfo with two items becomes 1, 2, then each item's two
     * strings. A null aroundInfo becomes a single 0, and the reader then reads no count.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag comes first so the reader knows whether a count or an object follows. writeInt
        // returns Unit, and run on that Unit only runs the block after the flag is already
        // written.
        if (aroundInfo == null) out.writeInt(0)
        else out.writeInt(1).run {
            // The count tells the reader's List(size) builder how many times to call AroundInfo's
            // CREATOR. An empty list writes 1 then 0 and reads back as an empty list, not as null.
            out.writeInt(aroundInfo.size)
            // Items are written back to back with no per-item flag, so the layout relies on the
            // element type List<AroundInfo> holding no nulls.
            aroundInfo.forEach { it.writeToParcel(out, flags) }
        }

        // A nested object gets only the presence flag; the child then writes its own fields
        // directly into the same parcel.
        if (subdistrictInfo == null) out.writeInt(0)
        else out.writeInt(1).run { subdistrictInfo.writeToParcel(out, flags) }

        // Uses the same flag, count and items layout as aroundInfo, with SubdistrictInfo's writer
        // producing each element.
        if (aroundList == null) out.writeInt(0)
        else out.writeInt(1).run {
            out.writeInt(aroundList.size)
            aroundList.forEach { it.writeToParcel(out, flags) }
        }

        if (imGroupInfo == null) out.writeInt(0)
        else out.writeInt(1).run { imGroupInfo.writeToParcel(out, flags) }

        // This is the last field written. A new field added after it needs its read at the same
        // last position in the constructor, or every read from that point on is shifted.
        if (areaRentDaily == null) out.writeInt(0)
        else out.writeInt(1).run { areaRentDaily.writeToParcel(out, flags) }

    }

    /**
     * Returns 0 because none of these objects holds file descriptors; the nested classes below do
     * the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework looks up when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubdistrictDetailResp> {
        override fun createFromParcel(parcel: Parcel): SubdistrictDetailResp {
            // Delegates to the private constructor, which reads from the parcel's current position
            // onward.
            return SubdistrictDetailResp(parcel)
        }

        override fun newArray(size: Int): Array<SubdistrictDetailResp?> {
            // The framework uses this to allocate a typed array; every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    /**
     * 周边信息
     * */
    data class AroundInfo(
        @SerializedName(value = "area_id")
        val areaId: String?,
        @SerializedName(value = "text")
        val text: String?,
    ) : Parcelable {
        /**
         * Reads the two strings in the order writeToParcel writes them. readString returns null
         * for a string that was written as null, so nullable strings need no separate flag.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int = 0

        /**
         * The expression body still returns Unit, because the run block ends with a writeString
         * call.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = run {
            out.writeString(areaId)
            out.writeString(text)
        }


        companion object CREATOR : Parcelable.Creator<AroundInfo> {
            override fun createFromParcel(parcel: Parcel): AroundInfo {
                return AroundInfo(parcel)
            }

            override fun newArray(size: Int): Array<AroundInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 小区基本信息
     * */
    data class SubdistrictInfo(
        @SerializedName(value = "area_id")
        val areaId: String?,
        @SerializedName(value = "area_name")
        val areaName: String?,
        @SerializedName(value = "house_cnt")
        val houseCnt: String?,
        @SerializedName(value = "distance")
        val distance: String?,
        @SerializedName(value = "main_image")
        val mainImage: String?,
        @SerializedName(value = "house_area_desc")
        val houseAreaDesc: String?,
        @SerializedName(value = "is_collect")
        var isCollect: Int?,
        @SerializedName(value = "lat")
        val lat: Double?,
        @SerializedName(value = "location_url")
        val locationUrl: String?,
        @SerializedName(value = "lon")
        val lon: Double?,
        @SerializedName(value = "position")
        val position: Position?,
        @SerializedName(value = "subdistrict_address")
        val subdistrictAddress: String?,
        @SerializedName(value = "subdistrict_id")
        val subdistrictId: String?,
        @SerializedName(value = "subdistrict_name")
        val subdistrictName: String?,
        @SerializedName(value = "photo_list")
        val photoList: List<String>?,
        @SerializedName(value = "video_info")
        val videoInfo: VideoInfo?,
        @SerializedName(value = "village_info")
        val villageInfo: VillageInfo?,
        @SerializedName(value = "avg_price_info")
        val avgPriceInfo: PriceInfo?,
        @SerializedName(value = "desc_text")
        val descText: String?,
        @SerializedName(value = "subdistrict_strategy")
        val subdistrictStrategy: SubdistrictStrategy?,
    ) : Parcelable {
        // Reads twenty values in declaration order. Strings come straight from readString. The Int
        // and Double fields each sit behind a presence flag, because a primitive cannot be null in
        // a parcel. photoList is read with createStringArrayList, the partner of writeStringList.
        // Nested objects are flagged and then built by their own CREATOR.
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else VideoInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VillageInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SubdistrictStrategy.CREATOR.createFromParcel(parcel)
        )

        // Must stay in step with the constructor field by field. If one write is missing or
        // reordered, every later read picks up the wrong value.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(areaId)
            out.writeString(areaName)
            out.writeString(houseCnt)
            out.writeString(distance)
            out.writeString(mainImage)
            out.writeString(houseAreaDesc)
            // isCollect is a var, so Kotlin cannot smart-cast it after the null check, and the !!
            // is needed. For example, isCollect = 1 writes 1, 1, while null writes only 0.
            if (isCollect == null) out.writeInt(0)
            else out.writeInt(1).run { out.writeInt(isCollect!!) }

            // A lat of 31.23 is written as 1 followed by the double. A null lat is written as a
            // lone 0, and the constructor then skips readDouble.
            if (lat == null) out.writeInt(0)
            else out.writeInt(1).run { out.writeDouble(lat) }
            // locationUrl sits between the lat and lon blocks, so its readString must also come
            // between the two flagged doubles.
            out.writeString(locationUrl)

            if (lon == null) out.writeInt(0)
            else out.writeInt(1).run { out.writeDouble(lon) }

            // After this flag, Position writes its own two flagged lists.
            if (position == null) out.writeInt(0)
            else out.writeInt(1).run {
                position.writeToParcel(out, flags)
            }

            out.writeString(subdistrictAddress)
            out.writeString(subdistrictId)
            out.writeString(subdistrictName)
            // writeStringList records the list length itself, or a marker when the list is null,
            // so no extra presence flag is written here.
            out.writeStringList(photoList)

            // The video, village and price objects that follow each use the flag-then-object
            // layout.
            if (videoInfo == null) out.writeInt(0)
            else out.writeInt(1).run {
                videoInfo.writeToParcel(out, flags)
            }

            if (villageInfo == null) out.writeInt(0)
            else out.writeInt(1).run {
                villageInfo.writeToParcel(out, flags)
            }

            if (avgPriceInfo == null) out.writeInt(0)
            else out.writeInt(1).run {
                avgPriceInfo.writeToParcel(out, flags)
            }

            // descText goes between avgPriceInfo and subdistrictStrategy, which fixes where the
            // constructor reads it.
            out.writeString(descText)

            // Inside SubdistrictStrategy, the StrategyScore is written without its own flag,
            // because that property is non-null.
            if (subdistrictStrategy == null) out.writeInt(0)
            else out.writeInt(1).run {
                subdistrictStrategy.writeToParcel(out, flags)
            }
        }

        // Returns 0, as there are no file descriptors to report.
        override fun describeContents(): Int {
            return 0
        }

        // Gives SubdistrictInfo the CREATOR that the outer response and the around_list reader
        // both use to build instances.
        companion object CREATOR : Parcelable.Creator<SubdistrictInfo> {
            override fun createFromParcel(parcel: Parcel): SubdistrictInfo {
                return SubdistrictInfo(parcel)
            }

            override fun newArray(size: Int): Array<SubdistrictInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 位置信息
     * */
    data class Position(
        /** 周边信息 */
        @SerializedName(value = "around")
        val around: List<AroundItem>?,
        /** 地铁信息 */
        @SerializedName(value = "subways")
        val subways: List<AroundItem>?,
    ) : Parcelable {
        /**
         * Tests != 0 with the branches swapped compared with the other constructors, but the
         * result is the same. A 0 flag yields null and no count is read; otherwise the count
         * drives how many AroundItems are built.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) List(parcel.readInt()) { AroundItem.CREATOR.createFromParcel(parcel) } else null,
            if (parcel.readInt() != 0) List(parcel.readInt()) { AroundItem.CREATOR.createFromParcel(parcel) } else null
        )

        /**
         * Writes around, then subways, each as a flag, a count and the AroundItem entries. The
         * constructor reads them in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = run {
            // A null list writes only 0. An empty list writes 1, 0 and reads back empty.
            if (around == null) out.writeInt(0)
            else out.writeInt(1).run {
                out.writeInt(around.size)
                around.forEach { it.writeToParcel(out, flags) }
            }

            if (subways == null) out.writeInt(0)
            else out.writeInt(1).run {
                out.writeInt(subways.size)
                subways.forEach { it.writeToParcel(out, flags) }
            }
        }


        override fun describeContents(): Int {
            return 0
        }


        /**
         * Used by SubdistrictInfo's constructor after a nonzero flag.
         */
        companion object CREATOR : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position {
                return Position(parcel)
            }

            override fun newArray(size: Int): Array<Position?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 位置周边的信息
     * */
    data class AroundItem(
        @SerializedName(value = "icon")
        val icon: String?,
        @SerializedName(value = "text")
        val text: String?,
        @SerializedName(value = "title")
        val title: String?,
    ) : Parcelable {
        /**
         * Reads the three strings in the order icon, text, title, which matches writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Each nullable string is written as is; the Parcel string methods keep null distinct from
         * an empty string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(icon)
            out.writeString(text)
            out.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AroundItem> {
            override fun createFromParcel(parcel: Parcel): AroundItem {
                return AroundItem(parcel)
            }

            override fun newArray(size: Int): Array<AroundItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 小区的视频信息
     * */
    data class VideoInfo(
        @SerializedName(value = "video_cover_url")
        val videoCoverUrl: String?,
        @SerializedName(value = "video_url")
        val videoUrl: String?,

        ) : Parcelable {
        /**
         * Reads the cover URL and then the video URL, the same order writeToParcel uses.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(videoCoverUrl)
            out.writeString(videoUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(parcel: Parcel): VideoInfo {
                return VideoInfo(parcel)
            }

            override fun newArray(size: Int): Array<VideoInfo?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * 小区的小区信息
     * */
    data class VillageInfo(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "district")
        val district: String?,
        @SerializedName(value = "village")
        val village: String?,
        @SerializedName(value = "address")
        val address: String?
    ) : Parcelable {
        /**
         * Reads four nullable strings in the order id, district, village, address.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Any change to this order must be mirrored in the constructor above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(district)
            out.writeString(village)
            out.writeString(address)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VillageInfo> {
            override fun createFromParcel(parcel: Parcel): VillageInfo {
                return VillageInfo(parcel)
            }

            override fun newArray(size: Int): Array<VillageInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 平均的价格
     * */
    data class PriceInfo(
        @SerializedName(value = "hire_way_1_price")
        val hireWay1Price: String,
        @SerializedName(value = "hire_way_2_price")
        val hireWay2Price: String,
    ) : Parcelable {
        /**
         * Both properties are non-null, so the !! throws NullPointerException if a null string is
         * read at either position.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
        )


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes hireWay1Price first, which fixes the order the constructor reads in.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(hireWay1Price)
            out.writeString(hireWay2Price)
        }

        companion object CREATOR : Parcelable.Creator<PriceInfo> {
            override fun createFromParcel(parcel: Parcel): PriceInfo {
                return PriceInfo(parcel)
            }

            override fun newArray(size: Int): Array<PriceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 小区策略
     * */
    data class SubdistrictStrategy(
        @SerializedName(value = "strategy_score")
        val strategyScore: StrategyScore,
        @SerializedName(value = "question")
        val question: List<String>?,
        @SerializedName(value = "renter_card")
        val renterCard: List<String>?,
    ) : Parcelable {
        /**
         * There is no flag before strategyScore because it is non-null, so its six strings are
         * read directly. The question and renterCard lists follow through createStringArrayList,
         * which can return null.
         */
        private constructor(parcel: Parcel) : this(
            StrategyScore.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
        )


        override fun describeContents(): Int {
            return 0
        }

        /**
         * The StrategyScore strings must come first, ahead of the two string lists, to match the
         * constructor.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            strategyScore.writeToParcel(out, flags)
            // writeStringList carries its own length or null marker, so null and empty lists
            // survive the round trip as they were.
            out.writeStringList(question)
            out.writeStringList(renterCard)
        }

        companion object CREATOR : Parcelable.Creator<SubdistrictStrategy> {
            override fun createFromParcel(parcel: Parcel): SubdistrictStrategy {
                return SubdistrictStrategy(parcel)
            }

            override fun newArray(size: Int): Array<SubdistrictStrategy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 策略评分
     * */
    data class StrategyScore(
        @SerializedName(value = "shopping")
        val shopping: String,
        @SerializedName(value = "medical")
        val medical: String,
        @SerializedName(value = "leisure")
        val leisure: String,
        @SerializedName(value = "traffic")
        val traffic: String,
        @SerializedName(value = "education")
        val education: String,
        @SerializedName(value = "avg_score")
        val avgScore: String,
    ) : Parcelable {
        /**
         * Reads six non-null strings, each asserted with !!. A null read at any position throws.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order shopping, medical, leisure, traffic, education, avgScore is shared with the
         * constructor above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(shopping)
            out.writeString(medical)
            out.writeString(leisure)
            out.writeString(traffic)
            out.writeString(education)
            out.writeString(avgScore)
        }

        companion object CREATOR : Parcelable.Creator<StrategyScore> {
            override fun createFromParcel(parcel: Parcel): StrategyScore {
                return StrategyScore(parcel)
            }

            override fun newArray(size: Int): Array<StrategyScore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 问答信息
     * */
    data class SubdistrictInfoQa(
        @SerializedName(value = "user_name")
        val userName: String,
        @SerializedName(value = "head_portrait")
        val headPortrait: String,
        @SerializedName(value = "question_text")
        val questionText: String,

        ) : Parcelable {
        /**
         * Reads three non-null strings in the order userName, headPortrait, questionText. A null
         * at any position throws at the !!.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )


        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userName)
            out.writeString(headPortrait)
            out.writeString(questionText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubdistrictInfoQa> {
            override fun createFromParcel(parcel: Parcel): SubdistrictInfoQa {
                return SubdistrictInfoQa(parcel)
            }

            override fun newArray(size: Int): Array<SubdistrictInfoQa?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 问答信息
     * */
    data class HotQuestion(
        @SerializedName(value = "content")
        val content: String?,
        @SerializedName(value = "num")
        val num: String?,
    ) : Parcelable {
        /**
         * Reads the two nullable strings, content then num, the same order writeToParcel uses.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )


        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(content)
            out.writeString(num)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HotQuestion> {
            override fun createFromParcel(parcel: Parcel): HotQuestion {
                return HotQuestion(parcel)
            }

            override fun newArray(size: Int): Array<HotQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * im群聊
     * */
    data class ImGroupInfo(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "im_group_id")
        val imGroupId: String?,
        @SerializedName(value = "im_group_name")
        val imGroupName: String?,
        @SerializedName(value = "im_group_head_img")
        val imGroupHeadImg: String?,
        @SerializedName(value = "desc_info")
        val descInfo: String?,
    ) : Parcelable {
        /**
         * Reads five nullable strings in declaration order, which matches writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(imGroupId)
            out.writeString(imGroupName)
            out.writeString(imGroupHeadImg)
            out.writeString(descInfo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImGroupInfo> {
            override fun createFromParcel(parcel: Parcel): ImGroupInfo {
                return ImGroupInfo(parcel)
            }

            override fun newArray(size: Int): Array<ImGroupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 周边日租房
     * */
    data class AreaRentDaily(
        @SerializedName(value = "communityAmt")
        val communityAmt: String?,
        @SerializedName(value = "agentUserAmt")
        val agentUserAmt: String?,
        @SerializedName(value = "agentUserList")
        val agentUserList: List<AgentUserListItem>?,
    ) : Parcelable {
        /**
         * Reads the two amount strings first, then the flagged agent list. A 0 flag gives null
         * without reading a count.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { AgentUserListItem.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(communityAmt)
            out.writeString(agentUserAmt)
            // For example, three agents are written as 1, 3, and then eight strings per agent, 24
            // strings in all.
            if (agentUserList == null) out.writeInt(0)
            else out.writeInt(1).run {
                out.writeInt(agentUserList.size)
                agentUserList.forEach { it.writeToParcel(out, flags) }
            }
        }

        companion object CREATOR : Parcelable.Creator<AreaRentDaily> {
            override fun createFromParcel(parcel: Parcel): AreaRentDaily {
                return AreaRentDaily(parcel)
            }

            override fun newArray(size: Int): Array<AreaRentDaily?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 0; there are no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     *  日租房数据的一项
     * */
    data class AgentUserListItem(
        @SerializedName(value = "distName")
        val distName: String?,
        @SerializedName(value = "bedRoomCnt")
        val bedRoomCnt: String?,
        @SerializedName(value = "houseAmt")
        val houseAmt: String?,
        @SerializedName(value = "userName")
        val userName: String?,
        @SerializedName(value = "avatarUrl")
        val avatarUrl: String?,
        @SerializedName(value = "userHouseAmt")
        val userHouseAmt: String?,
        @SerializedName(value = "minMonthRent")
        val minMonthRent: String?,
        @SerializedName(value = "rongyunUserId")
        val rongyunUserId: String?,
    ) : Parcelable {
        /**
         * Reads eight nullable strings, distName first and rongyunUserId last, mirroring
         * writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(distName)
            out.writeString(bedRoomCnt)
            out.writeString(houseAmt)
            out.writeString(userName)
            out.writeString(avatarUrl)
            out.writeString(userHouseAmt)
            out.writeString(minMonthRent)
            out.writeString(rongyunUserId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * AreaRentDaily's constructor calls this once per counted list entry.
         */
        companion object CREATOR : Parcelable.Creator<AgentUserListItem> {
            override fun createFromParcel(parcel: Parcel): AgentUserListItem {
                return AgentUserListItem(parcel)
            }

            override fun newArray(size: Int): Array<AgentUserListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
