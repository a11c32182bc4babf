// Stand-in for the Answers analytics SDK (not served by any registry here): a sign-up attempt, with its method
// and whether it succeeded.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent() {
        super("signUp");
    }

    public SignUpEvent putMethod(String method) {
        return putAttribute("method", method);
    }

    public SignUpEvent putSuccess(boolean success) {
        return putAttribute("success", success);
    }
}
