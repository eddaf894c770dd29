/*
 * Read-only view of an API result: timestamp, code, message and payload.
 */
package com.belvira.nft.net;

public interface IFResult {

    long getTimestamp();

    Integer getCode();

    String getMsg();

    Object data();

}
