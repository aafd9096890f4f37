/*
 * Binds a paged list of Q&A posts, each with avatar, author, date, expectation, reply and like
 * counts, an optional coloured tag and up to three photo thumbnails. Each row owns a nested
 * PhotoAdapter that is created on first bind and then reused. Taps on its photos are forwarded to
 * this adapter's child-click listener with the row's position.
 */
package app.ixdevia

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.quicktext.BindingViewHolder
import app.chat.quicktext.PagingBindingAdapter
import app.util.OnItemClickListener
import app.util.ignoreSensors
import com.solrolia.app.R
import app.binding.ItemQaListBinding
import app.binding.ItemQaListPhotoBinding
import com.lanmetor.dto.QAListItemResp
import com.lanmetor.widget.BaseBindingAdapter
import coil.load
import density.DensityUtil
import coil.transform.RoundedCornersTransformation

/**
 *  Q&A 列表
 */
class QAListAdapter : PagingBindingAdapter<QAListItemResp, ItemQaListBinding>(DIFF_CALLBACK, ItemQaListBinding::inflate) {

    /**
     * Registers the row layout, like button and photo list so that clicks on them go through the
     * base adapter's child-click handling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemQaListBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            addOnItemChildChildClickListener(binding.rootLayout)
            addOnItemChildChildClickListener(binding.tvLike)
            addOnItemChildChildClickListener(binding.rvPhotos)
        }
    }

    override fun bindItem(holder: BindingViewHolder<ItemQaListBinding>, item: QAListItemResp?) {
        // A null item, such as a paging placeholder, leaves the row's previous contents in place.
        item?.let { item_ ->
            holder.binding.apply {

                root.ignoreSensors()

                // 头像地址与上次相同时不重复加载
                val headPortrait = item_.headPortrait ?: ""
                // Null avatars map to an empty string, so a recycled row whose tag still matches
                // keeps its current image without a new request.
                if (ivIcon.tag != headPortrait) {
                    ivIcon.load(headPortrait) {
                        placeholder(R.drawable.ic_logo_gray)
                        error(R.drawable.ic_logo_gray)
                    }
                    ivIcon.tag = headPortrait
                }
                tvName.text = item_.userName
                tvDate.text = item_.onCreate
                tvExpectation.text = "用户期望：${item_.requirement}"
                tvExpectation.isVisible = !item_.requirement.isNullOrEmpty()
                tvReplyNumber.text = (item_.replyCnt ?: 0).toString()
                tvQuestion.text = item_.content

                // Counts of 1000 or more are capped in the text, e.g. 999 shows as 999 and 1000 as
                // 999+.
                tvLike.text = if (item_.likeNum >= 1000) "999+" else item_.likeNum.toString()
                // The like state arrives as a string, and only "1" counts as liked.
                if (item_.isLike == "1") {
                    tvLike.setIconLeft(R.string.blt_dianzan1)
                    tvLike.setIconLeftColor(ContextCompat.getColor(root.context, R.color.color_ff6a39))
                } else {
                    tvLike.setIconLeft(R.string.blt_dianzan)
                    tvLike.setIconLeftColor(ContextCompat.getColor(root.context, R.color.grey_999999))
                }

                // 设置标签
                if (item_.tag != null) {
                    tvLabel.isVisible = true
                    tvLabel.text = item_.tag.name

                    val bg: GradientDrawable = tvLabel.background as GradientDrawable
                    // Color.parseColor throws IllegalArgumentException if solidColor or textColor
                    // is not a valid colour string.
                    bg.setColor(Color.parseColor(item_.tag.solidColor))
                    tvLabel.setTextColor(Color.parseColor(item_.tag.textColor))
                } else {
                    tvLabel.isVisible = false
                }

                flPhotos.isVisible = !item_.imageList.isNullOrEmpty()

                // 设置点击事件
                if (rvPhotos.adapter == null) {
                    rvPhotos.adapter = PhotoAdapter().apply {
                        setItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                                // Any photo tap is reported as a tap on rvPhotos at the row's
                                // position; which photo was tapped is not passed on.
                                this@QAListAdapter.getOnItemChildClickListener()?.onItemClick(this@QAListAdapter, rvPhotos, holder.bindingAdapterPosition)
                            }
                        })
                    }
                }

                // 显示的照片
                val totalPhotoCount = (item_.imageList?.size ?: 0)
                tvPhotoCount.text = "共" + totalPhotoCount + "张"
                // For 5 images the label reads 共5张 and is shown; with 3 or fewer it is hidden
                // because every image fits.
                tvPhotoCount.isVisible = totalPhotoCount > 3

                (rvPhotos.adapter as PhotoAdapter).apply {
                    val photos = item_.imageList ?: emptyList()

                    // Only the first three images are handed over, e.g. 5 images bind items 0 to
                    // 2.
                    replaceData(if (photos.size > 3) photos.subList(0, 3) else item_.imageList)
                }
            }
        }
    }


    /**
     * 照片适配器
     */
    class PhotoAdapter : BaseBindingAdapter<String, ItemQaListPhotoBinding>(ItemQaListPhotoBinding::inflate) {

        override fun bindItem(
            holder: BindingViewHolder<ItemQaListPhotoBinding>,
            binding: ItemQaListPhotoBinding,
            item: String
        ) {
            // Each thumbnail gets 4 dp rounded corners, converted to pixels for the current
            // density.
            binding.ivPhoto.load(item) {
                transformations(RoundedCornersTransformation(DensityUtil.dpToPx(4)))
            }
        }
    }


    class QAListDiffCallback : DiffUtil.ItemCallback<QAListItemResp>() {
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: QAListItemResp, newItem: QAListItemResp): Boolean {
            // Items match only when they are the same instance, so two separate responses with
            // equal fields count as different posts.
            if (oldItem === newItem) {
                return true
            }
            return false
        }

        override fun areContentsTheSame(oldItem: QAListItemResp, newItem: QAListItemResp): Boolean {
            // Contents likewise match only for the same instance, so an updated copy of a post is
            // always rebound.
            if (oldItem === newItem) {
                return true
            }
            return false
        }
    }

    companion object {
        private val DIFF_CALLBACK = QAListDiffCallback()
    }
}
