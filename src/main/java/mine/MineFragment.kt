/*
 * Runs the "mine" page: it shows the user's avatar and name label, fills a menu list, and offers a
 * sublet entry whose click queries the user's sublets and then opens either the publish screen or
 * the list screen. Which menu shows, and whether the sublet block is visible, depends on whether
 * the business flag equals "1". That flag comes from AppSettings at start and from searchState
 * events later. Login state and avatar are refreshed from the global loading and refreshing
 * events. Menu items and MenuClickListener share the adapter's data, and clicks are routed by each
 * item's id rather than by its position.
 */
package mine

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.agent.CityData
import app.store.GlobalEvents
import app.util.AppSettings
import app.util.UserStore
import app.util.OnItemClickListener
import app.util.createLoadingDialog
import app.util.getCompatColor as getColorCompat
import app.util.observeDialog
import app.util.runWithLoadingDialog
import coil.load
import coil.transform.CircleCropTransformation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solrolia.app.R
import app.binding.MineFragmentBinding
import com.lanmetor.dto.IndexMainResp
import com.lanmetor.ui.about.AboutUsActivity
import com.lanmetor.ui.collection.agent.CollectedAgentListActivity
import com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListActivity
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.main.CommonWebActivity
import com.lanmetor.ui.mine.MineViewModel
import com.lanmetor.ui.qa.mine.MyQuestionsAndAnswersActivity
import com.lanmetor.ui.setting.SettingActivity
import com.lanmetor.ui.sublet.list.MySubletListActivity
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import density.DensityUtil

