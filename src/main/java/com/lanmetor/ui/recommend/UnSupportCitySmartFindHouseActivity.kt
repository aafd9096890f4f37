/*
 * Shows a confirmation message whose first line is styled larger and black, and offers two
 * actions: one opens MainActivity and the other closes this screen. Click handling runs first and
 * each click is then reported to the Sensors analytics helper.
 */
package com.lanmetor.ui.recommend

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ActivityUnSupportCitySmartFindHouseBinding
import app.util.SpanHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solrolia.app.R
import com.lanmetor.base.BaseViewBindingActivity
import com.lanmetor.ui.main.MainActivity

class UnSupportCitySmartFindHouseActivity : BaseViewBindingActivity<ActivityUnSupportCitySmartFindHouseBinding>(
    ActivityUnSupportCitySmartFindHouseBinding::inflate), View.OnClickListener {

    fun initView() {
        // The first line of the text is passed to createItem, so size 16 and the black color are
        // set on that item before the whole text is applied to tvMyExpect.
        SpanHelper.createOption(this, """已经收到您的找房预期
稍后会有专属客服为您一对一服务哦～""").createItem("已经收到您的找房预期")
            .setSize(16).setColorRes(R.color.black).applyTo(views.tvMyExpect)

        views.tvCheckLocalQA.setOnClickListener(this)
        views.tvChangeDemand.setOnClickListener(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, but the tracking call below still runs.
        when(v?.id) {
            R.id.tvCheckLocalQA -> {
                startActivity(Intent(this, MainActivity::class.java))
            }
            R.id.tvChangeDemand -> {
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }



}
