/*
 * Pairs a nullable result with a nullable ApiException, so callers check both.
 */
package com.telvavik.deliveryguru.data.api

class ApiResponse<T> (val result: T?, val exception: ApiException?)
