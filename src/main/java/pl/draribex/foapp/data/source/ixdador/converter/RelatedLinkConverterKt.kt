package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.RelatedLinkPojo
import pl.draribex.foapp.domain.model.RelatedLink

/**
 * Maps a server related-link pojo to the domain model, with an empty string for each missing name,
 * description or url.
 */
internal fun relatedLinkPojoToDomain(pojo: RelatedLinkPojo): RelatedLink = RelatedLink(
    name = pojo.name ?: "",
    description = pojo.description ?: "",
    url = pojo.url ?: ""
)
