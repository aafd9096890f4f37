/*
 * Shows agents near a location, all handed in through saved state, and lets the user message one
 * of them. The data layout is bound to the view model's agent list, address and area id. Its
 * callback passes a chosen IM user id to the view model, which sends it with the area id to the
 * repository.
 */
package com.lanmetor.ui.nearby

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.NearbyAgentActivityBinding
import com.lanmetor.dto.AgentUsersByLocation
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.Repository
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NearbyAgentActivity : Hilt_NearbyAgentActivity<NearbyAgentActivityBinding>(NearbyAgentActivityBinding::inflate) {

    private val viewModel: NearbyAgentViewModel by viewModels<NearbyAgentViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.dataLayout.bindAgents(viewModel.areaId,viewModel.address,viewModel.agentUsers)
        views.dataLayout.sendMessageCallback = { imUserId ->
            viewModel.sendMessageByScene(imUserId,"19")
        }

    }

    @HiltViewModel
    class NearbyAgentViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        private val repository: Repository
    ):ViewModel() {

        /**
         * Each value is read once, when the view model is built, and is null if its key was
         * absent.
         */
        val agentUsers = savedStateHandle.get<List<AgentUsersByLocation.Item>>("data")
        val address = savedStateHandle.get<String>("address")
        val areaId = savedStateHandle.get<String>("areaId")

        /**
         * The repository result is not observed, and the call is cancelled if the view model is
         * cleared.
         */
        fun sendMessageByScene(targetId:String,entrance:String){
            viewModelScope.launch {
                repository.sendMessageByScene(targetId,entrance,null,null,null,null,areaId)
            }
        }


    }


}
