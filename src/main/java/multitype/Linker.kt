/*
 * Contract mapping an item and its index to an int choice.
 */
package multitype

interface Linker<T : Any> {
    fun link(index: Int, item: T): Int
}
