/*
 * A bottom-anchored dialog that takes a contact and, when isVr is true, a viewing time, then
 * submits a demand through the API. onCreate calls setupWindow, which sizes the window, hides the
 * time fields for non-VR use and wires clicks. onClick sends tvTime taps to the date picker and
 * tvSubmit taps to submit. submit checks the input and builds a SubmitDemandReq with entrance "9"
 * for VR or "10" otherwise. It runs the request in the lifecycle owner's scope behind a loading
 * dialog. hostContext must be an AppCompatActivity, because it is cast for the fragment manager
 * and for the loading dialog.
 */
package com.lanmetor.ui.home

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingDialog
import app.binding.DialogCheckHouseBinding
import com.lanmetor.dto.HouseDetailResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.ui.filter.area.BottomDateDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import toast.ToastUtils
import app.util.createLoadingDialog

class CheckHouseDialog(
    context: Context,
    private val isVr: Boolean,
    private val houseDetail: HouseDetailResp,
    private val lifecycleOwner: LifecycleOwner?,
    private val api: ApiService?
) : BaseViewBindingDialog<DialogCheckHouseBinding>(
    context,
    lifecycleOwner,
    DialogCheckHouseBinding::inflate
), View.OnClickListener {

    // The context passed in (an AppCompatActivity), not the dialog's themed context
    private val hostContext: Context = context

    private fun showDatePicker() {
        val dialog = BottomDateDialog().apply {
            // Writes the picked date text into tvTime, which submit reads back as checkTime.
            onDateSelected = {
                views.tvTime.text = it
            }
        }
        dialog.show((hostContext as AppCompatActivity).supportFragmentManager, "BottomAreaDialog")

    }

    private fun setupWindow() {
        if (window != null) {
            val attributes = window?.attributes!!
            attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
            attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window?.attributes = attributes
            // A ColorDrawable built with no color is transparent, so only the layout's own
            // background shows.
            window?.setBackgroundDrawable(ColorDrawable())
        }

        // Without VR the time row is hidden, and submit also skips the time check.
        if (!isVr) {
            views.tvOrderTime.visibility = View.GONE
            views.tvTime.visibility = View.GONE
        }

        views.tvTime.setOnClickListener(this)
        // etContact has no case in onClick, so its clicks fall into the empty else branch.
        views.etContact.setOnClickListener(this)
        views.tvSubmit.setOnClickListener(this)
    }

    private fun submit() {
        val time = views.tvTime.text.toString().trim()
        // A viewing time is required only in the VR flow.
        if (isVr) {
            if (time.isBlank()) {
                ToastUtils.showTip("请选择看房时间")
                return
            }
        }
        val contact = views.etContact.text.toString().trim()
        if (contact.isBlank()) {
            ToastUtils.showTip("请输入您的联系方式")
            return
        }
        val demand = if (isVr) {
            SubmitDemandReq(
                areaId = houseDetail.areaId,
                checkTime = time,
                otherMobile = contact,
                entrance = "9",
            )
        } else {
            SubmitDemandReq(
                areaId = houseDetail.areaId,
                otherMobile = contact,
                entrance = "10",
            )
        }
        val loading = (hostContext as AppCompatActivity).createLoadingDialog()
        loading.show()
        lifecycleOwner?.lifecycleScope?.launch {
            val result = try {
                api?.submitDemand(demand)
            } catch (e: Exception) {
                // Cancellation dismisses the loading dialog and is rethrown, so the coroutine ends
                // as cancelled instead of showing an error.
                if (e is CancellationException) {
                    loading.dismiss()
                    throw e
                }
                // Other exceptions become Result.failure(1, message). An exception with no message
                // gives a null result.
                e.message?.let { Result.failure(1, it) }
            }
            loading.dismiss()
            // A null result, whether from a null api or a message-less exception, goes to the
            // error branch.
            if (result?.isSuccessful == true) {
                // The dialog closes only on success, so after a failure the user can edit the
                // fields and submit again.
                dismiss()
                ToastUtils.showSuccess("您的需求已经提交成功，稍后对方会与您联系～")
            } else {
                ToastUtils.showError(result?.msg)
            }
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTime -> {
                showDatePicker()
            }
            R.id.tvSubmit -> {
                submit()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
    }

}
