package com.belvira.nft.bean;

import android.text.TextUtils;

/**
 * Parses the string that PayTask.pay returns, of the form
 * "resultStatus={9000};memo={...};result={...}". Missing parts read as null.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Splits only at a ';' that starts the next known key, so a ';' inside a value stays.
        for (String resultParam : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * The value between the braces after "key=", for example "9000" from "resultStatus={9000}".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix)) {
            return null;
        }
        int end = content.lastIndexOf("}");
        if (end < prefix.length()) {
            return content.substring(prefix.length());
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
