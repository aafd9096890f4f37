/*
 * Runtime-visible marker for parameters that carries no values; only its presence matters.
 */
package app.api

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParameterMarker
