/*
 * Builds a Compose screen that lists rental house videos for one subdistrict, with pull-to-refresh
 * and paging, and reads all of its data from SubdistrictVideoListViewModel. VideoListScreen takes
 * the area title, video list and paging state from the view model, shows the area selector only
 * when a title exists, and then shows a lazy list of cards followed by a loading footer. Choosing
 * an area in BottomAreaDialog goes back into the view model through selectArea. Tapping a card
 * starts VideoListPlayerActivity with the current area, subdistrict and house ids, and the consult
 * button opens a chat with the item's agent.
 */
package app.subdistrict

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.quicktext.ListLoadingFooter
import app.chat.ui.openConversation
import app.util.getFragmentActivity
import coil.compose.rememberImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.solrolia.app.R
import com.lanmetor.dto.SubdistrictVideoListResp
import com.lanmetor.ui.album.SubdistrictVideoListViewModel
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.video.VideoListPlayerActivity
import com.lanmetor.widget.IconView
import kotlin.math.roundToInt

/**
 * Draws a rounded pill that shows the current area title and a small down icon, and opens the area
 * picker dialog when it is tapped.
 */
@Composable
private fun renderAreaSelector(
    viewModel: SubdistrictVideoListViewModel,
    areaTitle: String
) {
    // The context is read during composition because the click lambda and the IconView factory
    // both need it later, outside composable scope.
    val context = LocalContext.current
    // Modifier order matters here: the outer padding sits outside the pill, clip and background
    // shape the pill, clickable sits inside the clip so the ripple stays rounded, and the last
    // padding spaces the text inside it.
    Row(
        modifier = Modifier
            .padding(15.dp)
            .clip(RoundedCornerShape(50))
            .background(colorResource(R.color.grey_f7f7f7))
            .clickable {
                // If the context does not resolve to a FragmentActivity, the tap does nothing,
                // because the dialog needs a supportFragmentManager to show.
                val activity = context.getFragmentActivity() ?: return@clickable
                val dialog = BottomAreaDialog()
                // The dialog only reports the chosen group and area; the view model applies the
                // selection.
                dialog.onAreaSelected = { areaGroup, area ->
                    viewModel.selectArea(areaGroup, area)
                }
                dialog.show(activity.supportFragmentManager,"area")
            }
            .padding(horizontal = 15.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = areaTitle,
            color = colorResource(R.color.black_333333),
            fontSize = 12.sp
        )
        Spacer(Modifier.width(4.dp))
        // The size is converted from dp to pixels and rounded because setIconSize takes an Int; at
        // a density of 2.75, for example, 10dp becomes 27.5px and then 28.
        val s = LocalDensity.current.run { 10.dp.toPx() }
        // The factory runs once when the view is created, so the icon, tint and size set here are
        // not applied again on later recompositions.
        AndroidView(
            factory = {
                IconView(context = it).apply {
                    setIcon(R.string.blt_sanjiajiantou_xiangxia)
                    setTintRes(R.color.grey_999999)
                    setIconSize(s.roundToInt())
                }
            },
        )
    }
}

