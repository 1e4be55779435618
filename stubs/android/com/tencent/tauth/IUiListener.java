// Stand-in for com.tencent.tauth.IUiListener (QQ Connect SDK, not served by Maven Central): the
// result listener of a QQ share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
