// Stand-in for the PageIndicator widget (com.chahinem.pageindicator, not on Maven Central): the app
// only declares it in a layout and holds it in a binding, calling none of its members, so it is a
// plain View.
package com.chahinem.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs)
