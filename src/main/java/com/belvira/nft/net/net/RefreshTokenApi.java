/*
 * Gives one lazily created, shared client for the token refresh endpoint, handing
 * RefreshTokenService to BaseApi as the service class.
 */
package com.belvira.nft.net.net;

import com.belvira.nft.net.base.BaseApi;

public class RefreshTokenApi extends BaseApi<RefreshTokenService> {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RefreshTokenApi mInstance;

    @Override
    public Class<RefreshTokenService> getHttpServiceClass() {
        return RefreshTokenService.class;
    }

    public static RefreshTokenApi getInstance() {
        if (mInstance == null) {
            synchronized (RefreshTokenApi.class) {
                if (mInstance == null) {
                    mInstance = new RefreshTokenApi();
                }
            }
        }
        return mInstance;
    }
}
