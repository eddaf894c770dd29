// Stand-in for the awen PhotoPick library (com.awen.photo.photopick.bean.MessageEvent). The app uses
// it as its EventBus event: a name and an optional parameter.
package com.awen.photo.photopick.bean;

public class MessageEvent {

    private final String eventName;
    private final Object params;

    public MessageEvent(String eventName) {
        this(eventName, null);
    }

    public MessageEvent(String eventName, Object params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getParams() {
        return params;
    }
}
