/*
 * Three fixed gender values, MALE, FEMALE and OTHER, as one enum type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

enum class GenderTypePojo { MALE, FEMALE, OTHER }
