package popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding.NearbyAgentPopupBinding
import com.lanmetor.dto.AgentUsersByLocation

/**
 * Bubble shown over a nearby agent: how many whole and shared rentals they have, and the lowest
 * monthly rent of each.
 */
class AgentPopup(activity: Activity) {

    private val binding = NearbyAgentPopupBinding.inflate(LayoutInflater.from(activity), null, false)

    private val window = PopupWindow(
        binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    ).apply { isOutsideTouchable = true }

    fun bindAgent(agent: AgentUsersByLocation.Item) {
        binding.text1.text = "整租${agent.rentType1Amt ?: 0}套 | 合租${agent.rentType2Amt ?: 0}套"
        binding.text2.text =
            "整租${agent.minRentType1MonthRent ?: "-"}元起 | 合租${agent.minRentType2MonthRent ?: "-"}元起"
    }

    /**
     * Width and height the bubble takes with its current texts.
     */
    fun measureSize(): Pair<Int, Int> {
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return binding.root.measuredWidth to binding.root.measuredHeight
    }

    fun showAt(parent: View, gravity: Int, x: Int, y: Int) {
        window.showAtLocation(parent, gravity, x, y)
    }
}
