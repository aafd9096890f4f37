/*
 * Draws a topic as a Compose column holding the title and a row of two equal-width VoteButtons.
 * The left button is orange and the right one is blue. Each button's label joins its side's text
 * with that side's count. Whether a button is checked depends only on voteInfo.type. A tap sends
 * the topic and a side flag to the listener.
 */
package app.ixdevia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanmetor.dto.IxdeViaResp

/**
 * 话题 PK：标题，下面正反两方各一个按钮，按钮上是观点和票数；已投的一方（voteInfo.type 1 正方、2 反方）
 * 用实心底色。点按钮交给 listener。
 */
@Composable
fun TopicItem(modifier: Modifier, topic: IxdeViaResp.Topic?, listener: OnTopicVoteListener) {
    // A null topic draws nothing, not even an empty column.
    topic ?: return
    // voted is null when voteInfo is missing, and neither button is checked then. Any type other
    // than 1 or 2 also leaves both buttons unchecked.
    val voted = topic.voteInfo?.type
    Column(modifier) {
        Text(text = topic.title.orEmpty(), color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both buttons take weight 1f, so they share the row width left after the 10 dp spacer
            // equally. A missing text becomes empty and a missing count becomes 0; for example,
            // positiveContent "Yes" with no voteInfo gives the label "Yes 0".
            VoteButton(
                Modifier.weight(1f), "${topic.positiveContent.orEmpty()} ${topic.voteInfo?.positiveNum ?: 0}",
                Color(0xFFFF5825), voted == 1
            ) { listener.onVote(topic, true) }
            Spacer(modifier = Modifier.width(10.dp))
            // false marks the negative side. The listener is called on every tap, whether or not a
            // vote already exists.
            VoteButton(
                Modifier.weight(1f), "${topic.negativeContent.orEmpty()} ${topic.voteInfo?.negativeNum ?: 0}",
                Color(0xFF2982FC), voted == 2
            ) { listener.onVote(topic, false) }
        }
    }
}

/**
 * RoundedCornerShape(50) rounds each end by half the height, which makes a pill. When checked, the
 * full colour sits behind white text. When unchecked, the colour at 10% alpha sits behind text in
 * the full colour.
 */
@Composable
private fun VoteButton(modifier: Modifier, text: String, color: Color, checked: Boolean, onClick: () -> Unit) {
    // padding comes last in the modifier chain, so the background and the click area both cover
    // the vertical padding as well as the text.
    Text(
        text = text,
        modifier = modifier
            .background(color = if (checked) color else color.copy(alpha = 0.1f), shape = RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        color = if (checked) Color.White else color,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
}
