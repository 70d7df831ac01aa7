/*
 * Refund answer from the gateway, filled by matching form field names to these property names.
 * refundNotify accepts it only when mac, retcode and billnum check out.
 */
package com.fenvetix.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *功能：退款通知信息
*/
public class RefundNotify implements Serializable {
    private String billnum;
    private BigDecimal refoundamount;
    private String retcode;
    private String retmsg;
    /**
     * Must equal mac(retcode, retmsg, billnum, refoundamount text); a null part signs as "null".
     */
    private String mac;

    public String getBillnum() {
        return billnum;
    }

    public void setBillnum(String billnum) {
        this.billnum = billnum;
    }

    public BigDecimal getRefoundamount() {
        return refoundamount;
    }

    public void setRefoundamount(BigDecimal refoundamount) {
        this.refoundamount = refoundamount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
