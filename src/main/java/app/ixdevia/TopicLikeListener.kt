package app.ixdevia

import com.lanmetor.dto.IxdeViaResp

/**
 * 话题点赞处理
 */
interface TopicLikeListener {
    /**
     * 点赞变化
     * @param topic 话题
     * @param like 是否点赞
     */
    fun onLikeChanged(topic: IxdeViaResp.Topic, like: Boolean)
}
