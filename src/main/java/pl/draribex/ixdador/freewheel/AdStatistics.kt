/*
 * Immutable snapshot of an ad instance's position and remaining time within its slot; remaining
 * times are in milliseconds.
 */
package pl.draribex.ixdador.freewheel

data class AdStatistics(
    val adInstanceInSlotPosition: Int,
    val adInstancesInSlot: Int,
    val adInstanceRemainingTimeMillis: Int,
    val slotRemainingTimeMillis: Int,
    val adInstanceId: Int,
    val adInstanceDuration: Double,
    val adSlotStartPosition: Int
)
