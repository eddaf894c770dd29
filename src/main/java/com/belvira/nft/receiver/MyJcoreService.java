/*
 * Subclasses the JPush common service with no added behavior, giving the app its own service type.
 */
package com.belvira.nft.receiver;

import cn.jpush.android.service.JCommonService;

public class MyJcoreService extends JCommonService {

}
