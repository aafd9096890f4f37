/*
 * Value pairing an item class with its delegate and linker.
 */
package multitype

data class Type<T : Any>(
    val clazz: Class<out T>,
    val delegate: ItemViewDelegate<T, *>,
    val linker: Linker<T>
)
