/*
 * Shows a subdistrict's question-and-answer thread as one flat list in which each comment is
 * followed by its sub-comments, and lets a logged-in user post, reply and collect. The header
 * input posts a top-level comment. Tapping a list item opens a bottom reply panel whose root tag
 * stores the item being answered, and the send button reads that tag. The view model's LiveData
 * drives the screen: list results rebuild the adapter, add-comment results clear the inputs, close
 * the panel and trigger a refresh, and collect results update the header. A single LoadingDialog
 * is shared by the two request observers.
 */
package com.lanmetor.ui.qa.subdistrict

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePaddingRelative

import com.drakeet.multitype.MultiTypeAdapter
import com.solrolia.app.R
import com.lanmetor.dto.SubdistrictQAResp
import com.lanmetor.widget.LoadingDialog

import dagger.hilt.android.AndroidEntryPoint

import app.binding.ActivitySubdistrictQuestionsAndAnswersListBinding
import app.binding.DialogSubdistrictQaCommentBinding
import app.binding.SubdistrictInputBinding

import delegate.CommentDelegate
import delegate.SubCommentDelegate

import toast.ToastUtils

import app.util.applyStyle
import androidx.core.content.ContextCompat.getColor
import app.util.observeDialog
import app.util.observeListState
import app.util.requireLogin
import app.util.setElementContent

