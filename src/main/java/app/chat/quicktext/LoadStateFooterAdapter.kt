/*
 * Shows a paging footer that follows the given PagingDataAdapter's load state: a progress bar
 * while loading, an end-of-list notice when idle, and an error text on failure. Tapping the footer
 * retries only in the error state, and every tap is reported to the Sensors Data click tracker.
 */
package app.chat.quicktext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import app.exception.ApiException
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.FooterLoadingBinding

class LoadStateFooterAdapter(private val pagingDataAdapter: PagingDataAdapter<*, *>) :
    LoadStateAdapter<BindingViewHolder<FooterLoadingBinding>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<FooterLoadingBinding>, loadState: LoadState) {
        val binding = holder.binding
        when (loadState) {
            is LoadState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvFooterText.text = "正在加载更多..."
            }
            is LoadState.NotLoading -> binding.tvFooterText.text = "没有更多数据啦~"
            is LoadState.Error -> {
                when {
                    // An ApiException with a cause gets a tap-to-retry prompt. One without a cause
                    // shows its own message, or a generic failure text when the message is null.
                    // Any other error shows the generic failure text.
                    loadState.error is ApiException && loadState.error.cause != null -> binding.tvFooterText.text =
                        "加载出错，点我重试~"
                    loadState.error is ApiException -> binding.tvFooterText.text =
                        loadState.error.message ?: "加载失败"
                    else -> binding.tvFooterText.text = "加载失败"
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): BindingViewHolder<FooterLoadingBinding> {
        val binding = FooterLoadingBinding.inflate(LayoutInflater.from(parent.context))
        val holder = BindingViewHolder(binding)
        holder.binding.root.setOnClickListener { onRetryClick(it) }
        return holder
    }

    @SensorsDataInstrumented
    private fun onRetryClick(view: View) {
        // Checks the adapter's current loadState, so a tap while loading or idle only records the
        // click.
        if (loadState is LoadState.Error) {
            pagingDataAdapter.retry()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
