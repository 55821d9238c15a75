/*
 * Checks the shared default RxBus: delivery goes by tag and then by payload type, posts on another
 * tag are ignored, and after unregister nothing is delivered. The subscriber is a plain Object, so
 * any object can serve as the key that unregister removes.
 */
package com.talvovel.meeting.rxbus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * LoginActivity subscribes to one tag with a String and an Integer callback: each gets only its
 * own type, and nothing after unregister.
 */
public class RxBusTest {
    @Test
    public void deliversByTagAndTypeAndStopsAfterUnregister() {
        RxBus bus = RxBus.getDefault();
        Object subscriber = new Object();
        List<Object> received = new ArrayList<>();
        bus.subscribe(subscriber, "EVENT_WECHAT_LOGIN", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String code) {
                received.add("code " + code);
            }
        });
        bus.subscribe(subscriber, "EVENT_WECHAT_LOGIN", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer errCode) {
                received.add("error " + errCode);
            }
        });

        // The two posts reach only the callback whose type matches. Their order here fixes the
        // order of the expected list.
        bus.post("abc", "EVENT_WECHAT_LOGIN");
        bus.post(-2, "EVENT_WECHAT_LOGIN");
        bus.post("other tag", "EVENT_WECHAT_PAY");
        // A single unregister removes both callbacks of this subscriber, so the post that follows
        // is not recorded.
        bus.unregister(subscriber);
        bus.post("late", "EVENT_WECHAT_LOGIN");

        assertEquals("[code abc, error -2]", received.toString());
    }
}
