/*
 * Exposes the current user, a guarded user refresh and a game lookup to the bottom navigation
 * screen, delegating each to the injected repositories.
 */
package gg.beltaza.presentation.bottom_navigation

import android.util.Log

import androidx.lifecycle.ViewModel

import app.network.api.GameService

import gg.beltaza.model.game.Game

import app.network.ApiService

import region.RegionController

import user.model.User
import user.model.UserRepository

class BottomNavigationViewModel(
    api: ApiService,
    val userRepository: UserRepository,
    val gameRepository: GameService,
    val regionController: RegionController
) : ViewModel() {
    val baseUrl = api.baseUrl

    suspend fun gameById(id: Int): Game {
        val games = gameRepository.getGames()
        // Fetches the whole game list on each call, and first throws when no game has this id.
        return games.first { it.id == id }
    }

    fun getCurrentUser(): User? {
        return userRepository.currentUser.value
    }

    suspend fun reloadUser() {
        // Refreshing is skipped when nobody is signed in, and refresh failures are only logged.
        if (getCurrentUser() == null) return

        try {
            userRepository.refreshUser()
        } catch (e: Exception) {
            Log.d(
                "BottomNavigationViewModel",
                e.message ?: e.toString()
            )
        }
    }
}
