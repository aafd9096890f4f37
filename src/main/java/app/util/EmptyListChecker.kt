/*
 * Returns true only for an empty List; null and non-lists give false.
 */
package app.util

/**
 * 空列表判断类
 */
object EmptyListChecker : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is List<*> && it.isEmpty()
    }

}
