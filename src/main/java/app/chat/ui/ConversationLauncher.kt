/*
 * Opens a private chat for a target id and, for targets that are not a non-zero "lr_" id, looks up
 * a house-finding strategy at most until it has been shown once that day, after the chat returns.
 * Context.openConversation builds the intent, and the Fragment and object forms only forward to
 * it. The per-day flag written by requestZfgl is the same key read in the result callback, so a
 * shown dialog stops further lookups that day.
 */
package app.chat.ui

import album.AlbumResultFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.json.DataSource
import app.store.GlobalEvents
import app.util.AppSettings
import app.util.UserStore
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.ui.home.ZfglDialog
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import app.di.ViewModelLoader

/**
 * 查询找房攻略，存在其他经纪人信息时记录 [storeKey] 并弹出 [ZfglDialog]。
 */
fun FragmentActivity.requestZfgl(targetId: String, storeKey: String){
    val repository = ViewModelLoader.get(this, DataSource::class.java).repository
    lifecycleScope.launch {
        // The first argument is the device id with an "lr_" prefix; the coroutine is tied to the
        // Activity lifecycle, so it is cancelled if the Activity is destroyed.
        val result = repository.findHouseStrategy("lr_${AppSettings.deviceId2}" ,targetId)
        if (result.isSuccessful && result.result != null) {
            val agencyuid = result.result?.otherAgencyInfo?.agencyUserId
            if (!agencyuid.isNullOrEmpty()) {
                // The flag is stored before showing, so even a failed show counts as shown for
                // today.
                UserStore.putString(storeKey, "1")
                try {
                    ZfglDialog.newInstance(result.result!!).show(supportFragmentManager, "ZfglDialog")
                } catch (e: Exception) {
                    // Dialog 显示异常（如 Activity 已销毁）时忽略
                }
            }
        }
    }
}
fun Context.openConversation(targetId: String?, bundle: Bundle? = null) {
    if (targetId.isNullOrEmpty()) {
        return
    }
    // Posts the id to GlobalEvents.keyword when no user info is cached for it; the chat still
    // opens either way.
    if (RongUserInfoManager.getInstance().getUserInfo(targetId) == null) {
        GlobalEvents.keyword.postValue(targetId)
    }
    val intent = Intent(this, ConversationActivity::class.java)
    intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.getDefault()))
    intent.putExtra("targetId", targetId)
    if (bundle != null) {
        intent.putExtras(bundle)
    }

    // && binds tighter than ||, so the chat starts directly for "lr_" ids other than "lr_0", or
    // when this cannot host a fragment.
    if (targetId.startsWith("lr_") && targetId != "lr_0" || this !is FragmentActivity) {
        startActivity(intent)
    } else {
        val resultFragment = AlbumResultFragment.attach(this)
        resultFragment.requestCode = 1000
        resultFragment.callback = { _, _ ->
            // 按天记录是否已展示过找房攻略
            val storeKey = "zfgl_" + SimpleDateFormat("yMd", Locale.getDefault()).format(Date())
            if (UserStore.getString(storeKey) != "1") {
                // In this branch this is a FragmentActivity; the callback runs whatever result
                // code the chat returns, and lookups stop for the day once a flag of "1" is
                // stored.
                requestZfgl(targetId, storeKey)
            }
        }
        resultFragment.startActivityForResult(intent, resultFragment.requestCode)
    }
}

fun Fragment.openConversation(targetId: String, bundle: Bundle? = null) {
    requireActivity().openConversation(targetId, bundle)
}

fun Fragment.chatToFragment(targetId: String) = openConversation(targetId)

/** The launchers above, for callers that reach them through the object. */
object ConversationLauncher {
    fun openConversation(context: Context, targetId: String?, bundle: Bundle? = null) = context.openConversation(targetId, bundle)
    fun openConversation(fragment: Fragment, targetId: String, bundle: Bundle? = null) = fragment.openConversation(targetId, bundle)
    fun start(fragment: Fragment, targetId: String, bundle: Bundle? = null) = fragment.openConversation(targetId, bundle)
    fun openPrivateChat(context: Context, targetId: String?) = context.openConversation(targetId)
}