@SensorsDataFragmentTitle(title = "我的")
class MineFragment :
    Hilt_MineFragment<MineFragmentBinding>(MineFragmentBinding::inflate) {

    private val viewModel by viewModels<MineViewModel>()
    /**
     * The listener reads items back from this same adapter by position, so whatever list
     * replaceData last set decides where a tap leads.
     */
    private val menuAdapter =
        MineMenuAdapter().apply { setItemClickListener(MenuClickListener(this, this@MineFragment)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each city event swaps both the sublet block's visibility and the menu, so a city change
        // can add or remove entries while the page is open.
        GlobalEvents.searchState.observe(viewLifecycleOwner) {
            updateSubletVisibility(it)
        }

        // Each emission rebuilds the menu from AppSettings, so a lottery URL that has changed
        // shows or hides the lottery entry.
        GlobalEvents.indexMainResult.observe(viewLifecycleOwner) {
            refreshMenuItems(it)
        }

        views.run {
            // This click only starts the query; the screen that opens is chosen later in the
            // subletListLiveData observer.
            tvPublishSublet.setOnClickListener(::onRefreshClick)
            rvMineMenus.run {
                adapter = menuAdapter
                // DividerDecoration calls requireActivity in its init block, so it can only be
                // built while the fragment is attached, as it is here.
                addItemDecoration(DividerDecoration())
            }

            // Only the exact string "1" counts as a business city; null or any other value hides
            // the sublet block and leaves a single About entry.
            if (AppSettings.isBusinessCity != "1"){
                flSublet.visibility = View.GONE
                menuAdapter.replaceData(getDefaultMenuItems())
            }else{
                flSublet.visibility = View.VISIBLE
                menuAdapter.replaceData(getMenuItems())
            }



            llUserInfo.setOnClickListener(::onProfileClick)
            ivAvatar.run {
                // A null or blank avatar sets the gray logo with no request; otherwise Coil crops
                // the image to a circle and uses the same logo while loading and on error.
                if (UserStore.avatar.isNullOrBlank()) {
                    ivAvatar.setImageResource(R.drawable.ic_logo_gray)
                } else {
                    load(UserStore.avatar) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_logo_gray)
                        error(R.drawable.ic_logo_gray)
                    }
                }
            }

            ivAvatar.setOnClickListener(::onAvatarClick)
            iconSetting.setOnClickListener(::onSettingClick)
        }

        // The callback runs after the loading dialog created here has been handed to
        // observeDialog; the list result picks the next screen.
        viewModel.subletListLiveData.observeDialog(
            viewLifecycleOwner,
            createLoadingDialog(),
        ) { data, error ->
            run {
                // Null and empty results are treated alike: the user has nothing listed, so the
                // publish screen opens instead of the list.
                if (data == null || data.isEmpty()) {
                    startActivity(Intent(requireActivity(), PublishSubletActivity::class.java))
                } else {
                    val intent = Intent(requireActivity(), MySubletListActivity::class.java)
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // takes only that type, and its elements must be Parcelable.
                    intent.putParcelableArrayListExtra("data", ArrayList(data))
                    startActivity(intent)
                }
            }
        }

        // The boolean from loading is passed on as the logged-in flag of the name label.
        GlobalEvents.loading.observe(viewLifecycleOwner) {
            updateNameLabel(it)
        }

        GlobalEvents.refreshing.observe(viewLifecycleOwner) {
            updateAvatar(it)
        }
    }

    private fun updateSubletVisibility(d: CityData) {
        // Applies the same "1" rule as the start-up check, but to the event's CityData instead of
        // the stored setting.
        if (d.isBusiness != "1") {
            views.flSublet.visibility = View.GONE
            menuAdapter.replaceData(getDefaultMenuItems())
        } else {
            views.flSublet.visibility = View.VISIBLE
            menuAdapter.replaceData(getMenuItems())
        }
    }

    private fun updateNameLabel(b: Boolean) {
        val name = UserStore.nickname
        // The nickname wins unless it is null or blank; for example, a blank nickname shows the
        // mobile number instead.
        val label =
            if (name.isNullOrBlank()) {
                UserStore.mobile
            } else {
                name
            }

        // false always shows "未登录", whatever nickname or mobile is stored.
        views.tvUserInfo.text = if (b.not()) "未登录" else label
    }

    private fun updateAvatar(b: Boolean) {
        // A true flag with a stored avatar reloads the image and the label together; any other
        // case only resets the image and leaves the label as it was.
        if (b && !UserStore.avatar.isNullOrBlank()) {
            views.ivAvatar.load(UserStore.avatar) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_logo_gray)
                error(R.drawable.ic_logo_gray)
            }
            // b is always true here, so the nickname is set with the mobile fallback.
            updateNameLabel(b)
        } else {
            views.ivAvatar.setImageResource(R.drawable.ic_logo_gray)
        }
    }

    /**
     * Rebuilds the menu so the lottery entry follows the current lottery URL. Non-business cities
     * keep the default menu.
     */
    private fun refreshMenuItems(resp: IndexMainResp) {
        menuAdapter.replaceData(
            if (AppSettings.isBusinessCity != "1") getDefaultMenuItems() else getMenuItems()
        )
    }


    @SensorsDataInstrumented
    fun onRefreshClick(view: View) {
        // The query runs inside the loading-dialog wrapper, and the click is reported to the
        // tracker afterwards whatever the outcome.
        runWithLoadingDialog {
            viewModel.querySubletList()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onProfileClick(view: View) {
        // Only a logged-out user is sent to LoginActivity; for a logged-in user the tap is only
        // tracked.
        run {
            val isLoggedIn = UserStore.isLoggedIn
            if (!isLoggedIn) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    @SensorsDataInstrumented
    fun onAvatarClick(view: View) {
        // Behaves exactly like onProfileClick: login for logged-out users, tracking only
        // otherwise.
        run {
            val isLoggedIn = UserStore.isLoggedIn
            if (!isLoggedIn) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onSettingClick(view: View) {
        startActivity(Intent(requireActivity(), SettingActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Ids 1 to 3 are always present; id 4 is added only when the lottery URL is neither null nor
     * empty. Every id must match a branch in MenuClickListener.
     */
    private fun getMenuItems(): List<MenuItem> {
        val menus = mutableListOf(
            MenuItem(
                1,
                R.drawable.ic_mine_collected_subdistrict_list,
                "我收藏的小区"
            ),
            MenuItem(
                2,
                R.drawable.ic_mine_my_questions_and_answers,
                "我的问答"
            ),
            MenuItem(
                3,
                R.drawable.ic_mine_abount_us,
                "关于我们&意见反馈"
            )
        )

        val lootUrl = AppSettings.lotteryUrl
        if (!lootUrl.isNullOrEmpty()) {
            menus.add(
                MenuItem(
                    4,
                    R.drawable.ic_mine_lottery,
                    "抽奖赢免租"
                ),
            )
        }

        return menus
    }

    /**
     * Keeps id 3 so About goes to the same branch as in the full menu.
     */
    private fun getDefaultMenuItems() =
        listOf(
            MenuItem(
                3,
                R.drawable.ic_mine_abount_us,
                "关于我们&意见反馈"
            )
        )

    /**
     * A nested class rather than an inner one, so the fragment it navigates from is passed in
     * explicitly.
     */
    class MenuClickListener(
        private val menuAdapter: MineMenuAdapter,
        private val fragment: MineFragment,
    ) : OnItemClickListener {
        override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
            // A position outside the list, or null data, ends the click with no action.
            val menuItemId = menuAdapter.data?.getOrNull(position)?.id ?: return
            // An id with no matching branch falls through and does nothing.
            when (menuItemId) {
                0 -> {
                    fragment.runWithLoadingDialog {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                CollectedAgentListActivity::class.java
                            )
                        )
                    }
                }

                1 -> {
                    fragment.runWithLoadingDialog {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                CollectedSubdistrictListActivity::class.java
                            )
                        )
                    }
                }

                2 -> {
                    fragment.runWithLoadingDialog {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                MyQuestionsAndAnswersActivity::class.java
                            )
                        )
                    }
                }

                // About opens directly, without the loading-dialog wrapper used by the entries
                // above.
                3 -> {
                    fragment.startActivity(
                        Intent(
                            fragment.requireActivity(),
                            AboutUsActivity::class.java
                        )
                    )
                }

                4 -> {
                    val intent = Intent(fragment.requireActivity(), CommonWebActivity::class.java)
                    // The URL is read when the item is clicked, not when the menu was built.
                    intent.putExtra("url", AppSettings.lotteryUrl)
                    fragment.startActivity(intent)
                }
            }
        }
    }

    /**
     * Declared inner so that init can reach the fragment's requireActivity to resolve the line
     * colour.
     */
    inner class DividerDecoration : RecyclerView.ItemDecoration() {
        val dividerPaint = Paint()

        init {
            dividerPaint.color = requireActivity().getColorCompat(R.color.grey_eeeeee)
        }

        // 除最后一项外，在每项底部画分割线
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // With no adapter set, there is no last position to compare against, so nothing is
            // drawn.
            val adapter = parent.adapter ?: return
            for (i in 0 until parent.childCount) {
                val childAt = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(childAt) != adapter.itemCount - 1) {
                    c.drawLine(
                        DensityUtil.dpToPx(15).toFloat(),
                        childAt.bottom.toFloat(),
                        childAt.right.toFloat(),
                        childAt.bottom.toFloat(), dividerPaint
                    )
                }
            }
        }
    }

    companion object
}
