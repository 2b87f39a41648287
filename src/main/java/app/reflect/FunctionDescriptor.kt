package app.reflect

import kotlin.reflect.KCallable as CallableElement

/** Describes a function with return type [R]. */
interface FunctionDescriptor<out R> : CallableElement<R>, Function<R> {
  val isExternal: Boolean
  /**
   * Overrides an inherited property to report whether this function is suspend.
   */
  override val isSuspend: Boolean

  val isInfix: Boolean

  val isInline: Boolean
  val isOperator: Boolean
}
