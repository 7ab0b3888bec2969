/*
 * Three gender values, passed in when a subscriber's gender is set.
 */
package pl.draribex.foapp.domain.model.subscriber

enum class GenderType {
    MALE, FEMALE, OTHER
}
