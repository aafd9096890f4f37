package com.lanmetor.ui.login

import android.view.LayoutInflater
import com.lanmetor.databinding.ActivityLoginBinding

/**
 * Passed to BaseActivity so it can inflate ActivityLoginBinding.
 */
internal val BindingInflater: (LayoutInflater) -> ActivityLoginBinding = ActivityLoginBinding::inflate
