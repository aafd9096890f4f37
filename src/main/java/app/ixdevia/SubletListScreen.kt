/*
 * Renders a pull-to-refresh list of sublet and roommate posts held by SubletListViewModel, with
 * one SubletItemContent row per post and a trailing footer that is handed the model's next-page
 * request. Each row shows the poster, a title line, a description and optional photos, plus
 * contact chips built with ActionButton. The consult chip calls the screen's send lambda after
 * login, which sends a canned greeting through RongIM and reports it to the model, and then opens
 * the conversation. The phone or WeChat chip shows the contact text in a CopyTextDialog after
 * login. The list jumps to the top whenever the model's refresh time changes.
 */
package app.ixdevia

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.quicktext.FilterIcon
import app.chat.quicktext.ListLoadingFooter
import app.chat.quicktext.PhotoGrid
import app.chat.ui.ConversationLauncher
import app.util.getActivity
import app.util.getFragmentActivity
import app.util.requireLogin
import coil.compose.rememberImagePainter
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solrolia.app.R
import com.lanmetor.dto.SubletListResp
import com.lanmetor.ui.qa.list.CopyTextDialog
import com.lanmetor.ui.qa.list.SubletListViewModel
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.json.JSONObject

/**
 * Rounded, clickable chip with an icon-font glyph followed by a label.
 */
@Composable
fun ActionButton(
    background: Color,
    contentColor: Color,
    @StringRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    // Clipping comes before background so the fill and the click ripple take the rounded shape,
    // and padding comes after clickable so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FilterIcon(
            icon = iconRes,
            color = contentColor,
            size = 15f,
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            fontSize = 13.sp,
            color = contentColor,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Draws one post. onSendMessage is called only from the consult chip, only after requireLogin lets
 * the click through, and always before the conversation is opened.
 */
@Composable
private fun SubletItemContent(
    info: SubletListResp.Info,
    onSendMessage: () -> Unit,
) {
    // The context is captured during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column {
        Column(
            modifier = Modifier
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
        ) {
            Row {
                // A null avatar URL becomes an empty string for the painter, and
                // RoundedCornerShape(50) is a 50 percent corner, which turns the square 39dp crop
                // into a circle.
                Image(
                    painter = rememberImagePainter(info.headPortrait ?: ""),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .size(39.dp),
                    contentScale = ContentScale.Crop,
                )
                // weight(1f) lets the name and time column take the leftover width, which pushes
                // the chips to the end of the row.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(start = 8.dp)
                ) {
                    Text(
                        text = info.userName ?: "",
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.black_333333),
                    )
                    Text(
                        text = info.onCreate ?: "",
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.grey_999999),
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
                Row {
                    // If no activity can be found from the context, the click does nothing. When
                    // imUserId is null, "lr_0" is used as the target, the same fallback the screen
                    // uses for the greeting, so the message and the opened conversation go to the
                    // same id.
                    ActionButton(
                        background = Color(0xFFFFF1ED),
                        contentColor = colorResource(id = R.color.color_ff6a39),
                        iconRes = R.string.blt_wechat_2_fill,
                        text = "咨询",
                        onClick = {
                            val activity = context.getActivity() ?: return@ActionButton
                            activity.requireLogin {
                                onSendMessage()
                                ConversationLauncher.openConversation(
                                    activity,
                                    info.imUserId ?: "lr_0",
                                )
                            }
                        }
                    )
                    // Only one second chip appears. A non-empty mobile number wins, a WeChat id is
                    // used only when the number is null or empty, and with neither only the
                    // consult chip is shown. The spacer is added only together with a second chip.
                    val tel = info.connectInfo?.mobile
                    if (!tel.isNullOrEmpty()) {
                        Spacer(Modifier.width(15.dp))
                        // The analytics event is tracked before the activity and login checks, so
                        // it is recorded even when the dialog never opens. The escaped dollar
                        // signs make the keys literal names that start with "$".
                        ActionButton(
                            background = Color(0xFFDFEEFF),
                            contentColor = Color(0xFF258EFF),
                            iconRes = R.string.blt_dianhua,
                            text = "电话",
                            onClick = {
                                val json = JSONObject()
                                json.put("\$title", "找室友/转租")
                                json.put("\$element_content", "电话")
                                SensorsDataAPI.sharedInstance().track("\$AppClick", json)
                                val activity = context.getFragmentActivity() ?: return@ActionButton
                                activity.requireLogin {
                                    // The number is read again from info at click time rather than
                                    // from tel, which was taken during composition.
                                    CopyTextDialog().apply {
                                        setMessageText(info.connectInfo?.mobile)
                                    }.showWithDefaultTag(activity.supportFragmentManager)
                                }
                            }
                        )
                    } else if (!info.connectInfo?.wxNum.isNullOrEmpty()) {
                        Spacer(Modifier.width(15.dp))
                        ActionButton(
                            background = Color(0xFFDAFBE5),
                            contentColor = Color(0xFF01B751),
                            iconRes = R.string.blt_weixin,
                            text = "微信",
                            onClick = {
                                val activity = context.getFragmentActivity() ?: return@ActionButton
                                activity.requireLogin {
                                    // Uses the same dialog path as the phone chip, but with the
                                    // WeChat id as the text to copy.
                                    CopyTextDialog().apply {
                                        setMessageText(info.connectInfo?.wxNum)
                                    }.showWithDefaultTag(activity.supportFragmentManager)
                                }
                            }
                        )
                    }
                }
            }
            // A category of 1 is labelled as a sublet, and any other value, including null, is
            // labelled as a roommate search. For example, category 1 with rent 1500 gives a title
            // that starts "[转租]" and ends "¥1500".
            Text(
                text = "[${if (info.category == 1) "转租" else "找室友"}] " +
                        "${info.subdistrictName} ${info.areaInfo} ¥${info.monthRent}",
                fontSize = 16.sp,
                color = colorResource(id = R.color.black_333333),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(top = 15.dp),
            )
            Text(
                text = info.rentDescribe ?: "",
                modifier = Modifier.padding(top = 5.dp),
                fontSize = 14.sp,
                lineHeight = 22.sp,
            )
        }
        // A null image list is treated as empty, so the photo grid and its top spacer appear only
        // when at least one URL is present.
        val urls = info.imgUrl ?: emptyList()
        if (urls.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            PhotoGrid(urls)
        }
        Spacer(Modifier.height(12.dp))
        Divider(
            modifier = Modifier.padding(horizontal = 15.dp),
            thickness = 0.5.dp,
            color = colorResource(id = R.color.color_eaeaea),
        )
    }
}

