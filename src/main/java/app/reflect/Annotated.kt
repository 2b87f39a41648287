package app.reflect

/**
 * Adds no members; every Annotated is also a Classifier.
 */
interface Annotated : Classifier
