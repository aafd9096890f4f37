/*
 * Feeds Paging data into view-binding holders and mirrors the refresh load state onto a
 * SwipeRefreshLayout and a LoadingLayout. onCreateViewHolder inflates one binding per holder and
 * wires the row click, and onBindViewHolder passes getItem's result to the subclass's bindItem.
 * Child views registered through addOnItemChildChildClickListener report to a second listener.
 * bindLoadState adds a load-state listener that shares the initialLoad flag, so the first finished
 * refresh only stops the spinner and later ones choose between the empty and content pages.
 */
package app.chat.quicktext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.exception.ApiException
import app.util.OnItemClickListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.lanmetor.widget.LoadingLayout

abstract class PagingBindingAdapter<T : Any, Binding : ViewBinding>
    (
    diffCallback: DiffUtil.ItemCallback<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding,
) :
    PagingDataAdapter<T, BindingViewHolder<Binding>>(diffCallback) {
    /**
     * Cleared on the first NotLoading state and never reset for this adapter instance.
     */
    private var initialLoad = true

    /**
     * item is null when the paging data shows a placeholder at that position.
     */
    abstract fun bindItem(holder: BindingViewHolder<Binding>, item: T?)

    override fun onBindViewHolder(holder: BindingViewHolder<Binding>, position: Int) {
        bindItem(holder, getItem(position))
    }

    private var itemClickListener: OnItemClickListener? = null

    private var itemChildClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<Binding> {
        val holder = BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at click time and is RecyclerView.NO_POSITION (-1) if the
            // holder is no longer bound to an item.
            itemClickListener?.onItemClick(this, it, holder.bindingAdapterPosition)

            // sensorsdata 点击上报
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return holder
    }

    fun RecyclerView.ViewHolder.addOnItemChildChildClickListener(view: View) {
        view.setOnClickListener {
            itemChildClickListener?.onItemClick(this@PagingBindingAdapter, view, this.bindingAdapterPosition)

            // sensorsdata 点击上报
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemClickListener?) {
        itemChildClickListener = listener
    }

    fun getOnItemChildClickListener() = itemChildClickListener

    fun getItemAt(position: Int): T {
        return super.getItem(position) as T
    }

    fun bindLoadState(
        swipeRefreshLayout: SwipeRefreshLayout,
        loadingLayout: LoadingLayout,
    ) {
        addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    swipeRefreshLayout.isRefreshing = false
                    // 首次加载完成时跳过，不更新 loadingLayout
                    if (initialLoad) {
                        initialLoad = false
                        return@addLoadStateListener
                    }
                    // After the first load, a refresh that ends with zero items shows the empty
                    // page, and any items show the content.
                    if (snapshot().items.isEmpty()) {
                        loadingLayout.showEmpty("没有找到相关数据")
                    } else {
                        loadingLayout.showContent()
                    }
                }

                is LoadState.Loading ->
                    swipeRefreshLayout.isRefreshing = true

                is LoadState.Error -> {
                    swipeRefreshLayout.isRefreshing = false
                    // Only an ApiException is kept. One with a cause shows the error page with its
                    // message, and one without a cause shows the empty page with its message. Any
                    // other exception becomes null here and shows the empty page with a null
                    // message.
                    val error = (it.refresh as LoadState.Error).error as? ApiException
                    if (error?.cause != null) {
                        loadingLayout.showError(error.message)
                    } else {
                        loadingLayout.showEmpty(error?.message)
                    }
                }
            }
        }
    }
}
