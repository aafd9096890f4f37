/*
 * Shows recommended subdistricts and lets the user request a house-finding booking, going through
 * login first when needed. The list is a header holding summary counts followed by one row per
 * subdistrict; both come from the view model's subdistrict data. Each consult path ends in
 * submitDemand, which builds its request from the view model's stored recommendation request. When
 * the view model publishes booking data, a dialog appears, and its callback opens the main screen
 * and closes this one.
 */
package com.lanmetor.ui.recommend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.quicktext.SingleBindingAdapter
import app.repository.Repository
import app.util.OnItemClickListener
import app.util.UserStore
import app.util.createLoadingDialog
import app.util.observeDialog
import com.elvalio.baseui.dialog.BltOperationDialog
import com.solrolia.app.R
import app.binding.ActivityRecommendSubdistrictBinding
import app.binding.RecSubdistrictHeadBinding
import com.lanmetor.dto.RecSubdistrictResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.MainActivity
import ui.adapter.RecSubdistrictAdapter

class RecommendSubdistrictActivity : Hilt_RecommendSubdistrictActivity<ActivityRecommendSubdistrictBinding>(
    ActivityRecommendSubdistrictBinding::inflate
), View.OnClickListener {
    val viewModel: RecommendSubdistrictViewModel by viewModels()
    private val adapter by lazy {
        RecSubdistrictAdapter().apply {
            // A row's consult button stores its subdistrict before launching login, so the result
            // callback can submit that row.
            setItemChildClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: RecyclerView.Adapter<*>,
                    view: View,
                    position: Int
                ) {
                    val item = this@apply.data?.get(position) ?: return
                    selectedSubdistrict = item
                    when (view.id) {
                        R.id.tvConsult -> {
                            val intent = Intent(
                                this@RecommendSubdistrictActivity,
                                LoginActivity::class.java
                            )
                            subdistrictLoginLauncher.launch(intent)
                        }
                    }
                }
            })
        }
    }
    /**
     * The header view gets the RecyclerView as its layout parent but is not attached to it,
     * because the RecyclerView attaches views itself.
     */
    private val bindingHolder by lazy {
        SingleBindingAdapter(
            RecSubdistrictHeadBinding.inflate(
                layoutInflater,
                views.rvSubdistricts,
                false
            )
        )
    }
    /**
     * The header adapter comes first, so the summary row stays above every subdistrict row.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(bindingHolder, adapter)
    }
    private var pendingTask: Repository? = null
    private var selectedSubdistrict: RecSubdistrictResp.Sub? = null
    /**
     * Both launchers are registered as fields, because registration has to happen before the
     * activity is started.
     */
    val subdistrictLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // This reads the subdistrict stored by the last row click, so the submitted id
                // belongs to the row that started login.
                submitDemand(selectedSubdistrict)
            }
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The bottom consult button has no subdistrict, so a successful login submits the
                // demand with a null subdistrict id.
                submitDemand(null)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // A null response or an empty sub-list hides the list and inflates the empty-state stub;
        // otherwise the rows are replaced.
        viewModel.subdistrictData.observeDialog(this, createLoadingDialog()) { it, _ ->
            if (it?.subList.isNullOrEmpty()) {
                views.rvSubdistricts.visibility = View.GONE
                views.stubEmptyLayout.inflate()
            } else {
                views.rvSubdistricts.visibility = View.VISIBLE
                adapter.replaceData(it?.subList)
            }
            // The counts are read through safe calls, so the header text is set even when the
            // response is null.
            bindingHolder.binding.tvRecContent.text =
                "满足您需求的小区共${it?.totalCnt}个，为您推荐高匹配的${it?.subCnt}个小区"
        }
        // Only the arrival of booking data matters here; its value is ignored.
        viewModel.fennoToData.observeDialog(this, createLoadingDialog()) { _, _ ->
            showBookingDialog()
        }
        views.rvSubdistricts.adapter = concatAdapter
        views.tvJump.setOnClickListener(this)
        views.tvConsult.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvJump -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            R.id.tvConsult -> {
                // A logged-in user submits at once; otherwise the demand is submitted only after
                // login returns RESULT_OK.
                if (UserStore.isLoggedIn) {
                    submitDemand(null)
                } else {
                    loginLauncher.launch(Intent(this, LoginActivity::class.java))
                }
            }
        }
    }

    private fun submitDemand(item: RecSubdistrictResp.Sub?) {
        // Area and price come from the view model's recommendation request, so they are null if it
        // is unset; a null item leaves subdistrictId null.
        val req = SubmitDemandReq(
            areaId = viewModel.recSubdistrictReq?.areaId,
            startPrice = viewModel.recSubdistrictReq?.startPrice,
            endPrice = viewModel.recSubdistrictReq?.endPrice,
            subdistrictId = item?.subdistrictId,
            entrance = "14"
        )
        viewModel.submitDemand(req)
    }

    private fun showBookingDialog() {
        val dialog = BltOperationDialog()
        dialog.setTitleText("预约成功")
        dialog.type = 1
        dialog.setOperator1Text("我知道了")
        dialog.setMessageText("您已用手机号${UserStore.mobile}预约找房服务，稍后专业的租房经纪人将为您匹配合适的房源，并向您介绍房源情况~")
        dialog.showWithDefaultTag(supportFragmentManager)
        // The listeners are attached after showing, so they must take effect once the dialog's
        // view exists.
        dialog.setViewCreatedListener { baseDialog, view ->
            view?.findViewById<TextView>(R.id.baseui_dialog_tv_operator1)
                ?.setBackgroundColor(resources.getColor(R.color.color_ff6a39))
        }
        // This callback opens the main screen, dismisses the dialog and finishes this activity.
        dialog.setSizeListener { baseDialog, i ->
            startActivity(Intent(this, MainActivity::class.java))
            baseDialog.dismissSafely()
            finish()
        }
    }
}
