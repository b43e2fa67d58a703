/*
 * A retryWhen handler that waits before each retry. retryWhen calls apply once per subscriber, so
 * each subscription counts its own retries from zero.
 */
package com.lanbetra.baselibrary.net.function

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Resubscribes after each error, delayMillis later, up to maxRetries times; the next error then
 * goes through.
 */
class RetryWithDelay(private val maxRetries: Int = 2, private val delayMillis: Long = 500) :
    Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        var count = 0
        return errors.flatMap {
            // With maxRetries 2, the first two errors make count 1 and 2 and resubscribe when the
            // timer fires. The third error makes count 3, so it is emitted as the final error.
            if (++count <= maxRetries) Observable.timer(delayMillis, TimeUnit.MILLISECONDS) else Observable.error<Long>(it)
        }
    }
}
