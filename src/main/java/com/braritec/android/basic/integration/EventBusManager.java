package com.braritec.android.basic.integration;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events to the default EventBus, where the subscribers register.
 */
public final class EventBusManager {

    private static final EventBusManager sInstance = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return sInstance;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
