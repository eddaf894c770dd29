package com.belvira.nft.net.server;

import com.belvira.nft.App;
import com.hs.redbox.R;

/**
 * The app's server. Both host types use the base address of the setting @string/server_url:
 * type 1 is the main API, type 2 the H5/game API. Every base ends with "/".
 */
public class OriServer {

    public String getUrl(int hostType) {
        String url = App.mApplicationContext.getString(R.string.server_url);
        return url.endsWith("/") ? url : url + "/";
    }
}
