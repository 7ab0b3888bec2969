/*
 * Every reader takes the first image of an aspect list and passes its URL through
 * addHttpsSchemeIfNeeded. The private mini helper turns a null list, an empty list or a missing
 * mini URL into null, and the item readers then replace that null.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImagePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded

/**
 * Image addresses of an item: the first image of each aspect, its mini form for covers and its
 * main form for big backgrounds; "" where the item has none.
 */
fun getMini16x9ImageUri(images: ImageSetPojo): String? = images.aspect16x9.mini()

fun IxdaDorItemPojo.getCoverImageUri(): String = images?.aspect16x9.mini().orEmpty()

fun IxdaDorItemPojo.getBigBgImageUri(): String =
    images?.aspect16x9?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded().orEmpty()

fun IxdaDorItemPojo.getVerticalCoverImageUri(): String = images?.aspect3x4.mini().orEmpty()

fun IxdaDorItemPojo.getSquareImageUri(): String = images?.aspect1x1.mini().orEmpty()

/**
 * The receiver is nullable so the helper can be chained straight after images?.aspect without
 * another safe call.
 */
private fun List<ImagePojo>?.mini(): String? = this?.firstOrNull()?.miniUrl?.addHttpsSchemeIfNeeded()
