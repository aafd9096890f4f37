package com.lanmetor.ui.demand

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingActivity as BaseActivity
import app.binding.ActivityFennoToBinding
import app.binding.ItemDemandHeadBinding
import com.lanmetor.dto.FennoToResp
import com.lanmetor.helper.BindingHolder
import com.lanmetor.helper.LoadingHelper
import com.lanmetor.model.DelDemandRequest
import com.lanmetor.ui.adapter.EvalHelper
import com.lanmetor.ui.adapter.HeadDemandAdapter
import com.lanmetor.ui.dialog.PublishDemandDialog
import com.lanmetor.util.PhoneCaller
import com.lanmetor.util.observeWith
import com.lanmetor.util.observeWithLoading
import dagger.hilt.android.AndroidEntryPoint
import g.b.a.g.b

@AndroidEntryPoint
class FennoToActivity : BaseActivity<ActivityFennoToBinding>(ActivityFennoToBinding::inflate), View.OnClickListener,
        HeadDemandAdapter.Listener, EvalHelper.Listener {

    private val viewModel by viewModels<FennoToViewModel>()

    /**
     * Lazy, so viewBinding exists first. rvEval is passed only for layout params and is not
     * attached.
     */
    private val bindingHolder by lazy { BindingHolder(ItemDemandHeadBinding.inflate(layoutInflater, viewBinding.rvEval, false)) }

    private val evalHelper = EvalHelper()

    private val headDemandAdapter by lazy { HeadDemandAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // Read once here, so later intent changes do not affect it.
        val showDemandDialog = intent.getBooleanExtra("show_demand_dialog", false)

        // The header holder comes before the evaluation rows.
        val evalAdapter = ConcatAdapter(bindingHolder, evalHelper)
        viewBinding.rvEval.adapter = evalAdapter

        bindingHolder.value.tvAddDemand.setOnClickListener(this)

        headDemandAdapter.setListener(this)

        evalHelper.setListener(this)

        viewModel.delDemandState
                .observeWithLoading(this, viewBinding.swiperRefreshLayout, viewBinding.loadingLayout) { res, msg ->
                    viewBinding.rvEval.visibility = View.VISIBLE
                }

        // Null responses or data are ignored. Null items take the else branch and leave the list
        // visible.
        viewModel.fennoTo.observe(this) { resp ->
            val data = resp?.data ?: return@observe
            val items = data.items
            if (items?.isEmpty() == true) {
                bindingHolder.value.rvDemand.visibility = View.GONE
            } else {
                bindingHolder.value.rvDemand.visibility = View.VISIBLE
                bindingHolder.value.rvDemand.adapter = headDemandAdapter
                headDemandAdapter.setItems(data.items)
            }

            // With the extra set, the dialog opens on every emission, not just the first.
            if (showDemandDialog) {
                showPublishDialog()
            }
        }

        val loadingHelper = LoadingHelper(this)
        viewModel.queryAgentMobileResult.observeWith(this, loadingHelper) { resp, mgs ->
            val phone = resp?.mobile
            if (phone.isNullOrBlank()) {
                b.i("号码为空")
                return@observeWith
            }

            PhoneCaller.call(this, phone)
        }

        viewModel.delDemandResult.observeWith(this, loadingHelper) { resp, msg ->
            val delReq = viewModel.delDemandRequest.value
            // The row removed is the position stored when the demand was clicked.
            if (delReq != null) {
                headDemandAdapter.removeItem(delReq.position)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvAddDemand -> showPublishDialog()
        }
    }

    private fun showPublishDialog() {
        PublishDemandDialog(this, supportFragmentManager, this, viewModel.repository).show()
    }

    override fun onDemandClick(demand: FennoToResp.Demand, position: Int) {
        // The position travels with the request so the row can be removed once deletion succeeds.
        viewModel.delDemand(DelDemandRequest(demand.id, position))
    }

    override fun onImClick(item: FennoToResp.Info) {
        b.g("IM")
    }

    override fun onPhoneClick(item: FennoToResp.Info) {
        val phone = item.phone
        // A missing phone is sent as an empty string; the result observer then ignores a blank
        // number.
        viewModel.queryAgentMobile(phone ?: "")
    }
}
