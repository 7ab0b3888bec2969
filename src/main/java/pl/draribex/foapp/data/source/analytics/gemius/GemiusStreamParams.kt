/*
 * Holds the keys GemiusStreamImpl forwards with stream program events; keys outside this set are
 * filtered out.
 */
package pl.draribex.foapp.data.source.analytics.gemius

internal object GemiusStreamParams {
	val supportedParams = setOf(
			"param_id",
			"param_title",
			"param_type",
			"param_series_title",
			"param_season",
			"param_episode",
			"param_production_year",
			"param_embed_site",
			"param_view_name",
			"param_length",
			"param_error",
			"param_category"
	)
}
