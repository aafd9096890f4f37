/*
 * Holds the currently chosen SortItem as LiveData for observers.
 */
package com.lanmetor.ui.filter.sort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sort.SortItem

class SortFilterViewModel : ViewModel() {

    val sortOption = MutableLiveData<SortItem>()

}
