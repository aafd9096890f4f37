/*
 * Binds a community photo list. Each row shows the photo, the providing operator's round-cropped
 * avatar and nickname, and how many whole and shared rentals that operator has in this community.
 */
package app.subdistrict

import android.view.ViewGroup
import app.chat.quicktext.BindingViewHolder
import app.binding.SubdistrictAlbumBinding2
import com.lanmetor.dto.SubdistrictPhotoListResp
import com.lanmetor.widget.BaseBindingAdapter
import coil.load
import coil.transform.CircleCropTransformation

class SubdistrictPhotoAdapter : BaseBindingAdapter<SubdistrictPhotoListResp.ImageInfo, SubdistrictAlbumBinding2>(SubdistrictAlbumBinding2::inflate) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SubdistrictAlbumBinding2> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // The consult button is registered once, when the view holder is created rather than
            // on every bind, so its taps reach the base adapter's child-click handling.
            addOnItemChildChildClickListener(binding.tvConsult)
        }
    }

    override fun bindItem(
        holder: BindingViewHolder<SubdistrictAlbumBinding2>,
        binding: SubdistrictAlbumBinding2,
        item: SubdistrictPhotoListResp.ImageInfo
    ) {
        //显示图
        binding.ivSubdistrict.load(item.imgUrl)

        //咨询
        val operatorInfo = item.operatorInfo
        binding.ivHeadPortrait.load(operatorInfo?.headImg) {
            transformations(CircleCropTransformation())
        }
        // A missing operatorInfo or field is shown as an empty name or a zero count.
        binding.tvDesc.text = "图片由${operatorInfo?.nickname ?: ""}提供"
        // With hireWay1Cnt 2 and hireWay2Cnt absent, the text reads 本小区整租2套，合租0套.
        val message = "本小区整租${operatorInfo?.hireWay1Cnt ?: 0}套，合租${operatorInfo?.hireWay2Cnt ?: 0}套"
        binding.tvRentInfo.text = message
    }
}
