/*
 * Contract for converting server pojos and database entities into one domain type, with list forms
 * that map each element in order through the single conversions.
 */
package pl.draribex.foapp.data.source.ixdador.converter

interface Converter<EntityModel, Pojo, Domain> {
    fun pojoToDomain(pojoModel: Pojo): Domain

    fun entityToDomain(entityModel: EntityModel): Domain = TODO()

    fun pojoListToDomainList(
        pojoModel: List<Pojo>
    ): List<Domain> = pojoModel.map(this::pojoToDomain)

    fun entityListToDomainList(entityModel: List<EntityModel>): List<Domain> =
        entityModel.map(this::entityToDomain)
}
