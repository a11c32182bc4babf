/*
 * Declares user account calls as RxJava Observables, matching SecurityApi but with plain arguments
 * where the API takes request DTOs. For example, login takes a username and password, and
 * rememberPassword takes an email.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import java.util.List;

import rx.Observable;

/**
 * Users: login, registration, tokens, privacy (LOPD) settings and account removal.
 */
public interface SecurityRepository {

    Observable<SecurityDTO> login(String username, String password);

    Observable<SecurityDTO> rememberPassword(String email);

    Observable<SecurityDTO> registerByEmail(EmailRegistrationDTO emailRegistrationDTO);

    Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO facebookRegistrationDTO);

    /**
     * logout and removeAccount emit the server's String reply rather than a DTO.
     */
    Observable<String> logout();

    Observable<SecurityDTO> refreshToken();

    /**
     * Unlike SecurityApi.getLopdSettings, takes no white-label id.
     */
    Observable<List<LopdInfoDTO>> getLopdInfo(String email);

    Observable<String> removeAccount(String customerId, RemoveAccountRequestDTO removeAccountRequestDTO);
}
