/*
 * Short name for a Flowable transformer that maps Completable items to Completable items.
 */
package com.telvavik.deliveryguru.utils

import io.reactivex.Completable
import io.reactivex.FlowableTransformer

typealias FlowableCompletableTransformer = FlowableTransformer<Completable, Completable>
