/*
 * Contract for sending one user-action report built from a ReportBean.
 */
package com.ym.sdk.vivo.model;

import com.ym.sdk.vivo.bean.ReportBean;

public interface ReportModel {

    void reportUserAction(ReportBean bean);
}
