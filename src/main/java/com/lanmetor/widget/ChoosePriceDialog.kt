package com.lanmetor.widget

import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import app.selvilin.SelviLin

class ChoosePriceDialog : BltBottomChoiceDialog() {
    /**
     * Each range's bottom equals the previous top, so the ranges run unbroken from 0 to 99999.
     */
    val prices = listOf(
        SelviLin(top = 1500, bottom = 0, desc = "1500以下"),
        SelviLin(top = 2000, bottom = 1500, desc = "1500-2000元"),
        SelviLin(top = 3000, bottom = 2000, desc = "2000-3000元"),
        SelviLin(top = 4000, bottom = 3000, desc = "3000-4000元"),
        SelviLin(top = 5000, bottom = 4000, desc = "4000-5000元"),
        SelviLin(top = 99999, bottom = 5000, desc = "5000以上")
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
