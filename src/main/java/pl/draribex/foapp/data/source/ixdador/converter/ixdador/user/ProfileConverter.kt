/*
 * Maps a stored profile row to the domain Profile. The avatar id and URI are grouped into a
 * ProfileAvatar, and the kids column becomes isKid.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar

/**
 * Profiles are read from the database only; the stored token is carried over.
 */
object ProfileConverter : Converter<ProfileEntity, Nothing, Profile> {

    /**
     * Nothing has no values, so this can never be reached; returning the argument satisfies the
     * Profile return type.
     */
    override fun pojoToDomain(pojoModel: Nothing): Profile = pojoModel

    override fun entityToDomain(entityModel: ProfileEntity): Profile = entityModel.run {
        Profile(
            id = id,
            uid = uid,
            color = color,
            avatar = ProfileAvatar(avatarId, avatarUri),
            name = name,
            isKid = kids
        ).also { it.token = token }
    }
}
