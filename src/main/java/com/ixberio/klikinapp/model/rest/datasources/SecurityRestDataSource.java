/*
 * Implements the security repository by forwarding login, password reminder, registration, logout,
 * token refresh, privacy-settings lookup and account removal to a REST interface. The constructor
 * builds that interface once from the adapter supplied by the base data source, and every method
 * reuses it. Each method returns the interface's Observable as it is, without subscribing or
 * transforming it, so callers decide when requests run and how errors are handled.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.entities.SecurityRequestParamsDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.rest.api.SecurityApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SecurityRestDataSource extends BaseRestDataSource implements SecurityRepository {

    /**
     * Set in the constructor, and every repository method depends on it being non-null.
     */
    SecurityApi mSecurityApi;

    @Inject
    public SecurityRestDataSource() {
        // The adapter from getApiAdapter must already be usable here, since the interface is built
        // during construction.
        mSecurityApi = getApiAdapter().create(SecurityApi.class);
    }

    @Override
    public Observable<SecurityDTO> login(String username, String password) {
        // Only username and password go into the request body, while rememberPassword sets only
        // the email on the same kind of object.
        SecurityRequestParamsDTO security = new SecurityRequestParamsDTO().setUsername(username).setPassword(password);
        return mSecurityApi.login(security);
    }

    @Override
    public Observable<SecurityDTO> rememberPassword(String email) {
        SecurityRequestParamsDTO security = new SecurityRequestParamsDTO().setEmail(email);
        return mSecurityApi.rememberPassword(security);
    }

    @Override
    public Observable<SecurityDTO> registerByEmail(EmailRegistrationDTO emailRegistrationDTO) {
        return mSecurityApi.registerByEmail(emailRegistrationDTO);
    }

    @Override
    public Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO facebookRegistrationDTO) {
        return mSecurityApi.registerByFacebook(facebookRegistrationDTO);
    }

    @Override
    public Observable<String> logout() {
        return mSecurityApi.logout();
    }

    @Override
    public Observable<SecurityDTO> refreshToken() {
        return mSecurityApi.refreshToken();
    }

    @Override
    public Observable<List<LopdInfoDTO>> getLopdInfo(String email) {
        // The second argument is a fixed identifier that every lookup sends along with the
        // caller's email.
        return mSecurityApi.getLopdSettings(email, "584ac756c24c05000132c3b5");
    }

    @Override
    public Observable<String> removeAccount(String customerId, RemoveAccountRequestDTO removeAccountRequestDTO) {
        // The customer id and the request body travel as separate arguments to the interface.
        return mSecurityApi.removeAccount(customerId, removeAccountRequestDTO);
    }
}
