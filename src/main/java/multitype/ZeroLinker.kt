/*
 * Linker that always returns 0, whatever the index or item.
 */
package multitype

class ZeroLinker<T : Any> : Linker<T> {
    override fun link(index: Int, item: T): Int {
        return 0
    }
}
