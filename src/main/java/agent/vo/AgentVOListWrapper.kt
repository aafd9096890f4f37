package agent.vo

import com.lanmetor.dto.GoldAgentResp

/**
 * 推荐管家列表需要的展示数据
 *
 * agents: 管家列表
 */
data class AgentVOListWrapper(
    val agents: List<AgentVO>,
    val quickQuestion: List<String>,
    val title: String?,
    val desc: String?,
    val pageCard: GoldAgentResp.PageCard?,
    val searchSubwayId: String?,
    val searchAreaId: String?,
)
