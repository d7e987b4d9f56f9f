/*
 * Supplies RxJava schedulers for computation, I/O and the Android main thread, plus transformers
 * that combine them. Each ioTo* method builds a new transformer for use with compose(), running
 * subscription and upstream work on io() and delivering emissions on the main thread.
 */
package com.hello.callerid.application.helpers.rx

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Operators chained after compose() also run on the main thread, and a later subscribeOn in
     * the caller's chain does not move the source off io().
     */
    override fun <T> ioToMainFlowableScheduler(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(io())
                .observeOn(ui())
    }

    override fun <T> ioToMainObservableScheduler(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(io())
                .observeOn(ui())
    }

    override fun <T> ioToMainSingleScheduler(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(io())
                .observeOn(ui())
    }

    override fun ioToMainCompletableScheduler(): CompletableTransformer = CompletableTransformer {
        it.subscribeOn(io()).observeOn(ui())
    }

    override fun <T> ioToMainMaybeScheduler(): MaybeTransformer<T, T> = MaybeTransformer {
        it.subscribeOn(io()).observeOn(ui())
    }
}