/**
 * Pull-to-refresh list of sublet posts with a loading footer that requests
 * the next page; the list jumps back to the top whenever the refresh time changes.
 */
@Composable
fun SubletListScreen(
    model: SubletListViewModel = viewModel(),
) {
    val sublets = model.infos
    val refreshTime = model.lastRefreshTime
    val uiState = model.uiState.value
    // The accompanist helper keeps one remembered state and sets its isRefreshing from uiState on
    // each recomposition, so the indicator follows the model.
    val refreshState = rememberSwipeRefreshState(uiState.isRefreshing)

    SwipeRefresh(
        state = refreshState,
        onRefresh = model::requestRefresh,
        modifier = Modifier.fillMaxWidth()
    ) {
        val listState = rememberLazyListState()
        // The effect is keyed on refreshTime, so it runs on first composition and again only when
        // the value changes. Other recompositions keep the user's scroll position, and
        // scrollToItem jumps to the top without animation.
        LaunchedEffect(refreshTime) {
            listState.scrollToItem(index = 0, 0)
        }
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
            items(sublets) { item ->
                SubletItemContent(item) {
                    // The greeting depends on the post type: for category 1 it asks whether the
                    // home is still for sublet, and otherwise it asks whether the poster is still
                    // looking for a roommate.
                    val receiver = item.imUserId ?: "lr_0"
                    val content = if (item.category == 1) "你的房子还在转租吗？" else "你还在找室友吗？"
                    // No callback is passed, so the send result is not observed here, and the
                    // model is told about the message right away without waiting for delivery.
                    RongIM.getInstance().sendMessage(
                        Conversation.ConversationType.PRIVATE,
                        receiver,
                        TextMessage.obtain(content),
                        content,
                        content,
                        null,
                    )
                    model.sendImMessage(receiver, content)
                }
            }
            // The footer is a single item after all posts. It gets the current list and UI state
            // along with the next-page request, which it calls to load more.
            item {
                ListLoadingFooter(sublets, uiState, model::requestNextPage)
            }
        }
    }
}
