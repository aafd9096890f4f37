/*
 * Runtime-visible field annotation holding a JSON key name and a toJson flag that defaults to
 * false.
 */
package app.api

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonField(val name: String, val toJson: Boolean = false)
