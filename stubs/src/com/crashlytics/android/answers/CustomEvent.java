// Stand-in for the Answers analytics SDK (not served by any registry here): an event with a name of the
// caller's choosing and only custom attributes.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
        super(eventName);
    }
}
