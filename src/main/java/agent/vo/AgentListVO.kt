package agent.vo

import com.lanmetor.dto.AgentListResp

/**
 * 管家列表数据及出租信息
 */
data class AgentListVO(
    val agentList: List<AgentVO>,
    val rentInfoList: List<AgentListResp.RentInfo>,
    val quickQuestion: List<String>,
    val randAgentUserId: String?,
)
