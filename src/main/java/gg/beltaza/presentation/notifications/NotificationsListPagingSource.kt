/*
 * Loads the user's notifications from the repository in pages of 20, keyed by page index from 0.
 * Any exception thrown by the request is returned as a load error rather than thrown.
 */
package gg.beltaza.presentation.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.notification.model.Notification
import user.model.UserRepository

class NotificationsListPagingSource(private val userRepository: UserRepository) :
    PagingSource<Int, Notification>() {
    private val pageSize = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> =
        try {
            val page = params.key ?: 0

            // Page n starts after the n pages before it.
            val response = userRepository.getNotifications(pageSize, page * pageSize)

            LoadResult.Page(
                data = mutableListOf<Notification>().apply { addAll(response) },
                nextKey = if (response.size < pageSize) null else page + 1,
                prevKey = null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }

    /**
     * With null, every refresh starts again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? = null
}
