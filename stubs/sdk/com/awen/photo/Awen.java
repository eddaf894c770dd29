// Stand-in for the awen PhotoPick library (com.awen.photo.Awen): the library's application context,
// which is the one given to FrescoImageLoader.init.
package com.awen.photo;

import android.content.Context;

public class Awen {

    static Context sContext;

    public static Context getContext() {
        return sContext;
    }
}
