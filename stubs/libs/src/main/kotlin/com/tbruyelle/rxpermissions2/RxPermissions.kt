// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): runtime permissions asked through the activity,
// answered as an Observable of whether all were granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {
    private val fragment: RxPermissionsFragment by lazy {
        val manager = activity.supportFragmentManager
        manager.findFragmentByTag(TAG) as RxPermissionsFragment?
            ?: RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(true)
        } else {
            fragment.request(arrayOf(*permissions))
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}

/** Headless fragment that makes the permission request and hands back its result. */
class RxPermissionsFragment : Fragment() {
    private val pending = mutableMapOf<Int, PublishSubject<Boolean>>()
    private var nextCode = 1

    internal fun request(permissions: Array<String>): Observable<Boolean> {
        val code = nextCode++
        val answer = PublishSubject.create<Boolean>()
        pending[code] = answer
        @Suppress("DEPRECATION")
        requestPermissions(permissions, code)
        return answer
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val answer = pending.remove(requestCode) ?: return
        answer.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        answer.onComplete()
    }
}
