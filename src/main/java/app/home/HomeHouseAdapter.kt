/*
 * Renders a paged home feed of subdistrict/house cards, each with an optional extra block in its
 * bottom container at a few fixed adapter positions. Each row goes through bindHouse, which fills
 * the card from a HouseListResp.House and then calls bindBottomContainer. That method uses the row
 * position to pick the block: position 9 gets a sublet comment list, 10 and 14 get Compose
 * topic-vote cards, and 12 gets a subdistrict average-rent header with search. The host feeds
 * shared state (commentCard, topics, subdistrictList, selectedSubdistrict, searchResult) through
 * setters, which call notifyItemChanged with payload true on the affected positions. Clicks go
 * back to the host through the registered callbacks. setSubdistrictSearchLauncher must be called
 * before the search entry in the header is tapped.
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.gongwen.marqueen.SimpleMF
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solrolia.app.R
import com.lanmetor.dto.HotSubdistrictListResp
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.dto.SearchSubdistrictAgentResp
import com.lanmetor.dto.SubdistrictListResp
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.widget.BaseBindingAdapter
import com.lanmetor.widget.NoScrollRecyclerView
import com.lanmetor.widget.ZfjTextView
import toast.ToastUtils
import app.chat.quicktext.PagingBindingAdapter
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil
import app.binding.ItemHomeHouseBinding
import app.binding.ItemHomeSubdistrictAverageRentSubBinding
import app.binding.ItemHomeSubdistrictAverageRentBinding
import app.ixdevia.OnTopicVoteListener
import app.ixdevia.TopicItem
import app.store.GlobalEvents
import app.util.SpanHelper
import app.util.getCompatColor
import app.util.OnItemClickListener
import app.util.ignoreSensors
import app.util.mergeViewProperties
import app.util.setElementContent
import org.json.JSONObject
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Paging adapter whose rows use ItemHomeHouseBinding; binding goes through bindItem, and click
 * dispatch for child views goes through the base adapter's item-child click mechanism.
 */
class HomeHouseAdapter : PagingBindingAdapter<HouseListResp.House, ItemHomeHouseBinding>(diffCallback, ItemHomeHouseBinding::inflate) {
    
    companion object {
        /**
         * Two houses are the same item when their subdistrictId matches, so a changed field on the
         * same subdistrict produces a rebind rather than a remove plus insert; contents are
         * compared with ==.
         */
        val diffCallback: DiffUtil.ItemCallback<HouseListResp.House> = object : DiffUtil.ItemCallback<HouseListResp.House>() {
            override fun areContentsTheSame(oldItem: HouseListResp.House, newItem: HouseListResp.House) =
                oldItem == newItem
            
            override fun areItemsTheSame(oldItem: HouseListResp.House, newItem: HouseListResp.House) =
                oldItem.subdistrictId == newItem.subdistrictId
        }
    }
    
    /**
     * The paging base may pass null for an item not yet loaded; bindHouse then returns early and
     * leaves the holder's previous views untouched.
     */
    override fun bindItem(holder: BindingViewHolder<ItemHomeHouseBinding>, item: HouseListResp.House?) {
        bindHouse(holder, item)
    }


