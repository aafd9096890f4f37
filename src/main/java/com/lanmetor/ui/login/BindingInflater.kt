package com.lanmetor.ui.login

import android.view.LayoutInflater
import app.binding.LoginBinding

/**
 * Passed to Hilt_LoginActivity so it can inflate LoginBinding.
 */
internal val BindingInflater: (LayoutInflater) -> LoginBinding = LoginBinding::inflate
