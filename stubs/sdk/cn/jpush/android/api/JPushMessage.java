// Stand-in for the JPush Android client SDK (cn.jpush.android.api.JPushMessage): the result of an
// alias operation as handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {

    private int sequence;
    private int errorCode;
    private String alias;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }
}
