/*
 * Registry contract: register, find by class index, fetch, unregister types.
 */
package multitype

interface TypePool {

    fun unregister(clazz: Class<*>): Boolean

    fun indexOf(clazz: Class<*>): Int

    fun <T : Any> register(type: Type<T>)

    fun <T : Any> getType(index: Int): Type<T>

}
