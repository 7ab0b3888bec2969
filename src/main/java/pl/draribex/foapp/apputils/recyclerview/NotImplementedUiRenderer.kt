package pl.draribex.foapp.apputils.recyclerview

import android.view.View
import pl.draribex.foapp.apputils.R
import pl.draribex.foapp.apputils.databinding.SectionNotImplementedBinding

data class NotImplementedUiRenderer(
    val id: String = ""
) : BaseRenderer<SectionNotImplementedBinding, RenderableListItem>() {

    override fun bindViewHolder(vh: BaseViewHolder<SectionNotImplementedBinding>, item: RenderableListItem) {
        // Enum items show the constant name; other items show the class name.
        if (item is EnumRenderableListItem<*> ) {
            vh.binding.type.text = item.getEnumItem().name
        } else vh.binding.type.text = item.javaClass.name

        // Placeholder item is kept hidden
        vh.binding.root.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.section_not_implemented
    }
}
