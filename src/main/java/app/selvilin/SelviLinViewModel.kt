/*
 * Keeps the chosen rent range in LiveData held by a ViewModel; setting null means no range is
 * chosen.
 */
package app.selvilin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelviLinViewModel : ViewModel() {

    private val mutableFilter = MutableLiveData<SelviLin>()
    val filter: LiveData<SelviLin> = mutableFilter

    fun setFilter(selviLin: SelviLin?) {
        mutableFilter.value = selviLin
    }

}
