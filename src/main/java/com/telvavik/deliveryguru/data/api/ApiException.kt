/*
 * Exception that carries an ApiError kind together with what the server sent: the parsed error
 * list, the HTTP status and the raw error body.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.ErrorJson

class ApiException : Exception {
    var error: ApiError
    var errors: List<ErrorJson> = emptyList()
    var httpCode: Int = 0
    var errorBody: String? = null

    /**
     * JvmOverloads gives Java callers extra constructors that leave off the trailing defaulted
     * arguments.
     */
    @JvmOverloads
    constructor(error: ApiError, errors: List<ErrorJson> = emptyList(), httpCode: Int = 0, errorBody: String? = null) : super() {
        this.error = error
        this.errors = errors
        this.httpCode = httpCode
        this.errorBody = errorBody
    }

    /**
     * Wraps a cause and leaves errors empty, httpCode 0 and errorBody null.
     */
    constructor(error: ApiError, cause: Throwable) : super(cause) {
        this.error = error
    }

    override fun toString(): String {
        return "ApiException{" +
                "error=" + error +
                '}'.toString()
    }
}
