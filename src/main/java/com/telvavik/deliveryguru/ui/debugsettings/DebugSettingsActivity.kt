/*
 * Provides a debug screen of spinners that read and write Prefs values for currency, map primary
 * language, map server and app language, plus a button that throws. Each spinner is filled from a
 * fixed list and preselected at the stored value's index. On change it writes the chosen element
 * back to Prefs. A language change also pushes Prefs.locale into the JVM default locale and into
 * resourceManager.
 */
package com.telvavik.deliveryguru.ui.debugsettings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telvavik.deliveryguru.databinding.ActivityDebugSettingsBinding
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ResourceManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class DebugSettingsActivity : Hilt_DebugSettingsActivity() {

    private lateinit var binding: ActivityDebugSettingsBinding

    @Inject
    lateinit var resourceManager: ResourceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before the init methods run, since all of them use the
        // lateinit binding.
        binding = ActivityDebugSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The exception is not caught in the click handler, so a tap ends the app with this
        // message.
        binding.forceCrashButton
                .setOnClickListener { throw java.lang.RuntimeException("test crash") }

        initCurrency()
        initMapPrimaryLanguage()
        initMapServer()
        initLanguageSelection()
    }

    private fun initCurrency() {
        val currencys = Currency.values()
        binding.currencySpinner.adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                currencys,
        )
        // The spinner position equals the index in Currency.values(), which lets the listener map
        // a position straight back to an enum constant.
        binding.currencySpinner.setSelection(currencys.indexOf(Prefs.currency))
        binding.currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The listener is attached after setSelection, but the spinner can still report the
            // initial selection once it is laid out, which rewrites the same value.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val code = currencys[position]
                // Stores the constant's toString() in currencyCode, while the preselection reads
                // Prefs.currency.
                Prefs.currencyCode = "$code"
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    private fun initMapPrimaryLanguage() {
        // These exact strings are what Prefs.mapPrimaryLanguage stores. A stored value outside
        // this list gives an indexOf of -1.
        val list = listOf("english", "arabic")
        binding.mapPrimaryLanguageSpinner.adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                list,
        )
        binding.mapPrimaryLanguageSpinner.setSelection(list.indexOf(Prefs.mapPrimaryLanguage))
        binding.mapPrimaryLanguageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                Prefs.mapPrimaryLanguage = list[position]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    private fun initMapServer() {
        // These exact strings are what Prefs.mapServer stores. Any other stored value gives an
        // indexOf of -1.
        val list = listOf("production", "stage")
        binding.mapServerSpinner.adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                list,
        )
        binding.mapServerSpinner.setSelection(list.indexOf(Prefs.mapServer))
        binding.mapServerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                Prefs.mapServer = list[position]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    private fun initLanguageSelection() {
        val supportedLanguages = Prefs.SUPPORTED_LANGUAGES
        binding.languageSpinner.adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                supportedLanguages,
        )
        // An empty settingsLanguage means nothing has been chosen on this screen, so the
        // preselection falls back to Prefs.language.
        val language = Prefs.settingsLanguage.takeIf { it.isNotEmpty() } ?: Prefs.language
        binding.languageSpinner.setSelection(supportedLanguages.indexOf(language))
        binding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // settingsLanguage is written before Prefs.locale is read on the next two lines,
                // which keep the default locale and resourceManager in step.
                Prefs.settingsLanguage = supportedLanguages[position]
                Locale.setDefault(Prefs.locale)
                resourceManager.setLocale(Prefs.locale)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }
}
