/*
 * Sends one ReportBean to the report endpoint and only logs the outcome. Nothing is returned to
 * the caller.
 */
package com.ym.sdk.vivo.model;

import com.ym.network.RequestCenter;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.vivo.bean.ReportBean;
import com.ym.sdk.vivo.bean.ReturnBean;

import io.reactivex.functions.Consumer;

public class ReportModelImpl implements ReportModel {
    @Override
    public void reportUserAction(ReportBean bean) {
        // A fresh service is built on each call; the service method's relative path is appended to
        // this base URL.
        RequestCenter.getInstance().create("https://cb.sample-games.example/applets-trd/vivo/", VIVOReportService.class)
                .reportUserAction(bean)
                .compose(RequestCenter.getInstance().<ReturnBean>applySchedulers())
                .subscribe(new Consumer<ReturnBean>() {
                    @Override
                    public void accept(ReturnBean returnBean) {
                        // A reply with no body is silently ignored.
                        if (returnBean != null) {
                            LogUtil.d("vivo", "vivo激活上报成功:" + returnBean.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network, HTTP and parse failures all end here; they are logged and dropped,
                    // with no retry.
                    @Override
                    public void accept(Throwable e) {
                        LogUtil.e("vivo", "vivo激活上报失败:" + e.toString());
                    }
                });
    }
}