    /**
     * Registers the eight tappable child views once per holder rather than on every bind, so the
     * host's child-click listener can tell which of them was tapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemHomeHouseBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            addOnItemChildChildClickListener(binding.ivVideo)
            addOnItemChildChildClickListener(binding.tvMoreVideo)
            addOnItemChildChildClickListener(binding.iconChat)
            addOnItemChildChildClickListener(binding.iconCall)
            addOnItemChildChildClickListener(binding.tvAskPrice)
            addOnItemChildChildClickListener(binding.tvMoreAgents)
            addOnItemChildChildClickListener(binding.tvKnowSubdistrict)
            addOnItemChildChildClickListener(binding.llEval)
        }
    }

    private fun bindHouse(holder: BindingViewHolder<ItemHomeHouseBinding>, house: HouseListResp.House?) {
        if (house ==null) return
        
        val binding = holder.binding
        // Attaches an element type and the subdistrict name to the card root as analytics
        // properties before any view content is set.
        binding.root.mergeViewProperties(JSONObject().put("\$element_type", "小区卡片"))
        binding.root.setElementContent(house.subdistrictName)
        // >>>>>>>>>>>>> 头部！<<<<<<<<<<<<<<<<<<
        if (!house.imageList.isNullOrEmpty()) {
            // The view tag holds the URL last loaded into ivHouse, so a rebind with the same first
            // image (for example a payload rebind from setTopics) skips a reload and the flicker
            // it would cause.
            if (binding.ivHouse.tag != house.imageList[0]) {
                val image = house.imageList[0]
                binding.ivHouse.load(image) {
                    transformations(RoundedCornersTransformation(DensityUtil.dpToPx(4)))
                }
                binding.ivHouse.tag = house.imageList[0]
            }
        } else {
            // The cast selects the String overload of load, clearing the image; the tag is reset
            // so the next item that has an image always reloads.
            binding.ivHouse.load(null as String?)
            binding.ivHouse.tag = null
        }

        if (!house.showLabels.isNullOrEmpty()) {
            binding.llEval.visibility = VISIBLE
            // A new marquee factory is built from showLabels on each bind and flipping is started;
            // when there are no labels the whole llEval block is removed from layout.
            val marqueeAdapter2 = SimpleMF<String>(binding.llEval.context)
            marqueeAdapter2.setData(house.showLabels)
            binding.marqueeView.setMarqueeFactory(marqueeAdapter2)
            binding.marqueeView.startFlipping()
        } else {
            binding.llEval.visibility = GONE
        }

        binding.tvSubVideoTitle.text = house.houseTitle
        binding.tvArea.text = house.houseAreaDesc
        binding.tvTransportationLine.text = house.subwayDesc
        binding.tvTransportationLine.visibility = if (house.subwayDesc.isNullOrEmpty()) GONE else VISIBLE
        // isVillage is compared as the string "1"; INVISIBLE keeps the icon's space, so the text
        // beside it does not shift between the two kinds of card.
        binding.ivVillage.visibility = if (house.isVillage == "1") VISIBLE else INVISIBLE
        if (house.isVillage == "1") { //小区展示
            binding.tvHouseCnt.setTextColor(binding.root.context.getCompatColor(R.color.gray_666666));
            // Village card: the line combines the listing count and the shared-rent starting
            // price. With hireWayCnt "5" and hireWay2 "1200", the count "5" is coloured
            // black_333333 and "¥1200" is coloured color_ff5825.
            val item = SpanHelper.SpanSession(
                holder.binding.root.context,
                "${house.hireWayCnt}套在租房源，租金¥${house.avgPriceInfo?.hireWay2}起"
            )
                .createItem(house.hireWayCnt.orEmpty()).setColorRes(R.color.black_333333)
                .append("¥${house.avgPriceInfo?.hireWay2}").setColorRes(R.color.color_ff5825)
            item?.applyTo(binding.tvHouseCnt)
        } else { //单套展示
            binding.tvHouseCnt.setTextColor(binding.root.context.getCompatColor(R.color.black_333333));
            // Single-listing card: only the "¥price" part is styled, in color_ff5825 and at size
            // 17, over the black base colour set just above.
            val item = SpanHelper.SpanSession(
                holder.binding.root.context,
                "合租均价¥${house.avgPriceInfo?.hireWay2}"
            )
                .createItem("¥${house.avgPriceInfo?.hireWay2}").setColorRes(R.color.color_ff5825).setSize(17)
            item.applyTo(binding.tvHouseCnt)
        }


        // The video block is shown only when both operatorInfo and houseInfo exist; that check
        // lets the lines below read videoData fields without further null checks.
        if (house.videoData?.operatorInfo==null || house.videoData.houseInfo==null){
            holder.binding.clSubVideo.visibility = View.GONE
        }else{
            binding.clSubVideo.visibility = View.VISIBLE

            binding.tvSubVideoSubTitle.text = house.videoData.houseInfo.subdistrictName
            // A missing cover URL loads an empty string, which clears whatever cover a recycled
            // holder showed before.
            binding.ivVideo.load(house.videoData.houseInfo.videoInfo?.videoCoverUrl?:"")
            binding.ivAuthor.load(house.videoData.operatorInfo.headImg) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_logo)
                error(R.drawable.ic_logo)
            }
            binding.tvAuthor.text = "${house.videoData.operatorInfo.nickName}上传"
        }

        /// >>>>>>>>>>>>>>>> 底部！！！<<<<<<<<<<<<<<<<
        if (house.operator == null) {
            binding.ivAvatar.load(R.drawable.ic_logo)
            binding.tvAgentName.text = null
            binding.tvAgentScore.text = null
            binding.tvHireSingle.text = null
            binding.tvMoreAgents.text = null
        }
        house.operator?.apply {
            binding.ivAvatar.load(headImg ?: "") {
                error(R.drawable.ic_logo)
                placeholder(R.drawable.ic_logo)
            }
            binding.tvAgentName.text = nickname
            binding.tvAgentScore.text = "评分$agentScore | 从业${doneYears}"
            binding.tvHireSingle.text = "合租${hireWay2Cnt}套 ｜ 整租${hireWay1Cnt}套"
            // The nearby-agent count comes from house.moreInfo rather than from the operator, and
            // it is read inside the operator's apply scope.
            binding.tvMoreAgents.text = "本地经纪人${house.moreInfo?.nearbyServerCnt}人，查看更多"
        }


        // bindingAdapterPosition decides which extra block, if any, bindBottomContainer puts in
        // this row.
        bindBottomContainer(holder.binding.llBottomContainer, holder.bindingAdapterPosition)
    }
    fun setOnOperatorAction(callback: ((String?/*operatorId*/, String?/*areaId*/, String?/*userId*/) -> Unit)?) {
        onOperatorAction = callback
    }

    /**
     * The comment list is drawn at position 9. Positions 7 and 9 are refreshed with a payload only
     * when they exist (itemCount > 7 means index 7 is present).
     */
    fun setCommentCard(callback: HotSubdistrictListResp.CommentCard?) {
        commentCard = callback
        if (itemCount>7) {
            notifyItemChanged(7, true)
        }
        if (itemCount>9) {
            notifyItemChanged(9, true)
        }
    }

    fun setOnSubdistrictAction(callback: ((String?/*subdistrictId*/, String?/*areaId*/, String?/*userId*/) -> Unit)?) {
        onSubdistrictAction = callback
    }

    fun setOnConfirm(callback: ((String) -> Unit)?) {
        onConfirm = callback
    }

    fun setSubdistrictSearchLauncher(launcher: ActivityResultLauncher<Unit>) {
        subdistrictSearchLauncher = launcher
    }

    /**
     * Topics are drawn at positions 10 and 14. itemCount >= 11 means index 10 exists, and
     * itemCount >= 15 means index 14 exists.
     */
    fun setTopics(_topics: List<IxdeViaResp.Topic>?) {
        topics = _topics
        if (itemCount>=11) {
            notifyItemChanged(10, true)
        }
        if (itemCount>=15){
            notifyItemChanged(14, true)
        }
    }
    fun setTopicCallback(callback: ((String, Boolean) -> Unit)?) {
        topicCallback = callback
    }
    /**
     * Rebinding position 12 switches its header between the search-result layout and the
     * search/pick layout.
     */
    fun setSearchResult(resp: SearchSubdistrictAgentResp?) {
        searchResult = resp
        notifyItemChanged(12, true)
    }

    fun setSelectedSubdistrict(subdistrict: SubdistrictListResp?) {
        selectedSubdistrict = subdistrict
        if (itemCount>12){
            notifyItemChanged(12, true)
        }
    }

    /**
     * A new list clears the selection and any search result, so the next bind of position 12 shows
     * the pick layout filled with the new list.
     */
    fun setSubdistrictList(subdistrictList: List<SubdistrictListResp>?) {
        selectedSubdistrict = null
        searchResult = null
        this.subdistrictList = subdistrictList
        if (itemCount>=13) {
            notifyItemChanged(12, true)
        }

    }

    /**
     * Replaces only the voteInfo of the matching topic in a copied list, then refreshes the row
     * that shows it. For example, with topics [A, B] and topicId B, index is 1 and position 14 is
     * refreshed. Any index other than 0 maps to 14.
     */
    fun updateTopicVote(topicId: String, topic: IxdeViaResp.Topic?) {
        topic ?: return
        // If topics is null, the index is -1 and nothing changes.
        val index = topics?.indexOfFirst { it.id == topicId } ?: -1
        if (index > -1) {
            val mutable = topics!!.toMutableList()
            val oldTopic = mutable[index]
            mutable[index] = oldTopic.copy(voteInfo = topic.voteInfo)
            topics = mutable

            // The first topic is bound at position 10, the second at 14 (bindBottomContainer).
            val holderPosition = if (index == 0) 10 else 14
            if (itemCount>holderPosition) {
                notifyItemChanged(holderPosition, true)
            }
        }
    }

    /**
     * Shared state: the setters write it and bindBottomContainer and its helpers read it on every
     * rebind.
     */
    private var commentCard: HotSubdistrictListResp.CommentCard? = null
    
    private var topics: List<IxdeViaResp.Topic>? = null
    private var topicCallback: ((String, Boolean) -> Unit)? = null
    private var onOperatorAction: ((String?/*operatorId*/, String?/*areaId*/, String?/*userId*/) -> Unit)? = null
    private var onSubdistrictAction: ((String?/*subdistrictId*/, String?/*areaId*/, String?/*userId*/) -> Unit)? = null
    private var onConfirm: ((String) -> Unit)? = null
    private var subdistrictList: List<SubdistrictListResp>? = null
    private var selectedSubdistrict: SubdistrictListResp? = null
    private var searchResult: SearchSubdistrictAgentResp? = null
    /**
     * getSubdistrictSearchLauncher throws UninitializedPropertyAccessException if it is read
     * before setSubdistrictSearchLauncher has run.
     */
    private lateinit var subdistrictSearchLauncher: ActivityResultLauncher<Unit>

    fun getSelectedSubdistrict() = selectedSubdistrict
    fun getSubdistrictSearchLauncher(): ActivityResultLauncher<Unit> = subdistrictSearchLauncher

    fun getTopicCallback(): ((String, Boolean) -> Unit)? = topicCallback


    /**
     * The branches are tested in order, and a special position whose data is empty falls through
     * to else. For example, position 12 with an empty subdistrictList hides the container. The
     * container's own click is tracked, and ignoreSensors is applied to it.
     */
    private fun bindBottomContainer(container: LinearLayout, position: Int) {
        container.setOnClickListener(::trackClick)
        container.ignoreSensors()

        val topicsCount = topics?.size ?: 0
        when {
            // The header is rebuilt from scratch on every bind: the old children are removed and a
            // fresh header binding is inflated.
            position == 12 && subdistrictList.isNullOrEmpty().not() -> {
                container.visibility = VISIBLE
                container.removeAllViews()
                val headerBinding = ItemHomeSubdistrictAverageRentBinding.inflate(
                    LayoutInflater.from(container.context), container, false
                )
                container.addView(headerBinding.root)
                bindHeaderContent(headerBinding)
            }
            // An existing ComposeView is reused, so setContent replaces its composition instead of
            // stacking a new view on each rebind.
            position == 10 && topicsCount != 0 -> {
                container.visibility = VISIBLE
                val compose = findComposeView(container)
                addTopicView(container, compose, topics!!.first())
            }
            position == 14 && topicsCount > 1 -> {
                container.visibility = VISIBLE
                val compose = findComposeView(container)
                if (topicsCount > 1) {
                    addTopicView(container, compose, topics!![1])
                }
            }
            // Reaching this branch means sublet_list is non-empty, so commentCard is non-null when
            // addCommentList dereferences it.
            position == 9 && commentCard?.sublet_list.isNullOrEmpty().not() -> {
                container.visibility = VISIBLE
                container.removeAllViews()
                addCommentList(container)
            }
            else -> {
                // Rows without an extra block hide the container; any children left from an
                // earlier binding stay attached but are not shown.
                container.visibility = GONE
            }
        }
    }

    /**
     * Removes every child that is not a ComposeView and returns the remaining ComposeView, if any.
     */
    private fun findComposeView(container: ViewGroup): ComposeView? {
        // Walking from the last child to the first keeps removeViewAt from shifting indexes not
        // yet visited. If several ComposeViews exist, the one with the lowest index is returned.
        var composeView: ComposeView? = null
        for (index in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(index)
            if (child is ComposeView) {
                composeView = child
            } else {
                container.removeViewAt(index)
            }
        }
        return composeView
    }

    /**
     * 头部
     */
    private fun bindHeaderContent(binding: ItemHomeSubdistrictAverageRentBinding) {
        // The captured local allows the smart cast and gives the click lambdas a fixed result even
        // if searchResult changes later.
        val result = searchResult
        if (result != null) {
            // Show subdistrict content layout
            binding.llSubdistrictContent.visibility = View.VISIBLE
            binding.llSearchContent.visibility = View.GONE

            val subdistrictInfo = result.subdistrictInfo    
            if (subdistrictInfo != null) {
                binding.tvSubdistrictName.text = subdistrictInfo.subdistrictName
                
                val context = binding.root.context
                
                // Set whole rent price
                val wholeRentStr = "${subdistrictInfo.hireWay1Price}元/月"
                // For a hireWay1Price of "3000" the text is "3000元/月", with the unit suffix shrunk
                // to size 11; the share-rent price below uses the same pattern.
                SpanHelper.SpanSession(context, wholeRentStr)
                    .createItem("元/月").setSize(11)
                    .applyTo(binding.tvWholeRentPrice)
                
                // Set share rent price
                val shareRentStr = "${subdistrictInfo.hireWay2Price}元/月"
                SpanHelper.SpanSession(context, shareRentStr)
                    .createItem("元/月").setSize(11)
                    .applyTo(binding.tvShareRentPrice)
            }

            // Set Toker info
            val operatorInfo = result.operatorInfo
            if (operatorInfo != null) {
                binding.ivTokerAvatar.load(operatorInfo.headImg)
                binding.tvTokerName.text = operatorInfo.nickname
            }
            // Visibility depends only on a non-empty operatorId, independent of whether the avatar
            // and name above were filled.
            binding.clTokerInfo.visibility = if (result.operatorInfo?.operatorId.isNullOrEmpty().not()) VISIBLE else GONE

            // Set click listeners
            binding.tvStartQuery.setOnClickListener { onClearSearchClick(it) }
            binding.tvSearchBox.setOnClickListener { onSubdistrictDetailClick(result, binding, it) }

            binding.iconCall.setOnClickListener {
                onOperatorClick(result, it)
            }
            binding.iconConsult.setOnClickListener {
                onSubdistrictAskClick(result, it)
            }
        } else {
            // Show search layout
            binding.llSubdistrictContent.visibility = View.GONE
            binding.llSearchContent.visibility = View.VISIBLE

            // Shows the name of the currently picked subdistrict, or no text when none is picked.
            binding.tvContinueQuery.text = selectedSubdistrict?.subdistrictName

            // Set click listeners
            binding.tvContinueQuery.setOnClickListener { onSearchClick(it) }
            binding.tvSubdistrictDetail.setOnClickListener { onConfirmClick(it) }

            // Setup RecyclerView
            if (binding.rvSubdistricts.adapter == null) {
                val adapter = SubdistrictSearchItemAdapter()
                binding.rvSubdistricts.adapter = adapter
            }

        val adapter = binding.rvSubdistricts.adapter as SubdistrictSearchItemAdapter
            // Tapping a subdistrict stores it as the selection and rebinds the outer adapter; the
            // rebuilt header then redraws the inner list with the new highlight and name.
            adapter.setItemChildClickListener(object : OnItemClickListener {
                override fun onItemClick(itemAdapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                    selectedSubdistrict = adapter.data?.get(position)
                    this@HomeHouseAdapter.notifyDataSetChanged()
                }
            })
            // Fills the inner list from the shared subdistrictList on every bind.
            adapter.replaceData(subdistrictList)
        }
    }



    /**
     * Hands the operator id, area id and agency user id to the host callback, then records the
     * click.
     */
    private fun onOperatorClick(resp: SearchSubdistrictAgentResp, it: View) {
        onOperatorAction?.invoke(resp.operatorInfo?.operatorId, resp.subdistrictInfo?.areaId, resp.operatorInfo?.agencyUserId)
        trackClick(it)
    }

    /**
     * Same pattern as onOperatorClick, but the first argument is the subdistrict id and the host
     * receives it through onSubdistrictAction.
     */
    private fun onSubdistrictAskClick(resp: SearchSubdistrictAgentResp, it: View) {
        onSubdistrictAction?.invoke(resp.subdistrictInfo?.subdistrictId, resp.subdistrictInfo?.areaId, resp.operatorInfo?.agencyUserId)
        trackClick(it)
    }



    /**
     * Opens the subdistrict detail screen directly, passing empty strings when the area or
     * subdistrict id is missing.
     */
    private fun onSubdistrictDetailClick(
        resp: SearchSubdistrictAgentResp,
        binding: ItemHomeSubdistrictAverageRentBinding,
        it: View
    ) {
        val intent = SubdistrictDetailActivity.createIntent(
            binding.root.context,
            resp.subdistrictInfo?.areaId ?: "",
            resp.subdistrictInfo?.subdistrictId ?: "",
        )
        binding.root.context.startActivity(intent)
        trackClick(it)
    }

    /**
     * Draws a topic card (label row, "more" button, vote item) into the given ComposeView, or into
     * a new one. A new one disposes its composition when its view-tree lifecycle is destroyed, and
     * is added with an 8dp top margin; a reused one is already attached.
     */
    private fun addTopicView(
        container: LinearLayout,
        compose: ComposeView?,
        topic: IxdeViaResp.Topic?
    ) {
        val composeView = compose ?: ComposeView(container.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // The callback reads topicCallback when a vote happens, so a callback set after binding is
        // still the one invoked.
        val voteCallback = TopicVoteCallback(this)
        composeView.setContent {
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .background(color = ComposeColor.White, shape = RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .padding(15.dp)
            ) {
                Row {
                    Text(
                        text = "#话题PK",
                        modifier = Modifier
                            .background(color = ComposeColor(0xFFFCDFDE), shape = RoundedCornerShape(50))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = ComposeColor(0xFFFF5825),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The shared factory object builds a fresh native "more" button whenever
                    // Compose creates this AndroidView.
                    AndroidView(
                        factory = TopicMoreButtonFactory,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
                TopicItem(
                    Modifier.padding(top = 12.dp),
                    topic,
                    voteCallback,
                )
            }
        }
        if (compose == null) {
            val topicLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            topicLayoutParams.setMargins(0, DensityUtil.dpToPx(8).roundToInt(), 0, 0)
            container.addView(composeView, topicLayoutParams)
        }
    }

    /**
     * Builds a non-scrolling vertical list with 10dp left and right spacing, backed by
     * HotSubletCardItem over commentCard, and appends it with an 8dp top margin.
     */
    private fun addCommentList(container: LinearLayout) {
        val rv = NoScrollRecyclerView(container.context).apply {
            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = DensityUtil.dpToPx(10).toInt(),
                    rightOffset = DensityUtil.dpToPx(10).toInt()
                )
            )
            layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
            adapter = HotSubletCardItem(commentCard!!)
        }

        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, DensityUtil.dpToPx(8).roundToInt(), 0, 0)
        container.addView(rv, layoutParams)
    }

    /**
     * Turns a vote into (topic id or "", isLike) for the host's topic callback.
     */
    private class TopicVoteCallback(private val adapter: HomeHouseAdapter) : OnTopicVoteListener {
        override fun onVote(topic: IxdeViaResp.Topic, isLike: Boolean) {
            adapter.getTopicCallback()?.invoke(topic.id ?: "", isLike)
        }

    }

    /**
     * The button's click writes fixed values into GlobalEvents.mainTabIndex and localsTabIndex and
     * records the click for analytics.
     */
    private object TopicMoreButtonFactory : (Context) -> ZfjTextView {
        override fun invoke(context: Context): ZfjTextView {
            return ZfjTextView(context).apply {
                text = "查看更多"
                setTextColor(Color.parseColor("#8c8f91"))
                setTextSize(12f)
                setIconRight(R.string.blt_jiantou_youjiantou)
                setIconRightColor(Color.parseColor("#8c8f91"))
                setIconRightSize(DensityUtil.dpToPx(12).toInt())
                setOnClickListener {
                    GlobalEvents.mainTabIndex.value = 2
                    GlobalEvents.localsTabIndex.value = 0
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Declared inner so that bindItem can read the outer adapter's current selection.
     */
    private inner class SubdistrictSearchItemAdapter : BaseBindingAdapter<SubdistrictListResp, ItemHomeSubdistrictAverageRentSubBinding>(
        ItemHomeSubdistrictAverageRentSubBinding::inflate
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemHomeSubdistrictAverageRentSubBinding> {
            return super.onCreateViewHolder(parent, viewType).apply {
                addOnItemChildChildClickListener(binding.textView)
            }
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemHomeSubdistrictAverageRentSubBinding>,
            binding: ItemHomeSubdistrictAverageRentSubBinding,
            item: SubdistrictListResp
        ) {
            binding.textView.text = item.subdistrictName
            
            // Selection is matched by subdistrictId. The background must be a GradientDrawable,
            // otherwise the cast below throws; only its stroke colour changes, at a 0.5dp width in
            // both states.
            val isSelected = item.subdistrictId == getSelectedSubdistrict()?.subdistrictId
            val selectedColor = Color.parseColor("#FFA417")
            val normalColor = Color.parseColor("#333333")
            val selectedBorderColor = Color.parseColor("#FFA417")
            val normalBorderColor = Color.parseColor("#E3E3E3")
            
            if (isSelected) {
                binding.textView.setTextColor(selectedColor)
                (binding.textView.background as android.graphics.drawable.GradientDrawable).apply {
                    setStroke(DensityUtil.dpToPx(0.5f).roundToInt(), selectedBorderColor)
                }
            } else {
                binding.textView.setTextColor(normalColor)
                (binding.textView.background as android.graphics.drawable.GradientDrawable).apply {
                    setStroke(DensityUtil.dpToPx(0.5f).roundToInt(), normalBorderColor)
                }
            }
        }
    }

    /**
     * Sends the clicked view to the analytics auto-track helper; the click handlers call it after
     * they finish their own work.
     */
    private fun trackClick(it: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Starts the host's subdistrict search through the launcher and records the click.
     */
    private fun onSearchClick(it: View) {
        getSubdistrictSearchLauncher().launch(Unit)
        trackClick(it)
    }

    /**
     * Drops the search result and rebinds position 12, which then shows the pick layout.
     */
    private fun onClearSearchClick(it: View) {
        searchResult = null
        notifyItemChanged(12, true)
        trackClick(it)
    }

    /**
     * 查询小区
     */
    private fun onConfirmClick(it: View) {
        val subdistrictId = selectedSubdistrict?.subdistrictId
        if (subdistrictId.isNullOrEmpty()) {
            ToastUtils.show("请先选择小区或搜索小区")
            trackClick(it)
            return
        }
        onConfirm?.invoke(subdistrictId)
        trackClick(it)
    }

}
