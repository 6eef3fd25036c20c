/*
 * Keeps feedback reasons in a file-backed cache and sends feedback with image attachments.
 * sendFeedback copies each Uri into a temp file under a cache directory named by a string resource
 * and shrinks the JPEG if needed. It then uploads all parts in one multipart call and clears that
 * directory whether the upload succeeds or fails. Reasons are only read and written through the
 * cache; nothing here loads them from the API.
 */
package com.telvavik.deliveryguru.data.repositories

import android.net.Uri
import com.squareup.moshi.Types
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.SystemInfoJson
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.ImageUtils
import com.telvavik.deliveryguru.utils.ResourceManager
import com.telvavik.deliveryguru.utils.Utils
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class FeedbackRepository @Inject constructor(
    private val resourceManager: ResourceManager,
    private val api: ApiService,
    cacheFactory: DataFileCacheFactory
) {

    /**
     * Stored under the key feedback, with an empty list given as its default value.
     */
    private val cache: DataFileCache<List<FeedbackReason>>

    init {
        // The cache needs the full generic type List<FeedbackReason>, since the element type is
        // erased at runtime.
        val type: ParameterizedType = Types.newParameterizedType(
            List::class.java, FeedbackReason::class.java
        )

        cache = cacheFactory.create("feedback", type, emptyList<FeedbackReason>())
    }

    fun setReasons(reasons: List<FeedbackReason>) {
        cache.setData(reasons)
    }

    fun getFeedbackReasons(): Single<List<FeedbackReason>> {
        return cache.getData()
    }

    fun sendFeedback(
        feedback: Feedback,
        uris: List<Uri>,
        systemInfo: SystemInfoJson
    ): Completable {
        // Building the parts inside fromCallable defers the file copying until subscription, on
        // whatever scheduler the caller subscribes on.
        return Single.fromCallable {
            val files = arrayListOf<MultipartBody.Part>()
            uris.forEach {
                val file = Utils.createTempFile(cacheDir(), it)
                ImageUtils.minimizeJpegIfNeeded(file.absolutePath)
                // Every attachment uses the field name attachments[], so the parts form one array.
                // An empty uris list sends no parts.
                files.add(
                    MultipartBody.Part.createFormData(
                        "attachments[]",
                        file.name,
                        file.asRequestBody("image/*".toMediaType())
                    )
                )
            }
            files
        }.flatMap {
            ApiUtils.wrapApiCallSingle(
                api.sendFeedback(
                    feedback.reasonCode,
                    feedback.reasonTitle,
                    feedback.email,
                    feedback.message,
                    systemInfo,
                    it
                )
            )
        }.doOnSuccess {
            // The temp files are removed only after the request finishes, since the request bodies
            // read from them during upload.
            Utils.cleanCacheDir(cacheDir())
        }.doOnError {
            // This also runs if copying fails partway, so partial copies are removed as well.
            Utils.cleanCacheDir(cacheDir())
        }.ignoreElement()
    }

    private fun cacheDir(): String =
        resourceManager.getString(R.string.feedback_cache_dir)
}
