/*
 * Converts a video-session payload into a VideoSession, taking each missing field from the
 * matching field of VideoSession.EMPTY. A partly filled payload therefore yields a session that
 * mixes server values with empty ones; PlayerConfigConverter calls this for its nested session.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.VideoSessionPojo
import pl.draribex.foapp.domain.model.player.VideoSession

object VideoSessionConverter : Converter<Nothing, VideoSessionPojo, VideoSession> {

    override fun pojoToDomain(pojoModel: VideoSessionPojo): VideoSession = pojoModel.run {
        // The session id is read from videoSessionId; every other field keeps the same name on
        // both sides.
        VideoSession(
            id = videoSessionId ?: VideoSession.EMPTY.id,
            now = now ?: VideoSession.EMPTY.now,
            till = till ?: VideoSession.EMPTY.till,
            prolongInterval = prolongInterval ?: VideoSession.EMPTY.prolongInterval,
            errorInterruptTime = errorInterruptTime ?: VideoSession.EMPTY.errorInterruptTime,
            prolongUrl = prolongUrl ?: VideoSession.EMPTY.prolongUrl
        )
    }
}
