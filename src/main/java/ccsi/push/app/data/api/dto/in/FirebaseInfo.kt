/*
 * Holds the Firebase push token sent inside the registration payload.
 */
package ccsi.push.app.data.api.dto.`in`

data class FirebaseInfo(

    val token: String
)
