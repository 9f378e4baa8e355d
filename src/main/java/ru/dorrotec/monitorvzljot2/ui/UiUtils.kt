/*
 * Helpers that style TextViews for register values, spinners and switches. updateValueField picks
 * a text and colour by RegStatus and passes them to setViewAppearance, which sets the text,
 * typeface style and colour in one place. The private per-state setters only choose the style and
 * colour resource for their state. Colours are resolved through mainContext, so it must be set up
 * before any of these run.
 */
package ru.dorrotec.monitorvzljot2.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.mainContext
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.EDITED
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.ERROR
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.LOADED
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.LOADING
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.OFFLINE
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.UPLOADED

@SuppressLint("SetTextI18n")
fun updateValueField(view: TextView, value: String, status: RegStatus) {
    // For LOADING, ERROR and UPLOADED the passed value is ignored and a fixed string resource is
    // shown instead; OFFLINE, LOADED and EDITED display value as given.
    when (status) {
        OFFLINE -> setOfflineState(view, value)
        LOADED -> setLoadedState(view, value)
        LOADING -> setLoadingState(view, getString(R.string.loading_sign_string))
        ERROR -> setErrorState(view, getString(R.string.error_state_name))
        EDITED -> setEditedState(view, value)
        UPLOADED -> setUploadedState(view, getString(R.string.uploaded_sign_string))
    }
}

@SuppressLint("SetTextI18n")
fun setViewAppearance(view: TextView, newText: String, newTypeFace: Int, textColorId: Int) {
    view.text = newText
    // Passing the view's current typeface keeps its font family and changes only the style, e.g.
    // to Typeface.BOLD_ITALIC.
    view.setTypeface(view.typeface, newTypeFace)
    setUserTextColor(view, textColorId)
}

@SuppressLint("SetTextI18n")
private fun setOfflineState(view: TextView, value: String) { //TODO Сделать немного прозрачным и с цветом для "пустого "
    setViewAppearance(view, value, Typeface.BOLD, R.color.offline_value_color)
}

@SuppressLint("SetTextI18n")
private fun setLoadedState(view: TextView, value: String) {
    setViewAppearance(view, value, Typeface.BOLD_ITALIC, R.color.loaded_value_color)
}

@SuppressLint("SetTextI18n")
private fun setLoadingState(view: TextView, value: String) {
    // Uses the offline colour, so loading differs from offline only by the text shown.
    setViewAppearance(view, value, Typeface.BOLD, R.color.offline_value_color)
}

@SuppressLint("SetTextI18n")
private fun setErrorState(view: TextView, value: String) {
    setViewAppearance(view, value, Typeface.BOLD, R.color.error_value_color)
}
@SuppressLint("SetTextI18n")
private fun setEditedState(view: TextView, value: String) {
    setViewAppearance(view, value, Typeface.BOLD_ITALIC, R.color.edited_value_color)
}
@SuppressLint("SetTextI18n")
private fun setUploadedState(view: TextView, value: String) {
    setViewAppearance(view, value, Typeface.BOLD_ITALIC, R.color.uploaded_value_color)
}



fun setUserTextColor(view: TextView, color: Int) {
    // The colour id is resolved with a null theme through mainContext rather than through the
    // view's own context.
    view.setTextColor(mainContext.resources.getColor(color, null))
}

fun setSpinner(
    spinner: Spinner,
    array: Int,
    context: Context,
    action: (parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit = { _: AdapterView<*>?, _: View?, _: Int, _: Long -> }
) {
    // array must be a string-array resource id; each entry becomes one item in the platform's
    // default spinner layouts.
    ArrayAdapter.createFromResource(
        context, array, android.R.layout.simple_spinner_item
    ).also { adapter ->
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The caller's action runs before the log line; with the default no-op lambda, a
                // selection is only logged.
                action(parent, view, position, id)
                Log.d("myTag", "parent = ${parent?.selectedItem}, position = $position, id = $id")
            }

            // Clearing the selection does not call action.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
@SuppressLint("SetTextI18n")
fun setSwitchTextAppearance(switch: TextView, isChecked: Boolean) {
    // Checked shows the write label and colour, unchecked the read label and colour, both bold.
    if (isChecked) {
        setViewAppearance(switch, getString(R.string.writing_switch_on),
                Typeface.BOLD, R.color.switch_write_on_color)
    } else {
        setViewAppearance(switch, getString(R.string.writing_switch_off),
                Typeface.BOLD, R.color.switch_read_color)
    }
}
