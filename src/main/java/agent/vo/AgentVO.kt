/*
 * Holds the display data of one agent, mostly as nullable strings, and lets it travel through an
 * Android Parcel, for example inside an Intent or Bundle. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both lists together. The CREATOR
 * companion is how the platform rebuilds instances through that constructor.
 */
package agent.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * ranking is the only var field, so it can be changed after construction; houseNumberDesc and info
 * default to empty strings rather than null.
 */
data class AgentVO(
    val agencyUserId: String?,
     val agentScore: String? = null,
     val dealCnt: String? = null,
     val doneYears: String? = null,
     val goodAtField: MutableList<String>? = null,
     val headImg: String? = null,
     val hireWay1Cnt: String? = null,
     val hireWay2Cnt: String? = null,
     val isAuth: String? = null,
     val isCollect: String? = null,
     val last7DealCnt: String? = null,
     val last7ServiceCnt: String? = null,
     val nickname: String? = null,
     val operatorId: String? = null,
     val operatorSort: String? = null,
     val praiseCnt: String? = null,
     val rentRate: String? = null,
     var ranking: Int = 0,
     val houseNumberDesc: String = "",
     val info: String = "",
     val areaId: String? = null,
     val knowArea: String? = null,
     val showNews: String? = null,
     val hasCard: String? = null,
     val activeDay: String? = null,
     val isOnline: String? = null,
     val last7AskCnt: String? = null,
     val showLabels:String? = null
) : Parcelable {
    /**
     * Reads values purely by position: the fifth read is the string list and the eighteenth is the
     * int ranking, matching writeToParcel. The !! on houseNumberDesc and info throws if a null
     * string sits at those positions.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agencyUserId)
        parcel.writeString(agentScore)
        parcel.writeString(dealCnt)
        parcel.writeString(doneYears)
        // A null list is written as a marker, so createStringArrayList returns null again rather
        // than an empty list.
        parcel.writeStringList(goodAtField)
        parcel.writeString(headImg)
        parcel.writeString(hireWay1Cnt)
        parcel.writeString(hireWay2Cnt)
        parcel.writeString(isAuth)
        parcel.writeString(isCollect)
        parcel.writeString(last7DealCnt)
        parcel.writeString(last7ServiceCnt)
        parcel.writeString(nickname)
        parcel.writeString(operatorId)
        parcel.writeString(operatorSort)
        parcel.writeString(praiseCnt)
        parcel.writeString(rentRate)
        parcel.writeInt(ranking)
        parcel.writeString(houseNumberDesc)
        parcel.writeString(info)
        parcel.writeString(areaId)
        parcel.writeString(knowArea)
        parcel.writeString(showNews)
        parcel.writeString(hasCard)
        parcel.writeString(activeDay)
        parcel.writeString(isOnline)
        parcel.writeString(last7AskCnt)
        parcel.writeString(showLabels)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AgentVO> {
        override fun createFromParcel(parcel: Parcel): AgentVO {
            return AgentVO(parcel)
        }

        override fun newArray(size: Int): Array<AgentVO?> {
            return arrayOfNulls(size)
        }
    }
}
