package app.share.alipay;

import java.util.Map;

/**
 * The outcome of PayTask.payV2: its map holds resultStatus, "9000" when the payment went through.
 * With removeBrackets, braces around the status (as in "{9000}") are dropped first.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult, boolean removeBrackets) {
        String status = rawResult == null ? null : rawResult.get("resultStatus");
        resultStatus = removeBrackets && status != null ? status.replace("{", "").replace("}", "") : status;
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }
}
