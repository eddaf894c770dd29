package com.belvira.nft.net.sample;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The token pair returned by the token refresh (PUT api.php/v1/members/token).
 */
public class UserPrivateSample implements Serializable {

    private String token;
    @SerializedName(value = "refresh_token", alternate = {"access_token"})
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
