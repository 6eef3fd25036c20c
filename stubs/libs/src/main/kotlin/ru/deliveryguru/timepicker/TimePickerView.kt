// Stand-in for the time picker library's TimePickerView: two spinners, the days of the given map and that day's slots.
package ru.deliveryguru.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.util.Pair
import androidx.core.widget.TextViewCompat
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class TimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val dayAdapter = Adapter()
    private val slotAdapter = Adapter()
    private val daySpinner = Spinner(context).apply { adapter = dayAdapter }
    private val slotSpinner = Spinner(context).apply { adapter = slotAdapter }
    private var timeMap: Map<DateTime, List<DateTime>> = emptyMap()
    private var days: List<DateTime> = emptyList()
    private var textStyle = 0

    init {
        orientation = HORIZONTAL
        addView(daySpinner, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(slotSpinner, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        daySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showSlots(position)
            override fun onNothingSelected(parent: AdapterView<*>?) = showSlots(-1)
        }
    }

    fun setTextStyle(style: Int) {
        textStyle = style
        dayAdapter.notifyDataSetChanged()
        slotAdapter.notifyDataSetChanged()
    }

    fun setTimeMap(map: Map<DateTime, List<DateTime>>) {
        timeMap = map
        days = map.keys.sorted()
        dayAdapter.clear()
        dayAdapter.addAll(days.map { DAY.print(it) })
        daySpinner.setSelection(0)
        showSlots(if (days.isEmpty()) -1 else 0)
    }

    /** The selected day and slot, or null while the map has no day. */
    fun getSelected(): Pair<DateTime, DateTime>? {
        val day = days.getOrNull(daySpinner.selectedItemPosition) ?: return null
        val slot = timeMap[day]?.getOrNull(slotSpinner.selectedItemPosition) ?: return null
        return Pair(day, slot)
    }

    private fun showSlots(dayPosition: Int) {
        val slots = days.getOrNull(dayPosition)?.let { timeMap[it] }.orEmpty()
        slotAdapter.clear()
        slotAdapter.addAll(slots.map { if (it.millis == TimeSupport.EMPTY_STAMP) ASAP else TIME.print(it) })
        slotSpinner.setSelection(0)
    }

    private inner class Adapter : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
        init {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
            styled(super.getView(position, convertView, parent))

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
            styled(super.getDropDownView(position, convertView, parent))

        private fun styled(view: View) = view.also { if (textStyle != 0) TextViewCompat.setTextAppearance(it as TextView, textStyle) }
    }

    private companion object {
        val DAY = DateTimeFormat.forPattern("EEE, d MMM")
        val TIME = DateTimeFormat.forPattern("HH:mm")
        const val ASAP = "As soon as possible"
    }
}
