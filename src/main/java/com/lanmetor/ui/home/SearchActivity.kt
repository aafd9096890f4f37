/*
 * Lets the user pick a place by typing, tapping a hot area or submitting the keyword, and returns
 * the pick to the caller. onCreate reads the hide flag, wires views in initView, attaches the
 * result adapter and fetches hot areas. Each text change cancels the running searchJob and starts
 * a new smartSearch that fills the result list, while clearing the text cancels it and hides the
 * list. Every choice ends in setResultAndFinish, and Cancel finishes without a result.
 */
package com.lanmetor.ui.home

import app.home.HotAreaAdapter
import app.home.SearchResultAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solrolia.app.R
import com.lanmetor.dto.HotAreaListResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.SearchReq
import com.lanmetor.dto.SearchResp
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivitySearchBinding
import app.chat.quicktext.SpacingItemDecoration
import density.DensityUtil
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import toast.ToastUtils
import app.util.OnItemClickListener
import app.util.ScreenUtils

@AndroidEntryPoint
/**
 * 搜索页面
 */
class SearchActivity :
    Hilt_SearchActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate), View.OnClickListener {
    /**
     * Field-injected by Hilt during super.onCreate, so both loaders can use it afterwards.
     */
    @Inject
    lateinit var apiService: ApiService

    private val viewModel: SearchViewModel by viewModels()
    /**
     * Read from the "isHideHouseNumber" extra in onCreate, and false when the extra is absent.
     */
    private var hideHouseNumber=false;//是否隐藏门牌号

    /**
     * Holds the latest smartSearch coroutine, so a newer keystroke or an emptied field can cancel
     * it.
     */
    private var searchJob: Job? = null

    /**
     * Built lazily on first use inside initView, after hideHouseNumber is read; touching it
     * earlier would fix the flag at false.
     */
    private val historyAdapter by lazy {
        SearchResultAdapter(hideHouseNumber)
    }

    private val hotAreaAdapter by lazy {
        HotAreaAdapter()
    }

    private fun initView() {
        // The top margin is the status bar height plus 10 dp, so the bar sits below it.
        val layoutParams = views.blSearchBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            DensityUtil.dpToPx(16).toInt(),
            (ScreenUtils.statusBarHeight + DensityUtil.dpToPx(10)).toInt(),
            0,
            0
        )

        views.ivDel.setOnClickListener(this)
        views.tvCancel.setOnClickListener(this)
        // Shows four hot areas per row, with 12 dp to the right of each cell.
        views.rvHotSearchList.layoutManager = GridLayoutManager(this, 4)
        views.rvHotSearchList.adapter = hotAreaAdapter
        views.rvHotSearchList.addItemDecoration(
            SpacingItemDecoration(
                leftOffset = 0,
                rightOffset = DensityUtil.dpToPx(12).toInt(),
                topOffset = 0,
                bottomOffset = 0
            )
        )
        hotAreaAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                val item = hotAreaAdapter.data?.get(position) ?: return

                val id=item.id
                val lon=item.lon
                val lat=item.lat
                val name = item.name
                // Turns the hot area into a search item so the caller gets the same type as from a
                // search; level is fixed to "2".
                val searchItem = SearchResp.SearchItem(
                    name        = name,
                    relationId  = id,
                    lat         = lat,
                    lon         = lon,
                    level       = "2",
                    title       = item.name
                )
                setResultAndFinish(searchItem)
            }
        })
        views.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trims spaces and control characters. Typing "ab" after "a" cancels the "a"
                // request and starts a type "1" search for "ab".
                val input = s.toString().trim { it <= ' ' }
                if (input.isNotEmpty()) {
                    views.ivDel.visibility = View.VISIBLE
                    historyAdapter.setSearchKeyword(views.etInput.text.toString().trim())
                    loadData(SearchReq(input, "1"))
                } else {
                    views.ivDel.visibility = View.GONE
                    // Emptying the field, including through the clear button, drops the pending
                    // search so its results cannot appear.
                    searchJob?.cancel()
                    views.rvSearchList.visibility=View.GONE
                }
            }
        })

        views.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Submitting from the keyboard returns only the keyword as name, with no id or
                // coordinates. An empty keyword shows a toast and leaves the key unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = views.etInput.text.toString().trim { it <= ' ' }
                    if (keyword.isNotEmpty()) {
                        setResultAndFinish(
                            SearchResp.SearchItem(
                                name = keyword
                            )
                        )
                        return true
                    }
                    ToastUtils.show("请输入搜索内容")
                    return false
                }
                return false
            }
        })

        historyAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // data may be null, so the item, and with it the result extra, can be null.
                val item =historyAdapter.data?.get(position)
                setResultAndFinish(item)
            }
        })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val id = v?.id
        // Clearing the text runs the watcher's empty branch, which hides the clear button and the
        // list.
        if (id == R.id.ivDel) {
            views.etInput.setText("")
        } else if (id == R.id.tvCancel) {
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which creates historyAdapter with this flag.
        hideHouseNumber=intent.getBooleanExtra("isHideHouseNumber",false)
        initView()
        viewModel
        views.rvSearchList.adapter = historyAdapter
        loadHotSearchData()
    }

    private fun loadHotSearchData() {
        lifecycleScope.launch {
            // Any exception becomes failure code 1, and on failure the hot area list keeps its
            // contents.
            val result: Result<HotAreaListResp> = try {
                apiService.getHotAreas()
            } catch (e: Exception) {
                Result.failure(1, "请求出错")
            }
            if (result.isSuccessful) {
                hotAreaAdapter.replaceData(result.result?.areaList)
            }
        }
    }

    /**
     * Every selection path exits here, passing the item under "search_item" with RESULT_OK.
     */
    private fun setResultAndFinish(item: SearchResp.SearchItem?) {
        val intent = Intent().apply {
            putExtra("search_item", item)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun loadData(req: SearchReq) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val result: Result<SearchResp> = try {
                apiService.smartSearch(req)
            } catch (e: Exception) {
                Result.failure(1, "请求出错")
            }
            // isActive stops a search replaced by newer input from showing its results, even if
            // its response already arrived.
            if (result.isSuccessful && isActive) {
                views.rvSearchList.visibility=View.VISIBLE
                historyAdapter.replaceData(result.result?.searchList)
            }
        }
    }

}
