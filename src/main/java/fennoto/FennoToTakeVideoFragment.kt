/*
 * Shows a two-tab house list and the user's current shoot requests, both fed by one view model
 * taken from the host activity. Item clicks play a house video, query an agent card, link an agent
 * or delete a request, and the header buttons go back, submit, or open the submit dialog.
 * onViewCreated wires the listeners and observers. shootList fills both adapters and toggles the
 * visibility groups, tabIndex chooses which house sublist is shown, and the delete and submit
 * results call loadData so the lists refresh.
 */
package fennoto

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.FragmentFennoToTakeVideoBinding
import app.util.AgentCardController
import app.ui.base.BaseBindingFragment as ViewBindingFragment
import app.util.createLoadingDialog
import app.util.observeDialog
import app.util.runWithLoadingDialog
import com.solrolia.app.R
import com.lanmetor.dto.DelDemandReq
import com.lanmetor.ui.demand.FennoToActivity
import com.lanmetor.ui.demand.photo.FennoToTakePhotoViewModel
import com.lanmetor.ui.demand.photo.FennoToVideoSubmitDialog
import com.lanmetor.ui.video.VideoPlayerActivity
import toast.ToastUtils

class FennoToTakeVideoFragment : ViewBindingFragment<FragmentFennoToTakeVideoBinding>(
    FragmentFennoToTakeVideoBinding::inflate
) {
    private val binding get() = views
    // This fragment has no Hilt base: its view model comes from the host activity's Hilt factory.
    private val viewModel by viewModels<FennoToTakePhotoViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Built in onViewCreated because requireActivity() and viewLifecycleOwner only work once the
     * view exists, and each new view needs its own lifecycle owner; touching it earlier would throw.
     */
    private lateinit var photoHelper: AgentCardController

    /**
     * Each child click looks up the tapped item by position and returns early if there is none.
     * ivCover opens the player with the video URL. ivInfoCard queries the agent card by
     * operatorId, passing an empty string when the id is null. tvLinkAgent links the agent behind
     * a loading dialog.
     */
    private val houseAdapter = HousePhotoAdapter().apply {
        setItemChildClickListener { adapter, view, position ->
            val house = data?.getOrNull(position) ?: return@setItemChildClickListener
            when (view.id) {
                R.id.ivCover -> {
                    val url = data?.getOrNull(position)?.houseVideo?.videoUrl ?: return@setItemChildClickListener
                    val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
                R.id.ivInfoCard -> {
                    val operatorId = data?.getOrNull(position)?.otherInfo ?: return@setItemChildClickListener
                    viewModel.pagingLoader.queryAgentInfoCard(operatorId.operatorId?.toString() ?: "")
                }
                R.id.tvLinkAgent -> {
                    runWithLoadingDialog {
                        viewModel.linkAgent(house)
                    }
                }
            }
        }
    }

    /**
     * Only tvDel is handled: it deletes the request by its id behind a loading dialog, and the
     * delDemandResult observer then reloads the data.
     */
    private val shootListAdapter = ShootListAdapter().apply {
        setItemChildClickListener { adapter, view, position ->
            val shootList = data?.getOrNull(position) ?: return@setItemChildClickListener
            when(view.id) {
                R.id.tvDel -> {
                    runWithLoadingDialog {
                        viewModel.delDemand(DelDemandReq(shootList.id))
                    }
                }
            }
        }
    }

    /**
     * Assumes the host is FennoToActivity; under any other host the cast throws.
     */
    fun onBackClick(view: View) {
        (requireActivity() as FennoToActivity).showDemandContent()
    }

    fun onSubmitClick(view: View) {
        viewModel.addShoot()
    }

    /**
     * Kept between taps so an opened but unsubmitted dialog is reused rather than rebuilt;
     * submitCallback clears it after reloading.
     */
    private var submitDialog: FennoToVideoSubmitDialog? = null
    fun onPhotoAddClick(view: View) {
        runWithLoadingDialog {
            // at most three shoot requests may exist at the same time
            if ((viewModel.shootList.value?.data?.shootList?.size ?: 0) >= 3) {
                ToastUtils.show("最多只能同时存在3个拍摄令哦~")
                return@runWithLoadingDialog
            }
            val dialog = submitDialog ?: FennoToVideoSubmitDialog().also {
                it.submitCallback = {
                    viewModel.loadData()
                    submitDialog = null
                }
            }
            // Any exception from show is caught and dropped; the instance is still stored below,
            // so the next tap reuses it.
            runCatching {
                dialog.show(childFragmentManager, "FennoToPhotoSubmitDialog")
            }
            submitDialog = dialog
        }
    }

    /**
     * Only the two known radio ids change the tab; other ids are ignored.
     */
    fun onTypeChanged(group: RadioGroup, id: Int) {
        when (id) {
            R.id.rbDemandOne -> {
                viewModel.setTabIndex(0)
            }
            R.id.rbDemandTwo -> {
                viewModel.setTabIndex(1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llHelpFindHouse.setOnClickListener(::onBackClick)
        binding.rvData.adapter = houseAdapter
        binding.rvPhotoData.adapter = shootListAdapter
        binding.tvLookOneKey.setOnClickListener(::onSubmitClick)
        binding.tvTakePhoto.setOnClickListener(::onPhotoAddClick)
        binding.rgDemandTabLayout.setOnCheckedChangeListener(::onTypeChanged)
        // OR keeps the existing paint flags and only adds the underline.
        binding.tvLookOneKey.paint.flags = binding.tvLookOneKey.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        photoHelper = AgentCardController(
            this,
            viewModel.pagingLoader,
            requireActivity(),
            viewLifecycleOwner,
            "1"
        )
        photoHelper.loadAgentData()
        viewModel.shootList.observeDialog(viewLifecycleOwner, createLoadingDialog()) { data, errMsg ->
            when (viewModel.tabIndex.value ?: 1) {
                0 -> {
                    houseAdapter.position = 0
                    houseAdapter.replaceData(data?.houseList?.aNew)
                }
                else -> {
                    houseAdapter.position = 1
                    houseAdapter.replaceData(data?.houseList?.good)
                }
            }
            shootListAdapter.replaceData(data?.shootList)
            // The second-floor group shows only when there are no shoot requests, including when
            // the response is null.
            binding.groupSecondFloor.isVisible = data?.shootList.isNullOrEmpty()
            // The guess-like group needs a non-blank subdistrictId, while the label below is
            // always set, with an empty name when missing.
            binding.groupGuessLike.isVisible = !data?.guessLike?.subdistrictId.isNullOrBlank()
            binding.tvDesc.text = "猜你喜欢：${data?.guessLike?.subdistrictName ?: ""}"
        }
        viewModel.tabIndex.observe(viewLifecycleOwner, ::onTabChanged)
        // Delete and submit both end in loadData, which refreshes shootList and, through the
        // observer above, both adapters.
        viewModel.delDemandResult.observeDialog(viewLifecycleOwner, createLoadingDialog()) { _, _ ->
            viewModel.loadData()
        }
        viewModel.submitDemandResult.observeDialog(viewLifecycleOwner, createLoadingDialog()) { _, _ ->
            viewModel.loadData()
        }
        viewModel.linkAgentResult.observeDialog(viewLifecycleOwner, createLoadingDialog()) { _, _ ->
            ToastUtils.show("提交成功，经纪人会尽快与您联系")
        }
    }

    /**
     * Redraws from the last loaded response without reloading. A null index or anything other than
     * 0 selects the good list, and only the selected tab gets the red-line bottom drawable.
     */
    private fun onTabChanged(index: Int?) {
        val dataResp = viewModel.shootList.value?.data
        when (index) {
            0 -> {
                houseAdapter.position = 0
                houseAdapter.replaceData(dataResp?.houseList?.aNew)
                binding.rbDemandOne.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bg_red_line)
                binding.rbDemandTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            else -> {
                houseAdapter.position = 1
                houseAdapter.replaceData(dataResp?.houseList?.good)
                binding.rbDemandOne.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.rbDemandTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.bg_red_line)
            }
        }
    }


}
