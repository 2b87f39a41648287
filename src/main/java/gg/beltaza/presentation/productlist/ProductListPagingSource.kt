/*
 * Loads a game's products page by page for the Paging library, filtered by an optional category.
 * The page index serves as the key and is converted to an item offset, which is sent to the
 * service together with the current region.
 */
package gg.beltaza.presentation.productlist

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import gg.beltaza.model.product.Product
import region.RegionController
import app.network.api.GameService

private const val pageSize = 20;
class ProductListPagingSource(
    private val repository : GameService,
    private val regionController: RegionController,
    private val gameId : Int,
    private val selectedCategoryId : Int?
) : PagingSource<Int, Product>() {
    /**
     * Null means a refresh restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {
            // The first load has no key and starts at page 0, while page 2 requests offset 40.
            val page = params.key ?: 0
            val response = repository.listGameProducts(gameId, selectedCategoryId,
                regionController.currentRegion(),page * pageSize)
            val result = mutableListOf<Product>()
            result += response.result

            // An empty page ends forward paging. No previous key is given, so loading only goes
            // forward.
            val nextKey = if (response.result.isNullOrEmpty()) {
                null
            } else page.plus(1)
            LoadResult.Page(
                result,
                null,
                nextKey
            )
        } catch (e: Exception) {
            // Any exception from the request is returned as an error result for Paging to surface.
            LoadResult.Error(e)
        }
    }
}
