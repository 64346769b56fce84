/*
 * Builds a report for one event from the device identifiers and hands it to the model, which sends
 * it asynchronously. The identifier is chosen by priority: OAID, then IMEI, then Android ID, with
 * userIdType set to match.
 */
package com.ym.sdk.vivo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ym.sdk.vivo.bean.ReportBean;
import com.ym.sdk.vivo.model.ReportModel;
import com.ym.sdk.vivo.model.ReportModelImpl;
import com.ym.sdk.vivo.util.AppUtils;

public class ReportPresenterImpl implements ReportPresenter {

    /**
     * cvType values that callers pass to reportUserAction.
     */
    public static final int CV_TYPE_ACTIVATION = 1;
    public static final int CV_TYPE_ACTIVATION_AD_SHOW = 2;
    public static final int CV_TYPE_RETENTION = 6;

    /**
     * An identifier source may return the text "null"; it is treated the same as an empty value.
     */
    private static final String NULL_STR = "null";

    //App推广填写1
    private static final int SRC_TYPE_APP = 1;

    //Imei 填写1      OAID 填写3        其他 填写4
    private static final int USER_TYPE_IMEI = 1;
    private static final int USER_TYPE_OAID = 3;
    private static final int USER_TYPE_OTHER = 4;

    private final ReportModel model = new ReportModelImpl();

    @Override
    public void reportUserAction(Context context, String oaId, int cvType) {
        // Returns at once; success or failure is only logged by the model.
        model.reportUserAction(getReportBean(context, oaId, cvType));
    }

    private ReportBean getReportBean(Context context, String oaId, int cvType) {
        String userId;
        //Imei 填写1      OAID 填写3        其他 填写4
        int userIdType;
        //userId选取规则 首选oaId  再Imei  最后androidID
        final String androidID = AppUtils.getAndroidID(context);
        // Example: oaId "null" fails here, so the IMEI is tried. If the IMEI is empty too, the
        // Android ID is sent with type 4.
        if (!TextUtils.isEmpty(oaId) && !NULL_STR.equals(oaId)) {
            userId = oaId;
            userIdType = USER_TYPE_OAID;
        } else {
            final String imei = AppUtils.getImei(context);
            if (!TextUtils.isEmpty(imei) && !NULL_STR.equals(imei)) {
                userId = imei;
                userIdType = USER_TYPE_IMEI;
            } else {
                // The last fallback is not checked, so an empty or "null" Android ID is sent
                // as-is.
                userId = androidID;
                userIdType = USER_TYPE_OTHER;
            }
        }

        final ReportBean reportBean = new ReportBean();
        //App推广填写1
        reportBean.setSrcType(SRC_TYPE_APP);
        reportBean.setPkgName(AppUtils.getPackageName(context));
        reportBean.setUserIdType(userIdType);
        reportBean.setUserId(userId);
        reportBean.setAndroidId(androidID);
        reportBean.setCvType(cvType);
        // adId 0 and channelType 1 are fixed for every report.
        reportBean.setAdId(0L);
        reportBean.setChannelType(1);
        return reportBean;
    }
}
