/*
 * Declares no members of its own and only adds the Kotlin classifier supertype.
 */
package app.reflect

import kotlin.reflect.KClassifier as Classifier

interface Annotated : Classifier
