package com.braratra.creater.smartoffice.tenant.pay.alipay;

/**
 * The answer of Alipay's PayTask.pay, "resultStatus={9000};memo={...};result={...}". 9000 means
 * paid, 8000 still being confirmed; anything else failed.
 */
public class LLPayResult {
    private final String rawResult;
    private String resultStatus;

    public LLPayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    /** Reads the value inside the braces of resultStatus. */
    public void parse() {
        for (String part : rawResult.split(";")) {
            String prefix = "resultStatus={";
            if (part.startsWith(prefix) && part.endsWith("}")) {
                resultStatus = part.substring(prefix.length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
