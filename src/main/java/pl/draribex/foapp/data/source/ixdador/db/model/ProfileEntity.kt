/*
 * Room table row for one profile, keyed by its numeric id.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DBContract.PROFILE_TABLE)
data class ProfileEntity(
        @PrimaryKey
        var id: Int,
        var name: String,
        var uid: String,
        var color: String,
        var token: String,
        var avatarUri: String,
        var avatarId: Int,
        var kids: Boolean,
        var createdAt: String) {
    /**
     * Declared outside the constructor, so it defaults to 0 and is left out of the data class's
     * equals, hashCode and copy.
     */
    var subscriberDetailsId = 0
}
