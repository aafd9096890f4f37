/*
 * Shows the home tab: a strip of tab titles above a swipe-disabled ViewPager2 with one or three
 * pages, plus a banner for the latest incoming RongIM message. onViewCreated picks the first tab
 * set from the shared MainViewModel demand or the city setting. It links title clicks to the pager
 * and page changes back to the title highlight and tip text. GlobalEvents LiveData can later
 * switch pages, rebuild the tabs or hide the banner. The receive listener is added in
 * onViewCreated and onResume and removed in onPause and onDestroyView, so banners appear only
 * while the fragment is resumed.
 */
package app.home

import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeTabBinding
import app.binding.HomeTabIndicatorBinding
import app.chat.quicktext.BindingViewHolder
import app.chat.ui.ConversationLauncher
import app.view.roundCorners
import app.store.GlobalEvents
import app.ui.base.BaseBindingFragment
import density.dp
import app.util.AppSettings
import app.util.OnItemClickListener
import app.util.ScreenUtils
import android.os.Bundle
import android.view.View
import coil.load
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.lanmetor.dto.DemandReq
import com.lanmetor.ui.main.MainViewModel
import com.lanmetor.widget.BaseBindingAdapter
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页选项卡
 */
@SensorsDataFragmentTitle(title = "首页")
class HomeTabFragment : BaseBindingFragment<HomeTabBinding>(HomeTabBinding::inflate) {

