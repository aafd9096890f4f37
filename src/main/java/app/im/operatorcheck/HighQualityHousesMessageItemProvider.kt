/*
 * Renders one chat message type as a card with three tabbed sections: a house list, at most two
 * sublet listings, and a form for requesting help finding a house. Each holder gets its two list
 * adapters and their row click handlers once, when it is created. Each bind then swaps the list
 * data, picks which tab to show, and wires the form. The form's inputs go into a ViewModel scoped
 * to the host activity through dialogs, radio buttons and text watchers. LiveData observers write
 * the values back into the views and are attached only once per view. Tapping a house row opens a
 * conversation and sends an inquiry; tapping a listing row shows a copy dialog with its contact.
 */
package app.im.operatorcheck

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.chat.ui.openConversation
import coil.load
import com.solrolia.app.R
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.im.conversation.ConversationViewModel
import com.lanmetor.im.conversation.ImHelpFindHouseDialog
import com.lanmetor.im.message.HighQualityHousesMessage
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.qa.list.CopyTextDialog
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import com.lanmetor.widget.BaseBindingAdapter
import com.lanmetor.widget.ChooseCityDialog
import app.binding.ItemMessageHighQualityHousesBinding
import app.binding.ItemMessageHighQualityHousesFindMateBinding
import app.binding.MessageHighQualityHousesBinding
import density.dp
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import app.chat.quicktext.BindingViewHolder
import app.view.roundCorners as setCornerRadius
import toast.toast
import app.util.createLoadingDialog
import app.util.getFragmentActivity
import app.util.observeDialog
import app.util.requireLogin
import kotlin.Lazy

class HighQualityHousesMessageItemProvider : BaseMessageItemProvider<HighQualityHousesMessage>() {

    /**
     * Keeps the generated binding on the holder so the bind step can reach the card's views by
     * cast instead of looking them up.
     */
    class HouseMessageViewHolder(context: Context, val binding: MessageHighQualityHousesBinding) :
        ViewHolder(context, binding.root)

