package app.reflect

/** A named declaration of type [T]. */
interface TypedDeclaration<out T> : DeclarationContainer, Classifier {
  /** Name of this declaration. */
  val name: String

  /** Tests if [value] is accepted by this declaration. */
  fun accepts(value: Any?): Boolean
}
