/*
 * Exposes the areaGroup and area arguments, read once from SavedStateHandle at construction; each
 * is null when its key is absent.
 */
package com.lanmetor.ui.qa.publish

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import city.model.Area
import city.model.AreaGroup

class PublishQuestionFrontViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val areaGroup: AreaGroup? = savedStateHandle.get("areaGroup")

    val area: Area? = savedStateHandle.get("area")
}
