// Stand-ins for Material date-picker internals under their shrunk names (Material keeps the
// originals package-private): the date-format text watcher d_2, its single-date subclass a0_2,
// and e0_2.d() for today's UTC calendar.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

open class d_2(val a: TextInputLayout, val b: DateFormat)

class a0_2(a: TextInputLayout, b: DateFormat, val g: Callback, val h: TextInputLayout, val i: Holder) : d_2(a, b) {
    fun interface Callback {
        fun a()
    }

    class Holder {
        var a: CharSequence? = null
    }
}

object e0_2 {
    fun d(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}
