/*
 * Scatters up to ten agent cards at random, non-overlapping spots around an address header pinned
 * at the top-left. onSizeChanged picks a rectangle for each slot by retrying placeView until
 * isRectFree accepts it, and stores the results in childRects. onLayout then places each card from
 * those rectangles, and the data from bindAgents decides which cards get a nonzero frame. Click
 * listeners look up the agent by slot index at click time, so rebinding needs no new listeners.
 * Rectangles are recomputed only when the size changes, so rebinding keeps the earlier positions.
 */
package com.lanmetor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.solrolia.app.R
import com.lanmetor.dto.AgentUsersByLocation
import app.binding.NearbyAgentAddressItemBinding
import app.binding.NearbyAgentItemBinding
import app.chat.ui.ConversationLauncher
import app.util.getActivity
import popup.AgentPopup
import density.DensityUtil
import logging.AppLogger
import java.util.Random
import kotlin.math.max

class NearbyAgentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Address header, laid out at the origin; its measured size becomes the keep-out area in
     * bounds.
     */
    private val binding = NearbyAgentAddressItemBinding.inflate(LayoutInflater.from(context))

    /**
     * Ten reusable card slots; slot i shows agentUsers[i], and the array size caps how many agents
     * can appear.
     */
    private val agentViews =
        Array(10) { NearbyAgentItemBinding.inflate(LayoutInflater.from(context)) }

    private val random = Random()

    private val bounds = Rect()

    /**
     * Chosen frame for each slot, filled in onSizeChanged; a left of -1 marks a slot that got no
     * spot, and onLayout stops at the first such slot.
     */
    private val childRects = Array(10) { Rect() }

    private var agentUsers: List<AgentUsersByLocation.Item>? = null

    private var areaId: String? = null

    init {
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        agentViews.forEachIndexed { index, views ->
            addView(views.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

            views.ivAvatar.setOnClickListener {
                // The list is read at click time, so a slot beyond the bound list does nothing.
                val agent = agentUsers?.getOrNull(index) ?: return@setOnClickListener
                showAgentPopup(views.root, agent)
            }
            views.tvConsult.setOnClickListener {
                val agent = agentUsers?.getOrNull(index) ?: return@setOnClickListener
                //跳转咨询消息
                val b = Bundle()
                b.putString("areaId", areaId)
                // The callback gets the id before the conversation opens; a null id is passed on
                // as an empty string.
                sendMessageCallback?.invoke(agent.rongyunUserId ?: "")
                context.getActivity()?.let { a ->
                    ConversationLauncher.openConversation(
                        a,
                        agent.rongyunUserId ?: "",
                        b
                    )
                }
            }
        }
    }

    var sendMessageCallback: ((String) -> Unit)? = null

    /**
     * Accepts a slot only if its rectangle misses the header and every lower slot; higher slots
     * are not checked because they are placed later.
     */
    private fun isRectFree(index: Int): Boolean {
        val rect = childRects[index]

        //divider 不能相交
        if (rect.intersect(bounds)) {
            return false
        }

        for (i in 0 until index) {
            val compareRect = childRects[i]
            //view 之间不能相交
            if (rect.intersect(compareRect)) {
                return false
            }
        }
        AppLogger.log("${rect} 正常展示")
        return true
    }

    /**
     * Picks a random origin for a slot and writes its frame to childRects. Slots 0–3 hug the
     * corners, jittered by up to a tenth of the card size, and slot 0 starts below the header.
     * Slots 4–7 are offset from each corner by up to half the free space, and any other slot lands
     * anywhere. Example: container 1000 wide, card 200: slot 1 gives x in 781..800, slot 5 gives x
     * in 401..800.
     */
    private fun placeView(index: Int, view: View) {

        val x: Int
        val y: Int
        val positionFactor = 10

        when (index) {
            0 -> {
                x = random.nextInt(view.measuredWidth / positionFactor)
                y = binding.root.measuredHeight + random.nextInt(view.measuredHeight / positionFactor)
            }

            1 -> {
                x = measuredWidth - view.measuredWidth - random.nextInt(view.measuredWidth / positionFactor)
                y = random.nextInt(view.measuredHeight / positionFactor)
            }

            2 -> {
                x = measuredWidth - view.measuredWidth - random.nextInt(view.measuredWidth / positionFactor)
                y =
                    measuredHeight - view.measuredHeight - random.nextInt(view.measuredHeight / positionFactor)
            }

            3 -> {
                x = random.nextInt(view.measuredWidth / positionFactor)
                y =
                    measuredHeight - view.measuredHeight - random.nextInt(view.measuredHeight / positionFactor)
            }

            4 -> {
                x = random.nextInt((measuredWidth - view.measuredWidth) / 2)
                y = random.nextInt((measuredHeight - view.measuredHeight) / 2)
            }

            5 -> {
                x = measuredWidth - view.measuredWidth - random.nextInt((measuredWidth - view.measuredWidth) / 2)
                y = random.nextInt((measuredHeight - view.measuredHeight) / 2)
            }

            6 -> {
                x = random.nextInt((measuredWidth - view.measuredWidth) / 2)
                y = measuredHeight - view.measuredHeight - random.nextInt((measuredHeight - view.measuredHeight) / 2)
            }

            7 -> {
                x = measuredWidth - view.measuredWidth - random.nextInt((measuredWidth - view.measuredWidth) / 2)
                y = measuredHeight - view.measuredHeight - random.nextInt((measuredHeight - view.measuredHeight) / 2)
            }

            else -> {
                x = random.nextInt(measuredWidth - view.measuredWidth)
                y = random.nextInt(measuredHeight - view.measuredHeight)
            }
        }
        val rect = childRects[index]
        rect.left = x
        rect.top = y
        rect.right = x + view.measuredWidth
        rect.bottom = y + view.measuredHeight
    }

    /**
     * Stores the list and area id for the click handlers and onLayout; users should number at most
     * ten, since item i writes into slot i.
     */
    @SuppressLint("SetTextI18n")
    fun bindAgents(areaId: String?, address: String?, users: List<AgentUsersByLocation.Item>?) {
        this.agentUsers = users
        this.areaId = areaId
        binding.tvAddress.text = address

        // Only slots with a bound item get data. Other slots keep their old content, but onLayout
        // collapses every slot without an agent.
        users?.forEachIndexed { index, item ->
            val binding = agentViews[index]
            // The logo shows while loading and on failure, and a null URL is passed as an empty
            // string.
            binding.ivAvatar.load(item.avatarUrl.orEmpty()) {
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            binding.tvAgentName.text = item.agentUserName
            binding.tvDistance.text = "${item.distance}km"
        }
    }

    /**
     * Shows the popup centered horizontally over the tapped card, clamped to x ≥ 0, and 15dp below
     * the card's top. Example: card left 300, width 100, popup 240 wide gives x = 300 - 120 + 50 =
     * 230.
     */
    private fun showAgentPopup(view: View, agent: AgentUsersByLocation.Item) {
        context.getActivity()?.let { activity ->
            val popup = AgentPopup(activity)
            popup.bindAgent(agent)
            val size = popup.measureSize()

            popup.showAt(
                this,
                Gravity.START or Gravity.TOP,
                max(view.left - size.first / 2 + view.width / 2, 0),
                view.top + DensityUtil.dpToPx(15).toInt()
            )
        }
    }

    /**
     * The header goes at the top-left at its measured size; each slot then gets its precomputed
     * frame, or a zero frame when no agent is bound, which hides it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        binding.root.run {
            val l = 0
            val t = 0
            val r = l + measuredWidth
            val b = t + measuredHeight
            layout(l, t, r, b)
        }

        for (index in agentViews.indices) {
            val binding = agentViews[index]
            val rect = childRects[index]

            // Placement gave up at this slot, so it and all later slots are skipped.
            if (rect.left == -1) {
                break
            }

            val agent = agentUsers?.getOrNull(index)
            if (agent == null) {
                binding.root.layout(0, 0, 0, 0)
            } else {
                binding.root.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    /**
     * Children are measured against the incoming spec, and this view takes the full spec size
     * whatever the mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * Recomputes all slot frames for the new size; this runs after measure, so the measured sizes
     * of the header and the cards are available.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Header area that cards must avoid.
        bounds.set(
            0,
            0,
            binding.root.measuredWidth,
            binding.root.measuredHeight
        )

        for (index in agentViews.indices) {

            var tryCount = 0
            // Retries a random spot for this slot until it fits; after 101 failed tries the slot
            // is marked with -1 and the method returns.
            while (true) {
                tryCount++
                if (tryCount > 101) {
                    AppLogger.log("终止于$index")
                    //终止留空
                    for (i in index until childRects.size) {
                        childRects[index].left = -1
                        childRects[index].top = -1
                        childRects[index].right = -1
                        childRects[index].bottom = -1
                    }
                    return
                }
                val binding = agentViews[index]
                placeView(index, binding.root)
                if (isRectFree(index)) {
                    break
                }
            }
        }
    }
}
