/*
 * A value holder whose equality and copies cover both id and title.
 */
package category

data class CategoryViewModel(val id: Int, val title: String)
