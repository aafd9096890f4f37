/*
 * Runtime error naming the class lacking a registered type entry.
 */
package multitype

class NotRegisteredException(clazz: Class<*>) : RuntimeException("Have you registered the ${clazz.name} type and its delegate or binder?")
