// Stand-in for the Answers analytics SDK (not served by any registry here): base of the events the
// presenters build; it keeps the attributes put on it and shows them in its text.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event with its attributes in insertion order. The put methods return the concrete
 * event so the callers can chain them.
 */
public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    private final String mType;
    private final Map<String, Object> mAttributes = new LinkedHashMap<>();
    private final Map<String, Object> mCustomAttributes = new LinkedHashMap<>();

    AnswersEvent(String type) {
        mType = type;
    }

    public T putCustomAttribute(String key, String value) {
        // Stored as given, without the real SDK's limits on attribute count and length.
        mCustomAttributes.put(key, value);
        return self();
    }

    /** Stores one of the event's own (predefined) attributes. */
    T putAttribute(String key, Object value) {
        mAttributes.put(key, value);
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + mType + ", attributes=" + mAttributes
                + ", customAttributes=" + mCustomAttributes + "}";
    }
}
