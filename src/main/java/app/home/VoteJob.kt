package app.home

import app.util.createLoadingDialog
import com.lanmetor.dto.IxdeViaResp
import toast.ToastUtils

suspend fun voteJob(homeFragment: HomeFragment, topicId: String, isAgree: Boolean) {
    val loadingDialog = homeFragment.createLoadingDialog("投票中...")
    loadingDialog.show()

    val homeViewModel = homeFragment.homeViewModel
    val result = homeViewModel.fetchIxdeViaTopic(topicId, isAgree)

    if (result.isSuccessful) {
        homeFragment.houseAdapter.updateTopicVote(topicId, result.result as IxdeViaResp.Topic)
    } else {
        ToastUtils.show(result.msg)
    }
    // Dismissed only after the adapter update or the error toast, so it closes on both outcomes.
    loadingDialog.dismiss()
}
