/*
 * Builds its form in code, with no layout file. A label shows the base URL the injected Retrofit
 * uses now. An input is prefilled with EnvConfig.baseUrl, and a save button sits below it. Saving
 * validates the trimmed input, stores it and closes the screen; the running Retrofit instance
 * itself is not changed.
 */
package com.lanmetor.ui.config

import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.util.EnvConfig
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * 环境配置：显示当前使用的接口地址，修改后保存到 EnvConfig.baseUrl，重启应用后生效。
 * 登录页输入 2253888378 进入。
 */
@AndroidEntryPoint
class EnvironmentConfigActivity : Hilt_EnvironmentConfigActivity() {

    /**
     * Filled in during super.onCreate, so it is read only after that call.
     */
    @Inject
    lateinit var retrofit: Retrofit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp converted to pixels for this screen's density; for example, density 3 gives 48 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val current = TextView(this).apply { text = "当前接口地址：${retrofit.baseUrl()}" }
        val input = EditText(this).apply {
            inputType = InputType.TYPE_TEXT_VARIATION_URI
            setText(EnvConfig.baseUrl)
        }
        val save = Button(this).apply {
            text = "保存"
            // The text is trimmed first, so leading or trailing spaces are neither checked nor
            // saved.
            setOnClickListener { saveBaseUrl(input.text.toString().trim()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(current)
            addView(input)
            addView(save)
        })
    }

    /**
     * Only an http(s) address is kept; Retrofit needs it to end with "/", so one is added.
     */
    private fun saveBaseUrl(url: String) {
        // OkHttp returns null for anything that is not a well-formed http or https URL, such as
        // text with no scheme.
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl == null) {
            Toast.makeText(this, "地址格式不正确", Toast.LENGTH_SHORT).show()
            return
        }
        // The trimmed input itself is stored, not OkHttp's normalised form. A slash is appended
        // only when the input lacks one, so it is never doubled.
        EnvConfig.baseUrl = if (url.endsWith("/")) url else "$url/"
        Toast.makeText(this, "已保存，重启应用后生效", Toast.LENGTH_SHORT).show()
        // The screen closes only after a valid save; invalid input keeps it open for another try.
        finish()
    }
}
