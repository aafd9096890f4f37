/*
 * Composes the local-posts feed. The view model's paging state drives the pull-to-refresh
 * indicator and the footer, its items become rows chosen by type, and votes and consult taps go
 * back to the view model. A change of the last refresh time scrolls the list back to the top.
 * LocalSayItem draws one post and handles its own navigation to the subdistrict and to the
 * conversation.
 */
package app.ixdevia

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.quicktext.ListLoadingFooter
import app.chat.quicktext.PhotoGrid
import app.chat.ui.ConversationLauncher
import app.util.getActivity
import app.util.requireLogin
import coil.compose.rememberImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.ui.qa.list.IxdeViaViewModel
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.solrolia.app.R

/**
 * 当地人说：下拉刷新的本地房源动态列表，第二条是话题 PK；滑到底部的加载行请求下一页，刷新后回到顶部。
 */
@Composable
fun IxdeViaScreen(model: IxdeViaViewModel) {
    // The status read once here feeds both the refresh indicator and the footer.
    val status = model.pagingState.value
    SwipeRefresh(
        state = rememberSwipeRefreshState(status.isRefreshing),
        onRefresh = model::requestRefresh,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The list state is remembered inside the refresh content, so the scroll position survives
        // recomposition.
        val listState = rememberLazyListState()
        // Keyed on the last refresh time, this runs on first composition and again whenever that
        // time changes, jumping to item 0 at offset 0.
        LaunchedEffect(model.getLastRefreshTime()) {
            listState.scrollToItem(index = 0, 0)
        }
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
            // Rows are chosen by type; any item that is neither a topic nor a post composes
            // nothing.
            items(model.items) { item ->
                when (item) {
                    is IxdeViaResp.Topic -> TopicItem(
                        Modifier.padding(15.dp), item,
                        object : OnTopicVoteListener {
                            override fun onVote(topic: IxdeViaResp.Topic, isLike: Boolean) {
                                // The vote goes straight to the view model; this screen keeps no
                                // vote state of its own.
                                model.onLikeChanged(topic, isLike)
                            }
                        }
                    )
                    is IxdeViaResp.Info -> LocalSayItem(item) { imUserId ->
                        model.sendImMessage("当地人说", imUserId, null)
                    }
                    else -> {}
                }
            }
            item {
                // The footer row comes after all items. It is given the list and the status, and
                // calls requestNextPage to load more.
                ListLoadingFooter(model.items, status, model::requestNextPage)
            }
        }
    }
}

/**
 * One local post: the agent with a consult button, the subdistrict, price and notes, its photos.
 * A tap on the post opens the subdistrict.
 */
@Composable
private fun LocalSayItem(info: IxdeViaResp.Info, onConsult: (imUserId: String) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.clickable {
            // A post without a subdistrict id ignores the tap.
            val subdistrictId = info.subdistrictId ?: return@clickable
            context.startActivity(SubdistrictDetailActivity.createIntent(context, info.areaId, subdistrictId))
        }
    ) {
        Column(modifier = Modifier.padding(start = 15.dp, top = 10.dp, end = 15.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A missing agent or avatar gives an empty URL rather than null.
                Image(
                    painter = rememberImagePainter(info.agentInfo?.avatarUrl ?: ""),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .size(39.dp),
                    contentScale = ContentScale.Crop,
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                ) {
                    Text(
                        text = info.agentInfo?.nickName ?: "",
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.black_333333),
                    )
                    Text(
                        text = info.createTime ?: "",
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.grey_999999),
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
                val imUserId = info.agentInfo?.imUserId
                // The consult button shows only when the agent has a non-empty IM user id.
                if (!imUserId.isNullOrEmpty()) {
                    // If no activity can be found from the context, a tap does nothing.
                    ActionButton(
                        background = Color(0xFFFFF1ED),
                        contentColor = colorResource(id = R.color.color_ff6a39),
                        iconRes = R.string.blt_wechat_2_fill,
                        text = "咨询",
                        onClick = {
                            val activity = context.getActivity() ?: return@ActionButton
                            activity.requireLogin {
                                // This runs only once requireLogin lets it through, and the view
                                // model hears of the consult before the conversation opens.
                                onConsult(imUserId)
                                ConversationLauncher.openConversation(activity, imUserId)
                            }
                        }
                    )
                }
            }
            // Example: name "A", price "3000" and rentNum 5 give "A ¥3000 5套在租". A null rentNum
            // drops the count, and a null name or price becomes empty text.
            Text(
                text = "${info.subdistrictName.orEmpty()} ¥${info.price.orEmpty()}" +
                        (info.rentNum?.let { " ${it}套在租" } ?: ""),
                fontSize = 16.sp,
                color = colorResource(id = R.color.black_333333),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(top = 15.dp),
            )
            // Labels come in this fixed order, and any note that is null or empty is left out
            // along with its label.
            listOf(
                "房源品质：" to info.houseQuality,
                "周边配套：" to info.supportingFacilities,
                "交通出行：" to info.traffic,
            ).filter { !it.second.isNullOrEmpty() }.forEach { (label, text) ->
                Text(
                    text = label + text,
                    modifier = Modifier.padding(top = 5.dp),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                )
            }
        }
        // Null images count as none, and then neither the spacer nor the photo grid is drawn.
        val urls = info.images ?: emptyList()
        if (urls.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            PhotoGrid(urls)
        }
        // This spacing and the divider close every post, with or without photos.
        Spacer(Modifier.height(12.dp))
        Divider(
            modifier = Modifier.padding(horizontal = 15.dp),
            thickness = 0.5.dp,
            color = colorResource(id = R.color.color_eaeaea),
        )
    }
}
