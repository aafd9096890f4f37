/*
 * Holds a tab's label, a highlight flag, and content that defaults to the label.
 */
package app.chat.quicktext

data class FilterTabItem(
    val name: String,
    val isHighList: Boolean = false,
    val elementContent: String = name
)
