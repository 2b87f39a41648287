/*
 * Implements ProductService by forwarding each call to ApiService and passing each Region as its
 * code. Paged search and listing use the caller's offset with a fixed page size of 20.
 * filterProducts builds a JSON map that caps each game at two results. getGames returns the games
 * in sorted key order.
 */
package gg.beltaza.model.game

import app.network.api.ProductService
import gg.beltaza.model.user.Region
import app.network.ApiService
import search.SearchProductsPagingParams
import search.SearchProductsResponse

class GameNetworkDataSourceImpl(
    networkApi: ApiService,
) : ProductService {

    private val api = networkApi
    /**
     * The base URL is read once, at construction, and getBaseUrl returns that same value each
     * time.
     */
    private val baseUrl = networkApi.getBaseUrl()

    override suspend fun getRawProductDetails(id: Int) =
        api.getProductRaw(id).toString()

    override suspend fun getProductDetails(id: Int) =
        api.getProduct(id)

    override suspend fun getCategories() = api.getCategories()

    override fun getBaseUrl() = baseUrl

    override suspend fun searchProducts(
        query: String,
        gameId: Int,
        region: Region,
        offset: Int,
    ) = api.searchProducts(query, gameId, region.code, offset, 20)

    override suspend fun filterProducts(
        query: String,
        list: List<SearchProductsPagingParams>,
        region: Region,
    ): SearchProductsResponse {
        val regionCode = region.code
        // One JSON entry per game: "<gameId>":{"offset":..,"limit":2}
        val params = list.map {
            val gameId = it.gameId
            val offset = it.offset
            val limit = 2
            "\"$gameId\":{\"offset\":$offset,\"limit\":$limit}"
        }.joinToString(",")
        // For example, game 3 at offset 0 and game 7 at offset 2 give
        // {"3":{"offset":0,"limit":2},"7":{"offset":2,"limit":2}}, and an empty list gives {}.
        val paramsByGame = "{" + params + '}'

        return api.searchProductsByParams(
            search = query,
            region = regionCode,
            paramsByGame = paramsByGame,
            limit = 2,
        )
    }

    override suspend fun listProducts(
        gameId: Int,
        categoryId: Int?,
        region: Region,
        offset: Int,
    ) = api.listProductsByTag(gameId, categoryId, region.code, offset, 20)


    /**
     * Sorting the keys fixes the output order regardless of the map's iteration order, and
     * mapNotNull drops any key whose lookup gives null.
     */
    override suspend fun getGames(): List<Game> {
        val games = api.getGames()
        return games
            .keys
            .sorted()
            .mapNotNull { key -> games[key] }
    }

}
