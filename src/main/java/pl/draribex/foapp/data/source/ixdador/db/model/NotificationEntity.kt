/*
 * Room table row storing a received notification's display content and click action.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns the id on insert when it is left at its default of 0.
 */
@Entity(tableName = DBContract.NOTIFICATION_TABLE)
data class NotificationEntity(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val title: String?,
        val body: String?,
        val iconUrl: String?,
        val isExpandable: Boolean = false,
        val expandedImageUrl: String?,
        val clickAction: String?,
        val receivedAt: Int
)
