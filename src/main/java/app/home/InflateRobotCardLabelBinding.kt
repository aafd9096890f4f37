/*
 * Inflates the robot card label item binding by wrapping the generated inflate call in a
 * three-argument function object; attachToParent is forwarded unchanged, so attaching to the
 * parent follows the caller's choice.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemHomeRobotcardLabelBinding

internal object InflateRobotCardLabelBinding : (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeRobotcardLabelBinding {
    fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): ItemHomeRobotcardLabelBinding {
        return ItemHomeRobotcardLabelBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): ItemHomeRobotcardLabelBinding {
        return inflate(layoutInflater, viewGroup, attachToParent)
    }
}
