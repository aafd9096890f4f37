package app.util

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.LoadingStatus
import com.lanmetor.dto.Result
import com.lanmetor.widget.LoadingLayout
import toast.ToastUtils
import livedata.SingleLiveEvent

/**
 * 请求并更新LiveData状态
 *
 * @param liveData 需要更新的LiveData对象
 * @param block    请求返回Result的函数
 * @param onSuccess 可选的自定义成功回调
 */
suspend fun <T, R : Result<T>> loadWithStatus(
    liveData: MutableLiveData<LoadingStatus<T>>,
    block: suspend () -> R, // 请求函数，返回Result
    onSuccess: ((MutableLiveData<LoadingStatus<T>>, R) -> Unit)? = null // 可选的自定义成功回调
) {
    // 将状态设为加载中
    liveData.value = LoadingStatus.loading()

    // 执行业务请求
    val result = block()

    // 判断请求是否成功
    if (result.isSuccessful) {
        // 请求成功
        if (onSuccess == null) {
            // 默认成功处理，将结果和消息封装后设为成功
            liveData.value = LoadingStatus.fromResult(result.result, result.msg)
        } else {
            // 使用自定义成功处理
            onSuccess(liveData, result)
        }
    } else {
        // 请求失败，设置错误状态，只有发生异常时展示重试按钮
        liveData.value = LoadingStatus.error(result.msg, result.throwable != null)
    }
}

/**
 * 请求并更新LiveData状态
 *
 * @param liveData 需要更新的LiveData对象
 * @param block    请求返回Result的函数
 * @param onSuccess 可选的自定义成功回调
 */
suspend fun <T, R : Result<T>> loadWithStatus(
    liveData: SingleLiveEvent<LoadingStatus<T>>,
    block: suspend () -> R, // 请求函数，返回Result
    onSuccess: ((SingleLiveEvent<LoadingStatus<T>>, R) -> Unit)? = null // 可选的自定义成功回调
) {
    // 将状态设为加载中
    liveData.value = LoadingStatus.loading()

    // 执行业务请求
    val result = block()

    // 判断请求是否成功
    if (result.isSuccessful) {
        // 请求成功
        if (onSuccess == null) {
            // 默认成功处理，将结果和消息封装后设为成功
            liveData.value = LoadingStatus.fromResult(result.result, result.msg)
        } else {
            // 使用自定义成功处理
            onSuccess(liveData, result)
        }
    } else {
        // 请求失败，设置错误状态，只有发生异常时展示重试按钮
        liveData.value = LoadingStatus.error(result.msg, result.throwable != null)
    }
}

/**
 * 拦截状态，对其分类进行操作
 *
 * @param owner    生命周期所附属的容器
 * @param dialog   状态加载弹窗
 * @param onSuccess 可选的自定义成功回调
 */
fun <T> LiveData<LoadingStatus<T>>.observeDialog(
    owner: LifecycleOwner, // 生命周期所附属的容器
    dialog: Dialog, // 状态加载弹窗
    onSuccess: ((data:  T?, message: String?) -> Unit)? = null // 可选的自定义成功回调
) = observe(owner) { result: LoadingStatus<T> -> // 拦截状态，对其分类进行操作
    when (result.status) {
        // Loading shows the dialog. The dialog can be shared by several observers, so any later
        // Success or Error dismisses it for all of them.
        LoadingStatus.Status.Loading -> dialog.show() // 加载中，弹出对话框
        LoadingStatus.Status.Success -> { // 加载成功
            dialog.dismiss() // 关闭弹窗
            // Runs after the dismissal, so the callback can open its own dialog without the
            // loading dialog still on top.
            onSuccess?.invoke(result.data, result.message)
        }
        // Error and Success both dismiss the dialog. Any state other than these three leaves it as
        // it is.
        LoadingStatus.Status.Error -> {
            dialog.dismiss()
            ToastUtils.show(result.message)
        } // 加载失败，提示
        else -> {
        } // 其它类型不处理
    }
}

/**
 * 列表状态管理
 *
 * @param owner           生命周期所附属的容器
 * @param refreshLayout  刷新控件
 * @param loadingLayout  状态加载控件
 * @param emptyChecker    空检查回调
 * @param onSuccess       可选的自定义成功回调
 */
fun <T> LiveData<LoadingStatus<T>>.observeListState(
    owner: LifecycleOwner, // 生命周期所附属的容器
    refreshLayout: SwipeRefreshLayout, // 刷新控件
    loadingLayout: LoadingLayout, // 状态加载控件
    emptyChecker: (T?) -> Boolean = EmptyListChecker, // 空检查回调
    onSuccess: ((data: T?, message: String?) -> Unit)? = null // 可选的自定义成功回调
) = observe(owner) { result: LoadingStatus<T> -> // 拦截状态，对其分类进行操作
    when (result.status) {
        // The pull-to-refresh spinner doubles as the loading indicator. LoadingLayout is left
        // unchanged while loading.
        LoadingStatus.Status.Loading -> refreshLayout.isRefreshing = true // 加载中，显示刷新控件
        LoadingStatus.Status.Error -> {
            refreshLayout.isRefreshing = false
            // loadWithStatus sets canRetry only when the failed Result carried a throwable.
            // Failures without one show their message as the empty state, with no retry.
            if (result.canRetry) {
                // 加载失败
                loadingLayout.showError(result.message)
            } else {
                loadingLayout.showEmpty(result.message)
            }
        }
        LoadingStatus.Status.Success -> {
            refreshLayout.isRefreshing = false
            // The default checker counts only an empty List as empty. Null data, or data that is
            // not a List, shows the content view.
            if (emptyChecker(result.data)) {
                loadingLayout.showEmpty("没有找到相关数据")
            } else {
                loadingLayout.showContent()
            }
            // Runs even when the empty view was just shown, and always after the layout has been
            // switched.
            onSuccess?.invoke(result.data, result.message)
        }
        else -> {
        } // 其它类型不处理
    }
}
