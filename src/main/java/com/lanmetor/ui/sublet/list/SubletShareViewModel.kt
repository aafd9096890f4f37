/*
 * Holds the sublet item passed in the dialog's "data" argument, read once from saved state; null
 * if absent.
 */
package com.lanmetor.ui.sublet.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanmetor.dto.MySubletListItemResp

class SubletShareViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val item: MySubletListItemResp? = savedStateHandle.get<MySubletListItemResp>("data")

}
