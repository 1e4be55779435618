// Stand-in for com.tencent.tauth.UiError (QQ Connect SDK, not served by Maven Central): the error a
// QQ share reports.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorDetail;

    public UiError(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
