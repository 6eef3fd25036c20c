// Stand-in for Google Pay's AutoResolveHelper: a finished task's outcome goes to the activity's onActivityResult.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    @JvmStatic
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = if (done.isSuccessful) {
                done.result.putIntoIntent(data)
                Activity.RESULT_OK
            } else {
                // A ResolvableApiException also ends up here as RESULT_ERROR, whereas the real
                // helper would start its resolution instead.
                data.putExtra(EXTRA_STATUS, (done.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR))
                RESULT_ERROR
            }
            // the activity's own result callback, as after the payment sheet
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
