package com.belvira.nft.utils;

/**
 * Process-wide state of the SMS-code resend countdown: the seconds left while a screen counts
 * down, 0 once it has finished.
 */
public class CodeInputUtils {
    private static final CodeInputUtils INSTANCE = new CodeInputUtils();

    private volatile int codeTickTime;

    private CodeInputUtils() {
    }

    public static CodeInputUtils getInstance() {
        return INSTANCE;
    }

    public void setCodeTickTime(int secondsLeft) {
        codeTickTime = secondsLeft;
    }

    public void setCodeTickTimeFinish() {
        codeTickTime = 0;
    }
}