    /**
     * Scoped to the host activity, so demandReq and loadImUserInfo share state with the activity
     * and its other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy, so it is built on first use in onViewCreated and then reused by updateTabs.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(this) }
    private val tabAdapter = TabTitleAdapter()

    /**
     * 接收消息监听器
     */
    private val onReceiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        // left counts the messages still queued in this delivery and hasPackage flags more
        // batches. With five offline messages arriving as left 4 down to 0, only the last one
        // reaches showMessage.
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean,offline: Boolean):Boolean {
            if (left==0 && !hasPackage){
                showMessage(message)
            }
            return false
        }

    }

    override fun onDestroyView() {
        RongIM.removeOnReceiveMessageListener(this.onReceiveListener)
        super.onDestroyView()
    }

    /**
     * Removing here and re-adding in onResume keeps banners from updating while the fragment is
     * paused.
     */
    override fun onPause() {
        RongIM.removeOnReceiveMessageListener(this.onReceiveListener)
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        RongIM.addOnReceiveMessageListener(this.onReceiveListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 监听切换页面
       GlobalEvents.pageNumber.observe(viewLifecycleOwner){
           // The event value is used as a page index; ViewPager2 clamps an index outside
           // 0..itemCount-1.
           views.viewPager.setCurrentItem(it)
       }

        // 监听更新Tab
        GlobalEvents.demandRequest.observe(viewLifecycleOwner){
            // A demand whose isBusiness is neither "1" nor "0" leaves the current tabs unchanged.
            updateTabs(it)
        }

        // A known non-business demand always gives one tab. With no demand or a business demand,
        // the city setting decides: a null demand and isBusinessCity2 "1" gives three tabs.
        val tabs : List<String> = if (mainViewModel.demandReq.value != null && mainViewModel.demandReq.value?.isBusiness != "1") {
            listOf("问当地人")
        }else {
            //判断是否开启
            if (AppSettings.isBusinessCity2 == "1"){
                listOf("找小区", "找经纪人", "问当地人")
            }else{
                listOf("问当地人")
            }
        }

        //计算高度
        views.ivIcon.roundCorners(4.dp)
        val lp = views.viewBackground.layoutParams
        // The background is 160dp plus the status bar height, matching the status-bar top padding
        // set on root below.
        lp.height = 160.dp.toInt() + ScreenUtils.statusBarHeight
        pagerAdapter.updatePages(tabs.size)
        views.viewPager.adapter = pagerAdapter
        // With swiping off, pages change only through title clicks or pageNumber events.
        views.viewPager.isUserInputEnabled = false
        views.root.updatePadding(top = ScreenUtils.statusBarHeight)

        views.rvIndicator.adapter = tabAdapter
        tabAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                views.viewPager.setCurrentItem(position)
            }
        })
        tabAdapter.replaceData(tabs)

        views.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabAdapter.selectTab(position)
               // With one tab the tip is fixed. With three, each position has its own tip, and any
               // position above 2 leaves the text as it was.
               if(tabAdapter.itemCount==1){
                   views.tvTips.text = "当地经纪人为您解答"
               }else{
                   when (position) {
                       0 -> {
                           views.tvTips.text = "品质小区，随时看房"
                       }
                       1 -> {
                           views.tvTips.text = "当地经纪人为您服务"
                       }
                       2 -> {
                           views.tvTips.text = "当地经纪人为您解答"
                       }
                   }
               }
            }
        })
        RongIM.addOnReceiveMessageListener(this.onReceiveListener)
        // 关闭消息事件监听器
        GlobalEvents.toastEvent.observe(viewLifecycleOwner){
            // Any toastEvent value hides the banner, whatever its payload.
            views.blMessageContent.visibility= View.GONE
        }
    }

    /**
     * 更新UI
     */
    fun updateTabs(data:DemandReq){
        // Titles and page count are replaced together, so each title position maps onto the pager
        // page with the same index.
        if (data.isBusiness == "1") {
            tabAdapter.replaceData(listOf("找小区", "找经纪人", "问当地人"))
            pagerAdapter.updatePages(3)
        } else if (data.isBusiness == "0") {
            tabAdapter.replaceData(listOf("问当地人"))
            pagerAdapter.updatePages(1)
        }
    }

    /**
     * 接收消息更新界面
     */
    fun showMessage(message:Message){
        lifecycleScope.launch(Dispatchers.Main){
            views.blMessageContent.visibility= View.VISIBLE
            val content = message.content
            // receivedTime is epoch milliseconds, shown in the China locale as year-month-day and
            // 24-hour time.
            views.tvMessageReceiveTime.text = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).let {
                it.format(java.util.Date(message.receivedTime))
            }
            if (content is TextMessage) {
                // 文本消息
                views.tvContent.text=content.content
            } else if (content is ImageMessage) {
                // 图片消息
                views.tvContent.text="[图片]"
            }else{
                views.tvContent.text="您有一条新消息"
            }
            // The avatar is updated only on success, and a null headPortrait is loaded as an empty
            // string.
            val userInfoReq = mainViewModel.loadImUserInfo(message.senderUserId)
            if (userInfoReq.isSuccessful){
                views.ivImAvatar.load(userInfoReq.result?.headPortrait.orEmpty())
            }
            // Each new message replaces the click handler, so reply always targets the newest
            // message. Private chats open by sender id and group chats by targetId. Other
            // conversation types only hide the banner.
            views.tvReply.setOnClickListener {
                when(message.conversationType){
                    Conversation.ConversationType.PRIVATE->{
                        ConversationLauncher.openConversation(this@HomeTabFragment,message.senderUserId)
                    }
                    Conversation.ConversationType.GROUP->{
                        RongIM.getInstance().startGroupChat(requireActivity(),message.targetId,"")
                    }
                    else -> {}
                }
                views.blMessageContent.visibility= View.GONE
            }
        }
    }

     class TabTitleAdapter :
        BaseBindingAdapter<String, HomeTabIndicatorBinding>(HomeTabIndicatorBinding::inflate) {


         /**
          * Index of the highlighted title; it starts at 0 to match the pager's first page.
          */
         var selectedIndex: Int = 0

         override fun bindItem(holder: BindingViewHolder<HomeTabIndicatorBinding>,
             binding: HomeTabIndicatorBinding, item: String) {
             binding.tvText.text = item

             // The selected title is bold at 18f with its indicator shown. Others are 15f with the
             // indicator INVISIBLE, so row layout does not shift.
             if (selectedIndex == holder.bindingAdapterPosition) {
                 binding.tvText.mediumBold = true
                 binding.tvText.setTextSize(18f)
                 binding.viewIndicator.visibility = View.VISIBLE
             } else {
                 binding.tvText.mediumBold = false
                 binding.tvText.setTextSize(15f)
                 binding.viewIndicator.visibility = View.INVISIBLE
             }


         }

         fun selectTab(position: Int) {
             selectedIndex = position
             // Rebinding every item restyles both the old and the new selection in one pass.
             notifyDataSetChanged()
         }

    }
}
