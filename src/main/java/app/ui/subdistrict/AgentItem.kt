/*
 * Holds a single AgentVO as an item and adds no behavior.
 */
package app.ui.subdistrict

import agent.vo.AgentVO

class AgentItem(val agentVo: AgentVO)
