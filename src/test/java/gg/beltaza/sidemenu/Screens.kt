package gg.beltaza.sidemenu

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

/** Stands in for a screen whose fragment is not in the build yet. */
class PlaceholderFragment : Fragment()

class PlaceholderDialog : DialogFragment()

object Screens {
    /**
     * Makes the destination [id] reachable: a graph entry whose fragment class is not in the build
     * (or no entry at all) is pointed at a placeholder, so a test can check where navigation goes.
     */
    fun ensure(navController: NavController, id: Int) {
        when (val node = navController.graph.findNode(id)) {
            null -> navController.graph.addDestination(
                FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
                    .apply { this.id = id; setClassName(PlaceholderFragment::class.java.name) }
            )
            is FragmentNavigator.Destination ->
                if (!loadable(node.className)) node.setClassName(PlaceholderFragment::class.java.name)
            is DialogFragmentNavigator.Destination ->
                if (!loadable(node.className)) node.setClassName(PlaceholderDialog::class.java.name)
        }
    }

    private fun loadable(name: String) = runCatching { Class.forName(name) }.isSuccess
}
