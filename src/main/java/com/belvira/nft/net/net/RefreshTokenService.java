/*
 * Declares the Retrofit call that sends a request body by PUT to the token endpoint with a
 * host_type header and returns the wrapped user sample.
 */
package com.belvira.nft.net.net;

import com.belvira.nft.net.Response;
import com.belvira.nft.net.sample.UserPrivateSample;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface RefreshTokenService {

    @PUT("api.php/v1/members/token")
    @Headers({"host_type:1"})
    Call<Response<UserPrivateSample>> refreshToken(@Body RequestBody body);
}
