package app.ixdevia

import com.lanmetor.dto.IxdeViaResp

/**
 * 话题 PK 投票回调：isLike 为 true 投正方，false 投反方。
 */
interface OnTopicVoteListener {
    fun onVote(topic: IxdeViaResp.Topic, isLike: Boolean)
}
