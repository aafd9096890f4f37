/*
 * Shows short toasts through the Application stored by init; until init runs, every call is
 * dropped. On the main thread show displays the toast at once; otherwise it posts to a main-looper
 * Handler created on first use. All variant methods and top-level helpers forward to show
 * unchanged.
 */
package toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts on the application context, from any thread. Every kind (error, success, ...)
 * shows the plain system toast; empty messages are dropped.
 */
object ToastUtils {

    private var application: Application? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(msg: CharSequence?) {
        val context = application ?: return
        // Null and zero-length messages return here, before any thread hop.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showShort(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showInfo(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showTip(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showWarning(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showSuccess(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showError(msg: CharSequence?) = show(msg)
}

fun showToast(msg: CharSequence?) = ToastUtils.show(msg)

fun showSuccessToast(msg: CharSequence?) = ToastUtils.showSuccess(msg)

fun showErrorToast(msg: CharSequence?) = ToastUtils.showError(msg)

fun toast(msg: CharSequence?) = ToastUtils.show(msg)

/**
 * JvmName gives the extension its own JVM name, since it would otherwise compile to the same
 * static toast(CharSequence) signature as the top-level toast function.
 */
@JvmName("toastThis")
fun CharSequence?.toast() = ToastUtils.show(this)
