package com.lansano.otpublishers.headless.UI.UIProperty

/**
 * Merges the banner's mobile UI configuration with the theme configuration: a value the first
 * holds wins, an empty one is filled from the second.
 */
internal object BannerUIPropertyMerger {

    fun a(first: String?, second: String?): String? = if (first.isNullOrEmpty()) second else first

    /** Text style. */
    fun c(first: TextProperty, second: TextProperty) {
        first.text = a(first.text, second.text)
        first.textColor = a(first.textColor, second.textColor)
        first.fontProperty.textSize = a(first.fontProperty.textSize, second.fontProperty.textSize)
    }

    /** Button style. */
    fun b(first: ButtonProperty, second: ButtonProperty) {
        first.backgroundColor = a(first.backgroundColor, second.backgroundColor)
        first.textColor = a(first.textColor, second.textColor)
        first.borderColor = a(first.borderColor, second.borderColor)
        first.enabled = a(first.enabled, second.enabled)
    }

    /** A link; its text takes the common link colour where neither gives one. */
    fun a(first: LinkProperty, second: LinkProperty, common: BannerFooterProperty?): LinkProperty {
        c(first.linkTextProperty, second.linkTextProperty)
        first.linkTextProperty.textColor = a(first.linkTextProperty.textColor, common?.linkTextColor)
        first.linkColor = a(first.linkColor, second.linkColor)
        first.link = a(first.link, second.link)
        return first
    }

    /** The close button. */
    fun a(first: BannerButtonsProperty, second: BannerButtonsProperty) {
        first.closeButtonColor = a(first.closeButtonColor, second.closeButtonColor)
        b(first.buttonProperty, second.buttonProperty)
    }

    fun a(first: LogoProperty, second: LogoProperty) {
        first.url = a(first.url, second.url)
    }

    /** Puts the banner's texts from the consent data where the UI property gives none. */
    fun a(texts: BannerTextProperty, property: BannerUIProperty) {
        property.textProperty = texts
        property.titleTextProperty.text = a(property.titleTextProperty.text, texts.title)
        property.descriptionTextProperty.text = a(property.descriptionTextProperty.text, texts.noticeText)
        property.additionalDescriptionTextProperty.text =
            a(property.additionalDescriptionTextProperty.text, texts.additionalDescription)
        property.logoProperty.url = a(property.logoProperty.url, texts.logo)
    }
}