@AndroidEntryPoint
class SubdistrictQuestionsAndAnswersListActivity :
    Hilt_SubdistrictQuestionsAndAnswersListActivity<ActivitySubdistrictQuestionsAndAnswersListBinding>(ActivitySubdistrictQuestionsAndAnswersListBinding::inflate) {

    companion object {

    }


    private val viewModel: SubdistrictQuestionsAndAnswersListViewModel by viewModels()

    /**
     * It is lazy so that window and decorView are read only once the activity is attached, not
     * while the object is being constructed.
     */
    private val windowInsetsController by lazy { WindowInsetsControllerCompat(window, window.decorView) }

    private val headerViews: SubdistrictInputBinding by lazy {
        views.headerSubdistrictQuestionsAndAnswersList
    }

    /**
     * The panel's visibility marks whether a reply is in progress, and its root tag holds the
     * Comment or SubComment that the reply targets.
     */
    private val commentViews: DialogSubdistrictQaCommentBinding by lazy {
        views.dialogSubdistrictQaComment
    }

    private val commentDelegate = CommentDelegate()

    private val subCommentDelegate = SubCommentDelegate()

    /**
     * Both item classes live in one list, and the adapter picks a delegate for each item by its
     * runtime class.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(SubdistrictQAResp.Comment::class.java, commentDelegate)
        register(SubdistrictQAResp.SubComment::class.java, subCommentDelegate)

        commentDelegate.setOnItemChildClickListener { _, _, position ->
            val comment = items[position] as? SubdistrictQAResp.Comment
            if (comment == null) return@setOnItemChildClickListener
            // The tag is set before the panel opens so that onCommentSubmitClick knows which item
            // it is answering.
            commentViews.root.tag = comment
            commentViews.root.visibility = View.VISIBLE
            commentViews.etInput.requestFocus()
            windowInsetsController.show(WindowInsetsCompat.Type.ime())
        }
        subCommentDelegate.setOnItemChildClickListener { _, _, position ->
            val comment = items[position] as? SubdistrictQAResp.SubComment
            if (comment == null) return@setOnItemChildClickListener
            commentViews.root.tag = comment
            commentViews.root.visibility = View.VISIBLE
            commentViews.etInput.requestFocus()
            windowInsetsController.show(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * While the reply panel is open, back only closes it and the keyboard; the activity is not
     * finished.
     */
    override fun onBackPressed() {
        if (commentViews.root.visibility == View.VISIBLE) {
            commentViews.root.visibility = View.GONE
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.rvQAList.adapter = adapter
        views.loadingLayout.onRetryListener = View.OnClickListener(::onRetryClick)
        views.swiperRefreshLayout.setOnRefreshListener(::onRefreshRequested)
        // Keeps the comment panel above the soft keyboard.
        views.root.applyStyle { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            commentViews.root.updatePaddingRelative(bottom = insets)
            windowInsets
        }
        headerViews.tvSubmit.setOnClickListener(::onSearchClick)
        headerViews.tvCollect.setOnClickListener(::onLoadNextClick)
        commentViews.root.setOnClickListener(::onCommentBackgroundClick)
        commentViews.tvSend.setOnClickListener(::onCommentSubmitClick)
        viewModel.isCollectedLiveData.observe(this) {
            onCollectStateChanged(it)
        }
        val loadingDialog = LoadingDialog(this, "")
        // Both inputs are cleared because the finished comment may have come from the header or
        // from the reply panel.
        viewModel.addCommentResultLiveData.observeDialog(this, loadingDialog) { response, _ ->
            headerViews.etInput.text?.clear()
            commentViews.etInput.text?.clear()
            commentViews.root.visibility = View.GONE
            // The list is reloaded so that the new comment appears.
            viewModel.refresh()
        }
        viewModel.collectResultLiveData.observeDialog(this, loadingDialog, CollectResultCallback)
        viewModel.qaListResultLiveData.observeListState(
            this,
            views.swiperRefreshLayout,
            views.loadingLayout
        ) { response, _ ->
            if (response == null) return@observeListState
            // Flattening example: comment A with sub-comments x and y becomes [A, x', y'], where
            // x' and y' are copies whose parent is A. Click positions index into this list.
            val list = arrayListOf<Any>()
            for (comment in response.commentList) {
                list.add(comment)
                // A null subComment list adds nothing, so the comment appears with no replies.
                list.addAll(comment.subComment?.map { it.copy(parent = comment) } ?: emptyList())
            }
            adapter.items = list
            // The whole list is replaced, so the adapter is notified of a full data change.
            adapter.notifyDataSetChanged()
            headerViews.tvSubdistrictName.text = response.subdistrictName
            // The subdistrict header info stays hidden until the first list response arrives.
            headerViews.groupTopInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Icon, color and label all switch together, so the collect button always matches the latest
     * collected state.
     */
    private fun onCollectStateChanged(isCollected: Boolean) {
        if (isCollected) {
            headerViews.tvCollect.setIconLeftColor(getColor(this, R.color.red_ff3e33))
            headerViews.tvCollect.setIconLeft(R.string.blt_xin_shoucang)
        } else {
            headerViews.tvCollect.setIconLeftColor(getColor(this, R.color.grey_999999))
            headerViews.tvCollect.setIconLeft(R.string.blt_xin_shoucang1)
        }
        headerViews.tvCollect.setElementContent(
            if (isCollected) {
                "取消收藏小区"
            } else {
                "收藏小区"
            }
        )
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    /**
     * After the login check, a non-blank header input is sent as a top-level comment. Blank input
     * only shows a toast and sends no request.
     */
    private fun onSearchClick(view: View) {
        requireLogin {
            val content = headerViews.etInput.text.toString()
            if (content.isBlank()) {
                ToastUtils.show("请输入内容")
                return@requireLogin
            }
            viewModel.addComment(content)
        }
    }

    /**
     * This toggles the subdistrict's collected state; the button's look is updated through
     * isCollectedLiveData.
     */
    private fun onLoadNextClick(view: View) {
        requireLogin {
            viewModel.collectOrCancel()
        }
    }

    private fun onCommentBackgroundClick(view: View) {
        if (commentViews.root.visibility == View.VISIBLE) {
            commentViews.root.visibility = View.GONE
            windowInsetsController.hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * The reply text stays in the input until addCommentResultLiveData clears it.
     */
    private fun onCommentSubmitClick(v: View) {
        val replyTo = commentViews.root.tag
        val content = commentViews.etInput.text.toString()
        if (content.isBlank()) {
            ToastUtils.show("内容不能为空")
            return
        }
        // Any tag that is neither type, including null, falls through and sends nothing.
        when (replyTo) {
            is SubdistrictQAResp.Comment -> {
                viewModel.addComment(replyTo, content)
            }
            is SubdistrictQAResp.SubComment -> {
                viewModel.addComment(replyTo, content)
            }
        }
    }

    /**
     * Only the result "1" counts as collected. Any other value, including null, shows the cancel
     * message.
     */
    private object CollectResultCallback : (String?, String?) -> Unit {
        override fun invoke(result: String?, message: String?) {
            if (result == "1") {
                ToastUtils.show("收藏成功!")
            } else {
                ToastUtils.show("取消收藏成功!")
            }
        }
    }
}
