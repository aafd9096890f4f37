/*
 * Holds a tab's icon id and label, and is Parcelable so it can travel in bundles.
 */
package app.chat.quicktext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabItem(
    val icon: Int,
    val text: String
): Parcelable
