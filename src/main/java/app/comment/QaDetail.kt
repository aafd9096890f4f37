/*
 * Builds the Compose screen for a single question-and-answer thread. qaDetailScreen observes the
 * view model's loading status and comment data, wraps three login-gated actions in a remembered
 * callback, and passes both to qaContent. qaContent lays a toolbar over a loading container that
 * holds commentList. commentList stacks the question, its images, ads, an empty-state notice and
 * the replies in a LazyColumn, with commentActions pinned underneath. Reply taps end in
 * showReplyDialog, which opens a QAListDialog, keeps an unsent draft per comment id and submits
 * through viewModel.addComment.
 */
package app.comment

import app.util.getActivity
import app.util.getFragmentActivity
import app.util.requireLogin
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import coil.compose.rememberImagePainter
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.solrolia.app.R
import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.CommentListResp
import com.lanmetor.ui.qa.detail.QaDetailViewModel
import com.lanmetor.ui.qa.list.QAListDialog
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.lanmetor.widget.IconView
import toast.ToastUtils
import app.api.LoadingStatus

@Composable
private fun commentActions(resp: CommentListResp, onLike: () -> Unit, onReply: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.clickable(onClick = onLike)) {
            // The factory creates the IconView once, and update reruns on recomposition. It shows
            // the filled orange icon only when isLike is exactly 1; null or any other value shows
            // the grey outline.
            AndroidView(factory = {
                IconView(it)
            }, update = { iconView ->
                if (resp.comment?.isLike == 1) {
                    iconView.setIcon(R.string.blt_dianzan1)
                    iconView.setTintRes(R.color.color_ff6a39)
                } else {
                    iconView.setIcon(R.string.blt_dianzan)
                    iconView.setTintRes(R.color.grey_999999)
                }
            })
            val likeColor = if (resp.comment?.isLike == 1) R.color.color_ff6a39 else R.color.grey_999999
            // A missing comment or count shows 0. Counts above 999 are capped in the label, so
            // 1000 and 25000 both read "999+", while 999 shows as is.
            val likeNum = resp.comment?.likeNum ?: 0
            Text(
                text = if (likeNum > 999) "999+" else likeNum.toString(),
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(likeColor),
                fontSize = 13.sp
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        val context = LocalContext.current
        val shape = RoundedCornerShape(6.dp)
        // Both buttons carry weight(1f), so they split the width left after the like block and the
        // spacers equally. clip comes before clickable, so the ripple follows the 6dp rounded
        // shape.
        Text(
            text = "回复楼主",
            modifier = Modifier
                .clip(shape)
                .border(1.dp, colorResource(R.color.color_ff6a39), shape)
                .clickable(onClick = onReply)
                .padding(vertical = 14.dp)
                .weight(1f),
            color = colorResource(R.color.color_ff6a39),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.width(9.dp))
        Text(
            text = "我也要提问",
            modifier = Modifier
                .clip(shape)
                .background(colorResource(R.color.color_ff6a39))
                .clickable {
                    // This does nothing when the context has no FragmentActivity. Otherwise the
                    // question-type picker opens only once the login gate passes.
                    context.getFragmentActivity()?.requireLogin {
                        PublishQuestionAction(context)()
                    }
                }
                .padding(vertical = 14.dp)
                .weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the question header: a round 36dp avatar cropped to fill, the user name and creation
 * time, then a coloured tag chip, the content and an expectation line. Null text fields render as
 * empty strings, so their rows still take space.
 */
@Composable
internal fun commentItem(comment: CommentListResp.Comment) {
    Column(modifier = Modifier.padding(horizontal = 15.dp)) {
        Row(
            modifier = Modifier.padding(top = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = rememberImagePainter(comment.headPortrait),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .size(36.dp),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(start = 10.dp)) {
                Text(
                    text = comment.userName ?: "",
                    color = colorResource(R.color.gray_666666)
                )
                Text(
                    text = comment.createTime ?: "",
                    color = colorResource(R.color.grey_999999),
                    fontSize = 12.sp
                )
            }
        }
        // Tag colours arrive as hex strings; android.graphics.Color.parseColor turns them into
        // ints, which are wrapped as Compose colours. A null tag falls back to "#FFFFFF" for both
        // the text and the background.
        val textColor = android.graphics.Color.parseColor(comment.tag?.textColor ?: "#FFFFFF")
        val solidColor = android.graphics.Color.parseColor(comment.tag?.solidColor ?: "#FFFFFF")
        Text(
            text = comment.tag?.name ?: "",
            modifier = Modifier
                .padding(top = 15.dp)
                .background(Color(solidColor), RoundedCornerShape(2.dp))
                .padding(horizontal = 6.dp, vertical = 3.dp),
            color = Color(textColor),
            fontSize = 12.sp
        )
        Text(
            text = comment.content ?: "",
            modifier = Modifier.padding(top = 8.dp)
        )
        // The "User expectation:" line appears only when requirement is neither null nor empty.
        if (!comment.requirement.isNullOrEmpty()) {
            Text(text = "用户期望：" + comment.requirement)
        }
    }
}

/**
 * Card for one promoted subdistrict, 156dp wide. A tap starts SubdistrictDetailActivity with the
 * subdistrictId and areaId extras. When getActivity finds no Activity behind the context, the tap
 * does nothing.
 */
@Composable
internal fun adItem(ad: CommentListResp.Ad) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clickable {
                val intent = Intent(context, SubdistrictDetailActivity::class.java)
                intent.putExtra("subdistrictId", ad.subdistrictId)
                intent.putExtra("areaId", ad.areaId)
                context.getActivity()?.startActivity(intent)
            }
    ) {
        Column(
            modifier = Modifier
                .border(1.dp, colorResource(R.color.grey_eeeeee), RoundedCornerShape(6.dp))
                .width(156.dp)
        ) {
            // Box stacks its children, and the Image declared after this Column draws on top of
            // it. This 108dp spacer reserves the strip that the 156x108dp image covers, so the
            // text starts below the picture.
            Spacer(modifier = Modifier.height(108.dp))
            Text(
                text = ad.subdistrictName ?: "",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 10.dp),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "整租均价",
                    color = colorResource(R.color.black_333333),
                    fontSize = 11.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // A null price leaves just the "¥" sign. The value is appended as text, with no
                // number formatting.
                Text(
                    text = "¥" + (ad.hireWay1Price ?: ""),
                    color = colorResource(R.color.color_ff3e33),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "合租均价",
                    color = colorResource(R.color.black_333333),
                    fontSize = 11.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "¥" + (ad.hireWay2Price ?: ""),
                    color = colorResource(R.color.color_ff3e33),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // houseCnt defaults to "0", so a missing count reads as zero listings for rent.
            Text(
                text = (ad.houseCnt ?: "0") + "套在租房源",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                color = colorResource(R.color.grey_999999),
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
        Image(
            painter = rememberImagePainter(ad.mainImage ?: ""),
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(3.dp))
                .size(width = 156.dp, height = 108.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws loading and error state in a full-size box aligned to the top centre. Content is composed
 * in every state except error, so during a reload the previous content stays visible with the
 * indeterminate ProgressBar drawn above it. On error the content is dropped and a TextView with no
 * text is shown. Once loading ends, nothing is drawn on top.
 */
@Composable
fun <T> loadingContainer(loadingStatus: LoadingStatus<T>, content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.TopCenter, modifier = Modifier.fillMaxSize()) {
        if (!loadingStatus.isError()) {
            content()
        }
        if (loadingStatus.isError()) {
            AndroidView(factory = { TextView(it) })
        } else if (loadingStatus.isLoading()) {
            AndroidView(factory = { ProgressBar(it) }, update = { it.isIndeterminate = true })
        } else {
        }
    }
}

/**
 * Applies the system-bar insets as padding inside composed, because reading LocalWindowInsets
 * needs a composition. The toolbar gets zIndex 1 and a 1dp elevation so the list scrolls beneath
 * it. The list is built only once resp is non-null; a null resp while loading shows just the
 * spinner.
 */
@Composable
private fun qaContent(callback: CommentCallback, loadModel: LoadingStatus<CommentListResp>, resp: CommentListResp?) {
    Column(modifier = Modifier.composed {
        padding(
            rememberInsetsPaddingValues(
                LocalWindowInsets.current.systemBars,
                applyStart = true,
                applyEnd = true,
                applyBottom = true
            )
        )
    }) {
        Surface(modifier = Modifier.zIndex(1f), elevation = 1.dp) {
            ToolbarComposables.toolbarContent()
        }
        loadingContainer(loadModel) {
            if (resp != null) {
                commentList(callback, resp)
            }
        }
    }
}

/**
 * The LazyColumn takes weight(1f), so it fills the height left over and scrolls while
 * commentActions stays fixed at the bottom of the Column. Items always come in this order:
 * question, image strip, ads, empty notice, reply header, then one item per reply.
 */
@Composable
private fun commentList(callback: CommentCallback, resp: CommentListResp) {
    Column {
        val comment = resp.comment
        val images = comment?.imageList
        val ads = resp.ad
        val subComments = comment?.subComment
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                CommentItemRenderer(comment)(this)
            }
            item {
                // With no images, the item returns early and emits nothing, so it takes no height.
                if (images.isNullOrEmpty()) return@item
                // A plain Row with horizontalScroll composes every image at once. Each image is an
                // 80dp square, cropped and given rounded corners.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .horizontalScroll(rememberScrollState())
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    images.forEach {
                        Image(
                            painter = rememberImagePainter(it),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .size(80.dp)
                                .clip(RoundedCornerShape(5.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            item {
                AdListRenderer(ads)(this)
            }
            item {
                // The "no one has answered yet, hurry to be first" notice shows only when
                // subComment is null or empty.
                if (subComments.isNullOrEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "目前还没有人解答", fontSize = 15.sp, color = Color(0xFFDADADA))
                        Text(text = "抓紧去抢沙发", fontSize = 15.sp, color = Color(0xFFDADADA))
                    }
                }
            }
            // Null entries are dropped here. The header and the indexed reply items both read this
            // filtered list, so every index refers to a non-null reply.
            val replies = subComments?.filterNotNull() ?: emptyList()
            item {
                ReplyHeaderRenderer(replies)(this)
            }
            items(replies.size) { index ->
                SubCommentItemRenderer(replies, callback)(this, index)
            }
        }
        // Passed as bound references, so like and reply taps run the callback's login-gated
        // handlers.
        commentActions(resp, callback::onLikeClick, callback::onReplayClick)
    }
}

/**
 * commentListSource supplies the loading status and commentListMediator supplies the comment data.
 * Either may be null before its first emission; then the status falls back to
 * LoadingStatus.empty() and the list is not shown.
 */
@Composable
fun qaDetailScreen(viewModel: QaDetailViewModel) {
    val loadModel by viewModel.commentListSource.observeAsState()
    val commentModel by viewModel.commentListMediator.observeAsState()
    val context = LocalContext.current
    // The callback is remembered, so it is created once and keeps the first context and viewModel.
    // commentModel is a delegated State, so reading it inside onSubCommentClick gets the value
    // current at tap time.
    val callback = remember {
        object : CommentCallback {
            override fun onLikeClick() {
                context.getFragmentActivity()?.requireLogin {
                    viewModel.onLikeClick()
                }
            }

            override fun onReplayClick() {
                context.getFragmentActivity()?.requireLogin {
                    showReplyHostDialog(context, viewModel)
                }
            }

            /**
             * Replying to an answer: the request carries the question's areaId and id, the
             * answer's id, user id and user name, and empty content that showReplyDialog fills in.
             * If the question has not loaded, the tap is ignored.
             */
            override fun onSubCommentClick(subComment: CommentListResp.SubComment) {
                context.getFragmentActivity()?.requireLogin {
                    val comment = commentModel?.comment ?: return@requireLogin
                    showReplyDialog(
                        context,
                        viewModel,
                        AddQACommentReq(
                            "", comment.areaId, comment.id, subComment.id,
                            subComment.userId, subComment.userName
                        ),
                        -1,
                        -1
                    )
                }
            }
        }
    }
    qaContent(
        callback,
        loadModel ?: LoadingStatus.empty(),
        commentModel
    )
}

@Composable
internal fun subCommentItem(
    comment: CommentListResp.SubComment,
    onReply: () -> Unit,
    onReplyClick: (CommentListResp.SubComment) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 15.dp)
            .padding(horizontal = 15.dp)
    ) {
        Image(
            painter = rememberImagePainter(comment.headPortrait ?: ""),
            contentDescription = "",
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .size(36.dp)
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(
                text = comment.userName ?: "",
                color = colorResource(R.color.gray_666666)
            )
            Text(
                text = comment.content ?: "",
                modifier = Modifier.padding(top = 4.dp)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The timestamp shown here is the answer's onCreate field.
                Text(
                    text = comment.onCreate ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.grey_999999),
                    fontSize = 12.sp
                )
                // The weighted spacer pushes the reply link to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "回复",
                    modifier = Modifier
                        .clickable(onClick = onReply)
                        .padding(top = 4.dp),
                    color = colorResource(R.color.grey_999999),
                    fontSize = 12.sp
                )
            }
            if (!comment.replyList.isNullOrEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .background(colorResource(R.color.grey_fafafa), RoundedCornerShape(4.dp))
                        .padding(vertical = 6.dp)
                ) {
                    // Each nested reply gets its own lambda that captures it, so a tap hands
                    // onReplyClick that exact SubComment, while the link above uses onReply for
                    // the answer itself.
                    comment.replyList.forEach { reply ->
                        replyItem(reply) {
                            onReplyClick(reply)
                        }
                    }
                }
            }
            Divider(
                modifier = Modifier.padding(top = 15.dp),
                color = Color(0xFFEAEAEA),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * A compact nested reply: the author's name, then "reply" and the target's name only when
 * toReplyUserName is non-empty, then the content. clickable comes before padding, so the padded
 * area also responds to taps.
 */
@Composable
private fun replyItem(comment: CommentListResp.SubComment, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 6.dp)
    ) {
        Row {
            Text(
                text = comment.userName ?: "",
                color = colorResource(R.color.grey_999999),
                fontSize = 13.sp
            )
            if (!comment.toReplyUserName.isNullOrEmpty()) {
                Text(
                    text = "回复",
                    color = colorResource(R.color.black_333333),
                    fontSize = 13.sp
                )
                Text(
                    text = comment.toReplyUserName,
                    color = colorResource(R.color.grey_999999),
                    fontSize = 13.sp
                )
            }
        }
        Text(
            text = comment.content ?: "",
            color = colorResource(R.color.black_333333),
            fontSize = 13.sp
        )
    }
}

/**
 * A 12dp grey band separates this "popular subdistricts" section from the content above. Below it
 * come a bold title and a lazy horizontal row with one AdItemRenderer item per ad, indexed into
 * the same list.
 */
@Composable
internal fun hotAreaItem(ads: List<CommentListResp.Ad>) {
    Column {
        Spacer(modifier = Modifier.height(13.dp))
        Box(
            modifier = Modifier
                .background(colorResource(R.color.grey_f7f7f7))
                .fillMaxWidth()
                .height(12.dp)
        )
        Text(
            text = "热门小区",
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 15.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        LazyRow(contentPadding = PaddingValues(horizontal = 11.dp, vertical = 15.dp)) {
            items(ads.size) { index ->
                AdItemRenderer(ads)(this, index)
            }
        }
    }
}

/**
 * Opens the reply dialog aimed at the question itself. The comment is read from
 * commentListSource's data, and nothing opens until that data has loaded. The question's id fills
 * both id positions of the request.
 */
internal fun showReplyHostDialog(context: Context, viewModel: QaDetailViewModel) {
    val comment = viewModel.commentListSource.value?.data?.comment ?: return
    showReplyDialog(
        context,
        viewModel,
        AddQACommentReq("", comment.areaId, comment.id, comment.id, comment.userId, comment.userName),
        -1,
        -1
    )
}

/**
 * Nothing happens when the context has no FragmentActivity. Otherwise the dialog opens behind the
 * login gate. Drafts are keyed by req.commentId, and requests whose commentId is null or empty get
 * no draft restore or save.
 */
internal fun showReplyDialog(
    context: Context,
    viewModel: QaDetailViewModel,
    req: AddQACommentReq,
    position: Int,
    subPosition: Int
) {
    val commentId = req.commentId
    val activity = context.getFragmentActivity() ?: return
    activity.requireLogin {
        val dialog = QAListDialog(activity)
        if (!commentId.isNullOrEmpty()) {
            // restore the unsent draft and keep it when the dialog closes
            dialog.draftText = viewModel.removeDraft(commentId)
            dialog.setOnDismissListener {
                viewModel.saveDraft(commentId, dialog.draftText ?: "")
            }
        }
        // A blank or whitespace-only text shows the "please enter reply content" toast and leaves
        // the dialog open with the text intact.
        dialog.confirmClickListener = View.OnClickListener {
            val content = dialog.draftText ?: ""
            if (content.isBlank()) {
                ToastUtils.show("请输入回复内容")
                return@OnClickListener
            }
            // copy(content) replaces the request's first constructor field, which was built as the
            // empty string, and keeps every other field.
            viewModel.addComment(req.copy(content), position, subPosition)
            // The draft is cleared before dismiss because the dismiss listener saves draftText; a
            // null text stores "", so a sent reply does not come back as a draft the next time.
            dialog.draftText = null
            dialog.dismiss()
        }
        dialog.show()
    }
}
