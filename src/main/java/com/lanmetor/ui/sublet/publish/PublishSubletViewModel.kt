/*
 * Holds the draft of a sublet listing in a SavedStateHandle under the key "data", so the draft is
 * restored with the saved state. Each setter replaces the whole PublishSubletReq with a copy that
 * changes only its own fields, so observers of request get every edit as a new value. Changing the
 * city clears the area fields and asks the repository to load areas and subways for the new city.
 */
package com.lanmetor.ui.sublet.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repository.Repository
import app.util.AppSettings
import app.util.UserStore

import city.model.Area
import city.model.AreaGroup

import com.lanmetor.dto.PublishSubletReq

class PublishSubletViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {
    /**
     * The default, built from the stored city and the user's mobile, applies only when the saved
     * state has no "data" entry yet.
     */
    private val mutableRequest =
        savedStateHandle.getLiveData(
            "data",
            PublishSubletReq(
                cityId = AppSettings.cityId2,
                cityName = AppSettings.cityName2,
                connectMobile = UserStore.mobile
            )
        )
    val request: LiveData<PublishSubletReq> = mutableRequest

    var isEditing: Boolean = false

    /**
     * Both levels are stored together: the group's areaId becomes districtId, and the area's own
     * id becomes areaId.
     */
    fun setArea(areaGroup: AreaGroup, area: Area) {
        mutableRequest.value = mutableRequest.value?.copy(
            districtId = areaGroup.areaId,
            areaGroupName = areaGroup.name,
            areaId = area.areaId,
            areaName = area.name
        )
    }

    fun setCity(cityId: String, cityName: String) {
        mutableRequest.value?.run {
            // Picking the city already set returns early, so the chosen area is kept and no reload
            // starts.
            if (this.cityId == cityId) {
                return
            }
        }
        // A new city clears the area chosen for the previous one.
        mutableRequest.value = mutableRequest.value?.copy(
            cityId = cityId,
            cityName = cityName,
            districtId = null,
            areaGroupName = null,
            areaId = null,
            areaName = null
        )
        // Runs after the state update, so the load is for the city now held in the request.
        repository.initializedAreaSubways(viewModelScope, cityId)
    }


    fun setDescription(desc: String) {
        mutableRequest.value = mutableRequest.value?.copy(rentDescribe = desc)
    }

    fun setRentType(type: Int) {
        mutableRequest.value = mutableRequest.value?.copy(category = type)
    }

    fun setMonthRent(monthRent: String) {
        mutableRequest.value = mutableRequest.value?.copy(monthRent = monthRent)
    }

    fun setPhoneNumber(phoneNumber: String) {
        mutableRequest.value = mutableRequest.value?.copy(connectMobile = phoneNumber)
    }

    fun setSubdistrict(subdistrictName: String) {
        mutableRequest.value = mutableRequest.value?.copy(subdistrictName = subdistrictName)
    }

    fun setHireWay(duration: Int) {
        mutableRequest.value = mutableRequest.value?.copy(hireWay = duration)
    }

    fun setWechatNumber(wechatNumber: String) {
        mutableRequest.value = mutableRequest.value?.copy(wxNum = wechatNumber)
    }

    fun removeImage(photoId: String) {
        // The id is appended without a duplicate check, and even when no shown image carries it.
        var delIds = mutableRequest.value?.delImgIds?.toMutableList()
        if (delIds == null) {
            delIds = arrayListOf()
        }
        delIds.add(photoId)
        (request.value?.imageUri ?: emptyList()).firstOrNull { it.id == photoId }?.run {
            val exist = request.value?.imageUri?.toMutableList()
            exist?.remove(this)
            mutableRequest.value =
                mutableRequest.value?.copy(delImgIds = delIds, imageUri = exist)
            return
        }
        mutableRequest.value = mutableRequest.value?.copy(delImgIds = delIds)
    }
}
