/*
 * Carries the result returned for a payment request: string codes and identifiers, a request
 * address and an open map of extra parameters, each exposed through a plain getter and setter with
 * no checks.
 */
package com.fenvetix.model;

import java.io.Serializable;
import java.util.Map;

/**
 *功能：返回拉卡拉支付请求信息
*/
public class ReturnBillInfo implements Serializable {
    private String retcode;
    private String resbillno;
    private String resorderid;
    private String resmsg;
    private String token;
    private String payurl;  //支付请求地址

    /**
     * params is a Map<String, Object>, so values may be of any type and readers must cast them.
     * The setter stores the given map itself, so changes made through the caller's reference show
     * up here. Serializing this object works only if the map and each of its values are
     * serializable.
     */
    private Map<String, Object> params;


    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getResbillno() {
        return resbillno;
    }

    public void setResbillno(String resbillno) {
        this.resbillno = resbillno;
    }

    public String getResorderid() {
        return resorderid;
    }

    public void setResorderid(String resorderid) {
        this.resorderid = resorderid;
    }

    public String getResmsg() {
        return resmsg;
    }

    public void setResmsg(String resmsg) {
        this.resmsg = resmsg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }
}
