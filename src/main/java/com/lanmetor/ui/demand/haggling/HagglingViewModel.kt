/*
 * Creates an AgentCardHelper bound to this ViewModel at construction, with a callback that ignores
 * both arguments.
 */
package com.lanmetor.ui.demand.haggling

import androidx.lifecycle.ViewModel
import app.repository.Repository
import app.util.AgentCardHelper

class HagglingViewModel(val repository: Repository) : ViewModel() {

    init {
        AgentCardHelper(repository, this, 1, 1) { _, _ -> }
    }

}
