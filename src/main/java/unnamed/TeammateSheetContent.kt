/*
 * Lays out team presence avatars in a column with 16 dp between children, followed by a
 * temporary-expectations component only when that text is given.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.views.holder.TeamPresenceAvatars
import io.intercom.android.sdk.views.holder.TeamPresenceState

@Composable
fun TeammateSheetContent(
    modifier: Modifier = Modifier,
    teamPresenceState: TeamPresenceState,
    temporaryExpectations: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TeamPresenceAvatars(
            teamPresenceState = teamPresenceState
        )
        // With null temporaryExpectations the column holds only the avatars, so no 16 dp gap is
        // added below them.
        temporaryExpectations?.let {
            TemporaryExpectationsComponent(
                temporaryExpectations = it
            )
        }
    }
}
