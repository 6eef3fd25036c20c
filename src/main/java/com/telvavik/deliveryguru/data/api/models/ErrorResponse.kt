/*
 * Wraps the server's list of errors, which defaults to empty rather than null.
 */
package com.telvavik.deliveryguru.data.api.models

class ErrorResponse(
    val errors: List<ErrorJson> = emptyList()
)
