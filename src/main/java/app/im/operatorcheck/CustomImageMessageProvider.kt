/*
 * Binds image message rows exactly as the base image provider does, then hands the same row to
 * CardActions.
 */
package app.im.operatorcheck

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder

class CustomImageMessageProvider : ImageMessageItemProvider() {

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>?
    ) {
        super.bindViewHolder(holder, uiMessage, i, list, listener)
        // Runs after the base binding, so whatever CardActions sets on this holder is applied last
        // for the row.
        CardActions.bindActions(holder, uiMessage, i, list, listener)
    }
}
