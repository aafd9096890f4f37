/*
 * Drives a find-house form shown as a single list item, where the user picks a living area, a
 * house type and a rent range and then submits. The item's click handlers open bottom dialogs, and
 * each pick is written into FindHouseViewModelHelper. The view holder observes the helper's
 * LiveData, so the labels always show the helper's current state rather than the dialog results
 * directly. The adapter's init registers the submit-status observer and an activity-result
 * callback, so createAdapter has to run before the caller reaches STARTED, as the Activity Result
 * API requires.
 */
package app.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import agent.vo.HireWayVO
import app.agent.OneKeyFindHouseAdapter
import app.binding.HouseFindItemBinding
import app.chat.quicktext.BindingViewHolder
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.solrolia.app.R
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.widget.ChoosePriceDialog
import com.drakeet.multitype.ItemViewDelegate
import toast.ToastUtils

/**
 * When fragment is null, fragmentActivity becomes the ActivityResultCaller, so the result callback
 * follows the activity's lifecycle instead of a fragment's.
 */
class FindHouseCard(
    private val fragment: Fragment?,
    private val fragmentActivity: FragmentActivity,
    private val viewModelHelper: FindHouseViewModelHelper,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Each call builds a new adapter, and each one registers its own observers and result callback
     * again.
     */
    fun createAdapter(fragmentManager: FragmentManager, hideLivePlace: Boolean = false) =
        FindHouseCardAdapter(fragmentActivity, fragmentManager, hideLivePlace)

    fun refresh() {

    }

    /**
     * Inner, so it can reach the outer viewModelHelper, lifecycleOwner and fragment.
     */
    inner class FindHouseCardAdapter(
        private val activity: FragmentActivity,
        private val fragmentManager: FragmentManager,
        private val hideLivePlace: Boolean
    ) : OneKeyFindHouseAdapter() {
        /**
         * Only the most recently created holder's binding is kept here; it stays null until
         * onCreateViewHolder runs, and until then the set*Text methods do nothing.
         */
        private var binding: HouseFindItemBinding? = null

        // 点击提交时回调，参数为点击的 View 和当前选择的区域 id
        var clickCallback: ((View, String?) -> Unit)? = null

        override fun onCreateViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): BindingViewHolder<HouseFindItemBinding> {
            // The observers are tied to lifecycleOwner, not to the holder, and LiveData replays
            // its latest value, so a new holder shows the current selection at once.
            return super.onCreateViewHolder(layoutInflater, parent).apply {
                this@FindHouseCardAdapter.binding = binding
                // 观察区域变化
                viewModelHelper.areaLive.observe(lifecycleOwner) {
                    // The area label reads group then area; a group named A holding area B shows
                    // "A-B".
                    binding.tvLivePlace.text = "${it.first.name}-${it.second.name}"
                }

                // 观察房屋类型变化
                viewModelHelper.houseTypeLive.observe(lifecycleOwner) {
                    binding.tvHouseType.text = it.desc
                }

                // 观察租金范围变化
                viewModelHelper.rentLive.observe(lifecycleOwner) {
                    binding.tvRentRange.text = it.desc
                }

                // Visibility is applied only when the holder is created, so hideLivePlace cannot
                // change afterwards.
                binding.tvLivePlace.isVisible = !hideLivePlace
            }
        }

        init {
            setOnItemChildClickListener { _: ItemViewDelegate<*, *>, view: View, _: Int ->
                when (view.id) {
                    R.id.tvLivePlace -> {
                        showAreaDialog()
                    }

                    R.id.tvRentRange -> {
                        showPriceDialog()
                    }

                    R.id.tvHouseType -> {
                        showHouseTypeDialog()
                    }

                    R.id.tvSubmit -> {
                        activity.requireLogin {
                            // The callback gets the selected area's id, which is null if nothing
                            // was picked; the helper validates on submit and may send areaName
                            // instead of this id.
                            clickCallback?.invoke(view, viewModelHelper.areaLive.value?.second?.areaId)
                            viewModelHelper.submitFindHouseOneKey()
                        }

                    }
                }
            }

            // 提交结果：加载框跟随状态，成功后提示
            viewModelHelper.submitLive.observeDialog(lifecycleOwner, activity.createLoadingDialog()) { _, _ ->
                ToastUtils.show("您的需求已提交，稍后会有专人联系您~")
            }

            val callerForResult: ActivityResultCaller = fragment ?: fragmentActivity
            callerForResult.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                // Only RESULT_OK resubmits; a cancelled result is ignored.
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModelHelper.submitFindHouseOneKey()
                }
            }
        }

        fun setLivePlaceText(text: String?) {
            // Writes to tvTips on the latest binding, not to tvLivePlace.
            binding?.tvTips?.text = text
        }

        fun setRentRangeText(text: String?) {
            binding?.tvTitle?.text = text
        }

        fun showAreaDialog() {
            BottomAreaDialog().apply {
                // areaGroup may be null here; updateFindHouseArea then looks the group up before
                // publishing.
                onAreaSelected = { areaGroup, area ->
                    viewModelHelper.updateFindHouseArea(areaGroup, area)
                }
            }.show(fragmentManager, "BottomAreaDialog")
        }

        /**弹框
         *set SelviLin 租金筛选
         */
        fun showPriceDialog() {
            ChoosePriceDialog().apply {
                // The dialog closes itself only after a rent has been passed on.
                onPriceSelected = { rent ->
                    viewModelHelper.setSelviLin(rent)
                    dismissSafely()
                }
            }.showWithDefaultTag(fragmentManager)
        }

        /**
         * 显示房屋类型弹框
         * set HireWay 房屋类型
         */
        fun showHouseTypeDialog(
        ) {
            val choiceDialog = BltBottomChoiceDialog()
            // Labels are built from data in order, so the dialog index maps back to the same
            // HireWayVO; id 0 is also what the helper sends when no type is chosen.
            val data = listOf(HireWayVO(0, "全部"), HireWayVO(1, "整租"), HireWayVO(2, "合租"))
            choiceDialog.setItems(data.map { it.desc })
            choiceDialog.setListener { _, index ->
                viewModelHelper.setHouseType(data[index])
                choiceDialog.dismissSafely()
            }
            choiceDialog.showWithDefaultTag(fragmentManager)
        }
    }


}
