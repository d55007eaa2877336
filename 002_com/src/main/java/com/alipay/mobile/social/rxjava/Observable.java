package com.alipay.mobile.social.rxjava;

import com.alipay.mobile.social.rxjava.disposables.Disposable;
import com.alipay.mobile.social.rxjava.functions.Action;
import com.alipay.mobile.social.rxjava.functions.Consumer;
import com.alipay.mobile.social.rxjava.functions.Function;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A stream of values with one or more subscribers. Each subscribe runs the chain of operators from
 * the source again; the returned Disposable stops that subscription everywhere in the chain.
 */
public abstract class Observable<T> {
    private static ScheduledExecutorService timer;

    /** Receives the events of one subscription. */
    interface Observer<T> {
        void onNext(T value);

        void onError(Throwable error);

        void onComplete();
    }

    abstract void subscribeActual(Observer<? super T> observer, Subscription subscription);

    public static <T> Observable<T> create(final ObservableOnSubscribe<T> source) {
        return new Observable<T>() {
            void subscribeActual(Observer<? super T> observer, Subscription subscription) {
                Emitter<T> emitter = new Emitter<T>(observer, subscription);
                try {
                    source.subscribe(emitter);
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        };
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, null);
    }

    /**
     * An error thrown by onNext disposes the subscription and goes to onError. Without onError, or
     * when onError throws, the error goes to the thread's uncaught exception handler.
     */
    public final Disposable subscribe(final Consumer<? super T> onNext, final Consumer<? super Throwable> onError) {
        final Subscription subscription = new Subscription();
        subscribeActual(new Observer<T>() {
            public void onNext(T value) {
                if (subscription.isDisposed()) {
                    return;
                }
                try {
                    onNext.accept(value);
                } catch (Throwable e) {
                    onError(e);
                }
            }

            public void onError(Throwable error) {
                if (subscription.isDisposed()) {
                    return;
                }
                subscription.dispose();
                try {
                    if (onError == null) {
                        throw error;
                    }
                    onError.accept(error);
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    if (thread.getUncaughtExceptionHandler() != null) {
                        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                    }
                }
            }

            public void onComplete() {
                subscription.dispose();
            }
        }, subscription);
        return subscription;
    }

    /** Subscribes to this Observable on the scheduler's thread. */
    public final Observable<T> subscribeOn(final Scheduler scheduler) {
        final Observable<T> upstream = this;
        return new Observable<T>() {
            void subscribeActual(final Observer<? super T> observer, final Subscription subscription) {
                scheduler.scheduleDirect(new Runnable() {
                    public void run() {
                        if (!subscription.isDisposed()) {
                            upstream.subscribeActual(observer, subscription);
                        }
                    }
                });
            }
        };
    }

    /** Delivers the events on the scheduler's thread, one at a time and in order. */
    public final Observable<T> observeOn(final Scheduler scheduler) {
        final Observable<T> upstream = this;
        return new Observable<T>() {
            void subscribeActual(final Observer<? super T> observer, final Subscription subscription) {
                upstream.subscribeActual(new ObserveOnObserver<T>(observer, subscription, scheduler), subscription);
            }
        };
    }

    public final Observable<T> doOnNext(final Consumer<? super T> onNext) {
        final Observable<T> upstream = this;
        return new Observable<T>() {
            void subscribeActual(final Observer<? super T> observer, Subscription subscription) {
                upstream.subscribeActual(new Observer<T>() {
                    public void onNext(T value) {
                        try {
                            onNext.accept(value);
                        } catch (Throwable e) {
                            observer.onError(e);
                            return;
                        }
                        observer.onNext(value);
                    }

                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    public void onComplete() {
                        observer.onComplete();
                    }
                }, subscription);
            }
        };
    }

    /** Runs the action just before the error or the completion is passed on. */
    public final Observable<T> doOnTerminate(final Action onTerminate) {
        final Observable<T> upstream = this;
        return new Observable<T>() {
            void subscribeActual(final Observer<? super T> observer, Subscription subscription) {
                upstream.subscribeActual(new Observer<T>() {
                    public void onNext(T value) {
                        observer.onNext(value);
                    }

                    public void onError(Throwable error) {
                        try {
                            onTerminate.run();
                        } catch (Throwable e) {
                            error = e;
                        }
                        observer.onError(error);
                    }

                    public void onComplete() {
                        try {
                            onTerminate.run();
                        } catch (Throwable e) {
                            observer.onError(e);
                            return;
                        }
                        observer.onComplete();
                    }
                }, subscription);
            }
        };
    }

    public final <R> Observable<R> map(final Function<? super T, ? extends R> mapper) {
        final Observable<T> upstream = this;
        return new Observable<R>() {
            void subscribeActual(final Observer<? super R> observer, Subscription subscription) {
                upstream.subscribeActual(new Observer<T>() {
                    public void onNext(T value) {
                        R mapped;
                        try {
                            mapped = mapper.apply(value);
                        } catch (Throwable e) {
                            observer.onError(e);
                            return;
                        }
                        observer.onNext(mapped);
                    }

                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    public void onComplete() {
                        observer.onComplete();
                    }
                }, subscription);
            }
        };
    }

    /**
     * Passes a value on only once no newer value came within the timeout. Completion first passes
     * the value still waiting.
     */
    public final Observable<T> debounce(final long timeout, final TimeUnit unit) {
        final Observable<T> upstream = this;
        return new Observable<T>() {
            void subscribeActual(final Observer<? super T> observer, final Subscription subscription) {
                upstream.subscribeActual(new Observer<T>() {
                    long index;
                    T pending;
                    boolean hasPending;

                    public void onNext(final T value) {
                        final long current;
                        synchronized (this) {
                            current = ++index;
                            pending = value;
                            hasPending = true;
                        }
                        timer().schedule(new Runnable() {
                            public void run() {
                                emit(current);
                            }
                        }, timeout, unit);
                    }

                    void emit(long current) {
                        synchronized (this) {
                            if (current != index || !hasPending || subscription.isDisposed()) {
                                return;
                            }
                            hasPending = false;
                            observer.onNext(pending);
                            pending = null;
                        }
                    }

                    public void onError(Throwable error) {
                        synchronized (this) {
                            index++;
                            hasPending = false;
                            pending = null;
                            observer.onError(error);
                        }
                    }

                    public void onComplete() {
                        synchronized (this) {
                            emit(index);
                            index++;
                            observer.onComplete();
                        }
                    }
                }, subscription);
            }
        };
    }

    /** Passes the first value of each window and drops the others that come within it. */
    public final Observable<T> throttleFirst(final long windowDuration, final TimeUnit unit) {
        final Observable<T> upstream = this;
        return new Observable<T>() {
            void subscribeActual(final Observer<? super T> observer, Subscription subscription) {
                upstream.subscribeActual(new Observer<T>() {
                    long gateOpensAt = Long.MIN_VALUE;

                    public void onNext(T value) {
                        long now = System.nanoTime();
                        synchronized (this) {
                            if (gateOpensAt != Long.MIN_VALUE && now - gateOpensAt < 0) {
                                return;
                            }
                            gateOpensAt = now + unit.toNanos(windowDuration);
                        }
                        observer.onNext(value);
                    }

                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    public void onComplete() {
                        observer.onComplete();
                    }
                }, subscription);
            }
        };
    }

    static synchronized ScheduledExecutorService timer() {
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "social-rx-timer");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return timer;
    }