    init {
        /**
         * Turns off the message list's default content bubble so the card is drawn without it.
         */
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is HighQualityHousesMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = MessageHighQualityHousesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = HouseMessageViewHolder(parent.context, binding)

        // Adapters are attached here rather than in bind, so a recycled holder keeps one adapter
        // and one click listener and bind only replaces the data. getOrNull drops a click whose
        // position no longer exists in the data.
        binding.rvHighQualityHouses.adapter = HouseListAdapter().apply {
            setItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvAskPrice) {
                    // Returns without action when the view's context does not resolve to a
                    // FragmentActivity.
                    val activity = view.context.getFragmentActivity() ?: return@setItemChildClickListener
                    val info = data?.getOrNull(position) ?: return@setItemChildClickListener
                    sendInquiry(activity, info)
                }
            }
        }

        binding.rvFindMate.adapter = FindMateListAdapter().apply {
            setItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvLinkAgent) {
                    val activity = view.context.getFragmentActivity() ?: return@setItemChildClickListener
                    val listing = data?.getOrNull(position) ?: return@setItemChildClickListener
                    showCopyDialog(activity, listing)
                }
            }
        }

        return holder
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: HighQualityHousesMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        val binding = (holder as HouseMessageViewHolder).binding
        // Listeners are reassigned on every bind, so a recycled holder never keeps handlers from
        // an earlier message.
        binding.tvGoAndFindMate.setOnClickListener {
            it.context.getFragmentActivity()
                ?.startActivity(Intent(it.context, PublishSubletActivity::class.java))
        }
        // Shows the newly checked tab's section and makes the previous one invisible. A null
        // checked view leaves everything unchanged.
        binding.groupTabs.onCheckedChangeListener = { checkedView, uncheckedView ->
            if (checkedView != null) {
                getSectionView(binding, checkedView.id).isVisible = true
                if (uncheckedView != null) {
                    getSectionView(binding, uncheckedView.id).isInvisible = true
                }
            }
        }

        val houseListAdapter = binding.rvHighQualityHouses.adapter as HouseListAdapter
        val findMateAdapter = binding.rvFindMate.adapter as FindMateListAdapter
        houseListAdapter.replaceData(message.houseList)
        // Limits the sublet section to the first two listings. With five listings only the first
        // two are shown; with two or fewer, or a null list, the list is passed through unchanged.
        findMateAdapter.replaceData(if (message.subletList?.size != null && message.subletList.size > 2) message.subletList.subList(0, 2) else message.subletList)

        // Tab priority is the house list, then find-mate, then find-houses: with both lists empty
        // the find-houses tab is chosen. With only the house list empty, find-mate is chosen.
        var defaultCheckedId = R.id.itemHighQualityHouses
        // Both tabs are made visible again first, because a recycled holder may have hidden them
        // for an earlier message with empty lists.
        binding.itemHighQualityHouses.isVisible = true
        binding.itemFindMate.isVisible = true
        if (message.houseList.isNullOrEmpty()) {
            binding.itemHighQualityHouses.isVisible = false
            binding.rvHighQualityHouses.isVisible = false
            defaultCheckedId = R.id.itemFindMate
        }

        if (message.subletList.isNullOrEmpty()) {
            binding.itemFindMate.isVisible = false
            binding.llFindMate.isVisible = false
            // Falls through to the find-houses tab only when the house list was also empty. With
            // houses present and no listings, the house tab stays selected and only the find-mate
            // tab is hidden.
            if (defaultCheckedId == R.id.itemFindMate) defaultCheckedId = R.id.itemFindHouses
        }

        // The chosen section is made visible before setChecked, so the checked-change listener
        // shows it alongside its tab.
        if (defaultCheckedId == R.id.itemFindMate) {
            binding.itemFindMate.isVisible = true
            binding.llFindMate.isVisible = true
            binding.groupTabs.setChecked(binding.itemFindMate)
        } else if (defaultCheckedId == R.id.itemFindHouses) {
            binding.itemFindHouses.isVisible = true
            binding.llFindHouses.isVisible = true
            binding.groupTabs.setChecked(binding.itemFindHouses)
        } else {
            binding.itemHighQualityHouses.isVisible = true
            binding.rvHighQualityHouses.isVisible = true
            binding.groupTabs.setChecked(binding.itemHighQualityHouses)
        }

        bindHouseCard(binding, uiMessage)
    }

    /**
     * Maps a tab id to the view it reveals. Any unknown id falls back to the house list.
     */
    private fun getSectionView(binding: MessageHighQualityHousesBinding, @IdRes id: Int) : View {
        return when(id) {
            R.id.itemFindHouses -> binding.llFindHouses
            R.id.itemFindMate -> binding.llFindMate
            R.id.itemHighQualityHouses -> binding.rvHighQualityHouses
            else -> binding.rvHighQualityHouses
        }
    }

    override fun getSummarySpannable(context: Context, t: HighQualityHousesMessage): Spannable {
        return SpannableString("")
    }

    private fun bindHouseCard(binding: MessageHighQualityHousesBinding, message: UiMessage) {
        // Without a FragmentActivity the form is left unwired.
        val activity = binding.root.context.getFragmentActivity() ?: return
        // viewModels is lazy and scoped to the activity, so every card of this type in the same
        // activity shares one form state. The entrance code is rewritten on each bind.
        val findHouseViewModel =
            activity.viewModels<ImHelpFindHouseDialog.ImHelpFindHouseViewModel>()
        findHouseViewModel.value.entrance = "22"

        binding.tvArea.setOnClickListener {
            val dialog = BottomAreaDialog()
            dialog.onAreaSelected = { areaGroup, area ->
                findHouseViewModel.value.selectArea(areaGroup, area)
                dialog.dismiss()
            }
            dialog.show(activity.supportFragmentManager, "BottomAreaDialog")
        }

        // Seeds the city from the current LiveData value, which can be null before the view model
        // has loaded one.
        binding.tvCity.text = findHouseViewModel.value.cityName.value
        binding.tvCity.setOnClickListener {
            val dialog = ChooseCityDialog().apply {
                onCitySelected = { cityData ->
                    binding.tvCity.text = cityData.cityName
                    findHouseViewModel.value.selectCity(
                        BusinessCityResp(
                            cityData.cityId,
                            cityData.cityName,
                            cityData.isBusiness
                        ))
                    dismiss()
                }
            }
            dialog.showWithDefaultTag(activity.supportFragmentManager)
        }

        binding.tvSubmit.setOnClickListener {
            // Only the area is required before submitting. An empty selection shows a toast and
            // stops there.
            if (findHouseViewModel.value.selectedArea.value == null) {
                toast("请选择意向区域")
                return@setOnClickListener
            }
            // The submit runs only through requireLogin. The demand text and target id come from
            // the activity's conversation view model, and a null demand is sent as an empty
            // string.
            activity.requireLogin {
                val vm = activity.viewModels<ConversationViewModel>()
                findHouseViewModel.value.submit(vm.value.demandContent ?: "", vm.value.targetId)
            }
        }

        // The three buttons map to rent types 0, 1 and 2. A null checked view changes nothing.
        binding.radioGroup.onCheckedChangeListener = { checkedView, _ ->
            if (checkedView != null) {
                when (checkedView.id) {
                    R.id.tvNoLimit -> findHouseViewModel.value.setRentType(0)
                    R.id.tvWholeRent -> findHouseViewModel.value.setRentType(1)
                    R.id.tvShareRent -> findHouseViewModel.value.setRentType(2)
                }
            }
        }

        // The tag marks a recycled view whose watchers and observers are already attached
        if (binding.etRentMin.tag == null) {
            // The watchers are added only on the first bind of a view. Adding them on every bind
            // would stack duplicates on a recycled EditText and run each price update several
            // times.
            binding.etRentMin.addTextChangedListener(MinRentWatcher(findHouseViewModel))
            binding.etRentMax.addTextChangedListener(MaxRentWatcher(findHouseViewModel))
            binding.etRentMin.tag = 1

            // Observers are tied to the activity's lifecycle, not the message. Each one captures
            // the binding it was first registered with.
            findHouseViewModel.value.cityName.observe(activity) {
                binding.tvCity.text = it
            }
            findHouseViewModel.value.selectedArea.observe(activity) {
                binding.tvArea.text = it?.let { it.first.name + "-" + it.second.name }
            }
            findHouseViewModel.value.minPrice.observe(activity) {
                // Skips setText when the text already matches. Otherwise typing "3000" would set
                // the price through the watcher, and the observer would then reset the same text,
                // moving the cursor and firing the watcher again.
                if (binding.etRentMin.text.toString() != it.toString()) {
                    binding.etRentMin.setText(it.toString())
                }
            }
            findHouseViewModel.value.maxPrice.observe(activity) {
                if (binding.etRentMax.text.toString() != it.toString()) {
                    binding.etRentMax.setText(it.toString())
                }
            }

            // Shows a loading dialog while the demand request runs and a toast when it succeeds.
            findHouseViewModel.value.demandFlow.observeDialog(activity, activity.createLoadingDialog()) { data, msg ->
                toast("提交成功！")
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: HighQualityHousesMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false leaves the click on the message itself unhandled.
        return false
    }

    /**
     * Shows the mobile number when present. When it is null or empty, the WeChat number is shown
     * instead.
     */
    private fun showCopyDialog(activity: FragmentActivity, item: HouseListing) {
        val dialog = CopyTextDialog()
        val text = item.connectInfo.mobile.isNullOrEmpty()
        dialog.setMessageText(if (text) item.connectInfo.wxNum else item.connectInfo.mobile)
        dialog.showWithDefaultTag(activity.supportFragmentManager)
    }

    /**
     * Holds the lazy view model, so it is resolved on the first edit. Text that does not parse as
     * an Int, including empty text, is ignored and the previous minimum is kept.
     */
    private class MinRentWatcher(val findHouseViewModel: Lazy<ImHelpFindHouseDialog.ImHelpFindHouseViewModel>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s.toString()
                .toIntOrNull()
                ?.also {
                    findHouseViewModel.value.setMinPrice(it.toInt())
                }
        }

    }

    /**
     * Same rule as the minimum watcher, applied to the maximum price.
     */
    private class MaxRentWatcher(val findHouseViewModel: Lazy<ImHelpFindHouseDialog.ImHelpFindHouseViewModel>) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s.toString()
                .toIntOrNull()
                ?.also {
                    findHouseViewModel.value.setMaxPrice(it.toInt())
                }
        }

    }

    private class HouseListAdapter : BaseBindingAdapter<HouseInfo, ItemMessageHighQualityHousesBinding>(
        ItemMessageHighQualityHousesBinding::inflate
    ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ItemMessageHighQualityHousesBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.binding.ivHouse.setCornerRadius(4.dp)
            // Registers the ask-price button as a child click target, so the listener set in
            // onCreateMessageContentViewHolder receives its taps.
            holder.addOnItemChildChildClickListener(holder.binding.tvAskPrice)
            return holder
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemMessageHighQualityHousesBinding>,
            binding: ItemMessageHighQualityHousesBinding,
            item: HouseInfo
        ) {
            binding.ivHouse.load(item.mainImage)
            binding.tvTitle.text = item.title
            // Only a rentType of "1" shows the first label; any other value, null included, shows
            // the second.
            binding.tvHireWay.text = if (item.rentType == "1") "整租" else "合租"
            binding.tvHouseCnt.text = item.bedRoomCnt + "室"
            // Null area or district names become empty strings, so only the separator remains.
            binding.tvArea.text = (item.areaName ?: "") + "·" + (item.distName ?: "")
            // Codes "1" to "3" map to their labels, and anything else, null included, shows the
            // last label.
            binding.tvDecorateLevel.text = when(item.decorateLevel) {
                "1" -> "豪华装"
                "2" -> "精装"
                "3" -> "简装"
                else -> "毛坯"
            }
            // Hides the divider on the last row only. With three items, position 2 has no divider.
            binding.viewDivider.isInvisible = holder.bindingAdapterPosition == itemCount - 1
        }
    }

    private class FindMateListAdapter :
        BaseBindingAdapter<HouseListing, ItemMessageHighQualityHousesFindMateBinding>(
            ItemMessageHighQualityHousesFindMateBinding::inflate
        ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<ItemMessageHighQualityHousesFindMateBinding> {
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.binding.houseImage.setCornerRadius(4.dp)
            // Registers the contact button as the child click target that leads to showCopyDialog.
            holder.addOnItemChildChildClickListener(holder.binding.linkAgentText)
            return holder
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemMessageHighQualityHousesFindMateBinding>,
            binding: ItemMessageHighQualityHousesFindMateBinding,
            item: HouseListing
        ) {
            binding.houseImage.load(item.imgUrl)
            binding.titleText.text = item.subdistrictName
            // Uses the same two-label rule as the house rows, keyed on hireWay.
            binding.hireWayText.text = if (item.hireWay == "1") "整租" else "合租"
            // The row layout's room-count and decoration fields are hidden for listing rows.
            binding.houseCountText.isVisible = false
            binding.areaText.text = item.areaInfo
            binding.decorateLevelText.isVisible = false
            binding.descText.text = "房源介绍：" + item.rentDescribe
            binding.monthRentText.text = item.monthRent
            binding.dividerView.isInvisible = holder.bindingAdapterPosition == itemCount - 1
        }
    }

    /**
     * Opens the conversation with the house's chat id first, then asks the activity's conversation
     * view model to send a scene message. It passes the same entrance code as the form and uses
     * communityId as the house id.
     */
    private fun sendInquiry(activity: FragmentActivity, houseInfo: HouseInfo) {
        activity.openConversation(houseInfo.rongyunId)
        val vm = activity.viewModels<ConversationViewModel>()
        vm.value.sendMessageByScene(
            targetId = houseInfo.rongyunId,
            entrance = "22",
            houseId = houseInfo.communityId
        )
    }

}
