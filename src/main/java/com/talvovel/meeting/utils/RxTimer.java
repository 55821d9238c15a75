/*
 * Runs one-shot and repeating timers on RxJava and delivers each tick to an RxAction on the
 * Android main thread. timer() and interval() both store their subscription in the single
 * mDisposable field. cancel() disposes whichever subscription was stored last, so through it only
 * the most recent timer of an instance can be stopped.
 */
package com.talvovel.meeting.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 *  Rxjava 定时器工具类
 */
public class RxTimer {

    public interface RxAction {
        void action(long number);
    }

    private Disposable mDisposable;

    /**
     * milliseconds毫秒后执行next操作
     */
    public void timer(long milliseconds, final RxAction rxAction) {
        // Emits 0 once after the delay; onComplete, or onError, then calls cancel() to dispose the
        // stored subscription.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A null rxAction lets the timer run without calling back.
                        if (rxAction != null) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    /**
     * intervalTime 毫秒后执行next操作
     */
    public void interval(long millisCountdown, long intervalTime, final RxAction rxAction) {
        // The first tick, value 0, comes after millisCountdown ms and then one follows every
        // intervalTime ms: interval(1000, 500, a) calls a with 0 at 1000 ms, 1 at 1500 ms and 2 at
        // 2000 ms, until cancel() is called.
        Observable.interval(millisCountdown, intervalTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) {
                            rxAction.action(aLong);
                        }
                    }

                    // Errors are ignored and the stream never completes by itself, so cancel() is
                    // the only way this class stops it.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        // Does nothing before any timer has started or once the subscription is disposed, so
        // repeated calls have no further effect.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
