/*
 * Contract for reporting a user action from a context, an OAID and a conversion type.
 */
package com.ym.sdk.vivo.presenter;

import android.content.Context;

public interface ReportPresenter {

    void reportUserAction(Context context, String oaId, int cvType);
}
