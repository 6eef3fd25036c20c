/*
 * Shows the feedback-success layout; its only interactive element is the close button, which
 * finishes the activity.
 */
package com.telvavik.deliveryguru.ui.about

import android.os.Bundle
import android.view.View
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.base.BaseActivity

class FeedbackSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_success)
        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }
    }

}
