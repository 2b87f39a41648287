package app.reflect

import kotlin.reflect.KClassifier as Classifier
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/** A named declaration of type [T]. */
interface TypedDeclaration<out T> : DeclarationContainer, Classifier {
  /** Name of this declaration. */
  val name: String

  /** Tests if [value] is accepted by this declaration. */
  fun accepts(value: Any?): Boolean
}