@Composable
fun VideoListScreen(
    viewModel: SubdistrictVideoListViewModel = viewModel()
) {
    val areaTitle = viewModel.areaTitle
    val videoList = viewModel.videoList
    val pagingState = viewModel.pagingState
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        if (areaTitle != null) renderAreaSelector(viewModel, areaTitle)
        // The refresh indicator follows pagingState.isRefreshing, and a pull gesture only calls
        // viewModel.refresh.
        SwipeRefresh(
            state = rememberSwipeRefreshState(pagingState.isRefreshing),
            onRefresh = {
                viewModel.refresh()
            },
            Modifier.fillMaxSize(),
            content = {
                LazyColumn {
                    // Each list entry is drawn by index, so a card always shows the item at the
                    // same position in videoList.
                    items(videoList.size) { index ->
                        renderHouseCard(viewModel, videoList[index])
                    }
                    // The footer is always the last list item; it gets the list and the paging
                    // state and is given loadNextPage as its callback for requesting more.
                    item {
                        ListLoadingFooter(videoList, pagingState) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        )
    }
}

/**
 * Draws one house card: the title and rent row, the video cover with a centred play icon, the
 * agent row, and a divider.
 */
@Composable
private fun renderHouseCard(
    viewModel: SubdistrictVideoListViewModel,
    resp: SubdistrictVideoListResp
) {
    val context = LocalContext.current
    // areaId and subdistrictId come from the view model at tap time, while houseId comes from this
    // item and is null when houseInfo is missing.
    val onHouseClick: () -> Unit = {
        //跳转页面
        val mAreaId = viewModel.areaId
        val mSubdistrictId = viewModel.subdistrictId
        val mHouseId = resp.houseInfo?.houseId
        val intent = Intent(context, VideoListPlayerActivity::class.java)
        intent.putExtra("areaId",mAreaId)
        intent.putExtra("subdistrictId",mSubdistrictId)
        intent.putExtra("houseId",mHouseId)
        context.startActivity(intent)
    }
    // Because clickable comes before both paddings, the whole card, including its top and side
    // padding, responds to taps.
    Column(modifier = Modifier
        .clickable {
            onHouseClick.invoke()
        }
        .padding(top = 15.dp)
        .padding(horizontal = 15.dp)
    ) {
        val houseInfo = resp.houseInfo
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // 租售方式+项目名
            Text(
                text = "${if (houseInfo?.hireWay == "1") "整租" else "合租"} ${houseInfo?.subdistrictName}",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.black_333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // 月租金
            Text(
                text = "¥${houseInfo?.monthRent}",
                color = colorResource(R.color.color_ff5825),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        //视频封面图片
        Box(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // When there is no cover URL, an empty string is passed, so the painter always gets a
            // non-null value.
            val coverUrl = houseInfo?.videoInfo?.videoCoverUrl ?: ""
            Image(
                painter = rememberImagePainter(coverUrl),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .height(195.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // 15dp is turned into whole pixels for the play icon in the same way as in the area
            // selector.
            val s = LocalDensity.current.run { 15.dp.toPx() }
            // The play icon sits centred on top of the cover, on a translucent black circle that
            // is 40dp across.
            AndroidView(
                factory = {
                    IconView(context = it).apply {
                        setIcon(R.string.blt_sanjiaoxing_bofanganniu)
                        setTintRes(R.color.white)
                        setIconSize(s.roundToInt())
                    }
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color(0x70000000), RoundedCornerShape(50))
                    .size(40.dp)
            )
        }
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 经纪人信息
            val operatorInfo = resp.operatorInfo
            val headerImg = operatorInfo?.headImg ?: ""
            Image(
                painter = rememberImagePainter(headerImg),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(50)),
                contentScale = ContentScale.Crop
            )
            // weight(1f) lets the text column take the width left between the avatar and the
            // consult button.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1f)
            ) {
                Text(
                    text = "图片由${resp.operatorInfo?.nickname ?: ""}提供",
                    color = colorResource(R.color.black_333333),
                    fontSize = 11.sp
                )
                // Each count shows 0 when operatorInfo or that count is missing.
                Text(
                    text = "本小区整租${resp.operatorInfo?.hireWay1Cnt ?: 0}套，合租${resp.operatorInfo?.hireWay2Cnt ?: 0}套",
                    color = colorResource(R.color.black_333333),
                    fontSize = 13.sp
                )
            }
            Text(
                text = "在线咨询",
                modifier = Modifier
                    .clickable {
                        // The chat is opened with the agent's agencyUserId, or with an empty
                        // string when operatorInfo or the id is missing; clickable is placed
                        // before clip, so the tap area is the full rectangle.
                        context.openConversation(resp.operatorInfo?.agencyUserId ?: "")
                    }
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorResource(R.color.color_ff780b),
                                colorResource(R.color.color_ff3e33)
                            )
                        )
                    )
                    .padding(horizontal = 8.dp, vertical = 7.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        }
        // The spacer and the thin divider close each card, separating it from the next entry in
        // the list.
        Spacer(Modifier.height(16.dp))
        Divider(color = Color(0xFFDDDDDD),thickness = 0.5.dp)
    }
}
