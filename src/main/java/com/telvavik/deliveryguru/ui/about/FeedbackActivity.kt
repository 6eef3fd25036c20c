/*
 * Drives a two-step feedback screen: first a list of reasons supplied by the presenter, then a
 * form with reason, email, message and image attachments. Tapping a reason swaps the list for the
 * form, and back on the form swaps it back, cancelling any send still running. Each text change
 * re-checks the form to enable the send button. Picked images appear as thumbnails and are
 * mirrored into the presenter's attachment list. Sending hands the presenter a Feedback built from
 * the fields, and the presenter calls onFeedbackSuccess to close the screen with RESULT_OK.
 */
package com.telvavik.deliveryguru.ui.about

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityFeedbackBinding
import com.telvavik.deliveryguru.databinding.ItemFeedbackAttachmentBinding
import com.telvavik.deliveryguru.databinding.ItemReasonBinding
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(), FeedbackMvpView {

    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Shared by both container swaps and the add-attachment button, so a duration set in the
     * remove handler also applies to later container fades.
     */
    private lateinit var fadeInAnimation: Animation

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    /**
     * The presenter binder calls this to create the presenter, which it takes from the activity's
     * Hilt entry point rather than by field injection.
     */
    @ProvidePresenter
    fun providePresenter(): FeedbackPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).feedbackPresenter()

    override fun getTitleResId() = R.string.reason

    /**
     * The animation is loaded before initViews because the back handler and the reason rows start
     * it. loadData runs last, so the containers it fills already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        setupKeyboardHelper()
        initViews()
        presenter.loadData()
    }

    private fun initViews() {
        setBackPressedHandler()

        // The reason field is not typed into. Focusing or tapping it runs the back handler, which
        // on the form returns to the reason list to pick again.
        binding.reasonView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                onBackPressedDispatcher.onBackPressed()
        }
        binding.reasonView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.reasonView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = checkEmptyFields()
        })

        binding.emailView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = checkEmptyFields()
        })

        binding.messageView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = checkEmptyFields()
        })

        binding.sendButton.setOnClickListener {
            sendFeedback()
        }

        binding.newAttachmentButton.setOnClickListener {
            onNewAttachmentClick()
        }
    }

    /**
     * The callback works in two states. On the reason list it closes the activity. On the form it
     * first cancels a send that is blocking the UI and unblocks it, then swaps back to the reason
     * list.
     */
    private fun setBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this) {
            if (binding.reasonsContainer.isVisible) {
                finish()
                return@addCallback
            }

            if (activityBlockingController.isBlocked()) {
                presenter.cancelFeedbackRequest()
                unblockUi()
            }

            binding.feedbackContainer.visibility = View.GONE
            binding.reasonsContainer.visibility = View.VISIBLE
            binding.reasonsContainer.startAnimation(fadeInAnimation)
            setTitle(R.string.reason)
        }
    }

    /**
     * From Android 13 (TIRAMISU) reading images needs READ_MEDIA_IMAGES, and earlier versions need
     * READ_EXTERNAL_STORAGE. Without the permission it is requested, and
     * onRequestPermissionsResult calls back here once it is granted. With it, the gallery picker
     * opens and its result arrives in onActivityResult.
     */
    private fun onNewAttachmentClick() {
        val readMediePermission: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readMediePermission = Manifest.permission.READ_MEDIA_IMAGES
        } else {
            readMediePermission = Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (!Utils.hasPermission(readMediePermission)) {
            ActivityCompat.requestPermissions(this, arrayOf(readMediePermission), GALLERY_PERMISSION_REQUEST)
        } else {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            )
            startActivityForResult(intent, GALLERY_PICK_REQUEST)
        }
    }

    /**
     * The callback hides the send button while the keyboard is shown and shows it again when the
     * keyboard closes.
     */
    private fun setupKeyboardHelper() {
        KeyboardHelper().initialize(
            this,
            findViewById(R.id.keyboardHelper),
            false
        ) { visible ->
            binding.sendButton.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    override fun onReasonsLoaded(reasons: List<FeedbackReason>) {
        // Rows are appended without clearing the container, so each call adds its reasons after
        // any that are already shown.
        reasons.forEach { feedbackReason ->
            val itemBinding = ItemReasonBinding.inflate(layoutInflater, null, false)
            itemBinding.reason.text = feedbackReason.title
            binding.reasonsContainer.addView(itemBinding.root)

            itemBinding.reason.setOnClickListener {
                binding.reasonsContainer.visibility = View.GONE
                binding.feedbackContainer.visibility = View.VISIBLE
                binding.feedbackContainer.startAnimation(fadeInAnimation)
                setTitle(R.string.feedback)
                // Setting the text fires the reason watcher, so the form is re-validated with the
                // chosen reason.
                binding.reasonView.setText(itemBinding.reason.text)
                binding.emailView.requestFocus()
            }
        }
    }

    private fun addAttachment(uri: Uri) {
        val itemBinding = ItemFeedbackAttachmentBinding.inflate(
            layoutInflater,
            binding.attachmentsContainer,
            false
        )
        val imageRadius = resources.getDimension(R.dimen.image_corner_radius).toInt()
        // Inserting at childCount - 1 keeps the last child, the add button, at the end of the row.
        binding.attachmentsContainer.addView(
            itemBinding.root,
            binding.attachmentsContainer.childCount - 1
        )

        val options = RequestOptions()
        options.centerCrop().transform(
            CropSquareTransformation(),
            RoundedCornersTransformation(imageRadius, 0)
        )

        Glide.with(this).load(uri)
            .apply(options)
            .into(itemBinding.image)

        // The presenter keeps the URIs that get sent. The remove button drops this entry and its
        // thumbnail together and shows the add button again.
        presenter.addAttachmentUri(uri)

        itemBinding.remove.setOnClickListener {
            presenter.removeAttachmentUri((uri))
            binding.attachmentsContainer.removeView(itemBinding.root)
            binding.newAttachmentButton.isVisible = true
            fadeInAnimation.duration = 400L
            binding.newAttachmentButton.startAnimation(fadeInAnimation)
        }

        // childCount includes the add button. With three thumbnails it is 4, which is more than
        // MAX_ATTACHMENTS of 3, so the button hides.
        if (binding.attachmentsContainer.childCount > MAX_ATTACHMENTS)
            binding.newAttachmentButton.isVisible = false
    }

    private fun checkEmptyFields() {
        val isFilled = !TextUtils.isEmpty(binding.emailView.text) &&
            !TextUtils.isEmpty(binding.reasonView.text) &&
            !TextUtils.isEmpty(binding.messageView.text)
        val isValidMail = binding.emailView.text
            .toString()
            .replace(" ", "")
            .matches(Regex(".+@.+\\.\\w+"))

        // Only the text colour follows the state, switching between the primary button colour and
        // the description colour.
        binding.sendButton.isEnabled = isFilled && isValidMail
        val textColorRes = if (binding.sendButton.isEnabled) {
            R.color.DefaultPrimaryButtonTextColor
        } else {
            R.color.DefaultDescriptionTextColor
        }
        binding.sendButton.setTextColor(ContextCompat.getColor(this, textColorRes))
    }

    /**
     * Runs only from the send button, which checkEmptyFields enables only when all three fields
     * are filled and the email matches.
     */
    private fun sendFeedback() {
        presenter.sendFeedback(
            Feedback().apply {
                reasonTitle = binding.reasonView.text.toString()
                email = binding.emailView.text.toString()
                message = binding.messageView.text.toString()
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() is true for an empty results array. onNewAttachmentClick checks the permission
        // again before opening the picker, so in that case it simply asks again.
        val isGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        if (requestCode == GALLERY_PERMISSION_REQUEST && isGranted)
            onNewAttachmentClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, or a result that carries no URI, adds nothing.
        if (resultCode == RESULT_OK && requestCode == GALLERY_PICK_REQUEST && data != null) {
            data.data?.also {
                addAttachment(it)
            }
        }
    }

    override fun onFeedbackSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        /**
         * These request codes tell the gallery result and the permission result apart in their
         * callbacks.
         */
        private const val GALLERY_PICK_REQUEST = 301
        private const val GALLERY_PERMISSION_REQUEST = 302
        private const val MAX_ATTACHMENTS = 3
    }
}
