// Small replacement for the Anko TextView colour helpers the app calls.
package org.jetbrains.anko

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))

/**
 * Reading this property throws UnsupportedOperationException in this stub, whereas Anko's own
 * getter throws its AnkoException; only the setter, which resolves the colour resource, is usable.
 */
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("no getter")
    @JvmName("setTextColorResourceProperty") set(colorId) = setTextColorResource(colorId)

var TextView.textColor: Int
    get() = currentTextColor
    set(color) = setTextColor(color)
