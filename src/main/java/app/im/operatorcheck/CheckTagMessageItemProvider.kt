/*
 * Shows a CheckTagMessage as a text line over a grid of tag buttons and records the one tag the
 * user picks. On each bind the provider fills a CheckedTagAdapter with the options and restores
 * any earlier choice from a per-user MMKV store keyed by message id. The options come from the
 * message content when it is a JSON array, or otherwise from the "tag_btn" field of its extra. A
 * TagClickListener built on that bind saves the first choice, highlights it and submits it through
 * the repository on the provider's scope.
 */
package app.im.operatorcheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImMessageCheckTagBinding
import app.chat.quicktext.SpacingItemDecoration
import density.dp
import app.di.ViewModelLoader
import app.json.DataSource
import app.util.OnItemClickListener
import app.util.UserStore
import app.util.setElementContent
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.lanmetor.im.message.CheckTagMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 标签选择消息
 */
class CheckTagMessageItemProvider : BaseMessageItemProvider<CheckTagMessage>() {
    /**
     * Shared by every TagClickListener this provider creates, so submissions launch on the main
     * dispatcher.
     */
    private val scope by lazy { MainScope() }

    class CheckTagViewHolder(context: Context, val binding: ItemImMessageCheckTagBinding) : ViewHolder(
        context, binding.root
    ) {}

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImMessageCheckTagBinding.inflate(LayoutInflater.from(parent.context))
        return CheckTagViewHolder(parent.context, binding)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindViewHolder(holder, uiMessage, position, list, listener)

        CardActions.bindActions(holder, uiMessage, position, list, listener)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        outerViewHolder: ViewHolder?,
        data: CheckTagMessage?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Holders of any other type are left untouched.
        val cvh = viewHolder as? CheckTagViewHolder ?: return
        // The decoration and adapter are added only once per holder, so rebinding a recycled
        // holder reuses them instead of stacking decorations.
        if (cvh.binding.rvButtons.adapter == null) {
            val margin = 5.dp.toInt()
            cvh.binding.rvButtons.addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = margin,
                    rightOffset = margin,
                    topOffset = margin,
                    bottomOffset = margin
                )
            )
            cvh.binding.rvButtons.adapter = CheckedTagAdapter()
        }

        val cta = cvh.binding.rvButtons.adapter as CheckedTagAdapter
        // The store is named per user: user id "42" gives "42_checkTagMsg", and with no user id
        // the name is "_checkTagMsg". Each entry maps a message id to the chosen tag.
        val mmkv = MMKV.mmkvWithID("${UserStore.userId ?: ""}_checkTagMsg")
        // A message with no stored entry gets null here, which clears a highlight left over from a
        // recycled row.
        cta.selected = mmkv.decodeString("${message?.messageId}", null)

        val c = cvh.context.applicationContext
        val dataSource = ViewModelLoader[c, DataSource::class.java]
        val json = dataSource.gson

        val type = object : TypeToken<List<String>>() {}.type

        val content = data?.content ?: ""
        // Content that is a JSON array, such as ["A","B"], is itself the option list and the text
        // becomes a fixed prompt. Any other content is shown as text, and the options come from
        // the extra.
        if (content.startsWith("[") && content.endsWith("]")) {
            cvh.binding.tvText.text = "请选择"
            val items = json.fromJson<List<String>>(content, type)
            cta.replaceData(items)
        } else {
            val extra = data?.extra ?: "{}"
            // A missing key yields an empty string, which fails the array test and leads to the
            // empty-list branch.
            val tagBtn = JSONObject(extra).optString("tag_btn")
            if (tagBtn.startsWith("[") && tagBtn.endsWith("]")) {
                val items = json.fromJson<List<String>>(tagBtn, type)
                cta.replaceData(items)
            } else {
                // A recycled row must not keep the previous message's options.
                cta.replaceData(emptyList())
            }

            cvh.binding.tvText.text = content
        }

        // A new listener is made on every bind so that it holds this message's id and data rather
        // than those of the row's previous message.
        cta.setItemClickListener(
            TagClickListener(
                checkedTagAdapter = cta,
                mmkv = mmkv,
                uiMessage = message,
                checkTagMessage = data,
                dataSource = dataSource,
                provider = this
            )
        )
    }

    override fun getSummarySpannable(context: Context?, message: CheckTagMessage?): Spannable {
        val content = message?.content ?: ""
        // This uses the same array test as binding, so a message made only of options is
        // summarized by the fixed label.
        val summary = if (content.startsWith("[") && content.endsWith("]")) {
            "[选项]"
        } else {
            content
        }
        return SpannableString(summary)
    }

    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is CheckTagMessage
    }

    override fun onItemClick(
        holder: ViewHolder?,
        data: CheckTagMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Reports the tap as unhandled, so a choice is made only through the tag buttons.
        return false
    }

    class TagClickListener(
        private val checkedTagAdapter: CheckedTagAdapter,
        private val mmkv: MMKV,
        private val uiMessage: UiMessage?,
        private val checkTagMessage: CheckTagMessage?,
        private val dataSource: DataSource,
        private val provider: CheckTagMessageItemProvider
    ) : OnItemClickListener {
        override fun onItemClick(adapter1: RecyclerView.Adapter<*>, view: View, pos: Int) {
            view.setElementContent("标签按钮点选")
            // Nothing happens if the adapter has no data.
            val item = checkedTagAdapter.data?.get(pos) ?: return
            view.setElementContent(item)
            val oldItem = mmkv.decodeString("${uiMessage?.messageId}", null)
            // Only the first choice counts. Once a tag is stored for this message, later taps
            // change nothing.
            if (!oldItem.isNullOrEmpty()) return

            // The choice is stored before the highlight and the submission, so a rebind shows it
            // even while the request is still running.
            mmkv.encode("${uiMessage?.messageId}", item)
            checkedTagAdapter.selected = item

            val extra = checkTagMessage?.extra ?: "{}"
            // The return info is passed on as a raw string together with the chosen tag.
            val cr = JSONObject(extra).optString("im_return_info") ?: "{}"

            val repository = dataSource.repository
            // The submission runs on the provider's scope rather than one tied to this row.
            provider.scope.launch {
                repository.submitCheckTag(cr, item)
            }
        }
    }
}
