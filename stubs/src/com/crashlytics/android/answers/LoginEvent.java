// Stand-in for the Answers analytics SDK (not served by any registry here): a login attempt, with its method
// and whether it succeeded.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent() {
        super("login");
    }

    public LoginEvent putMethod(String method) {
        return putAttribute("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return putAttribute("success", success);
    }
}
