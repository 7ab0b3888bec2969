/*
 * Request body holding a single required date of birth, encoded by
 * BirthDateRequestBodyJsonAdapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BirthDateRequestBody(val dateOfBirth: ZonedDateTime)
