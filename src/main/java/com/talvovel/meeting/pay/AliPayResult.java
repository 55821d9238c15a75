/*
 * Reads the three Alipay result entries from the raw map into immutable fields.
 */
package com.talvovel.meeting.pay;

import java.util.Map;

/**
 * 支付宝支付结果: resultStatus "9000" means paid.
 */
public class AliPayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map, or a missing key, leaves the matching field null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Example: status 9000 and memo ok print as resultStatus={9000};memo={ok};result={...}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
