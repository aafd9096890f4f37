/*
 * A filter panel offering two commute filters: a nearby-distance list and a saved work address. A
 * distance tap goes through the adapter click listener set in init. That listener either reuses a
 * recent position or asks for location permission and fetches a fix, then reports longitude,
 * latitude and a kilometre radius to the filter callbacks found from the root view. The work
 * address comes back from AddressSearchActivity through AddressSearchContract, which acts as both
 * contract and callback. It stores the coordinates and title in UserStore, redraws the address
 * card and calls onReset.
 */
package commute.filter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.PoiItem
import com.elvalio.baseui.dialog.BltMessageDialog
import com.solrolia.app.R
import com.lanmetor.ui.main.MainViewModel
import com.lanmetor.ui.search.AddressSearchActivity
import com.lanmetor.widget.BaseBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.binding.FragmentCommuteFilterBinding
import app.binding.CommuteFilterNearbyBinding
import app.ui.filter.getFilterCallbacks
import kotlinx.coroutines.launch
import com.permissionx.guolindev.PermissionX
import toast.ToastUtils
import app.util.UserStore
import app.util.LocationHelper
import app.util.createLoadingDialog
import app.util.ignoreSensors
import app.util.setElementContent
import app.util.setExtraInfo
import app.ui.base.BaseBindingFragment as BaseViewBindingFragment

