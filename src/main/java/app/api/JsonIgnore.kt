/*
 * Runtime-visible field annotation whose isIgnore flag defaults to true.
 */
package app.api

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonIgnore(val isIgnore: Boolean = true)
