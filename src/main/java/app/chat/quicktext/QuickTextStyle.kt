/*
 * Carries one quick-text style (id, text, text size, line spacing, four paddings and a corner
 * radius) across a Parcel, where writeToParcel and the private creator must handle the fields in
 * the same order and with the same types.
 */
package app.chat.quicktext

import android.os.Parcel
import android.os.Parcelable

class QuickTextStyle(
    val id: Int,
    val text: String,
    val textSize: Float,
    val lineSpacing: Float,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int,
    val radius: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the read order in createFromParcel, so adding or moving a field means
     * changing both places together.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeString(text)
        out.writeFloat(textSize)
        out.writeFloat(lineSpacing)
        out.writeInt(paddingLeft)
        out.writeInt(paddingTop)
        out.writeInt(paddingRight)
        out.writeInt(paddingBottom)
        out.writeInt(radius)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable loading looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuickTextStyle> = QuickTextStyleCreator()
    }

    private class QuickTextStyleCreator : Parcelable.Creator<QuickTextStyle> {
        override fun createFromParcel(parcel: Parcel): QuickTextStyle {
            return QuickTextStyle(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<QuickTextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