class CommuteFilterFragment :
    BaseViewBindingFragment<FragmentCommuteFilterBinding>(FragmentCommuteFilterBinding::inflate),
    View.OnClickListener {
    /**
     * Set from elapsedRealtime when a fresh locate starts, not when it succeeds. Because it starts
     * at 0, the ten-minute reuse window is measured from boot until the first locate.
     */
    private var lastLocateTime: Long = 0
    private lateinit var companyLauncher: ActivityResultLauncher<Unit>
    val distanceAdapter: CommuteAreaAdapter = CommuteAreaAdapter()
    /**
     * Coordinates kept as strings. An empty longitude means no known position, and it is the only
     * field the reuse check tests.
     */
    private var longitude = ""
    private var latitude = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 打开跳转到工作地点的界面，并返回经纬度信息
        val addressSearchContract = AddressSearchContract()
        // The same object serves as contract and result callback. Registration happens here, so
        // launching companyLauncher before onViewCreated would hit an uninitialised lateinit.
        companyLauncher = this.registerForActivityResult(addressSearchContract, addressSearchContract)

        val viewModel by activityViewModels<MainViewModel>()
        val location = viewModel.location
        // Only a fix whose errorCode is 0 seeds the coordinates. Otherwise they stay empty, and
        // the first non-zero distance tap triggers a fresh locate.
        if (location != null && location.errorCode == 0) {
            longitude = location.longitude.toString()
            latitude = location.latitude.toString()
        }

        view.ignoreSensors()
        // A tap on the panel's own background dismisses it. Nothing happens when no filter
        // callbacks are found.
        view.setOnClickListener { it.getFilterCallbacks()?.onDismiss() }

        views.apply {
            rvDistance.adapter = distanceAdapter
            // applyDistanceFilter turns a label into a radius by stripping "km" and parsing, so
            // "3km" becomes 3. "不限" fails to parse and becomes 0.
            val items = listOf("不限", "1km", "2km", "3km", "5km")
            distanceAdapter.replaceData(items)
            // Only the two known ids show a panel, and any other checked view hides both.
            rgGroup.onCheckedChangeListener = { checkedView, _ ->
                rvDistance.isVisible = checkedView?.id == R.id.tvFilterNearby
                llCompanyAddress.isVisible = checkedView?.id == R.id.tvFilterGroup
            }
            llCompanyAddressArea.setOnClickListener(this@CommuteFilterFragment)
            tvChangeCompanyAddress.setOnClickListener(this@CommuteFilterFragment)
        }

        refreshAddressView()
    }

    /**
     * Whether an address is set depends only on companyLon, so a stored empty title still shows
     * the filled-in card with icons.
     */
    private fun refreshAddressView() {
        val lon = UserStore.companyLon ?: ""
        val address = UserStore.companyAddress ?: ""
        if (lon.isNotEmpty()) {
            views.tvTips.text = "按照地址，查找工作地点周边房源"
            views.tvAddress.text = address
            views.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            views.tvAddress.setIconLeft(R.string.blt_dingwei)
            views.tvAddress.setIconRight(R.string.blt_jiantou_youjiantou)
            views.tvChangeCompanyAddress.isVisible = true
        } else {
            views.tvTips.text = "设置工作地址，查找通勤房源"
            views.tvAddress.text = ""
            views.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            views.tvAddress.setIconLeft(null)
            views.tvAddress.setIconRight(null)
            views.tvChangeCompanyAddress.isVisible = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llCompanyAddressArea -> {
                val lon = UserStore.companyLon
                // With no saved address the card opens the search. Once one exists, it re-applies
                // the filter through onReset.
                if (lon.isNullOrEmpty()) {
                    v.setElementContent("添加工作地点地址卡片")
                    companyLauncher.launch(Unit)
                } else {
                    v.setElementContent("工作地点地址卡片")
                    views.root.getFilterCallbacks()?.onReset()
                }
            }

            R.id.tvChangeCompanyAddress -> {
                companyLauncher.launch(Unit)
            }
        }
    }

    /**
     * Lazy, so PermissionX.init(this) runs on the first permission request, after the fragment is
     * attached.
     */
    private val permissionHelper by lazy {
        PermissionX.init(this)
    }

    inner class AddressSearchContract : ActivityResultContract<Unit, PoiItem?>(),
        ActivityResultCallback<PoiItem?> {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, AddressSearchActivity::class.java)
        }

        /**
         * A cancelled search or a missing "data" extra both yield null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): PoiItem? {
            return if (resultCode == Activity.RESULT_OK) {
                intent?.getParcelableExtra("data")
            } else {
                null
            }
        }

        override fun onActivityResult(result: PoiItem?) {
            // A null result leaves the stored address untouched.
            result ?: return
            // A missing latLonPoint stores empty strings, which refreshAddressView then shows as
            // no address.
            val lon = result.latLonPoint?.longitude?.toString() ?: ""
            val lat = result.latLonPoint?.latitude?.toString() ?: ""
            UserStore.companyLon = lon
            UserStore.companyLat = lat
            UserStore.companyAddress = result.title
            refreshAddressView()
            views.root.getFilterCallbacks()?.onReset()
        }
    }

    /**
     * The tapped index is carried through so the same row is applied once permission is granted
     * and a fix arrives.
     */
    private fun requestLocationPermission(index: Int) {
        permissionHelper
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { granted, _, _ ->
                if (granted) {
                    requestLocation(index)
                } else {
                    val dialog = BltMessageDialog()
                    dialog.setTitleText("提示")
                    dialog.setMessageText("安居宝APP需要使用您的位置为您提供房源查找服务")
                    dialog.setType(2)
                    dialog.setConfirmText("去设置")
                    // Only button 0 opens settings, but every button press dismisses the dialog.
                    dialog.setSizeListener { _, which ->
                        if (which == 0) {
                            openAppSettings()
                        }
                        dialog.dismissSafely()
                    }
                    dialog.showWithDefaultTag(childFragmentManager)
                }
            }
    }

    private fun openAppSettings() {
        // 跳转到App权限设置
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        // Starting the settings screen can throw when nothing handles the intent, so the failure
        // becomes a toast.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show("打开权限设置页面失败")
            e.printStackTrace()
        }
    }

    private fun requestLocation(index: Int) {
        lifecycleScope.launch {
            loadingDialog.show()
            // finally closes the loading dialog even when the location call throws or the
            // coroutine is cancelled; the exception still propagates.
            val location = try {
                LocationHelper.requestLocation(requireActivity().applicationContext)
            } finally {
                loadingDialog.dismiss()
            }
            // On failure the selection is not changed. lastLocateTime is already updated, but
            // reuse still needs a non-empty longitude.
            if (location != null && location.errorCode == 0) {
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()
                applyDistanceFilter(index)
            } else {
                ToastUtils.show("获取位置信息失败～")
            }
        }
    }

    private val loadingDialog by lazy { createLoadingDialog("定位中") }

    /**
     * Marks the row and rebinds the whole list, since both the old and new highlighted rows change
     * colour. It then reports the stored coordinates with the parsed radius; an out-of-range index
     * gives 0.
     */
    private fun applyDistanceFilter(index: Int) {
        distanceAdapter.setSelectedPosition(index)
        distanceAdapter.notifyDataSetChanged()
        // 确认位置
        views.root.getFilterCallbacks()?.onLocationChanged(
            longitude,
            latitude,
            distanceAdapter.data?.getOrNull(index)?.replace("km", "")?.toIntOrNull() ?: 0
        )
    }

    class CommuteAreaAdapter :
        BaseBindingAdapter<String, CommuteFilterNearbyBinding>(CommuteFilterNearbyBinding::inflate) {
        /**
         * Starts at 0, so "不限" is highlighted before any tap.
         */
        private var selectedPosition = 0
        override fun bindItem(
            holder: BindingViewHolder<CommuteFilterNearbyBinding>,
            binding: CommuteFilterNearbyBinding,
            item: String
        ) {
            val context = binding.root.context
            binding.labelText.text = item
            // Compared with the holder's current adapter position, so rebinding is what moves the
            // highlight.
            if (selectedPosition == holder.bindingAdapterPosition) {
                binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.color_ff6a39))
            } else {
                binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.gray_666666))
            }
        }

        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
        }
    }
    
    /**
     * Runs at construction, before any view exists. The listener touches views only when a row is
     * tapped.
     */
    init {
        distanceAdapter.setItemClickListener { adapter, itemView, adapterPosition ->
            itemView.setElementContent("附近")
            itemView.setExtraInfo(distanceAdapter.data?.get(adapterPosition))
            // Row 0 means no distance limit, so it needs no location and reports the stored
            // coordinates with radius 0.
            if (adapterPosition == 0) {
                applyDistanceFilter(adapterPosition)
            } else {
                // 十分钟内复用上次的定位结果，否则重新定位
                if (longitude.isNotEmpty() && SystemClock.elapsedRealtime() - lastLocateTime <= 600000) {
                    applyDistanceFilter(adapterPosition)
                } else {
                    // The timestamp is taken before the permission prompt, so a denied or failed
                    // attempt still restarts the window.
                    lastLocateTime = SystemClock.elapsedRealtime()
                    requestLocationPermission(adapterPosition)
                }
            }
        }
    }
}
