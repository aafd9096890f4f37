package app.home

import app.util.createLoadingDialog
import com.lanmetor.dto.IxdeViaResp
import toast.ToastUtils

suspend fun voteJob(homeFragment: HomeFragment, topicId: String, isAgree: Boolean) {
    val loadingDialog = homeFragment.createLoadingDialog("投票中...")
    loadingDialog.show()
    try {
        val homeViewModel = homeFragment.homeViewModel
        val result = homeViewModel.fetchIxdeViaTopic(topicId, isAgree)

        if (result.isSuccessful) {
            homeFragment.houseAdapter.updateTopicVote(topicId, result.result as IxdeViaResp.Topic)
        } else {
            ToastUtils.show(result.msg)
        }
    } finally {
        // Dismissed after the adapter update, the error toast or an exception, so it closes on every outcome.
        loadingDialog.dismiss()
    }
}
