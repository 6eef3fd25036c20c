/*
 * Runs the added interceptors one at a time, in the order they were added, until one recovers from
 * an API error. Each interceptor's launch count goes up every time it runs and is never reset.
 * Once an interceptor has run maxExecutionCount times, every later call on this chain skips it. A
 * failure with a new ApiException passes that exception to the next available interceptor, and any
 * other error ends the chain. When no interceptor remains, the last ApiException is emitted as the
 * error.
 */
package com.telvavik.deliveryguru.data.api.interceptors;

import com.telvavik.deliveryguru.data.api.ApiException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ApiExceptionInterceptorChain implements ApiExceptionInterceptor {
    private final List<Item> interceptors = new ArrayList<>();
    /**
     * Position of the next interceptor to try. This one field is shared by every call on this
     * chain and is reset by interceptException.
     */
    private volatile int index;

    public ApiExceptionInterceptorChain addInterceptor(ApiExceptionInterceptor<Result> interceptor, int maxExecutionCount) {
        interceptors.add(new Item(interceptor, maxExecutionCount));
        return this;
    }

    @Override
    public Observable<?> interceptException(ApiException apiException) {
        index = 0;
        return intercept(apiException);
    }

    private Observable<Result<?>> intercept(ApiException apiException) {
        // Example: with limits 1 and 3, the first call uses the first item once, so a second call
        // finds it at count 1, skips it and launches the second.
        while (index < interceptors.size() && !interceptors.get(index).isAvailable()) {
            Timber.d("skipping interceptor " + interceptors.get(index));
            index++;
        }
        if (index < interceptors.size()) {
            Item item = interceptors.get(index);
            Timber.d("launching interceptor " + item);
            item.count++;
            index++;
            return item.interceptor.interceptException(apiException)
                    .<Result<?>>map(result -> {
                        Timber.d("interceptor finished with success" + item);
                        return result;
                    })
                    .onErrorResumeNext(e -> {
                        if (e instanceof ApiException) {
                            return intercept((ApiException) e);
                        } else {
                            return Observable.error(e);
                        }
                    });
        } else {
            Timber.d("no more interceptors");
            return Observable.error(apiException);
        }
    }

    private static class Item {
        private final int maxCount;
        private final ApiExceptionInterceptor<Result<?>> interceptor;
        private volatile int count;

        public Item(ApiExceptionInterceptor interceptor, int maxCount) {
            this.maxCount = maxCount;
            this.interceptor = interceptor;
        }

        boolean isAvailable() {
            return count < maxCount;
        }

        @Override
        public String toString() {
            return interceptor.getClass().getSimpleName() + ", " + count + ", " + maxCount;
        }
    }
}
