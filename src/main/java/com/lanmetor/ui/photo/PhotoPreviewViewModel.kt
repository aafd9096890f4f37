/*
 * Reads the preview's photo list and starting index from saved state once, at construction; a
 * missing list stays null and a missing index becomes 0.
 */
package com.lanmetor.ui.photo

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhotoPreviewViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    val photos = savedStateHandle.get<List<Uri>>("photos")
    val currentIndex = savedStateHandle.get<Int>("currentIndex") ?: 0
}
