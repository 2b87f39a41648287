/*
 * Shows a header row followed by the game list in one RecyclerView, loading the games through
 * GameListViewModel inside lifecycleScope. Tapping a game opens its product list, and the host
 * BottomNavigationActivity's search action opens product search over the loaded games. The binding
 * outlives view recreation, so a repeat onCreateView only restores the toolbar title and search
 * listener and returns the old root, without loading again.
 */
package gg.beltaza.presentation.gamelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.gamelist.ActionNavigationCatalogToProductList
import app.ui.gamelist.ActionNavigationGameListToSearchProducts
import app.ui.gamelist.GameListAdapter
import app.ui.gamelist.GameListHeaderAdapter
import app.ui.gamelist.HiltBaseFragment
import databinding.ActivityGameListBinding
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.productlist.ProductListArgs
import kotlinx.coroutines.launch
import view.setToolbarTitle
import view.showErrorToast

class GameListFragment : HiltBaseFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel: GameListViewModel by viewModels()

    /**
     * Never reset in this class, so it survives view destruction and is what onCreateView reuses.
     */
    private var binding: ActivityGameListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Reuse the existing binding when the view is created again
        binding?.let {
            setToolbarTitle(getString(R.string.choose_game))
            (activity as? BottomNavigationActivity)?.searchActionListener = {
                val games = viewModel.gameList.toTypedArray()
                if (games.isNotEmpty()) {
                    // gameList stays empty until getGameList has returned, so search does nothing
                    // before the first load finishes.
                    findNavController().navigate(ActionNavigationGameListToSearchProducts(games))
                }
            }
            return it.root
        }
        setToolbarTitle(getString(R.string.choose_game))

        binding = ActivityGameListBinding
            .inflate(inflater, container, false)

        val headerAdapter = GameListHeaderAdapter()
        val gameListAdapter = GameListAdapter {
            val args = ProductListArgs(it.game, null)
            val action = ActionNavigationCatalogToProductList(args)
            findNavController().navigate(action)
        }

        // ConcatAdapter places the header adapter's rows before the game rows.
        binding!!.gameListRecyclerView.adapter = ConcatAdapter(headerAdapter, gameListAdapter)

        lifecycleScope.launch {
            try {
                // Suspends until the games arrive; this path installs the search listener only
                // after the call succeeds.
                gameListAdapter.submitList(viewModel.getGameList())

                (activity as? BottomNavigationActivity)?.searchActionListener = {
                    val games = viewModel.gameList.toTypedArray()
                    if (games.isNotEmpty()) {
                        findNavController().navigate(ActionNavigationGameListToSearchProducts(games))
                    }
                }
            } catch (exception: Exception) {
                // The fragment may be detached by the time the load fails, so the toast is skipped
                // when there is no context.
                context?.let { showErrorToast(it) }
            }
        }

        return binding!!.root
    }
}
