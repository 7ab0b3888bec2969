/*
 * Thin helpers over the ad SDK's context and events, reading slot ids and the success flag out of
 * an event's data map.
 */
package pl.draribex.ixdador.freewheel

import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants.TimePositionClass
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.utils.events.Event

/**
 * The slot an event names by its "customId", null for events of no slot.
 */
fun IAdContext.getSlotByEvent(event: Event): ISlot? =
    (event.data["customId"] as? String)?.let(::getSlotByCustomId)

/**
 * Returns the midroll slots as the context lists them for that time position class.
 */
fun IAdContext.getMidrollSlots(): List<ISlot> =
    getSlotsByTimePositionClass(TimePositionClass.MIDROLL)

/**
 * The SDK sends "success" as the string "true" or "false".
 */
fun Event.isSuccess(): Boolean = data["success"]?.toString() == "true"
