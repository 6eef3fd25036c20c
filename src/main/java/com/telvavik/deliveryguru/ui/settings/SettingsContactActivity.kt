/*
 * Lets the signed-in user edit the stored name, log out or delete the account, with a confirmation
 * dialog before either of the last two. Confirmed actions go to SettingsContactPresenter, which
 * answers through onLogoutSuccess (closing the screen) or onError. Moxy creates the presenter by
 * calling providePresenter, which takes it from the Hilt entry point instead of building it here.
 * The edited name is saved to Prefs only on pause, and only when it holds some non-whitespace
 * text.
 */
package com.telvavik.deliveryguru.ui.settings

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.databinding.ActivitySettingsContactBinding
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class SettingsContactActivity : BaseBackActivity(), SettingsContactMvpView {
    @InjectPresenter
    lateinit var presenter: SettingsContactPresenter

    /**
     * The generated presenter binder calls this, so the presenter comes with its AuthRepository
     * injected through AppActivityComponent.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsContactPresenter {
        val component = EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
        return component.settingsContactPresenter()
    }

    private lateinit var binding: ActivitySettingsContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // The phone is only displayed. Nothing in this class writes it back, unlike the name.
        binding.phoneView.setText(Utils.formatPhoneNumber(Prefs.userPhone))
        binding.nameView.setText(Prefs.userName)

        binding.logoutButton.setOnClickListener { showLogoutConfirmation() }
        binding.deleteAccountButton.setOnClickListener { showDeleteAccountConfirmation() }
        KeyboardHelper().initialize(this, findViewById(R.id.keyboardHelper), null)
    }

    override fun getTitleResId() = R.string.contacts

    override fun onPause() {
        super.onPause()
        // Whitespace is stripped only for the emptiness test, so a name of "   " is not saved,
        // while " Ann " is stored with its spaces kept.
        if (!TextUtils.isEmpty(binding.nameView.text.toString().replace("\\s".toRegex(), ""))) {
            Prefs.userName = binding.nameView.text.toString()
        }
    }

    private fun showLogoutConfirmation() {
        val dialog = AppDialogBuilder(this).setIconResource(R.drawable.ic_out)
            .setTitle(R.string.logout_confirmation)
            .addButton(R.string.dialog_cancel)
            .addButton(R.string.logout) {
                // The analytics event reads Prefs.auid and Prefs.userName before the presenter's
                // logout request is started.
                Analytics.logLogOut(Prefs.auid, Prefs.userName)
                presenter.logout()
            }
            .build()
        dialogsController.show(dialog)
    }

    private fun showDeleteAccountConfirmation() {
        // The delete action is added before cancel, and the buttons are stacked vertically.
        val dialog = AppDialogBuilder(this).setIconResource(R.drawable.ic_delete_account)
            .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
            .setTitle(R.string.delete_account_confirmation_title)
            .setMessage(R.string.delete_account_confirmation_description)
            .addButton(R.string.delete_account) { presenter.deleteAccount() }
            .addButton(R.string.dialog_cancel)
            .build()
        dialogsController.show(dialog)
    }

    override fun onLogoutSuccess() {
        // This handles both a completed logout and a completed account deletion. Both end by
        // closing this screen.
        finish()
    }

    override fun onError(e: Throwable) {
        // Only ApiException produces a full-screen error. Any other throwable reaching here shows
        // nothing.
        if (e is ApiException) {
            errorsController.showFullScreenError(
                exception = e,
                mainButtonText = getString(R.string.ok)
            )
        }
    }
}
