/*
 * One shared publish subject carries tagged events. Each subscription filters it by equal tag and
 * by the callback's event type, read from the callback's generic superclass. An optional scheduler
 * can be applied to each subscription. Subscriptions are grouped per subscriber object, so
 * unregister disposes all of a subscriber's callbacks together. Only events posted after a
 * subscription is made reach it.
 */
package com.talvovel.meeting.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. An event reaches a subscriber's callback only when both its tag and its
 * type match, so one tag can carry events of several types to separate callbacks.
 */
public class RxBus {
    /**
     * volatile lets the double-checked lock in getDefault publish a fully built instance.
     */
    private static volatile RxBus defaultBus;

    /**
     * toSerialized serializes onNext calls coming from several threads, as a Subject requires.
     */
    private final Subject<TaggedEvent> bus = PublishSubject.<TaggedEvent>create().toSerialized();
    /**
     * Keyed by subscriber object; every access goes through a synchronized block on the map.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        if (defaultBus == null) {
            synchronized (RxBus.class) {
                if (defaultBus == null) {
                    defaultBus = new RxBus();
                }
            }
        }
        return defaultBus;
    }

    public void post(Object event, String tag) {
        bus.onNext(new TaggedEvent(tag, event));
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        // Without a scheduler, the callback runs on the thread that posts.
        subscribe(subscriber, tag, null, callback);
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, String tag, Scheduler scheduler, Callback<T> callback) {
        Class<?> type = callback.eventType();
        io.reactivex.Observable<TaggedEvent> events = bus
                .filter(e -> e.tag.equals(tag) && type.isInstance(e.event));
        if (scheduler != null) {
            events = events.observeOn(scheduler);
        }
        synchronized (subscriptions) {
            // Reusing the subscriber's composite lets a single unregister dispose every callback
            // it added.
            CompositeDisposable disposables = subscriptions.get(subscriber);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                subscriptions.put(subscriber, disposables);
            }
            disposables.add(events.subscribe(e -> callback.onEvent((T) e.event)));
        }
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            // The entry is removed under the lock and disposed outside it; an unknown subscriber
            // is a no-op.
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static final class TaggedEvent {
        final String tag;
        final Object event;

        TaggedEvent(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }

    /**
     * Subclassed anonymously, so the event type T can be read back from the subclass.
     */
    public abstract static class Callback<T> {
        public abstract void onEvent(T t);

        /**
         * Works when the callback is a direct subclass that names its type, such as new
         * Callback<Foo>() {}. A parameterized type argument like List<String> yields List. A type
         * variable, or a raw subclass, falls back to Object, which matches every event on the tag.
         */
        Class<?> eventType() {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            return Object.class;
        }
    }
}
