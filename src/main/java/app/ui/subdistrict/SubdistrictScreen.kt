/*
 * A subdistrict picker: a search field edits a keyword, the matching subdistricts show in a
 * pull-to-refresh list, and tapping a row returns that entry to the calling activity and closes
 * it. SubdistrictSearchRoute reads the keyword, results and load status from
 * SubdistrictSearchViewModel and passes them, along with callbacks, into SubdistrictScreen.
 * SubdistrictScreen keeps no state of its own. Edits go to onSearchTextChanged and a pull-down
 * goes to retrySearch. The top button closes the activity without setting a result here.
 */
package app.ui.subdistrict

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.solrolia.app.R
import com.lanmetor.dto.SubdistrictListResp
import com.lanmetor.ui.subdistrict.SubdistrictSearchViewModel
import app.util.PageableLoadStatus
import app.util.getActivity
import widget.IconFont

/**
 * The field shows only what keyword holds, so typed text appears only after onKeywordChange
 * updates the state that feeds keyword back in.
 */
@Composable
fun SubdistrictScreen(pageableLoadStatus: PageableLoadStatus,
                      keyword:String,
                      onKeywordChange: (String) -> Unit,
                      onBack: () -> Unit,
                      subdistricts: List<SubdistrictListResp>){
    Column(modifier = Modifier
        .fillMaxSize()//填充整个屏幕
        .composed {
            // 状态栏内边距
            padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
        }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically){
            // weight(1f) gives the search box all the row width the button does not take.
            Box(Modifier.weight(1f).padding(start = 15.dp)){
                val textStyle = TextStyle.Default.copy(color = colorResource(id = R.color.black_333333), fontSize = 14.sp)
                // decorationBox wraps the editable area in a grey pill with a search icon.
                // innerTextField must be called exactly once inside it, or the typed text is not
                // drawn.
                BasicTextField(
                    value = keyword,
                    onValueChange = onKeywordChange,
                    textStyle = textStyle,
                    singleLine = true,
                    decorationBox = @Composable { innerTextField ->
                        //显示文本
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(colorResource(id = R.color.grey_f5f5f5))
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IconFont(Modifier.padding(end = 5.dp), 16.dp, R.string.blt_sousuo_1,
                                colorResource(id = R.color.gray_666666))
                            Box {
                                innerTextField()//显示用户输入的值
                                // The hint shares the Box with the input, so it sits where the
                                // text starts. It vanishes on the first character because keyword
                                // is then non-empty.
                                if (keyword.isEmpty()) {//如果没有值则显示
                                    Text(text = "请输入小区名", color = colorResource(id = R.color.grey_999999),
                                        fontSize = 14.sp)
                                }
                            }
                        }
                    }
                )
            }

            val context = LocalContext.current

            // If getActivity finds no Activity behind this context, the click does nothing.
            Button(
                onClick = { context.getActivity()?.finish() }
            ) {
                Text(text = "")
            }
        }
        Divider(color = colorResource(id = R.color.grey_f5f5f5), thickness = 0.5.dp)
        // The spinner tracks pageableLoadStatus.isRefreshing. A pull-down calls onBack, which the
        // route binds to retrySearch, so it reruns the search and does not navigate.
        SwipeRefresh(
            state = rememberSwipeRefreshState(pageableLoadStatus.isRefreshing),
            onRefresh = onBack,
            modifier = Modifier.fillMaxSize()
        ) {
            val context = LocalContext.current
            LazyColumn {
                // Each SubdistrictListResp yields one row plus a divider. No key is given, so rows
                // are identified by list position.
                items(subdistricts){
                    Text(
                        text = it.subdistrictName,
                        modifier = Modifier
                            .clickable {
                                // 返回所选小区
                                val activity = context.getActivity() ?: return@clickable
                                // Only the host activity reads this Intent, as the result data
                                // handed back to its caller.
                                val intent = Intent()
                                // The whole entry goes in as an extra, so putExtra needs
                                // SubdistrictListResp to be Serializable or Parcelable. Callers
                                // needing only the name can read "subdistrict" instead.
                                intent.putExtra("subdistrict_entry", it)
                                intent.putExtra("subdistrict", it.subdistrictName)
                                // The result must be set before finish(), or the caller receives
                                // the default cancelled result with no data.
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            }
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp, vertical = 10.dp),
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 14.sp
                    )
                    Divider(color = colorResource(id = R.color.grey_f5f5f5), thickness = 0.5.dp)
                }
            }
        }
    }
}

@Composable
fun SubdistrictSearchRoute(
    viewModel: SubdistrictSearchViewModel = viewModel(),
){
    // These are read on every recomposition. The screen refreshes only if the view model exposes
    // them as observable Compose state.
    val keyword = viewModel.getKeyword()
    val subdistricts = viewModel.getResults()
    // Reading .value of the UI state here makes this route recompose whenever the load status
    // changes.
    SubdistrictScreen(
        pageableLoadStatus = viewModel.getUiState().value,
        keyword = keyword,
        onKeywordChange = viewModel::onSearchTextChanged,
        onBack = viewModel::retrySearch,
        subdistricts = subdistricts
    )
}
