/*
 * Retrofit declaration of the login, registration, token and account endpoints, each emitted by an
 * RxJava Observable once subscribed. Several calls take no arguments and rely on the bearer token
 * to identify the user.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.entities.SecurityRequestParamsDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Security endpoints, relative to the api_base_url setting. Bodies are JSON; a plain String
 * result is a JSON string. Every request carries the session token as "Authorization: Bearer".
 * <pre>
 * POST   security/login                  SecurityRequestParamsDTO (username, password) -> SecurityDTO; 400 on bad credentials
 * POST   security/password/remember      SecurityRequestParamsDTO (email) -> SecurityDTO
 * POST   security/register/email         EmailRegistrationDTO -> SecurityDTO; 412 + ErrorDTO when the email exists
 * POST   security/register/facebook      FacebookRegistrationDTO -> SecurityDTO
 * POST   security/logout                 -> String
 * POST   security/token/refresh          -> SecurityDTO with a new token
 * GET    security/lopd?email=&whiteLabelId=   -> List<LopdInfoDTO> consents the user gave
 * DELETE security/users/{userId}         RemoveAccountRequestDTO -> String
 * </pre>
 */
public interface SecurityApi {

    /**
     * Credentials travel in the SecurityRequestParamsDTO body rather than in the URL; a 400 for
     * bad credentials reaches subscribers as an error.
     */
    @POST("security/login")
    Observable<SecurityDTO> login(@Body SecurityRequestParamsDTO params);

    /**
     * Reuses SecurityRequestParamsDTO with only the email set.
     */
    @POST("security/password/remember")
    Observable<SecurityDTO> rememberPassword(@Body SecurityRequestParamsDTO params);

    /**
     * The 412 case arrives as an error whose body holds the ErrorDTO, so status 412 is what tells
     * an existing email apart from other failures.
     */
    @POST("security/register/email")
    Observable<SecurityDTO> registerByEmail(@Body EmailRegistrationDTO emailRegistrationDTO);

    @POST("security/register/facebook")
    Observable<SecurityDTO> registerByFacebook(@Body FacebookRegistrationDTO facebookRegistrationDTO);

    @POST("security/logout")
    Observable<String> logout();

    /**
     * No body; the current token in the Authorization header is what gets exchanged.
     */
    @POST("security/token/refresh")
    Observable<SecurityDTO> refreshToken();

    /**
     * whiteLabelId is a second query value; a null value omits it.
     */
    @GET("security/lopd")
    Observable<List<LopdInfoDTO>> getLopdSettings(@Query("email") String email,
                                                  @Query("whiteLabelId") String whiteLabelId);

    @HTTP(method = "DELETE", path = "security/users/{userId}", hasBody = true)
    Observable<String> removeAccount(@Path("userId") String userId,
                                     @Body RemoveAccountRequestDTO removeAccountRequestDTO);
}
