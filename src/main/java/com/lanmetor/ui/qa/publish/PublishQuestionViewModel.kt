/*
 * Backs the question-publishing screen by holding the project id and the chosen area, loading
 * quick questions at creation, and submitting a new question. Both requests go to loadWithStatus
 * together with the LiveData whose LoadingStatus the UI observes.
 */
package com.lanmetor.ui.qa.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LoadingStatus
import city.model.Area
import city.model.AreaGroup
import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.QuickQuestionsResp
import app.repository.Repository
import com.google.gson.Gson as JsonConverter
import kotlinx.coroutines.launch
import app.util.loadWithStatus

class PublishQuestionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: Repository
) : ViewModel() {
    /**
     * 项目id
     */
    val itemId: MutableLiveData<String> = savedStateHandle.getLiveData("itemId")
    val itemName: String? = savedStateHandle.get("itemName")

    private val _selectedArea = MutableLiveData<Pair<AreaGroup, Area>>()
    val selectedArea: LiveData<Pair<AreaGroup, Area>> = _selectedArea

    private val _questionsStatus = MutableLiveData<LoadingStatus<QuickQuestionsResp>>()
    val questionsStatus: LiveData<LoadingStatus<QuickQuestionsResp>> = _questionsStatus

    private val _submitStatus = MutableLiveData<LoadingStatus<AddSubdistrictCommentResp>>()
    val submitStatus: LiveData<LoadingStatus<AddSubdistrictCommentResp>> = _submitStatus

    init {
        // The initial selection is set only when both the areaGroup and area arguments exist;
        // otherwise selectedArea stays empty until selectArea is called.
        savedStateHandle.get<AreaGroup?>("areaGroup")?.let { areaGroup ->
            savedStateHandle.get<Area>("area")?.let { area ->
                _selectedArea.value = areaGroup to area
            }
        }
        // Quick questions load once per ViewModel instance, as soon as it is created.
        getQuestionsStatus(_questionsStatus)
    }

    private fun getQuestionsStatus(liveData: MutableLiveData<LoadingStatus<QuickQuestionsResp>>) {
        viewModelScope.launch {
            loadWithStatus(liveData, {
                repository.getQuestions()
            })
        }
    }

    fun submit(content: String, requirements: String, fileNames: List<String>) {
        // With no area selected, the request still goes out, with an empty areaId. The id is
        // captured before launch, so a later selectArea does not change a submit that is already
        // running.
        val areaId = selectedArea.value?.second?.areaId ?: ""

        viewModelScope.launch {
            loadWithStatus(_submitStatus, {
                // fileNames is sent as a JSON array string, such as ["a.jpg","b.jpg"]; tagId is
                // null if itemId was never set.
                repository.addComment(
                    AddQACommentReq(
                        areaId = areaId,
                        tagId = itemId.value,
                        content = content,
                        requirement = requirements,
                        image = JsonConverter().toJson(fileNames)
                    )
                )
            })
        }
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun selectArea(areaGroup: AreaGroup, area: Area) {
        _selectedArea.value = areaGroup to area
    }
}
