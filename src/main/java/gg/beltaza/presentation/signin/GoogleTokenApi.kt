/*
 * Retrofit declaration of a form-encoded POST to token, resolved against the service's base URL.
 * Its JSON reply is decoded into GoogleTokenResponse.
 */
package gg.beltaza.presentation.signin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Google's OAuth 2.0 token endpoint: exchanges a server auth code for an access token.
 */
interface GoogleTokenApi {
    /**
     * Each parameter becomes one form field. Because this is a suspend function returning the body
     * type, a non-2xx reply throws instead of returning.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun exchangeToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
    ): GoogleTokenResponse
}

/**
 * Only access_token is mapped. The endpoint's other keys decode only if the JSON converter ignores
 * unknown keys.
 */
@Serializable
data class GoogleTokenResponse(
    @SerialName("access_token") val accessToken: String,
)
