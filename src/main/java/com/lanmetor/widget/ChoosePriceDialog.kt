/*
 * A bottom choice dialog that offers six fixed price ranges, showing each SelviLin's desc as its
 * label. The chosen entry goes to onPriceSelected with the dialog as receiver, and nothing happens
 * if no callback is set.
 */
package com.lanmetor.widget

import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import app.selvilin.SelviLin

class ChoosePriceDialog : BltBottomChoiceDialog() {
    /**
     * Neighbouring ranges share a bound: 1500 is the first entry's max and the second entry's min.
     * The last range uses 99999 as its max.
     */
    val prices = listOf(
        SelviLin(max = 1500, min = 0, desc = "1500以下"),
        SelviLin(max = 2000, min = 1500, desc = "1500-2000元"),
        SelviLin(max = 3000, min = 2000, desc = "2000-3000元"),
        SelviLin(max = 4000, min = 3000, desc = "3000-4000元"),
        SelviLin(max = 5000, min = 4000, desc = "4000-5000元"),
        SelviLin(max = 99999, min = 5000, desc = "5000以上")
    )

    var onPriceSelected: (ChoosePriceDialog.(selviLin: SelviLin) -> Unit)? = null

    init {
        // The items follow the order of prices, so the index from the listener selects the
        // matching SelviLin.
        setItems(prices.map { it.desc })
        setListener { bottomChoiceDialog, index ->
            onPriceSelected?.invoke(this, prices[index])
        }
    }
}
