// Stand-in for the maker's player library (com.ixdador.player.extension, not on Maven Central): the
// number format the settings view uses for megabits per second, e.g. 2.5 -> "2.5".
package com.ixdador.player.extension

import java.text.DecimalFormat

val mbpsFormat = DecimalFormat("#.##")
