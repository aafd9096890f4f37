/*
 * An EditText set up in init for numeric input, capped at CODE_LENGTH characters by a length
 * filter, centred and letter-spaced. A text watcher checks the length after each change and calls
 * the one registered listener, which setOnInputListener replaces.
 */
package com.lanmetor.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码输入框：只收数字，输满 CODE_LENGTH 位时回调 onComplete，清空时回调 onInputCleared。
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    interface OnInputListener {
        fun onInputCleared()

        fun onComplete(verifyCode: String)
    }

    private var onInputListener: OnInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Because of this cap the length reaches CODE_LENGTH only once all digits are in; pasted
        // longer text is cut to six characters and still completes.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // Lengths 1 to 5 call nothing, including deleting down from 6 to 5; a null
                // Editable counts as empty and reports cleared.
                when (code.length) {
                    0 -> onInputListener?.onInputCleared()
                    CODE_LENGTH -> onInputListener?.onComplete(code)
                }
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener) {
        onInputListener = listener
    }

    companion object {
        // 短信验证码为 6 位
        const val CODE_LENGTH = 6
    }
}
