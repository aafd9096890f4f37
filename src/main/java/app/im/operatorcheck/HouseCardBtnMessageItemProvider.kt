/*
 * Renders a chat message as a house card with a title, price, picture and up to two choice
 * buttons, and remembers which button the current user picked. When bound, the provider reads
 * button labels from the message's content JSON array and reads login rules and the reply payload
 * from its extra JSON object. A pick is saved in a per-user MMKV store keyed by message id, so
 * rebinding the same message restores the chosen styling and leaves the buttons inert. Clicking a
 * button saves the pick, restyles both buttons, calls allotUserWay on the conversation view model
 * and sends the pick through the repository on a shared main-thread scope. Labels listed as
 * needing login run that work only after requireLoginThen calls back with a mobile number.
 */
package app.im.operatorcheck

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.binding.HouseCardButtonsBinding
import density.dp
import app.di.ViewModelLoader
import app.json.DataSource
import app.repository.Repository
import app.util.UserStore
import app.util.getActivity
import app.util.getFragmentActivity
import app.util.loadWithTag
import app.util.setElementContent
import app.util.setTextColorRes
import app.view.roundCorners as setCornerRadius
import com.tencent.mmkv.MMKV
import com.solrolia.app.R
import com.lanmetor.im.conversation.ConversationActivity
import com.lanmetor.im.conversation.ConversationViewModel
import com.lanmetor.im.message.HouseCardBtnMessage
import com.lanmetor.ui.home.HouseDetailActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HouseCardBtnMessageItemProvider : BaseMessageItemProvider<HouseCardBtnMessage>() {

    /**
     * Created on the first request call and then shared by every launch from this provider
     * instance.
     */
    private val scope by lazy { MainScope() }

    init {
        // The item is drawn without the default content bubble; the root given rounded corners in
        // onCreateMessageContentViewHolder takes its place.
        mConfig.showContentBubble = false
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindViewHolder(holder, uiMessage, position, list, listener)
        // Runs after the base binding, so the holder is already bound when these actions are
        // attached.
        CardActions.bindActions(holder, uiMessage, position, list, listener)
    }

    /**
     * Only the first two entries are compared, by string value. For example, ["A"] with text "A"
     * gives true, a label in a third entry is never matched, and a null array gives false.
     */
    fun containsButtonText(needLoginBtn: JSONArray?, text: String?): Boolean {
        if (needLoginBtn == null) return false
        return when {
            needLoginBtn.length() > 0 && needLoginBtn[0].toString() == text -> true
            needLoginBtn.length() > 1 && needLoginBtn[1].toString() == text -> true
            else -> false
        }
    }

    /**
     * Both listeners are replaced with empty ones, so the buttons stay tappable but do nothing.
     * The accent colour goes to the first button only when the pick equals the first label. For
     * example, labels "A"/"B" with pick "B" highlight the second button. If both labels are equal,
     * the first button always wins.
     */
    private fun styleButtons(
        viewBinding: HouseCardButtonsBinding,
        sendText: String?,
        firstBtnText: String?
    ) {
        // 已选择，按钮不再响应
        viewBinding.btnFirst.setOnClickListener { }
        viewBinding.btnSecond.setOnClickListener { }

        if (sendText == firstBtnText) {
            viewBinding.btnFirst.setTextColorRes(R.color.color_ff6a39)
            viewBinding.btnSecond.setTextColorRes(R.color.gray_666666)
        } else {
            viewBinding.btnFirst.setTextColorRes(R.color.gray_666666)
            viewBinding.btnSecond.setTextColorRes(R.color.color_ff6a39)
        }
    }

    /**
     * Fire-and-forget: the result of imBtnCallback is not used. Note that the arguments are passed
     * in a different order than this method takes them.
     */
    fun request(
        repository: Repository,
        tagText: String,
        imReturnInfo: String,
        mobile: String?,
        targetId: String,
        clickType: String
    ) {
        scope.launch {
            repository.imBtnCallback(imReturnInfo, tagText, clickType, targetId, mobile)
        }
    }

    override fun onCreateMessageContentViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Not attached to the parent here, because the list adapter attaches the item view itself.
        val viewBinding = HouseCardButtonsBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        ).apply {
            // 圆角：4dp
            root.setCornerRadius(radius = 4.dp)
        }
        return ViewBindingHolder(viewGroup.context, viewBinding)
    }

    override fun onItemClick(
        viewHolder: ViewHolder,
        message: HouseCardBtnMessage?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        iViewProviderListener: IViewProviderListener<UiMessage>
    ): Boolean {
        // With no activity behind the context nothing is opened, yet the click is still reported
        // as handled. The entrance extra is copied from the hosting screen's intent, and a null
        // houseId becomes "".
        viewHolder.context.getActivity()?.apply {
            val houseDetailEntrance = intent?.getStringExtra("houseDetailEntrance")
            startActivity(Intent(this, HouseDetailActivity::class.java).apply {
                putExtra("houseId", message?.houseId ?: "")
                putExtra("entrance", houseDetailEntrance)
            })
        }
        return true
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder,
        parentHolder: ViewHolder,
        houseCardBtnMessage: HouseCardBtnMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        iViewProviderListener: IViewProviderListener<UiMessage>
    ) {
        // Safe cast in practice, because onCreateMessageContentViewHolder only produces
        // ViewBindingHolder.
        val holder = viewHolder as ViewBindingHolder

        // 初始化 每个气泡点击的按钮
        val mmkvKey = uiMessage.messageId.toString()
        // Store name is the user id plus a suffix, so picks made under different accounts stay
        // apart. With no user id, the suffix alone is used.
        val mmkv = MMKV.mmkvWithID((UserStore.userId ?: "") + "_houseCardBtnMessage")
        // Null means no button has been picked for this message yet.
        val sendText = mmkv.decodeString(mmkvKey, null)
        val targetId = uiMessage.senderUserId

        holder.viewBinding.run {
            val content = houseCardBtnMessage.content ?: "[]"
            val value = houseCardBtnMessage.extra ?: "{}"
            // need_login_btn holds JSON array text inside a string. optString gives "" when the
            // key is absent, which is mapped to an empty array.
            val needLoginText = JSONObject(value).optString("need_login_btn")
            val needLoginBtn = JSONArray(
                if (needLoginText.isNullOrEmpty()) "[]" else needLoginText
            )

            // Malformed content falls back to an empty array, which hides both buttons. For
            // example, ["A"] yields a first label "A" and a null second label.
            val jsonArray = try {
                JSONArray(content)
            } catch (e: JSONException) {
                JSONArray("[]")
            }
            var firstButtonText: String? = null
            var secondButtonText: String? = null
            if (jsonArray.length() > 0) firstButtonText = jsonArray.get(0).toString()
            if (jsonArray.length() > 1) secondButtonText = jsonArray.get(1).toString()
            // Two labels show both dividers, no labels show neither, and a single label shows only
            // the horizontal divider.
            if (!firstButtonText.isNullOrEmpty() && !secondButtonText.isNullOrEmpty()) {
                // 第一/第二按钮都有意向时
                viewDividerVertical.visibility = View.VISIBLE
                viewDividerHorizontal.visibility = View.VISIBLE
            } else if (firstButtonText.isNullOrEmpty() && secondButtonText.isNullOrEmpty()) {
                viewDividerVertical.visibility = View.GONE
                viewDividerHorizontal.visibility = View.GONE
            } else {
                // 只有一个意向时
                viewDividerVertical.visibility = View.GONE
                viewDividerHorizontal.visibility = View.VISIBLE
            }
            btnFirst.text = firstButtonText
            btnSecond.text = secondButtonText
            btnFirst.visibility = if (firstButtonText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            btnSecond.visibility = if (secondButtonText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // 判断是否已点击过按钮，点击了哪一个
            if (sendText != null && (sendText == firstButtonText || sendText == secondButtonText)) {
                styleButtons(this, sendText, firstButtonText)
            } else {
                // Both colours are reset because a reused holder may still carry another message's
                // highlight.
                btnFirst.setTextColorRes(R.color.gray_666666)
                btnSecond.setTextColorRes(R.color.gray_666666)
                val injector = ViewModelLoader[btnSecond.context.applicationContext, DataSource::class.java]

                btnFirst.setElementContent("房源卡片-$firstButtonText")
                // Listeners capture mmkv, mmkvKey and the labels of this bind, so a click writes
                // to the message that was bound.
                btnFirst.setOnClickListener {
                    // 判断是否需要登录
                    if (containsButtonText(needLoginBtn, firstButtonText)) {
                        // 第一个按钮，需要登录
                        val activity = it.context.getFragmentActivity() as? ConversationActivity
                            ?: return@setOnClickListener
                        // On the login path the pick is stored and sent only inside this callback,
                        // using the mobile it returns. If the host is not a ConversationActivity,
                        // the click is dropped.
                        activity.requireLoginThen { mobile ->
                            // 保存 发起 的意向
                            mmkv.encode(mmkvKey, firstButtonText)
                            // 刷新 UI
                            styleButtons(this, firstButtonText, firstButtonText)
                            val conversationViewModel by activity.viewModels<ConversationViewModel>()
                            conversationViewModel.allotUserWay(7, mobile)
                            // 意向
                            val imReturnInfo = JSONObject(houseCardBtnMessage.extra ?: "{}").optString("im_return_info") ?: "{}"
                            request(injector.repository, firstButtonText ?: "", imReturnInfo, mobile, targetId, "3")
                        }
                        return@setOnClickListener
                    }
                    // Non-login path: allotUserWay is called without a mobile, and the request
                    // uses UserStore.mobile instead.
                    val activity = it.context.getFragmentActivity() as? ConversationActivity
                    if (activity != null) {
                        val conversationViewModel by activity.viewModels<ConversationViewModel>()
                        conversationViewModel.allotUserWay(7)
                    }
                    // 保存 发起 的意向
                    mmkv.encode(mmkvKey, firstButtonText)
                    // 刷新 UI
                    styleButtons(this, firstButtonText, firstButtonText)
                    // 意向
                    val imReturnInfo = JSONObject(houseCardBtnMessage.extra ?: "{}").optString("im_return_info") ?: "{}"

                    request(injector.repository, firstButtonText ?: "", imReturnInfo, UserStore.mobile, targetId, "3")
                }

                btnSecond.setElementContent("房源卡片-$secondButtonText")
                // Mirrors the first button, but restyles against firstButtonText and sends an
                // empty clickType.
                btnSecond.setOnClickListener {
                    // 判断是否需要登录
                    if (containsButtonText(needLoginBtn, secondButtonText)) {
                        // 第二个按钮，需要登录
                        val activity = it.context.getFragmentActivity() as? ConversationActivity
                            ?: return@setOnClickListener
                        activity.requireLoginThen { mobile ->
                            val conversationActivity = it.context.getFragmentActivity() as? ConversationActivity
                            if (conversationActivity != null) {
                                val conversationViewModel by conversationActivity.viewModels<ConversationViewModel>()
                                conversationViewModel.allotUserWay(7, mobile)
                            }
                            // 保存 发起 的意向
                            mmkv.encode(mmkvKey, secondButtonText)
                            // 刷新 UI
                            styleButtons(this, secondButtonText, firstButtonText)
                            // 意向
                            val imReturnInfo = JSONObject(houseCardBtnMessage.extra ?: "{}").optString("im_return_info") ?: "{}"

                            request(injector.repository, secondButtonText ?: "", imReturnInfo, mobile, targetId, "")
                        }
                        return@setOnClickListener
                    }
                    val activity = it.context.getFragmentActivity() as? ConversationActivity
                    if (activity != null) {
                        val conversationViewModel by activity.viewModels<ConversationViewModel>()
                        conversationViewModel.allotUserWay(7)
                    }
                    // 保存 发起 的意向
                    mmkv.encode(mmkvKey, secondButtonText)
                    // 刷新 UI
                    styleButtons(this, secondButtonText, firstButtonText)
                    // 意向
                    val imReturnInfo = JSONObject(houseCardBtnMessage.extra ?: "{}").optString("im_return_info") ?: "{}"

                    request(injector.repository, secondButtonText ?: "", imReturnInfo, UserStore.mobile, targetId, "")
                }
            }

            // Null fields become "", so text from a recycled holder is overwritten.
            tvTitle.text = houseCardBtnMessage.title ?: ""
            tvMoney.text = houseCardBtnMessage.money ?: ""
            ivHouse.loadWithTag(houseCardBtnMessage.picUrl)
        }
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean =
        messageContent is HouseCardBtnMessage

    /**
     * The title is appended to a fixed prefix. For example, title "X" gives "[房源卡片]X", and a null
     * message gives the prefix alone.
     */
    override fun getSummarySpannable(
        context: Context,
        message: HouseCardBtnMessage?
    ): Spannable {
        return SpannableString(
            "[房源卡片]${message?.title ?: ""}"
        )
    }

    /**
     * Keeps the binding so later binds reach child views without looking them up.
     */
    class ViewBindingHolder(
        context: Context,
        val viewBinding: HouseCardButtonsBinding,
    ) : ViewHolder(context, viewBinding.root)
}
