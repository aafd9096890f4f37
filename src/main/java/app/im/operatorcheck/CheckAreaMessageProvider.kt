/*
 * Shows an area-selection message whose chosen area is remembered per message in an MMKV store
 * named after the current user id. On bind, a cached choice is shown as text, or else the message
 * content is shown as a hint. Tapping the area view opens BottomAreaDialog. A choice is shown,
 * cached under the message id, and sent through Repository.getAreaByTag on a main-thread scope.
 * bindViewHolder adds CardActions on top of the standard binding.
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemImMessageCheckAreaBinding
import app.json.DataSource
import app.repository.Repository
import app.util.UserStore
import app.util.getFragmentActivity
import app.di.ViewModelLoader
import com.tencent.mmkv.MMKV
import com.lanmetor.im.message.CheckAreaMessage
import com.lanmetor.ui.filter.area.BottomAreaDialog
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class CheckAreaMessageProvider : BaseMessageItemProvider<CheckAreaMessage>() {
    /**
     * The store id is built once, when the provider is constructed, from the user id at that
     * moment.
     */
    private val cache = MMKV.mmkvWithID((UserStore.userId ?: "") + "_checkAreaMsg")
    /**
     * Coroutines started by requestArea run on the main dispatcher, and the scope is created on
     * first use.
     */
    private val scope by lazy { MainScope() }
    override fun bindMessageContentViewHolder(holder: ViewHolder?, parentHolder: ViewHolder?, message: CheckAreaMessage?, uiMessage: UiMessage?, position: Int, messages: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?) {
        // Holders of any other type are skipped silently.
        val h = (holder as? CheckAreaViewHolder) ?: return
        // Yields null when no area has been chosen for this message yet.
        val area = cache.decodeString(uiMessage?.messageId.toString(), null)
        h.binding.run {
            // The hint stays visible only while the text is null, so the message content acts as
            // the prompt until a choice exists.
            tvText.hint = message?.content
            tvText.text = area
            tvArea.setOnClickListener {
                val activity = it.context.getFragmentActivity() ?: return@setOnClickListener
                BottomAreaDialog().also {
                    // Writes "group-area" to the view and caches it under the same message-id key
                    // read at bind time, so a rebind shows the choice. It then reads
                    // im_return_info from the message's JSON extra (or from "{}" when extra is
                    // null) and sends it with the area id.
                    it.onAreaSelected = { group, area ->
                        val ar = group.name + "-" + area.name
                        h.binding.tvText.text = ar
                        cache.encode(uiMessage?.messageId.toString(), ar)

                        val imReturnInfo = JSONObject(message?.extra ?: "{}").optString("im_return_info") ?: "{}"
                        requestArea(ViewModelLoader[h.context.applicationContext, DataSource::class.java].repository, area.areaId, imReturnInfo)
                    }
                    // The tag names this dialog in the activity's fragment manager.
                    it.show(activity.supportFragmentManager, "CheckAreaMessage_BottomAreaDialog")
                }
            }
        }
    }

    fun requestArea(repository: Repository, tagText: String, imReturnInfo: String) {
        // The result of getAreaByTag is not used here; the call only sends the choice.
        scope.launch {
            repository.getAreaByTag(imReturnInfo, tagText)
        }
    }

    override fun bindViewHolder(holder: ViewHolder, uiMessage: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>?) {
        // The standard binding runs first, then CardActions binds its card actions on the same
        // holder.
        super.bindViewHolder(holder, uiMessage, position, list, listener)
        CardActions.bindActions(holder, uiMessage, position, list, listener)
    }

    override fun getSummarySpannable(context: Context?, message: CheckAreaMessage?): Spannable {
        // Fixed summary label, "[选择区域]", for every message of this type.
        return SpannableString("[选择区域]")
    }

    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is CheckAreaMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, parentViewType: Int): ViewHolder {
        val binding = ItemImMessageCheckAreaBinding.inflate(LayoutInflater.from(parent.context))
        return CheckAreaViewHolder(parent.context, binding)
    }

    override fun onItemClick(holder: ViewHolder?, message: CheckAreaMessage?, uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        // Returning false leaves the click unhandled.
        return false
    }

    class CheckAreaViewHolder(context: Context, val binding: ItemImMessageCheckAreaBinding) : ViewHolder(context, binding.root) {

    }
}
