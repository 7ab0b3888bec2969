/*
 * Mutable analytics contact record; Type carries a numeric id, and NONE is a shared empty-id
 * instance.
 */
package pl.draribex.foapp.domain.model.analytics

data class ContactData (var idContact: String, var type: Type, var email: String = ""){
    enum class Type(val id: Int){
        NONE(0),
        RECOGNIZED(1),
        ANONYMOUS(2);
    }

    companion object{
        val NONE = ContactData("", Type.NONE)
    }
}
