package app.reflect

/** Describes a function with return type [R]. */
interface FunctionDescriptor<out R> : CallableElement<R>, app.function.TypedFunction<R> {
  val isExternal: Boolean
  /**
   * Overrides an inherited property to report whether this function is suspend.
   */
  override val isSuspend: Boolean

  val isInfix: Boolean

  val isInline: Boolean
  val isOperator: Boolean
}
