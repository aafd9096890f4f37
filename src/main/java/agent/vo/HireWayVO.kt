/*
 * Pairs a numeric hire-way id with its display text.
 */
package agent.vo

data class HireWayVO(
    val id : Int,
    val desc : String
)