    /** The Disposable of one subscription, shared by every step of its chain. */
    static final class Subscription implements Disposable {
        private volatile boolean disposed;

        public void dispose() {
            disposed = true;
        }

        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class Emitter<T> implements ObservableEmitter<T> {
        final Observer<? super T> observer;
        final Subscription subscription;
        private volatile boolean done;

        Emitter(Observer<? super T> observer, Subscription subscription) {
            this.observer = observer;
            this.subscription = subscription;
        }

        public void onNext(T value) {
            if (value == null) {
                onError(new NullPointerException("onNext called with null."));
                return;
            }
            if (!isDisposed()) {
                observer.onNext(value);
            }
        }

        public void onError(Throwable error) {
            if (error == null) {
                error = new NullPointerException("onError called with null.");
            }
            if (!isDisposed()) {
                done = true;
                observer.onError(error);
            }
        }

        public void onComplete() {
            if (!isDisposed()) {
                done = true;
                observer.onComplete();
            }
        }

        public boolean isDisposed() {
            return done || subscription.isDisposed();
        }
    }

    /** Queues the events and drains them on the scheduler, so they keep their order. */
    static final class ObserveOnObserver<T> implements Observer<T>, Runnable {
        final Observer<? super T> downstream;
        final Subscription subscription;
        final Scheduler scheduler;
        final ConcurrentLinkedQueue<Object[]> queue = new ConcurrentLinkedQueue<Object[]>();
        final AtomicInteger wip = new AtomicInteger();

        ObserveOnObserver(Observer<? super T> downstream, Subscription subscription, Scheduler scheduler) {
            this.downstream = downstream;
            this.subscription = subscription;
            this.scheduler = scheduler;
        }

        public void onNext(T value) {
            offer(new Object[]{"next", value});
        }

        public void onError(Throwable error) {
            offer(new Object[]{"error", error});
        }

        public void onComplete() {
            offer(new Object[]{"complete", null});
        }

        private void offer(Object[] event) {
            queue.offer(event);
            if (wip.getAndIncrement() == 0) {
                scheduler.scheduleDirect(this);
            }
        }

        public void run() {
            int missed = 1;
            do {
                Object[] event;
                while ((event = queue.poll()) != null) {
                    if (subscription.isDisposed()) {
                        continue;
                    }
                    if ("next".equals(event[0])) {
                        downstream.onNext((T) event[1]);
                    } else if ("error".equals(event[0])) {
                        downstream.onError((Throwable) event[1]);
                    } else {
                        downstream.onComplete();
                    }
                }
                missed = wip.addAndGet(-missed);
            } while (missed != 0);
        }
    }
}
