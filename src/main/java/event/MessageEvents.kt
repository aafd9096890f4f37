package event

import livedata.SingleLiveEvent

/**
 * 融云消息的全局事件。
 */
object MessageEvents {
    /** 会话消息已读，值为会话 targetId；收到后页面内的新消息横幅应隐藏 */
    val messageRead = SingleLiveEvent<String>()
}
