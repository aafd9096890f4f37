/*
 * Shows a screen that lists the entries of questionTypes as tappable cards under a toolbar and a
 * heading. Tapping a card opens PublishQuestionActivity and closes the current activity. The
 * started activity gets the card's id and title, plus the areaGroup and area values from
 * PublishQuestionFrontViewModel. The toolbar content comes from QuestionSingletons.toolbarLambda,
 * and each card is drawn by QuestionItem.
 */
package app.question

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.util.getActivity
import com.solrolia.app.R
import com.lanmetor.ui.qa.publish.PublishQuestionActivity
import com.lanmetor.ui.qa.publish.PublishQuestionFrontViewModel

/**
 * The cards appear in list order. Each id ("1" to "3") is sent unchanged as the "itemId" extra.
 */
val questionTypes = listOf(
    QuestionType("1", R.drawable.ic_publish_question_zzwd, "求租信息", "咨询找房方面的问题"),
    QuestionType("2", R.drawable.ic_publish_question_zfsh, "租房生活", "分享租房改造、租房攻略等"),
    QuestionType("3", R.drawable.ic_publish_question_zzxx, "招租信息", "发布招租信息、转租信息等")
)

/**
 * viewModel may be null. In that case the areaGroup and area extras are put as null rather than
 * skipped.
 */
@Composable
fun QuestionScreen(
    viewModel: PublishQuestionFrontViewModel? = androidx.lifecycle.viewmodel.compose.viewModel<PublishQuestionFrontViewModel>(),
) {
    Column {
        // zIndex(1f) draws the toolbar surface above its later siblings in the Column, so its 1dp
        // elevation shadow is not painted over by the heading and cards below it.
        Surface(
            modifier = Modifier.zIndex(1f),
            elevation = 1.dp,
            content = QuestionSingletons.toolbarLambda
        )
        Text(
            text = "请选择您的问题类型",
            modifier = Modifier
                .padding(start = 15.dp, top = 30.dp),
            color = colorResource(id = R.color.black_333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        questionTypes.forEach { type ->
            Box(modifier = Modifier.padding(top = 20.dp)) {
                // The context is read here, in composable scope, because the onClick lambda is not
                // composable and cannot read a CompositionLocal itself.
                val context = LocalContext.current
                // The click starts the new activity first and then finishes the current one. If
                // getActivity returns null, for example when the context is not backed by an
                // activity, the new page still opens but the current one stays.
                QuestionItem(
                    questionType = type,
                    onClick = {
                        // 启动发布提问页面
                        val itemId = type.id
                        val intent = Intent(context, PublishQuestionActivity::class.java)
                        intent.putExtra("itemId", itemId)
                        intent.putExtra("itemName", type.title)
                        intent.putExtra("areaGroup", viewModel?.areaGroup)
                        intent.putExtra("area", viewModel?.area)
                        context.startActivity(intent)
                        // 关闭当前页面
                        context.getActivity()?.finish()
                    }
                )
            }
        }
    }
}

@Composable
private fun QuestionItem(
    questionType: QuestionType,
    onClick: () -> Unit
) {
    // Modifier order sets the layout: the first padding is a 15dp outer margin, the grey rounded
    // background and the click area both cover only the card inside that margin, and the last
    // padding insets the content by 20dp horizontally and 24dp vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .background(colorResource(id = R.color.grey_f7f7f7), RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧图标
        Image(
            painter = painterResource(id = questionType.iconRes),
            contentDescription = "",
            modifier = Modifier
        )

        // 中央文字信息
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp)
        ) {
            // The title and subtitle are stacked in a column with weight 1f. That column takes
            // whatever width the icon and arrow leave, which keeps the arrow at the right edge.
            Text(
                text = questionType.title,
                color = colorResource(id = R.color.black_333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = questionType.subtitle,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = colorResource(id = R.color.grey_999999),
                fontSize = 13.sp
            )
        }

        // 右侧箭头
        Icon(
            imageVector = Icons.Rounded.ChevronRight,
            contentDescription = "",
            tint = colorResource(id = R.color.color_dddddd),
            modifier = Modifier
        )
    }
}
